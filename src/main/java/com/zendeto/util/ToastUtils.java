/*
 * Shows a short toast from the application context, so callers need no activity; null text shows
 * nothing.
 */
package com.zendeto.util;

import android.widget.Toast;

import com.zendeto.base.BaseApplication;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        if (text == null) return;
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
