package com.zd.zjsj.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Notification permission.
 */
public class NoticeUtil {

    /** True when the user allows this app to post notifications. */
    public static boolean areNotificationsEnabled(Context context) {
        // Checks the app-wide switch only; individual notification channels may still be turned
        // off.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
