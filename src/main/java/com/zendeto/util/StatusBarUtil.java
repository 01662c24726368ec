/*
 * Switches the activity's status bar to dark icons through BarUtils light mode.
 */
package com.zendeto.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    /**
     * 状态栏深色图标
     */
    public static void setDarkMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }
}
