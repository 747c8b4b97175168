package com.zd.zjsj.http;

import com.zd.zjsj.utils.SPUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies stored by ReceivedCookiesInterceptor ("pref_cookies") with each request.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each stored cookie goes out as its own Cookie header on a copy of the request. With
        // nothing stored, the request goes out without one.
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = SPUtils.getStringSet("pref_cookies");
        for (String cookie : cookies) {
            // A stored Set-Cookie value is "name=value; Path=...; ...": only name=value is sent.
            int end = cookie.indexOf(';');
            builder.addHeader("Cookie", end >= 0 ? cookie.substring(0, end) : cookie);
        }
        return chain.proceed(builder.build());
    }
}
