/*
 * Tests password sign-in and the WeChat path against a MockWebServer whose dispatcher, from
 * TestServer.answering, serves bodies out of the answers map and records each request into
 * requests. A test fills answers before building activities; build() keeps every controller so
 * tearDown destroys them all. Results are read back through request(), toasts, started intents and
 * SPUtils values.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from LoginActivity: by password, and by WeChat through WXEntryActivity and WeiXinBindingActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** A session as the server hands it out after a sign-in. */
    private static final String SESSION = "{\"loginName\":\"13800000001\",\"token\":\"tk1\",\"parkUserId\":\"pu1\","
            + "\"userType\":\"1\",\"personId\":\"p1\",\"personName\":\"张三\",\"isVirtual\":\"0\",\"parkId\":\"park1\","
            + "\"parkName\":\"一号园区\",\"companyId\":\"c1\",\"companyName\":\"一号公司\",\"isAdmin\":\"0\"}";

    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because the server thread appends while the test thread iterates.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Activities built here; destroyed after each test so none stays on the EventBus. */
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(TestServer.answering(answers, requests));
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        // Destroying every built activity, in build order, keeps none of them receiving events in
        // later tests.
        for (ActivityController<?> controller : built) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Runs setup() and records the controller for tearDown.
     */
    private <T extends android.app.Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /**
     * First recorded request, in arrival order, whose path contains the name as a substring; null
     * if none arrived.
     */
    private RecordedRequest request(String name) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(name)) {
                return request;
            }
        }
        return null;
    }

    /** Waits for the next screen the app opens. */
    private Intent nextScreen() throws Exception {
        // Waits until any activity start was recorded, then takes it from the queue.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return TestServer.nextStarted();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void refusesEmptyAccountThenEmptyPasswordThenUntickedAgreement() {
        LoginActivity login = build(LoginActivity.class, null);
        TextView tvLogin = login.findViewById(R.id.tv_login);

        // Each click stops at the first failing check in the order account, password, agreement,
        // and toasts that one.
        tvLogin.performClick();
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000001");
        tvLogin.performClick();
        assertEquals(login.getString(R.string.please_input_pwd), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "abc123456");
        tvLogin.performClick();
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());

        // Failed checks send no request and open no screen.
        assertTrue(requests.isEmpty());
        assertNull(TestServer.nextStarted());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndClearsPassword() throws Exception {
        // code 0 but success false with a msg: the test expects the msg toasted and sign-in
        // refused.
        answers.put("login", "{\"code\":0,\"success\":false,\"msg\":\"用户名或密码错误\"}");
        LoginActivity login = build(LoginActivity.class, null);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "wrong1234");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        TextView tvLogin = login.findViewById(R.id.tv_login);
        tvLogin.performClick();

        TestServer.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button label and enabled state are restored, no token is stored
        // and the password field is emptied.
        assertEquals(login.getString(R.string.login), tvLogin.getText().toString());
        assertTrue(tvLogin.isEnabled());
        assertEquals("", SPUtils.get("token"));
        assertEquals("", ((TextView) login.findViewById(R.id.et_pwd)).getText().toString());
        assertNull(TestServer.nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightPasswordStoresSessionAndOpensHome() throws Exception {
        answers.put("login", "{\"code\":0,\"data\":" + SESSION + "}");
        // Answer for the follow-up request sent after sign-in.
        answers.put("judgeAppAccountInfo", "{\"code\":0,\"data\":{\"value\":\"1\"}}");
        LoginActivity login = build(LoginActivity.class, null);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "abc123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();

        // nextScreen blocks until HomeActivity is started.
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        String body = request("login").getBody().readUtf8();
        assertTrue(body.contains("\"loginName\":\"13800000001\""));
        // The password travels Base64 encoded without line breaks; the account goes as plain text.
        assertTrue(body.contains(Base64.encodeToString("abc123456".getBytes(), Base64.NO_WRAP)));
        // Session fields map to SP keys: token to token, parkUserId to customer_user_id, parkId to
        // park_id; the login name is kept in both stores.
        assertEquals("tk1", SPUtils.get("token"));
        assertEquals("pu1", SPUtils.get("customer_user_id"));
        assertEquals("park1", SPUtils.get("park_id"));
        assertEquals("13800000001", SPUtils.get("login_name"));
        assertEquals("13800000001", SPUtils.getStringNotClear("login_name"));
        assertEquals("1", SPUtils.getStringNotClear("argreenment"));

        // The follow-up runs after HomeActivity opens, so its stored value is awaited; its query
        // uses userType, personId and isVirtual from the session.
        TestServer.await(() -> "1".equals(SPUtils.get("judge_account_info")));
        RecordedRequest judge = request("judgeAppAccountInfo");
        assertEquals("1", judge.getRequestUrl().queryParameter("userType"));
        assertEquals("p1", judge.getRequestUrl().queryParameter("personId"));
        assertEquals("0", judge.getRequestUrl().queryParameter("isVirtual"));
        assertNotNull(request("global/get"));
    }

    @Test
    public void weChatCodeOfUnboundUserGoesToBindingThenHome() throws Exception {
        // code 2 is the unbound answer that leads to the binding screen.
        answers.put("appLogin", "{\"code\":2,\"msg\":\"微信未绑定手机号\"}");
        answers.put("getVerifyCode", "{\"code\":0,\"message\":\"验证码已发送\",\"data\":{\"intervalSec\":\"60\"}}");
        answers.put("appOneKeyLogin1", "{\"code\":0,\"data\":" + SESSION + "}");
        LoginActivity login = build(LoginActivity.class, null);

        // The WeChat app answers the auth request through the SDK, which calls WXEntryActivity.onResp.
        WXEntryActivity entry = build(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode1";
        // ERR_OK with a code sends appLogin with that code and finishes the entry activity.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        Intent binding = nextScreen();
        assertEquals(WeiXinBindingActivity.class.getName(), binding.getComponent().getClassName());
        assertEquals("wxcode1", binding.getStringExtra("code"));
        assertEquals("wxcode1", request("appLogin").getRequestUrl().queryParameter("code"));

        // Built from the started intent so the code extra reaches the binding screen.
        WeiXinBindingActivity bind = build(WeiXinBindingActivity.class, binding);
        type(bind, R.id.et_tel, "13800000001");
        TextView tvGetCode = bind.findViewById(R.id.tv_get_code);
        tvGetCode.performClick();
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // intervalSec from the answer is formatted into the countdown label.
        assertEquals(String.format(bind.getString(R.string.sms_code_format), "60"), tvGetCode.getText().toString());
        assertTrue(request("getVerifyCode").getBody().readUtf8().contains("\"mobile\":\"13800000001\""));

        type(bind, R.id.et_sms_code, "123456");
        // Binding sends phone, authCode and the WeChat code as query parameters, stores the
        // session and finishes both the binding and the login screens.
        bind.findViewById(R.id.tv_binding).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        RecordedRequest oneKey = request("appOneKeyLogin1");
        assertEquals("13800000001", oneKey.getRequestUrl().queryParameter("phone"));
        assertEquals("123456", oneKey.getRequestUrl().queryParameter("authCode"));
        assertEquals("wxcode1", oneKey.getRequestUrl().queryParameter("code"));
        assertEquals("tk1", SPUtils.get("token"));
        assertEquals("pu1", SPUtils.get("customer_user_id"));
        assertEquals("13800000001", SPUtils.get("login_name"));
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
    }
}
