/*
 * Wraps one text as the only member of a JSON object; Gson escapes quotes in it, so nested JSON
 * stays a single string.
 */
package com.zendeto.bean;

import com.google.gson.JsonObject;

/**
 * 请求体外壳：toString() 得到 {"param":"<文本>"}，文本可以是 JSON 或密文
 */
public class HttpParam {
    private final String param;

    public HttpParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("param", param);
        return jsonObject.toString();
    }
}
