package com.zd.zjsj.http;

import com.zd.zjsj.utils.SPUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the Set-Cookie values of each response that has any in SP "pref_cookies"; the
 * AddCookiesInterceptor and the H5 screens' WebView cookies read them back.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        // A response without Set-Cookie leaves the stored set as it is. A response with any
        // replaces the whole set rather than merging into it.
        if (!setCookies.isEmpty()) {
            HashSet<String> cookies = new HashSet<>(setCookies);
            SPUtils.putStringSet("pref_cookies", cookies);
        }
        return response;
    }
}
