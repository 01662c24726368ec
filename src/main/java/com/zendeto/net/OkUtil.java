/*
 * Sends every request as a POST whose body is the given JSON text, through the global OkGo
 * instance, and hands the result to the callback.
 */
package com.zendeto.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * Every request of the app: a POST with a JSON body.
 */
public class OkUtil {

    public static <T> void postJsonRequest(String url, String json, AbsCallback<T> callback) {
        OkGo.<T>post(url)
                .upJson(json)
                .execute(callback);
    }
}
