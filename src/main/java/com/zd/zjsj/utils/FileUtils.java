package com.zd.zjsj.utils;

import android.content.Context;

import com.zd.zjsj.common.MyApplication;

import java.io.File;

/**
 * App file locations.
 */
public class FileUtils {
    private static FileUtils instance;
    private final Context mContext;

    private FileUtils(Context context) {
        mContext = context;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance. It keeps the
     * application context, which lives as long as the process.
     */
    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils(MyApplication.getgAppContext());
        }
        return instance;
    }

    /** Folder of the HTTP response cache, inside the app cache dir (so "clear cache" empties it). */
    public File getCacheFolder() {
        File folder = new File(mContext.getCacheDir(), "http_cache");
        // Checked on every call, because the cache dir and its contents may be deleted at any
        // time.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
