package com.zd.zjsj.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import com.elvivia.lib_comgrids.utils.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-level helpers. Unit conversion, version name and Uri/path handling are shared with
 * com.elvivia.lib_comgrids.utils.AppUtils / ImageUtils and delegate there.
 */
public class AppUtils {
    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long MIN_CLICK_DELAY_TIME = 1000L;
    private static long lastClickTime = 0L;
    /**
     * The starting values let the very first click through, whatever its id.
     */
    private static int lastClickViewId = -1;

    public static int dp2px(Context context, float dpValue) {
        return com.elvivia.lib_comgrids.utils.AppUtils.dp2px(context, dpValue);
    }

    public static String getVersionName(Context context) {
        return com.elvivia.lib_comgrids.utils.AppUtils.getVersionName(context);
    }

    public static boolean isMobile(String mobile) {
        // Null gives false. "13812345678" matches, but "12812345678" (second digit 2),
        // "+8613812345678" and numbers with spaces do not.
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * True when the same view was clicked less than a second ago; a click on another view is
     * never a repeat.
     */
    public static boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        // A blocked click leaves lastClickTime unchanged, so the window counts from the last
        // accepted click. Clicks at 0, 600 and 1100 ms are accepted, blocked and accepted.
        if (lastClickViewId == viewId && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }

    public static Uri file2Uri(Context context, File file) {
        return ImageUtils.file2Uri(context, file);
    }

    /** Name for a new camera picture, e.g. "IMG_20240131_154502.jpg". */
    public static String getPhotoFileName() {
        // Second precision: two pictures taken within the same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(new Date()) + ".jpg";
    }

    public static String getRealFilePath(Context context, Uri uri) {
        return com.elvivia.lib_comgrids.utils.AppUtils.getRealFilePath(context, uri);
    }

    /** The application label. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /** Device brand, e.g. "Xiaomi". */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /** Android release, e.g. "10". */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
