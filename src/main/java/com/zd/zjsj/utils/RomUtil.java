package com.zd.zjsj.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * ROM detection.
 */
public class RomUtil {
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /** True on MIUI, which sets the system property ro.miui.ui.version.name. */
    public static boolean isMiui() {
        // Both empty and null (lookup failed) mean not MIUI.
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /** Reads a system property through the hidden android.os.SystemProperties; null on failure. */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection. Its
            // get returns an empty string for an unset key.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
