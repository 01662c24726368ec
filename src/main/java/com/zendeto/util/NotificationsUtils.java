/*
 * Reports whether the user allows this app's notifications, through NotificationManagerCompat.
 */
package com.zendeto.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
