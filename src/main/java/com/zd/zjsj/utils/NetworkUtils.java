package com.zd.zjsj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public class NetworkUtils {

    /** True when there is an active network that is connected. */
    public static boolean isNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected means data can pass right now.
        return info != null && info.isConnected();
    }

    /** True when there is an active network, connected or connecting. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // isAvailable can be true while the connection is still being set up, so this may return
        // true before traffic can flow.
        return info != null && info.isAvailable();
    }
}
