/*
 * Fetches a file over HTTP with an asynchronous OkHttp call and streams its body to one fixed
 * path, reporting progress and the outcome through a Handler bound to the main looper. The flow
 * runs from downloadAPK through the OkHttp callback into saveApk, and every branch ends in exactly
 * one posted finish, fail or not-found callback. Each posted callback calls mListener directly, so
 * setDownloadListener must come before downloadAPK.
 */
package com.zd.zjsj.utils;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK to {@link #APK_PATH}, where the install code of HomeActivity and
 * AboutActivity reads it. The listener is called on the main thread.
 */
public class UpdateDownloader {
    /**
     * Every download writes to the same APK_PATH below, so a new download overwrites the previous
     * file.
     */
    public static final String APK_DIR = "/sdcard/ovu_temp";
    public static final String APK_PATH = APK_DIR + "/ovupark.apk";

    private final String mUrl;
    private final Handler mHandler;
    private DownloadListener mListener;

    public interface DownloadListener {
        /** Percentage downloaded, 0-100; called each time it changes. */
        void onDownload(int progress);

        /** The whole APK is at APK_PATH. */
        void onFinish();

        /** Network or file error. */
        void onFail();

        /** The server answered 404 for the APK url. */
        void onServerFileNotFound();
    }

    public UpdateDownloader(Context context, String url) {
        mUrl = url;
        // Posting through this Handler moves each callback from OkHttp's worker thread to the main
        // thread.
        mHandler = new Handler(context.getMainLooper());
    }

    public void setDownloadListener(DownloadListener listener) {
        mListener = listener;
    }

    /** Starts the download in the background; an APK left from an earlier download is replaced. */
    public void downloadAPK() {
        Request request = new Request.Builder().url(mUrl).build();
        // enqueue returns at once; the request and both callbacks run on OkHttp's dispatcher
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                postFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // 404 is checked before isSuccessful so that it gets its own callback; any
                    // other non-2xx code, such as 500, goes to onFail.
                    if (response.code() == 404) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onServerFileNotFound();
                            }
                        });
                        return;
                    }
                    if (!response.isSuccessful()) {
                        postFail();
                        return;
                    }
                    // saveApk blocks this worker thread for the whole transfer, and onFinish is
                    // posted only if it returns without throwing.
                    saveApk(response.body());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onFinish();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    postFail();
                } finally {
                    // The response is closed on every path, including the early returns above.
                    response.close();
                }
            }
        });
    }

    private void saveApk(ResponseBody body) throws IOException {
        File dir = new File(APK_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File apkFile = new File(APK_PATH);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // contentLength is -1 when the server sends no length, and then the total > 0 check below
        // skips all progress reports.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(apkFile);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // The multiplication comes before the division so that precision is kept: 4096
                    // of 10000 bytes gives 409600 / 10000 = 40.
                    final int progress = (int) (done * 100 / total);
                    // Only a change in the whole percentage is posted, so at most 101 posts are
                    // made for 0 to 100.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onDownload(progress);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            // Both streams are closed in finally, so a failed read or write still releases the
            // file.
            out.close();
            in.close();
        }
    }

    private void postFail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFail();
            }
        });
    }

    /** True when a file exists at the given path. */
    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
