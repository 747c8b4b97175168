/*
 * Tests ForgotPwdActivity against a MockWebServer answered through TestServer.answering from the
 * answers map, with every request logged in requests. The first test walks the form checks in
 * order and asserts that no request beyond the SMS code goes out until they all pass. It then
 * checks the updatePassword body and the move to login. The second test enters from
 * PwdSettingActivity's forgot link and checks that the change signs out and closes the settings
 * screen.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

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

/** Forgot password (LoginActivity's tv_pwd_forgot, extra "telephone"): SMS code, the checks, modifyPwd → LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest {
    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Appended from the server's thread in arrival order, so a thread-safe list is used.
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

    /**
     * Returns the body of the first request whose path contains name, or null if none; readUtf8
     * drains the body buffer, so each request's body can be read once.
     */
    private String body(String name) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(name)) {
                return request.getBody().readUtf8();
            }
        }
        return null;
    }

    private static void type(ForgotPwdActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void codeThenChecksInOrderThenModifyPwdOpensLogin() throws Exception {
        answers.put("getVerifyCode", "{\"code\":0,\"data\":{\"intervalSec\":\"60\"}}");
        answers.put("updatePassword", "{\"code\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPwdActivity.class)
                .putExtra("telephone", "13800000001");
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();

        TextView tvGetCode = forgot.findViewById(R.id.tv_get_code);
        tvGetCode.performClick();
        // The countdown text is the sms_code_format string filled with the answer's intervalSec,
        // "60".
        String countdown = String.format(forgot.getString(R.string.sms_code_format), "60");
        TestServer.await(() -> countdown.contentEquals(tvGetCode.getText()));
        String smsReq = body("getVerifyCode");
        assertTrue(smsReq.contains("\"mobile\":\"13800000001\""));
        assertTrue(smsReq.contains("\"type\":\"2\""));

        TextView tvConfirm = forgot.findViewById(R.id.tv_confirm);
        // Each click below fills one more field, so the toasts show the checks run as code, new
        // password, pattern, confirmation, match.
        tvConfirm.performClick();
        assertEquals(forgot.getString(R.string.please_input_sms_code), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_sms_code, "112233");
        tvConfirm.performClick();
        assertEquals(forgot.getString(R.string.please_input_new_pwd), ShadowToast.getTextOfLatestToast());
        // Eight letters but no digit, so the pattern check fails.
        type(forgot, R.id.et_new_pwd, "abcdefgh");
        tvConfirm.performClick();
        assertEquals("密码必须至少8个字符，而且同时包含字母和数字", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_new_pwd, "abcd12345");
        tvConfirm.performClick();
        assertEquals(forgot.getString(R.string.please_input_new_pwd_again), ShadowToast.getTextOfLatestToast());
        // Differs from the new password only in its last digit, so the match check fails.
        type(forgot, R.id.et_pwd_confirm, "abcd12346");
        tvConfirm.performClick();
        assertEquals(forgot.getString(R.string.input_pwd_diff), ShadowToast.getTextOfLatestToast());
        // Only getVerifyCode has been sent: the failed checks sent nothing.
        assertEquals(1, requests.size());

        type(forgot, R.id.et_pwd_confirm, "abcd12345");
        tvConfirm.performClick();
        // peekNextStartedActivity looks without consuming, so nextStarted below still returns the
        // same start.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        assertEquals(forgot.getString(R.string.pwd_modify_success), ShadowToast.getTextOfLatestToast());
        String sent = body("updatePassword");
        assertTrue(sent.contains("\"loginName\":\"13800000001\""));
        assertTrue(sent.contains("\"verifyCode\":\"112233\""));
        // The new password is sent Base64-encoded with NO_WRAP, the same way PwdSettingActivity
        // encodes it.
        assertTrue(sent.contains("\"newPwd\":\"" + Base64.encodeToString("abcd12345".getBytes(), Base64.NO_WRAP) + "\""));
    }

    @Test
    public void fromPasswordSettingsTheChangedPasswordSignsOut() throws Exception {
        SPUtils.save("token", "tk1");
        // The stored phone becomes the "telephone" extra when PwdSettingActivity starts the forgot
        // screen.
        SPUtils.save("phone", "13800000001");
        answers.put("updatePassword", "{\"code\":0}");
        answers.put("logout", "{\"code\":0}");
        PwdSettingActivity settings = Robolectric.buildActivity(PwdSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_pwd_forgot).performClick();
        // The intent PwdSettingActivity started is reused to build the forgot screen, so its
        // "telephone" and "from" extras reach it unchanged.
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, TestServer.nextStarted()).setup().get();
        type(forgot, R.id.et_sms_code, "112233");
        type(forgot, R.id.et_new_pwd, "abcd12345");
        type(forgot, R.id.et_pwd_confirm, "abcd12345");
        forgot.findViewById(R.id.tv_confirm).performClick();
        // Once the forgot screen is finishing, the logout must have been sent and the settings
        // screen closed.
        TestServer.await(forgot::isFinishing);
        assertTrue(body("logout") != null);
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
    }
}
