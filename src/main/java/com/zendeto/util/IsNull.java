/*
 * Decides presence in a single check that tests, in order, for null, text, a collection and a map;
 * any other non-null value counts as present.
 */
package com.zendeto.util;

import java.util.Collection;
import java.util.Map;

/**
 * isNotEmpty(x) is true when x is present: non-null, and not empty where x is text, a collection
 * or a map.
 */
public class IsNull {

    /**
     * true = 有值：非空字符串、非空集合/Map、其他非 null 对象
     */
    public static boolean isNotEmpty(Object value) {
        if (value == null) return false;
        // Whitespace counts as content, so " " is present.
        if (value instanceof CharSequence) return ((CharSequence) value).length() > 0;
        if (value instanceof Collection) return !((Collection<?>) value).isEmpty();
        if (value instanceof Map) return !((Map<?, ?>) value).isEmpty();
        return true;
    }
}
