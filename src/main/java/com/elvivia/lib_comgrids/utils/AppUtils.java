/*
 * Static helpers that convert dp to px by delegating to DensityUtils, read the app's versionName,
 * and turn a file or content Uri into a file-system path.
 */
package com.elvivia.lib_comgrids.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elvivia.lib_comview.utils.DensityUtils;

/**
 * 应用信息、单位换算、文件路径
 */
public class AppUtils {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    /** versionName of the installed app, "" if the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // Flags of 0 ask for the basic package info only, which is enough to read versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty string signals failure, so callers cannot tell a failed lookup from an
            // empty versionName.
            return "";
        }
    }

    /**
     * File-system path of a file:// or content:// Uri (the MediaStore "_data" column); null when
     * it cannot be resolved.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only content Uris are queried; any other scheme, such as http, falls through and
            // returns null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no such column, and then data
                    // stays null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
