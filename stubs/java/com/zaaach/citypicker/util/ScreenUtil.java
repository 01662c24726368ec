// Stand-in for CityPicker's ScreenUtil (not served by Maven Central here): screen measurements.
package com.zaaach.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The framework's navigation bar height in pixels, or 0 when the framework has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
