/*
 * Maps the device's active network to one of five int codes: 0 when there is no connectivity
 * service or no active network, 1 for Wi-Fi, and 2, 3 or 4 for a mobile link, chosen by its
 * subtype. Only the connectivity and telephony system services are read and nothing is cached, so
 * each call reflects the network at that moment.
 */
package com.zd.zjsj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * @Description: 网络类型的判断
 */
public class NetStateUtils {
    /**
     * Disconnected
     */
    public static final int APN_TYPE_DISCONNECT = 0;
    /**
     * Wifi
     */
    public static final int APN_TYPE_WIFI = 1;
    /**
     * 2G
     */
    public static final int APN_TYPE_2G = 2;
    /**
     * 3G
     */
    public static final int APN_TYPE_3G = 3;
    /**
     * 4G
     */
    public static final int APN_TYPE_4G = 4;

    public static int getAPNType(Context context) {
        // Stays 0 for a link that is neither Wi-Fi nor mobile, and also for a mobile link when the
        // telephony service is unavailable, because every subtype check sits inside the mTelephony
        // null check.
        int netType = APN_TYPE_DISCONNECT;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
        }
        if (info == null) {
            return netType;
        }

        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = APN_TYPE_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // A mobile link falls back to APN_TYPE_2G for any subtype not matched below. Roaming
            // does not change the link's generation.
            int info_subType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephony != null) {
                // Subtypes are tested from the newest generation down. For example, a link
                // reporting HSPAP skips this branch, matches the next one and yields 3, while NR
                // is grouped with LTE as 4.
                if (info_subType == TelephonyManager.NETWORK_TYPE_LTE || info_subType == TelephonyManager.NETWORK_TYPE_NR) {
                    netType = APN_TYPE_4G;
                } else if (info_subType == TelephonyManager.NETWORK_TYPE_UMTS || info_subType == TelephonyManager.NETWORK_TYPE_HSDPA || info_subType == TelephonyManager.NETWORK_TYPE_HSUPA || info_subType == TelephonyManager.NETWORK_TYPE_HSPA || info_subType == TelephonyManager.NETWORK_TYPE_HSPAP || info_subType == TelephonyManager.NETWORK_TYPE_EVDO_0 || info_subType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    netType = APN_TYPE_3G;
                } else if (info_subType == TelephonyManager.NETWORK_TYPE_GPRS || info_subType == TelephonyManager.NETWORK_TYPE_EDGE || (info_subType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming())) {
                    netType = APN_TYPE_2G;
                } else {
                    netType = APN_TYPE_2G;
                }
            }
        }
        return netType;
    }
}
