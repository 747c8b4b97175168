/*
 * Robolectric tests that send one session-info request through the RequestService built by
 * RetrofitFactory to a MockWebServer and record which MyCallback branch handles the answer. Body
 * code 0 reaches onSuccess. Code 5, HTTP 401 and HTTP 403 reach onTokenOut, which clears the token
 * and starts LoginActivity. Any other code, or a failed connection, reaches onFail. The last test
 * checks that, with the network reported as down, the client answers a repeated request from its
 * cache.
 */
package com.zd.zjsj.http;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.bean.SessionInfoReq;
import com.zd.zjsj.http.response.SessionInfoResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rule every job rests on: how MyCallback sorts the server's answers, and the client's offline cache. */
@RunWith(RobolectricTestRunner.class)
public class MyCallbackTest {
    private MockWebServer server;
    /**
     * Each callback branch appends a tag here, and call waits until it is non-empty, so a test
     * that calls twice must empty it in between.
     */
    private final StringBuilder seen = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(new MockWebServer());
        SPUtils.save("token", "t1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The request is enqueued asynchronously, so this blocks until one callback has written to
     * seen; otherwise assertions would run before any answer.
     */
    private void call() throws Exception {
        RetrofitFactory.getInstance(RuntimeEnvironment.getApplication()).create(RequestService.class)
                .getSessionInfo(new SessionInfoReq())
                .enqueue(new MyCallback<Result<SessionInfoResp>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onSuccess(Result<SessionInfoResp> result) {
                        seen.append("success:").append(result.getData().getPersonName());
                    }

                    @Override
                    protected void onFail(String error, int code) {
                        seen.append("fail:").append(code).append(':').append(error);
                    }

                    @Override
                    public void onTokenOut() {
                        seen.append("tokenOut");
                        // The inherited behaviour does the sign-out that assertSignedOut checks;
                        // skipping it would leave the token and start no login screen.
                        super.onTokenOut();
                    }
                });
        TestServer.await(() -> seen.length() > 0);
    }

    private void assertSignedOut() {
        assertEquals("tokenOut", seen.toString());
        // Sign-out may remove the key or store an empty value, so either counts as cleared.
        assertTrue(SPUtils.get("token") == null || SPUtils.get("token").isEmpty());
        Intent next = TestServer.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void codeZeroIsSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"personName\":\"张三\"}}"));
        call();
        assertEquals("success:张三", seen.toString());
        // Success must leave the stored token untouched.
        assertEquals("t1", SPUtils.get("token"));
    }

    @Test
    public void codeFiveSignsOut() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":5,\"msg\":\"未登录\"}"));
        call();
        assertSignedOut();
    }

    @Test
    public void http401Or403SignsOut() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        call();
        assertSignedOut();
        // Without this reset, the await in the second call would see the old "tokenOut" and return
        // before the 403 is handled.
        seen.setLength(0);
        // Two: the error report (saveAppException) the 401 set off takes one.
        server.enqueue(new MockResponse().setResponseCode(403));
        server.enqueue(new MockResponse().setResponseCode(403));
        call();
        assertSignedOut();
    }

    @Test
    public void otherCodeFailsWithServerMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":2,\"msg\":\"m\",\"message\":\"密码错误\"}"));
        call();
        // The failure text comes from "message", not "msg", so the body gives fail:2:密码错误.
        assertEquals("fail:2:密码错误", seen.toString());
        // An ordinary failure starts no activity, unlike the sign-out codes.
        assertNull(TestServer.nextStarted());
    }

    @Test
    public void transportFailureFails() throws Exception {
        // With the server shut down the connection fails, and this is reported as code -1 with a
        // fixed message rather than a server reply.
        server.shutdown();
        call();
        assertEquals("fail:-1:服务器异常", seen.toString());
    }

    @Test
    public void offlineAnEarlierAnswerComesFromTheCache() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"sysValue\":\"400-100\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"sysValue\":\"400-200\"}}"));
        RequestService service = RetrofitFactory.getInstance(RuntimeEnvironment.getApplication()).create(RequestService.class);
        assertEquals("400-100", service.getHotLine().execute().body().getData().getSysValue());
        // A null active network makes the device look offline; the second call then returns the
        // cached 400-100, the queued 400-200 is never served, and the server counts one request.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals("400-100", service.getHotLine().execute().body().getData().getSysValue());
        assertEquals(1, server.getRequestCount());
    }
}
