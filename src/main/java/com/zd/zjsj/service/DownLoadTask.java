/*
 * Runs one HTTP GET on a background thread and streams the body into a temporary file next to the
 * target. It then renames that file over the target, so readers see either the old complete image
 * or the new one. A non-200 status, an IOException or a failed rename yields false. onPostExecute
 * runs on the UI thread and only logs the outcome.
 */
package com.zd.zjsj.service;

import android.os.AsyncTask;

import com.elvivia.lib_comview.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the launch-ad image (the URL given to execute) to the file StartupAdvActivity2 shows
 * on the next start.
 */
public class DownLoadTask extends AsyncTask<String, Void, Boolean> {

    private static final String TAG = "DownLoadTask";

    /** Read by StartupAdvActivity2. */
    private static final String ADV_DIR = "/sdcard/zjsj_pic";
    private static final String ADV_FILE = "adv.png";

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Only the first argument is read; any extra URLs are ignored.
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Both timeouts are 10 s, so a stalled server ends the task with an IOException
            // instead of blocking the thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.LogE(TAG, "download failed: HTTP " + connection.getResponseCode());
                return false;
            }
            File dir = new File(ADV_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Written to a temporary file first so a broken download never replaces a good image.
            File tmp = new File(dir, ADV_FILE + ".tmp");
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closing here flushes the file before the rename, and setting out to null keeps the
            // finally block from closing it a second time.
            out.close();
            out = null;
            // The result of renameTo is the task result, so a failed rename reports false even
            // though every byte was downloaded.
            return tmp.renameTo(new File(dir, ADV_FILE));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        LogUtils.LogD(TAG, "adv image saved: " + success);
    }
}
