package com.zd.zjsj.activity;

import android.app.Dialog;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.ConfirmTermsDialog;
import com.zd.zjsj.push.MyPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher → consent dialog → session answered as signed out → LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartupPageActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("getSessionInfo")) {
                    return new MockResponse().setBody("{\"code\":5,\"msg\":\"未登录\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void consentThenSignedOutOpensLogin() throws Exception {
        Robolectric.buildActivity(StartupPageActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmTermsDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MyPreferences.getInstance(RuntimeEnvironment.getApplication()).hasAgreePrivacyAgreement());
        TestServer.await(() -> server.getRequestCount() > 0);
        TestServer.advance(1500);
        TestServer.await(() -> {
            TestServer.advance(100);
            return !RuntimeEnvironment.getApplication().getPackageName().isEmpty()
                    && org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
    }
}
