/*
 * Thin helpers that parse JSON text through Convert into a bean, a typed List, or a Gson
 * JsonObject.
 */
package com.zendeto.util;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendeto.net.callbck.Convert;

import java.util.List;

/**
 * JSON helpers over the app's single Gson (Convert).
 */
public class GsonUtil {

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return Convert.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds List<cls> at runtime, so the elements become instances
        // of cls rather than generic maps.
        return Convert.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static JsonObject GsonJsonObject(String json) {
        return Convert.fromJson(json, JsonObject.class);
    }
}
