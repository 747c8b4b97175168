/*
 * Checks the password-change screen end to end against a MockWebServer that answers updatePwd and
 * logout with code 0 and records every request in order. The test fills in the three fields and
 * confirms. It then expects LoginActivity to be started, a success toast, the screen finishing,
 * and the stored token cleared. It also expects the three passwords sent Base64-encoded and a
 * logout request as the second call.
 */
package com.zd.zjsj.activity;

import android.util.Base64;
import android.widget.EditText;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password (SettingsActivity's ll_pwd_settings): old, new, confirmation → updatePwd → signed out → LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class PwdSettingActivityTest {
    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Requests in arrival order; index 0 is expected to be updatePwd and index 1 logout.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(TestServer.answering(answers, requests));
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void updatePwdThenSignsOutToLogin() throws Exception {
        // A non-empty token, so the empty value read at the end shows the sign-out cleared it.
        SPUtils.save("token", "tk1");
        answers.put("updatePwd", "{\"code\":0}");
        answers.put("logout", "{\"code\":0}");
        PwdSettingActivity screen = Robolectric.buildActivity(PwdSettingActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("abc123456");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("xyz678901");
        ((EditText) screen.findViewById(R.id.et_pwd_confirm)).setText("xyz678901");
        screen.findViewById(R.id.tv_confirm).performClick();

        // Waits for the next activity start, which follows the updatePwd answer.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        assertEquals(screen.getString(R.string.pwd_modify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("", SPUtils.get("token"));
        String sent = requests.get(0).getBody().readUtf8();
        assertTrue(requests.get(0).getPath().endsWith("updatePwd"));
        // Each password travels Base64-encoded without line breaks, so the exact encoded string is
        // matched inside the JSON body under its key.
        assertTrue(sent.contains("\"oldPwd\":\"" + Base64.encodeToString("abc123456".getBytes(), Base64.NO_WRAP) + "\""));
        assertTrue(sent.contains("\"newPwd\":\"" + Base64.encodeToString("xyz678901".getBytes(), Base64.NO_WRAP) + "\""));
        assertTrue(sent.contains("\"rePwd\":\"" + Base64.encodeToString("xyz678901".getBytes(), Base64.NO_WRAP) + "\""));
        // Logout may arrive after LoginActivity is started, so the second request is awaited
        // rather than read at once.
        TestServer.await(() -> requests.size() == 2);
        assertTrue(requests.get(1).getPath().endsWith("logout"));
    }
}
