// Stand-in for the com.ansen.http.net HTTPCaller (the library is not served here): GET requests with OkHttp whose JSON answer is parsed with Gson and handed back on the main thread.
package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared caller. Requests run on OkHttp's background threads; a successful JSON answer is
 * parsed into the given class and passed to the callback on the main thread. A failed request
 * or an unparsable answer is only logged, and the callback is not called.
 */
public class HTTPCaller {

    private static final String TAG = "HTTPCaller";
    private static HTTPCaller instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HTTPCaller() {
    }

    public static synchronized HTTPCaller getInstance() {
        if (instance == null) {
            instance = new HTTPCaller();
        }
        return instance;
    }

    /**
     * GETs the url with the given extra headers (may be null) and parses the answer into clazz.
     */
    public <T> void get(final Class<T> clazz, final String url, Map<String, String> headers,
                        final RequestDataCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "GET " + url + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T data;
                try {
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "GET " + url + " answered HTTP " + response.code());
                        return;
                    }
                    data = gson.fromJson(response.body().string(), clazz);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "GET " + url + ": cannot read the answer", e);
                    return;
                } finally {
                    response.close();
                }
                if (data == null) {
                    Log.e(TAG, "GET " + url + " answered an empty body");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.dataCallback(data);
                    }
                });
            }
        });
    }
}
