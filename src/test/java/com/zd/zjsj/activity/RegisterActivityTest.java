/*
 * Walks the registration screen through requesting an SMS code, filling in the code and password,
 * and confirming. A MockWebServer answers getVerifyCode, register and judgeAppAccountInfo. The
 * test then checks that HomeActivity is started and that the request bodies carry the phone, the
 * code and the Base64 password. It also checks that the session values from the register answer
 * are stored.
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

/** Register (LoginActivity's tv_register): phone, SMS code, password → signed in → HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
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
     * Returns the body of the first recorded request whose path contains name, or null when none
     * does; readUtf8 drains the request's buffer, so each body can be read this way only once.
     */
    private String body(String name) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(name)) {
                return request.getBody().readUtf8();
            }
        }
        return null;
    }

    @Test
    public void registerSignsInAndOpensHome() throws Exception {
        // The intervalSec value "60" is expected to drive the countdown label checked below.
        answers.put("getVerifyCode", "{\"code\":0,\"data\":{\"intervalSec\":\"60\"}}");
        // The session sits under data.data; parkUserId is expected to be stored as
        // customer_user_id.
        answers.put("register", "{\"code\":0,\"data\":{\"data\":{\"loginName\":\"13900000002\",\"token\":\"tk2\","
                + "\"parkUserId\":\"pu2\",\"userType\":\"1\",\"personId\":\"p2\",\"isVirtual\":\"0\",\"phone\":\"13900000002\"}}}");
        answers.put("judgeAppAccountInfo", "{\"code\":0,\"data\":{\"value\":\"0\"}}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        ((EditText) register.findViewById(R.id.et_tel)).setText("13900000002");
        TextView tvGetCode = register.findViewById(R.id.tv_get_code);
        tvGetCode.performClick();
        String countdown = String.format(register.getString(R.string.sms_code_format), "60");
        // The label showing the formatted countdown means the code request has been answered.
        TestServer.await(() -> countdown.contentEquals(tvGetCode.getText()));
        assertTrue(body("getVerifyCode").contains("\"mobile\":\"13900000002\""));

        ((EditText) register.findViewById(R.id.et_sms_code)).setText("654321");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("abc123456");
        register.findViewById(R.id.tv_confirm).performClick();

        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = TestServer.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        String sent = body("register");
        assertTrue(sent.contains("\"loginName\":\"13900000002\""));
        assertTrue(sent.contains("\"verifyCode\":\"654321\""));
        // Only the Base64 form of the password is looked for, not the key it is sent under.
        assertTrue(sent.contains(Base64.encodeToString("abc123456".getBytes(), Base64.NO_WRAP)));
        assertEquals("tk2", SPUtils.get("token"));
        assertEquals("pu2", SPUtils.get("customer_user_id"));
        assertEquals("13900000002", SPUtils.get("login_name"));
        // The account-info check may finish after HomeActivity is started, so its stored "0" is
        // awaited.
        TestServer.await(() -> "0".equals(SPUtils.get("judge_account_info")));
    }
}
