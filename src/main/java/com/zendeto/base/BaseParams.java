/*
 * Collects request parameters in a LinkedHashMap, so the JSON lists keys in the order they were
 * first put; putting a key again replaces its value in place.
 */
package com.zendeto.base;

import com.zendeto.bean.HttpParam;
import com.zendeto.net.callbck.Convert;
import com.zendeto.util.AESUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order. toString() is the JSON object; toEncryptString() is the
 * request envelope with that JSON AES-encrypted.
 */
public class BaseParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return Convert.toJson(params);
    }

    /**
     * 整个参数加密后放进 {"param":"..."}
     */
    public String toEncryptString() {
        // The order is the JSON text first, then AES, then the envelope from HttpParam.
        return new HttpParam(AESUtils.encrypt(toString())).toString();
    }
}
