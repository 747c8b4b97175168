package com.zd.zjsj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Share / third-party app helpers.
 */
public class ShareUtil {

    /** True when the app with the given package name (WeChat, a map app, ...) is installed. */
    public static boolean isWeixinAvilible(Context context, String packageName) {
        // Flag 0 fetches the package list without extra details; the loop below scans it in full.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            // Exact, case-sensitive comparison; a null packageName matches nothing, so the result
            // is false.
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
