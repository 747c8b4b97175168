/*
 * Runs the privacy consent on the startup screen, which calls PushHelper.init and registers a
 * callback with PushAgent. The test then plays the push SDK by calling that callback with a device
 * token. It checks that PushHelper keeps the token, then signs in through the real LoginActivity
 * and checks that the login request carries the same token as umengToken. The mock server has no
 * scripted answers, so only the recorded requests matter.
 */
package com.zd.zjsj.push;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.StartupPageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Registration: the consent on the start screen runs PushHelper.init; the device token it gets is what login sends. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private MockWebServer server;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // An empty answer map scripts no responses, yet every request still lands in requests for
        // sent() to find.
        server.setDispatcher(TestServer.answering(Collections.<String, String>emptyMap(), requests));
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void consentRegistersPushAndLoginSendsTheDeviceToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartupPageActivity.class).setup();
        // The consent dialog is the latest dialog the startup screen showed, and confirming it is
        // what starts registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // init read the manifest meta-data (a missing key throws out of the click) and registered.
        IUmengRegisterCallback callback = PushAgent.getInstance(app).getRegisterCallback();
        assertNotNull(callback);
        // The test calls onSuccess itself in place of the SDK, handing over the device token.
        callback.onSuccess("umtoken-1");
        assertEquals("umtoken-1", PushHelper.getDeviceToken());

        // Account, password and the ticked agreement box are all filled before the click, so login
        // goes ahead and sends its request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The login request leaves on a background thread, so the test polls until it has been
        // recorded.
        TestServer.await(() -> sent("login") != null);
        assertEquals("umtoken-1", new JSONObject(sent("login").getBody().readUtf8()).getString("umengToken"));
    }

    private RecordedRequest sent(String name) {
        for (RecordedRequest request : requests) {
            // Requests are matched by path suffix, and the first match wins.
            if (request.getPath().endsWith(name)) {
                return request;
            }
        }
        return null;
    }
}
