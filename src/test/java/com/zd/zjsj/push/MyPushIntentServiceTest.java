/*
 * Drives MyPushIntentService.onMessage with a push intent built by message(), then reads the last
 * notification posted and the Intent saved in its tap PendingIntent. The tests check the channel,
 * icon and text, and which screen a tap opens for each message type and content shape. They also
 * cover a signed-out user and a backgrounded process. setUp answers getCount with an unread count
 * of 7 and stores token, customer user id and park id in SPUtils, which the service reads on each
 * delivery. The badge test checks the getCount request body and the badge broadcast, and the login
 * reminder tests check sign-out or a silent drop.
 */
package com.zd.zjsj.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.MyMsgDetailsActivity;
import com.zd.zjsj.activity.MyNoticeListActivity;
import com.zd.zjsj.dialog.LogoutTipsDialog;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message as the SDK delivers it to MyPushIntentService.onMessage: notification, tap target, badge, login reminder. */
@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest {
    private MockWebServer server;
    /**
     * MockWebServer answers on its own threads while the test thread reads this list, so a
     * copy-on-write list keeps both sides from clashing.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        // Only the getCount endpoint has a scripted answer, and its countCustomerMessage "7" is
        // the badge number expected later.
        server.setDispatcher(TestServer.answering(
                Collections.singletonMap("getCount", "{\"code\":0,\"data\":{\"countCustomerMessage\":\"7\"}}"), requests));
        TestServer.start(server);
        // A non-empty token marks the user as signed in, and customer_user_id and park_id are the
        // values the getCount body must carry.
        SPUtils.save("token", "tk1");
        SPUtils.save("customer_user_id", "cu1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The "body" extra: a UMessage JSON with title/text and the extras type, id and content. */
    static Intent message(String type, String content) throws Exception {
        // content is stored as a JSON string inside extra rather than as an object, so the service
        // has to parse it a second time.
        JSONObject extra = new JSONObject().put("type", type).put("id", "e9").put("content", content);
        JSONObject body = new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新消息").put("text", "您有一条消息"))
                .put("extra", extra);
        return new Intent().putExtra("body", body.toString());
    }

    private Notification deliver(String type, String content) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first leaves only this delivery's notifications in the shadow, so an empty list
        // means onMessage posted nothing and deliver returns null.
        nm.cancelAll();
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        service.onMessage(app, message(type, content));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // The newest posted notification is returned, or null when nothing was posted, which the
        // drop test relies on.
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    private static Intent target(Notification notification) {
        // getSavedIntent gives back the Intent the PendingIntent was made from, so a tap target
        // can be checked without firing it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messagePostsNotificationThatOpensMessageDetails() throws Exception {
        Notification n = deliver("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":0,\"androidUrl\":\"\",\"mid\":\"mid1\"}");
        assertEquals("push", n.getChannelId());
        assertEquals(R.mipmap.app_logo, n.getSmallIcon().getResId());
        assertEquals("新消息", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一条消息", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The "push" channel must exist with high importance, not just be named on the
        // notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("push").getImportance());
        Intent open = target(n);
        assertEquals(MyMsgDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("mid1", open.getStringExtra("id"));
        assertEquals("d1", open.getStringExtra("detailId"));

        // A second message does not change where the first one opens.
        deliver("yardMessage", "{\"id\":\"i2\",\"detailId\":\"d2\",\"isWeb\":0,\"androidUrl\":\"\",\"mid\":\"mid2\"}");
        // Rereading the first notification's target after the second delivery catches a later
        // PendingIntent replacing the first one's extras.
        assertEquals("mid1", target(n).getStringExtra("id"));
    }

    @Test
    public void tapTargetFollowsTypeAndContent() throws Exception {
        // With isWeb 1 the web screen opens at BASE_URL plus androidUrl, so "h5/order.html"
        // becomes BASE_URL + "h5/order.html".
        Intent web = target(deliver("orderAdd", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":1,\"androidUrl\":\"h5/order.html\"}"));
        assertEquals(CommH5WithTitleAty.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpUrl.BASE_URL + "h5/order.html", web.getStringExtra("key_url"));

        // With isWeb 0, shopReply opens the merchant centre on tab "2".
        Intent shop = target(deliver("shopReply", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":0,\"androidUrl\":\"food\"}"));
        assertEquals(FoodCenterActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("tab"));

        // content Gson cannot read as PushCommentBean: also the merchant centre
        Intent unreadable = target(deliver("orderComment", "{\"id\":\"i1\",\"detailId\":\"d1\",\"isWeb\":\"web\"}"));
        assertEquals(FoodCenterActivity.class.getName(), unreadable.getComponent().getClassName());

        // PARK_MSG opens the notice list whatever ids the content carries.
        Intent park = target(deliver("PARK_MSG", "{\"id\":\"i2\"}"));
        assertEquals(MyNoticeListActivity.class.getName(), park.getComponent().getClassName());

        // Unlike yardMessage, whose id extra comes from content mid, this type passes the
        // content's own id and detailId.
        Intent notice = target(deliver("通知", "{\"id\":\"n1\",\"detailId\":\"nd1\"}"));
        assertEquals(MyMsgDetailsActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("n1", notice.getStringExtra("id"));
        assertEquals("nd1", notice.getStringExtra("detailId"));
    }

    @Test
    public void typeWithoutMessageIdIsStillPosted() throws Exception {
        // billMessage content with no id/detailId: the bean falls back to the extra id.
        Notification n = deliver("billMessage", "{\"isWeb\":0,\"androidUrl\":\"\",\"mid\":\"b1\"}");
        // The id extra is the content's mid "b1", not the extra's id "e9".
        assertEquals("b1", target(n).getStringExtra("id"));
    }

    @Test
    public void signedOutOrInBackgroundTapOpensLoginOrLauncher() throws Exception {
        // An empty token counts as signed out, so the tap leads to LoginActivity instead of the
        // details screen.
        SPUtils.save("token", "");
        Intent login = target(deliver("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\"}"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        SPUtils.save("token", "tk1");
        // A single process entry for this package at background importance makes the service see
        // the app as not in front.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
        Intent launcher = target(deliver("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\"}"));
        // A backgrounded app taps through to the package's launch component.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launcher.getComponent());
    }

    @Test
    public void badgeShowsUnreadCountFromGetCount() throws Exception {
        ComponentName launcherReceiver = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.BadgeReceiver");
        // A receiver that accepts BADGE_COUNT_UPDATE is registered so the service finds a launcher
        // to send the badge to.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcherReceiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcherReceiver, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        deliver("yardMessage", "{\"id\":\"i1\",\"detailId\":\"d1\"}");
        // The badge broadcast only follows the asynchronous getCount answer, so the test polls for
        // it.
        TestServer.await(() -> badgeCount() != null);
        // getCount is the only request expected here, so the first recorded request is its body.
        JSONObject sent = new JSONObject(requests.get(0).getBody().readUtf8());
        assertEquals("cu1", sent.getString("customerUserId"));
        assertEquals("p1", sent.getString("parkId"));
        // The string "7" from the answer arrives as the integer badge_count 7.
        assertEquals(Integer.valueOf(7), badgeCount());
    }

    private Integer badgeCount() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (i.getAction().endsWith("BADGE_COUNT_UPDATE")) {
                // Any action ending in BADGE_COUNT_UPDATE matches, and a missing count extra reads
                // as -1 while no broadcast at all gives null.
                return i.getIntExtra("badge_count", -1);
            }
        }
        return null;
    }

    @Test
    public void loginReminderForThisAccountSignsOutAndShowsTips() throws Exception {
        // The stored login name equals the reminder's loginName, which marks the reminder as being
        // for this account.
        SPUtils.save("login_name", "13800000001");
        ShadowSettings.setCanDrawOverlays(true);
        // The activity goes into the app's own activity stack, not the platform ActivityManager,
        // so sign-out can be seen finishing it.
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        com.zd.zjsj.utils.ActivityManager.getInstance().addActivity(open);

        deliver("登录提醒", "{\"loginName\":\"13800000001\"}");
        // Running the main looper carries out work the service posted there, such as starting
        // login and showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // Sign-out may leave the token absent or empty, and both are accepted.
        assertTrue(SPUtils.get("token") == null || SPUtils.get("token").isEmpty());
        assertTrue(open.isFinishing());
        Intent login = TestServer.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginReminderForAnotherAccountIsDropped() throws Exception {
        SPUtils.save("login_name", "13800000001");
        // A reminder for a different login name posts nothing and leaves the stored token
        // untouched.
        assertNull(deliver("登录提醒", "{\"loginName\":\"13900000002\"}"));
        assertEquals("tk1", SPUtils.get("token"));
    }
}
