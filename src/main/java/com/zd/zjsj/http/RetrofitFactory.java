/*
 * Builds and holds the app's single Retrofit instance over an OkHttp client with a host-keyed
 * cookie jar, a 100 MiB disk cache and a chain of interceptors. getInstance creates the instance
 * on its first call and reuses it after that. reset always rebuilds it, picking up the current
 * HttpUrl.BASE_URL and adding an interceptor that posts failed requests to the saveAppException
 * endpoint. Interceptors read the static context when each request runs, and reset never sets that
 * context, so it relies on an earlier getInstance call. DynamicTimeoutInterceptor reads the public
 * threeSecondTimeout flag on every request, and isPlaintext decides whether a failed request's
 * body is text worth reporting.
 */
package com.zd.zjsj.http;

import android.content.Context;

import com.alibaba.fastjson.util.IOUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.TimeUtils;
import com.zd.zjsj.bean.PostErrBean;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.FileUtils;
import com.zd.zjsj.utils.NetworkUtils;
import com.zd.zjsj.utils.SPUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * Shared by getInstance and reset; reset overwrites it, so every later getInstance call
     * returns the rebuilt instance.
     */
    private static Retrofit mRetrofit;
    /**
     * Replaced on every getInstance call, even after the instance exists, and read by the
     * interceptors only when each request runs, so they use the context of the most recent caller.
     */
    private static Context sContext;
    /**
     * DynamicTimeoutInterceptor reads this on every request, so flipping it changes the connect
     * and read timeouts of each later request on either client without rebuilding anything.
     */
    public static boolean threeSecondTimeout = false;

    /**
     * Once the instance exists, the context passed in only refreshes sContext; the client settings
     * were fixed by the first call.
     */
    public static Retrofit getInstance(Context context) {
        sContext = context;
        if (mRetrofit == null) {
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd hh:mm:ss")
                    .create();

            // 5000 * 6 is 30000 seconds. DynamicTimeoutInterceptor overrides connect and read per
            // call with 3 or 30 seconds, so only the write timeout keeps this value in practice.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(5000 * 6, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5000 * 6, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(5000 * 6, TimeUnit.SECONDS)//设置连接超时时间
                    .cookieJar(new CookieJar() {
                        // Held in memory inside this client's jar only, so stored cookies are lost
                        // when the process ends or when reset builds a new client.
                        private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>(16);

                        @Override
                        public void saveFromResponse(okhttp3.HttpUrl httpUrl, List<Cookie> list) {
                            // Keyed by the host string that loadForRequest reads; a response that
                            // sets cookies replaces all those stored for its host.
                            cookieStore.put(httpUrl.host(), list);
                        }

                        @Override
                        public List<Cookie> loadForRequest(okhttp3.HttpUrl httpUrl) {
                            List<Cookie> cookies = cookieStore.get(httpUrl.host());
                            // A host with no stored cookies gets an empty list rather than null,
                            // as OkHttp expects from a CookieJar.
                            if (cookies == null) {
                                cookies = new ArrayList<>();
                            }
                            return cookies;
                        }
                    });

            File cacheFolder = FileUtils.getInstance().getCacheFolder();//或得缓存文件
            // 100 * 1024 * 1024 is 104857600 bytes, kept in the cache folder that FileUtils
            // supplies.
            Cache cache = new Cache(cacheFolder, 100 * 1024 * 1024L);//设置缓存的大小

            OkHttpClient okHttpClient = builder
                    .cache(cache)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // 86400 seconds, one day, used as max-stale on responses fetched while
                            // online.
                            int maxAge = 60 * 60 * 24;
                            Request request = chain.request();
                            // Offline, FORCE_CACHE makes OkHttp answer from the disk cache only,
                            // giving a 504 response when nothing usable is cached.
                            if (!NetworkUtils.isNetwork(sContext)) {
                                request = request.newBuilder()
                                        .cacheControl(CacheControl.FORCE_CACHE)
                                        .build();
                            } else {
                                // Online, the response returned to the caller carries the
                                // rewritten Cache-Control header. The early return means the final
                                // proceed below runs only in the offline branch.
                                return chain.proceed(request).newBuilder()
                                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                                        .removeHeader("Progma")
                                        .build();
                            }

                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(new ReceivedCookiesInterceptor())//获得cookies
                    .addInterceptor(new AddCookiesInterceptor())//添加cookie
                    .addInterceptor(new DynamicTimeoutInterceptor())
                    .build();
            // The base URL is read once here, so a later change to HttpUrl.BASE_URL takes effect
            // only after reset.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrl.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
            LogUtils.LogD("HttpUrl.BASE_URL", "HttpUrl.BASE_URL-----" + HttpUrl.BASE_URL);
        }
        return mRetrofit;
    }

    /**
     * Overrides the client's connect and read timeouts per call: 3 seconds while
     * threeSecondTimeout is set, 30 otherwise. The write timeout is left to the client.
     */
    public static class DynamicTimeoutInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            if (RetrofitFactory.threeSecondTimeout) {
                return chain
                        .withConnectTimeout(3, TimeUnit.SECONDS)
                        .withReadTimeout(3, TimeUnit.SECONDS)
                        .proceed(request);
            } else {
                return chain
                        .withConnectTimeout(30, TimeUnit.SECONDS)
                        .withReadTimeout(30, TimeUnit.SECONDS)
                        .proceed(request);
            }

        }
    }

    /**
     * 用于重置Retrofit，以便重新获取ServiceAddress
     */
    public static Retrofit reset() {
        // Unlike getInstance, this always builds a fresh client and Retrofit and replaces the
        // shared instance.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .create();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        builder.readTimeout(5000 * 6, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(5000 * 6, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(5000 * 6, TimeUnit.SECONDS)//设置连接超时时间
                .cookieJar(new CookieJar() {
                    // Each rebuild starts with an empty store, so cookies saved in the previous
                    // client's jar are not carried over.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>(16);

                    @Override
                    public void saveFromResponse(okhttp3.HttpUrl httpUrl, List<Cookie> list) {
                        cookieStore.put(httpUrl.host(), list);
                    }

                    @Override
                    public List<Cookie> loadForRequest(okhttp3.HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(httpUrl.host());
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }
                        return cookies;
                    }
                });

        File cacheFolder = FileUtils.getInstance().getCacheFolder();//或得缓存文件
        Cache cache = new Cache(cacheFolder, 100 * 1024 * 1024L);//设置缓存的大小


        OkHttpClient okHttpClient = builder
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Offline, the request may only be served from the disk cache.
                        if (!NetworkUtils.isNetwork(sContext)) {
                            request = request.newBuilder()
                                    .cacheControl(CacheControl.FORCE_CACHE)
                                    .build();
                        }
                        // The response is returned unchanged whatever the reporting below does.
                        // The check matches OkHttp's Response.toString, which embeds the status as
                        // "code=200", so any other status is reported. Calls to saveAppException
                        // are skipped so that a failed report does not report itself again through
                        // this same client.
                        Response proceed = chain.proceed(request);
                        Gson gson = new Gson();
                        // 请求失败时把请求信息上报到服务器（上报接口本身除外）
                        if (!proceed.toString().contains("code=200") && !request.url().toString().contains("saveAppException")) {
                            // Requests without a body, such as GETs, are never reported.
                            RequestBody body = request.body();
                            if (body != null) {
                                try {
                                    Buffer buffer = new Buffer();
                                    // Writes the request body again into an in-memory buffer so
                                    // its text can be inspected.
                                    body.writeTo(buffer);//写放到缓存中
                                    Charset charset = IOUtils.UTF8;
                                    MediaType contentType = body.contentType();
                                    if (contentType != null) {
                                        // Uses the charset named in Content-Type, falling back to
                                        // UTF-8 when none is given.
                                        charset = contentType.charset(IOUtils.UTF8);
                                    }

                                    // Bodies that fail the text check, such as binary uploads, are
                                    // not reported.
                                    if (isPlaintext(buffer)) {
                                        PostErrBean errBean = new PostErrBean();
                                        if (request.url().toString().contains("com")) {
                                            // Keeps the piece between the first and second "com".
                                            // For a URL ending in .com/user/list that is
                                            // /user/list; a URL without "com" leaves the api
                                            // unset.
                                            errBean.setApi(request.url().toString().split("com")[1]);
                                        }
                                        errBean.setAppName(AppUtils.getAppName(sContext));
                                        errBean.setAppVersion(AppUtils.getVersionName(sContext));
                                        errBean.setBaseUrl(HttpUrl.BASE_URL);
                                        errBean.setInput(buffer.readString(charset));
                                        // contentLength is -1 when the length is unknown, which
                                        // gives "-1-byte body)".
                                        errBean.setLength(body.contentLength() + "-byte body)");
                                        errBean.setMsg(proceed.toString());
                                        errBean.setOs(AppUtils.getPhoneBrand());
                                        errBean.setOsVersion(AppUtils.getBuildVersion());
                                        errBean.setPlatform("android");
                                        errBean.setTime(TimeUtils.getTime("yyyy-MM-dd hh:mm:ss"));
                                        errBean.setToken(SPUtils.get("token"));
                                        errBean.setUrl(request.url().toString());
                                        gson.toJson(errBean);

                                        // Sent asynchronously through the current shared instance,
                                        // so this interceptor returns without waiting, and the
                                        // empty callbacks ignore the report's own outcome.
                                        RetrofitFactory.getInstance(sContext).create(RequestService.class).saveAppException(errBean).enqueue(new MyCallback<Result>(sContext) {
                                            @Override
                                            protected void onSuccess(Result result) {

                                            }

                                            @Override
                                            protected void onFail(String code, int errType) {

                                            }
                                        });
                                    }

                                } catch (IOException e) {
                                    // An IOException while copying the body only skips the report;
                                    // the original response is still returned.
                                    e.printStackTrace();
                                }
                            }
                        }

                        return proceed;
                    }
                })
                .addInterceptor(new ReceivedCookiesInterceptor())//获得cookies
                .addInterceptor(new AddCookiesInterceptor())//添加cookie
                .addInterceptor(new DynamicTimeoutInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        LogUtils.LogD("HttpUrl.BASE_URL", "HttpUrl.BASE_URL-----" + HttpUrl.BASE_URL);
        return mRetrofit;
    }

    /**
     * 判断缓冲区开头的内容是否为可读文本
     */
    static boolean isPlaintext(Buffer buffer) {
        // Inspects no more than the first 64 bytes and 16 code points. Any ISO control character
        // that is not whitespace, such as a zero byte, marks the body as binary, while tabs and
        // newlines pass. An empty buffer counts as text.
        try {
            Buffer prefix = new Buffer();
            // Takes the smaller of the buffer size and 64: a 20-byte body copies all 20 bytes, a 1
            // KB body copies 64. copyTo leaves the source buffer unread, so its text can still be
            // read afterwards.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
