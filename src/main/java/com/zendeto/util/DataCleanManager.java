/*
 * Measures and empties the app's internal and external cache directories through blankj FileUtils.
 */
package com.zendeto.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    /**
     * 例如 0.0B、12.5KB、1.2MB
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            // A negative length is counted as zero, so it cannot lower the total.
            size += Math.max(FileUtils.getLength(dir), 0);
        }
        // One decimal place, so 1536 bytes becomes 1.5KB.
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            FileUtils.deleteAllInDir(dir);
        }
    }

    private static File[] cacheDirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }
}
