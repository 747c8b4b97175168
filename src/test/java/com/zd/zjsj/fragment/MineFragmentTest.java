/*
 * Adds MineFragment to a plain FragmentActivity and checks it against a MockWebServer that serves
 * the session, counts, hotline config and avatar upload. The session body is a volatile field:
 * tests replace it before open(), and the upload handler rewrites it on the server thread so that
 * later session loads report the new icon. Every request path is recorded, and count() lets tests
 * check how many refreshes happened. open() saves user_type before adding the fragment, and
 * several tests change SPUtils values afterwards to check which screen a click opens. tearDown
 * unregisters the fragment from the default EventBus if it is still registered.
 */
package com.zd.zjsj.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.CompyAccountInfoActivity;
import com.zd.zjsj.activity.EmployeeCertifyH5Aty;
import com.zd.zjsj.activity.MyMsgActivity;
import com.zd.zjsj.activity.MyReportActivity;
import com.zd.zjsj.activity.MyScheduleActivity;
import com.zd.zjsj.activity.PersonalAccountInfoActivity;
import com.zd.zjsj.activity.SettingsActivity;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab inside a plain host activity, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MockWebServer server;
    /**
     * Paths are added on server threads and read on the test thread; count() iterates inside
     * synchronized(paths), as synchronizedList requires.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile because the test thread sets it before open() while the dispatcher reads it, and
     * rewrites it, on server threads.
     */
    private volatile String session = "{\"code\":0,\"data\":{\"nickName\":\"小王\",\"userType\":\"2\",\"companyName\":\"星海科技\",\"mid\":\"m1\",\"domainId\":\"d1\"}}";
    private FragmentActivity host;
    private MineFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // Every session request returns the current value of session, so a change made by
                // a test or by an upload shows up on the next load.
                if (path.endsWith("getSessionInfo")) {
                    return new MockResponse().setBody(session);
                } else if (path.endsWith("mine/getCount")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"countCustomerMessage\":\"3\",\"countIntegral\":\"12\"}}");
                } else if (path.contains("sys/config/get")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"sysValue\":\"0512-88886666\"}}");
                } else if (path.endsWith("uploadUserIcon")) {
                    // Inserts userIcon just before userType, so the next session answer carries
                    // the uploaded URL; the avatar test waits for exactly that value in user_icon.
                    session = session.replace("\"userType\"", "\"userIcon\":\"http://img/new.png\",\"userType\"");
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"url\":\"http://img/new.png\"}}");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is one instance for the whole process, so a fragment left
        // registered would keep receiving events posted by later tests.
        if (fragment != null && EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
        server.shutdown();
    }

    private void open(String userType) {
        // user_type is saved before the fragment is added, so the first render already sees it;
        // accountEntryFollowsUserType later changes it, and the next click follows the new value.
        SPUtils.save("user_type", userType);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** The row's fixed label: its one TextView without an id. */
    private String label(int row) {
        // Returns the text of the first TextView child that has no id, or null if the row has
        // none.
        android.view.ViewGroup g = host.findViewById(row);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView && g.getChildAt(i).getId() == View.NO_ID) {
                return ((TextView) g.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Counts recorded paths containing the suffix, so repeated requests to the same endpoint are
     * each counted.
     */
    private int count(String suffix) {
        int n = 0;
        synchronized (paths) {
            for (String p : paths) {
                if (p.contains(suffix)) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Returns null instead of throwing when the click starts no activity.
     */
    private String clickAndNext(int id) {
        host.findViewById(id).performClick();
        Intent next = TestServer.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsProfileCountsAndHotline() throws Exception {
        open("2");
        // The three values come from three endpoints, so the test waits until all of them have
        // landed.
        TestServer.await(() -> "3".equals(text(R.id.tv_repair_num)) && "小王".equals(text(R.id.tv_account))
                && "0512-88886666".equals(SPUtils.get("hot_phone")));
        assertEquals("星海科技", text(R.id.tv_company_name));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_company_name).getVisibility());
        assertEquals("星海科技", SPUtils.get("company_name"));
        assertEquals("m1", SPUtils.get("merchant_id"));
        assertEquals("12", text(R.id.tv_my_point));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_repair_num).getVisibility());
    }

    @Test
    public void personalUserHidesCompanyAndFallsBackToLoginName() throws Exception {
        // The session has no nickName, so the account field must show loginName; company_name is
        // preset to "old" so that clearing it to "" can be observed.
        session = "{\"code\":0,\"data\":{\"loginName\":\"13800000000\",\"userType\":\"1\"}}";
        SPUtils.save("company_name", "old");
        open("1");
        TestServer.await(() -> "13800000000".equals(text(R.id.tv_account)));
        assertEquals(View.GONE, host.findViewById(R.id.tv_company_name).getVisibility());
        assertEquals("", SPUtils.get("company_name"));
    }

    @Test
    public void sessionFailureToastsAndClearsMerchant() throws Exception {
        // A code of 1 is a failed session: its msg is shown as a toast and merchant_id, preset to
        // "m0", is cleared.
        session = "{\"code\":1,\"msg\":\"会话失败\"}";
        SPUtils.save("merchant_id", "m0");
        open("1");
        TestServer.await(() -> "会话失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.get("merchant_id"));
    }

    @Test
    public void refreshesOnResumePullAndEvent() throws Exception {
        open("2");
        // The baseline is taken only once at least two session requests have been seen, so startup
        // loading does not inflate the later counts.
        TestServer.await(() -> count("getSessionInfo") >= 2 && count("mine/getCount") >= 1);
        int before = count("getSessionInfo");
        BaseEvent event = new BaseEvent();
        // Only this event id should refresh; the event with id "other" below must add no request.
        event.id = "EVENT_REFRESH_staffacount_activity";
        EventBus.getDefault().post(event);
        TestServer.await(() -> count("getSessionInfo") == before + 1);
        BaseEvent other = new BaseEvent();
        other.id = "other";
        EventBus.getDefault().post(other);
        // onRefresh adds one more session request, so the expected total is before + 2, with
        // nothing added by the "other" event.
        fragment.onRefresh();
        TestServer.await(() -> count("getSessionInfo") == before + 2);
        // The short sleep gives any late extra request time to arrive before the exact count is
        // checked.
        Thread.sleep(200);
        TestServer.await(() -> true);
        assertEquals(before + 2, count("getSessionInfo"));
    }

    @Test
    public void hotlineNeedsCallPermissionThenDials() throws Exception {
        open("2");
        TestServer.await(() -> "0512-88886666".equals(SPUtils.get("hot_phone")));
        host.findViewById(R.id.ll_contact).performClick();
        // Without CALL_PHONE the tap shows a toast and starts the permission request instead of
        // dialing.
        assertEquals("请打开拨号权限", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", TestServer.nextStarted().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.findViewById(R.id.ll_contact).performClick();
        Intent dial = TestServer.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is tel: followed by the hotline saved from the config answer.
        assertEquals("tel:0512-88886666", dial.getDataString());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        open("1");
        assertEquals(SettingsActivity.class.getName(), clickAndNext(R.id.settingImg));
        assertEquals(PersonalAccountInfoActivity.class.getName(), clickAndNext(R.id.ll_myinfo));
        assertEquals(MyScheduleActivity.class.getName(), clickAndNext(R.id.ll_msg_count));
        // The label of each row is read with label(), independent of the row's id.
        assertEquals("我的订单", label(R.id.ll_msg_count));
        assertEquals("", text(R.id.tv_msg_count));
        assertEquals(MyMsgActivity.class.getName(), clickAndNext(R.id.ll_my_repair));
        assertEquals("消息通知", label(R.id.ll_my_repair));
        assertEquals(MyReportActivity.class.getName(), clickAndNext(R.id.ll_myreport));
        assertEquals("活动列表", label(R.id.ll_myreport));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_employ).getVisibility());
        host.findViewById(R.id.ll_employ).performClick();
        Intent employ = TestServer.nextStarted();
        assertEquals(CommH5WithTitleAty.class.getName(), employ.getComponent().getClassName());
        assertEquals(HttpUrl.H5_EMPLOY_COMMIT, employ.getStringExtra("key_url"));
        host.findViewById(R.id.ll_about).performClick();
        assertEquals(HttpUrl.H5_ABOUT_US, TestServer.nextStarted().getStringExtra("key_url"));
    }

    @Test
    public void accountEntryFollowsUserType() throws Exception {
        open("2");
        assertEquals(CompyAccountInfoActivity.class.getName(), clickAndNext(R.id.ll_myinfo));
        // User type 2 hides the employee entry, while type 1 in the previous test shows it.
        assertEquals(View.GONE, host.findViewById(R.id.ll_employ).getVisibility());

        // Switching to type 3 at runtime with a person id makes the same account entry open the
        // employee H5 page.
        SPUtils.save("user_type", "3");
        SPUtils.save("person_id", "e7");
        host.findViewById(R.id.ll_myinfo).performClick();
        Intent h5 = TestServer.nextStarted();
        assertEquals(EmployeeCertifyH5Aty.class.getName(), h5.getComponent().getClassName());
        assertEquals(2, h5.getIntExtra("type", 0));
        String url = h5.getStringExtra("key_url");
        // The URL is passed as the failure message, so a mismatch shows the whole URL.
        assertTrue(url, url.startsWith(HttpUrl.BASE_URL + "app-web-h5/handzone-employee-h5/index.html?data={"));
        // The data JSON must carry redirect 0, the person id e7 and the token t1.
        assertTrue(url, url.contains("\"redirect\":0") && url.contains("e7") && url.contains("t1"));
    }

    @Test
    public void adminEmployeeGetsStaffManagement() throws Exception {
        // is_admin set to "1" with user type 3 relabels the custom entry and points it to the
        // staff-management page.
        SPUtils.save("is_admin", "1");
        open("3");
        assertEquals("员工管理", text(R.id.tv_custom_1));
        host.findViewById(R.id.ll_employ).performClick();
        assertEquals(HttpUrl.H5_EMPLOY_MANAGE, TestServer.nextStarted().getStringExtra("key_url"));
    }

    @Test
    public void albumPictureIsUploadedAndNewAvatarLoaded() throws Exception {
        open("2");
        // Startup session loads must finish first, so the later count comparison only sees
        // requests caused by the upload.
        TestServer.await(() -> count("getSessionInfo") >= 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.iv_head_icon).performClick();
        android.app.Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        photo.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 4x4 PNG file in the cache directory stands in for the picked album image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        int sessions = count("getSessionInfo");
        // Delivering the pick result with the file URI starts the upload.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // user_icon only becomes the new URL after the upload has rewritten session and a session
        // load has returned it.
        TestServer.await(() -> "http://img/new.png".equals(SPUtils.get("user_icon")));
        assertEquals(1, count("uploadUserIcon"));
        assertTrue(count("getSessionInfo") > sessions);
        // The photo dialog must be closed once the upload has finished.
        assertTrue(!photo.isShowing());
    }
}
