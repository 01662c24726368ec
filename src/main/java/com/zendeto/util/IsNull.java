package com.zendeto.util;

import java.util.Collection;
import java.util.Map;

/**
 * Note the app-wide reading: isNullOrEmpty(x) is true when x is PRESENT (non-null, non-empty).
 */
public class IsNull {

    /**
     * true = 有值：非空字符串、非空集合/Map、其他非 null 对象
     */
    public static boolean isNullOrEmpty(Object value) {
        if (value == null) return false;
        if (value instanceof CharSequence) return ((CharSequence) value).length() > 0;
        if (value instanceof Collection) return !((Collection<?>) value).isEmpty();
        if (value instanceof Map) return !((Map<?, ?>) value).isEmpty();
        return true;
    }

    /**
     * true = 非 null 且非空
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
