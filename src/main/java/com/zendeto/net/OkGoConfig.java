/*
 * Configures the global OkGo instance with one shared OkHttpClient and a common token header read
 * from SPUtils. The client has 10-second timeouts and an interceptor that can send every request
 * to another server named by a system property. initOkGo can be called again at any time; each
 * call re-inits OkGo with the same client and a freshly read header.
 */
package com.zendeto.net;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkGo set-up. Called at start, and again after sign-in and sign-out so the "token" header
 * follows the stored token.
 */
public class OkGoConfig {
    /**
     * 系统属性：设置后所有请求的 scheme、host、port 都换成它的（例如 http://127.0.0.1:8123）
     */
    private static final String SERVER_PROPERTY = "zendeto.server";

    /**
     * The client is built once when the class loads, so every initOkGo call reuses the same
     * connection pool and interceptor.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(OkGoConfig::redirect)
            .build();

    public static void initOkGo() {
        // 没有 token 时放空值，覆盖上一次登录的 token
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SPUtils.getInstance().getString("token"));
        OkGo.getInstance().init(Utils.getApp())
                .setOkHttpClient(CLIENT)
                .addCommonHeaders(headers);
    }

    private static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset, empty or unparseable property leaves the request as it is, because
        // HttpUrl.parse returns null for text it cannot parse.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target != null) {
            // Only scheme, host and port change; path, query, method, body and headers are kept,
            // so a request for /v1/x on any host goes to /v1/x on the configured server.
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
