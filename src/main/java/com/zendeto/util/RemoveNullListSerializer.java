/*
 * Gson serializer for List values that writes a JSON array of the non-null elements, serializing
 * each through the context so that registered adapters still apply.
 */
package com.zendeto.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes a list without its null elements.
 */
public class RemoveNullListSerializer implements JsonSerializer<List<?>> {

    @Override
    public JsonElement serialize(List<?> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray array = new JsonArray();
        for (Object item : src) {
            // [a, null, b] is written as two elements, and a list holding only nulls becomes [].
            if (item != null) {
                array.add(context.serialize(item));
            }
        }
        return array;
    }
}
