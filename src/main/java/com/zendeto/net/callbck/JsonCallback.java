/*
 * Base OkGo callback that converts each reply body with JsonConvert into the type argument chosen
 * by the anonymous subclass and reports any failure as a short toast. Subclasses only supply
 * onSuccess, and parse errors, network errors and NetException all end in onError.
 */
package com.zendeto.net.callbck;

import com.lzy.okgo.callback.AbsCallback;
import com.zendeto.util.ToastUtils;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply with JsonConvert into the type argument of the anonymous subclass, e.g.
 * new JsonCallback<ResponseBean<String>>() {...}. Errors are shown to the user as a toast.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * 匿名子类（new JsonCallback<X>() {} 或 new DialogCallback<X>(...) {}）的父类类型参数 X 即解析目标
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The type comes from the runtime class's direct superclass, so it is the first type
        // argument of whatever the anonymous instance extends, whether JsonCallback or
        // DialogCallback.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        // This default text is shown for timeouts, parse failures and any error that is not a
        // NetException.
        String msg = "网络连接失败，请稍后重试";
        if (e instanceof NetException) {
            // 服务端的错误信息：{"code":N,"msg":"..."}
            try {
                // Text that is not JSON, or a missing or empty msg, keeps the default message.
                String text = new JSONObject(e.getMessage()).optString("msg");
                if (!text.isEmpty()) msg = text;
            } catch (Exception ignored) {
            }
        }
        ToastUtils.showShort(msg);
    }
}
