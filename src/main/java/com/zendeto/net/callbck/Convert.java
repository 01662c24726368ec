/*
 * Static JSON helpers that all delegate to one shared Gson instance, so every conversion uses the
 * same date format, null handling and custom adapters. The instance lives in a nested holder
 * class. It is built lazily, the first time any method calls create(), and class initialization
 * ensures it is built only once.
 */
package com.zendeto.net.callbck;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.zendeto.util.MyTypeAdapterFactory;
import com.zendeto.util.RemoveNullListSerializer;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String value, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(value, classOfT);
    }

    /**
     * Unlike most of the other read overloads, this one declares no exceptions, but Gson's
     * unchecked JsonSyntaxException and JsonIOException can still propagate.
     */
    public static <T> T fromJson(String value, Type type) {
        return create().fromJson(value, type);
    }

    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().<T>fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().<T>fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * Dates use the pattern yyyy-MM-dd HH:mm:ss, and maps with complex keys are written as arrays
     * of key and value pairs. Null fields are written out, and HTML characters are left unescaped.
     * The project's adapter factory and a List serializer are applied on top of these settings.
     */
    private static class GsonHolder {
        private static Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .enableComplexMapKeySerialization()//support map的key为复杂对象的形式
                .serializeNulls()//智能null
                .disableHtmlEscaping()//默认是GSON把HTML 转义的
                .registerTypeAdapterFactory(new MyTypeAdapterFactory())
                .registerTypeAdapter(List.class, new RemoveNullListSerializer())
                .create();
    }
}
