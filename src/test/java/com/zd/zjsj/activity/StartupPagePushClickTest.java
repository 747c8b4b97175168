/*
 * Tests how StartupPageActivity routes a clicked offline push. click builds the activity, passes a
 * push body to onMessage and idles the main looper. It then returns the next started intent,
 * asserting the launch screen finishes each time. Routing depends on the extra type, the keys in
 * its content, the stored token and the stored login name.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.LogoutTipsDialog;
import com.zd.zjsj.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline (vendor channel) push click: the SDK starts StartupPageActivity and calls onMessage with the push body. */
@RunWith(RobolectricTestRunner.class)
public class StartupPagePushClickTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The first four requests get a 404 each, so no background call yields data.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(404));
        }
        TestServer.start(server);
        SPUtils.saveBooleanNotClear("first_install_new", true);
        SPUtils.save("token", "tk1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the push JSON; the extra's "content" is itself a JSON string held as a string value,
     * and the whole body goes in the "body" extra.
     */
    private static Intent message(String type, String content) throws Exception {
        JSONObject body = new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新消息").put("text", "您有一条消息"))
                .put("extra", new JSONObject().put("type", type).put("id", "e9").put("content", content));
        return new Intent().putExtra("body", body.toString());
    }

    /** Clicks a push with the given type and content; returns the screen that opens. */
    private Intent click(String type, String content) throws Exception {
        StartupPageActivity activity = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        activity.onMessage(message(type, content));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return TestServer.nextStarted();
    }

    @Test
    public void clickOpensTheTargetOfItsType() throws Exception {
        // For yardMessage the "id" extra is taken from content mid ("mid1"), not content id
        // ("i1").
        Intent details = click("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":0,\"androidUrl\":\"\",\"mid\":\"mid1\"}");
        assertEquals(MyMsgDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("mid1", details.getStringExtra("id"));
        assertEquals("d1", details.getStringExtra("detailId"));

        // orderReceive with androidUrl "food" opens FoodCenterActivity on tab "2".
        Intent food = click("orderReceive", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":0,\"androidUrl\":\"food\"}");
        assertEquals(FoodCenterActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("2", food.getStringExtra("tab"));

        Intent notices = click("PARK_MSG", "{\"id\":\"i2\"}");
        assertEquals(MyNoticeListActivity.class.getName(), notices.getComponent().getClassName());

        // For this type the "id" extra is the content id "n1".
        Intent notice = click("通知", "{\"id\":\"n1\",\"detailId\":\"nd1\"}");
        assertEquals(MyMsgDetailsActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("n1", notice.getStringExtra("id"));
    }

    @Test
    public void aPushThatCannotBeShownGoesOnToHome() throws Exception {
        // The stored login name differs from the reminder's, so the reminder is dropped: home
        // opens, nothing else starts, and the token is kept.
        SPUtils.save("login_name", "13800000001");
        SPUtils.save("customer_user_id", "u1");
        // A login reminder for another account is dropped.
        Intent home = click("登录提醒", "{\"loginName\":\"13900000009\"}");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(null, TestServer.nextStarted());
        assertEquals("tk1", SPUtils.get("token"));
        // So is a push whose content lacks a key its type needs.
        home = click("yardMessage", "{\"id\":\"i1\"}");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void signedOutClickOpensLogin() throws Exception {
        // An empty token counts as signed out, so the click opens login.
        SPUtils.save("token", "");
        Intent login = click("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\"}");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void loginReminderSignsOutAndConfirmClearsNotifications() throws Exception {
        SPUtils.save("login_name", "13800000001");
        // Overlay drawing is reported as allowed, and a notification with id 99 is posted, so
        // clearing can be checked after confirm.
        ShadowSettings.setCanDrawOverlays(true);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(99, new Notification());

        // A matching login reminder clears the token, opens login once and shows a
        // LogoutTipsDialog with the push body's text.
        Intent login = click("登录提醒", "{\"loginName\":\"13800000001\"}");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, TestServer.nextStarted());
        assertTrue(SPUtils.get("token") == null || SPUtils.get("token").isEmpty());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof LogoutTipsDialog);
        assertEquals("您有一条消息", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        tips.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
