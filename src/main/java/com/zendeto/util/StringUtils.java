/*
 * Masks the fourth to seventh characters of a phone number; null or anything shorter than seven
 * characters is returned unchanged.
 */
package com.zendeto.util;

import android.content.Context;

public class StringUtils {

    /**
     * 手机号中间四位打码：13800000000 -> 138****0000
     */
    public static String hidePhone(Context context, String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
