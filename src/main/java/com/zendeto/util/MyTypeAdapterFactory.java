/*
 * Gson factory that changes only how String values are read, so a JSON null becomes an empty
 * string; writing, and every other type, keep Gson's normal adapters.
 */
package com.zendeto.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Null-tolerant reading: a JSON null for a String reads as "".
 */
public class MyTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson to ask the next factory for any type other than String.
        if (type.getRawType() != String.class) return null;
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise use and the lookup cannot recurse into this one.
        final TypeAdapter<String> delegate = gson.getDelegateAdapter(this, (TypeToken<String>) type);
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token must be consumed before returning, or the reader would stay
                    // positioned on it.
                    in.nextNull();
                    return "";
                }
                return delegate.read(in);
            }
        };
    }
}
