/*
 * Process-wide event bus keyed by string: with() returns the same EventLiveData for a key on every
 * call and creates it on first use under the instance lock. EventLiveData counts its setValue
 * calls and wraps each observer so it ignores the value already held when it registered.
 */
package com.zendeto.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus over LiveData: one MutableLiveData per key, whichever form of with() asks for it.
 * An observer gets only the values set after it began observing.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new EventLiveData<>();
            bus.put(key, data);
        }
        // The double cast lets one stored instance be handed out under any type; the Class
        // argument only fixes T for the caller and is not compared with values already posted.
        return (MutableLiveData<T>) (MutableLiveData<?>) data;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /** Counts the values set, and hands an observer none of those set before it registered. */
    private static class EventLiveData<T> extends MutableLiveData<T> {
        /**
         * Incremented on every setValue, including postValue, which LiveData delivers through
         * setValue on the main thread; each wrapped observer compares it with the number it
         * captured when it registered.
         */
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
            // After two posts version is 2, so a new observer captures 2 and drops LiveData's
            // replay of the held value, while the next post raises version to 3 and is delivered.
            final int start = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (version != start) {
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
