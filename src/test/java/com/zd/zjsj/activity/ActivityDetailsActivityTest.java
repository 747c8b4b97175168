/*
 * Tests the activity details screen against a MockWebServer that keeps the enrol button state and
 * the collected flag as fields. saveEnroll and cancelEnroll change the button state, so the
 * details the app loads again after each action come back changed. Every request's path and body
 * is logged in seen, and last finds the newest one for a path. open starts the screen with the
 * adapter's extras and waits until the enrol button is enabled. It stores the controller so
 * tearDown can finish the activity before shutting the server down.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.ActivityEnrollDialog;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Details of one activity: status, collect, enrol through the dialog, cancel the enrolment. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsActivityTest {
    private MockWebServer server;
    /**
     * Each entry is the path, a space, then the body. A CopyOnWriteArrayList is used because the
     * dispatcher appends on the server thread while the test iterates.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Read and written on the server thread; "2" shows the enrol label, and both "5" and "6" show
     * the cancel label.
     */
    private volatile String buttonState = "2";
    /**
     * "1" makes the screen open with iv_right selected.
     */
    private volatile String collection = "0";
    private ActivityController<ActivityDetailsActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The activity reads these stored values: the user id appears in request bodies, and the
        // name and phone prefill the enrol dialog and the saveEnroll body.
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("person_name", "张三");
        SPUtils.save("phone", "13800000000");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // readUtf8 consumes the body, so it is read once here and kept as text.
                seen.add(path + " " + request.getBody().readUtf8());
                if (path.endsWith("operate/activity/getById")) {
                    return ok("{\"activityStatus\":\"1\",\"buttonState\":\"" + buttonState + "\",\"collection\":\""
                            + collection + "\",\"photo\":\"\"}");
                }
                if (path.endsWith("saveEnroll")) {
                    // After an enrolment the next getById reports state 5, so the button turns
                    // into the cancel action.
                    buttonState = "5";
                    return ok("{}");
                }
                if (path.endsWith("cancelEnroll")) {
                    buttonState = "2";
                    return ok("{}");
                }
                if (path.endsWith("saveCollection") || path.endsWith("deleteCollection")) {
                    // Collection answers carry only the code, with no data field.
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The activity is paused, stopped and destroyed before the server shuts down.
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        // Wraps data in the code 0 envelope the app treats as success.
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    private ActivityDetailsActivity open() throws Exception {
        // As ActivitiesAdapter starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("id", "a1").putExtra("can_comment", true).putExtra("canApply", "1");
        controller = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup();
        final ActivityDetailsActivity activity = controller.get();
        // tv_enroll turns enabled only after the getById answer has been applied, so the tests
        // start from a loaded screen.
        TestServer.await(() -> enroll(activity).isEnabled());
        return activity;
    }

    private static TextView enroll(ActivityDetailsActivity activity) {
        return (TextView) activity.findViewById(R.id.tv_enroll);
    }

    private String last(String suffix) {
        String found = null;
        for (String s : seen) {
            // Only the path before the first space is compared. Later matches overwrite earlier
            // ones, so the newest request wins, and null comes back when there is none.
            if (s.split(" ")[0].endsWith(suffix)) {
                found = s;
            }
        }
        return found;
    }

    @Test
    public void showsDetailsAndH5Page() throws Exception {
        ActivityDetailsActivity activity = open();
        assertEquals("报名", enroll(activity).getText().toString());
        assertTrue(last("getById").contains("\"id\":\"a1\"") && last("getById").contains("\"customerUserId\":\"u1\""));
        assertFalse(activity.findViewById(R.id.iv_right).isSelected());
        WebView web = (WebView) activity.findViewById(R.id.web_view);
        // The web view loads the H5 detail page for the id passed in the intent.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/ovu-park-wx/activity-detail.html?id=a1"));
    }

    @Test
    public void enrolThenCancel() throws Exception {
        final ActivityDetailsActivity activity = open();
        enroll(activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With state 2, tapping enrol opens ActivityEnrollDialog with the stored phone prefilled.
        assertTrue(dialog instanceof ActivityEnrollDialog);
        assertEquals("13800000000", ((TextView) dialog.findViewById(R.id.et_tel)).getText().toString());
        dialog.findViewById(R.id.tv_submit).performClick();
        // The wait ends only after saveEnroll flips the state to 5 and the reloaded details
        // relabel the button; by then the dialog has closed.
        TestServer.await(() -> "取消报名".equals(enroll(activity).getText().toString()));
        assertFalse(dialog.isShowing());
        assertTrue(last("saveEnroll").contains("\"activityId\":\"a1\"") && last("saveEnroll").contains("\"name\":\"张三\""));

        // A second tap in the cancel state sends cancelEnroll directly, with no dialog, and the
        // state goes back to 2.
        enroll(activity).performClick();
        TestServer.await(() -> "报名".equals(enroll(activity).getText().toString()));
        assertTrue(last("cancelEnroll").contains("\"activityId\":\"a1\""));
    }

    @Test
    public void stateSixOffersAndSendsTheCancel() throws Exception {
        // State 6 opens the screen already in the cancel state.
        buttonState = "6";
        final ActivityDetailsActivity activity = open();
        assertEquals("取消报名", enroll(activity).getText().toString());
        enroll(activity).performClick();
        TestServer.await(() -> "报名".equals(enroll(activity).getText().toString()));
        assertTrue(last("cancelEnroll").contains("\"activityId\":\"a1\""));
    }

    @Test
    public void enrolDialogChecksPhoneAndCancels() throws Exception {
        ActivityDetailsActivity activity = open();
        enroll(activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_tel)).setText("138");
        // "138" has three digits, so the dialog rejects it with a toast and sends no request.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入11位有效手机号", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Null shows that no saveEnroll request reached the server.
        assertEquals(null, last("saveEnroll"));
    }

    @Test
    public void collectThenUncollect() throws Exception {
        ActivityDetailsActivity activity = open();
        activity.findViewById(R.id.iv_right).performClick();
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // iv_right is selected once saveCollection has succeeded.
        assertTrue(activity.findViewById(R.id.iv_right).isSelected());
        assertTrue(last("saveCollection").contains("\"activityId\":\"a1\""));
        Thread.sleep(1100); // AppUtils.isFastClick drops a second tap within 1 s
        activity.findViewById(R.id.iv_right).performClick();
        TestServer.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last("deleteCollection").contains("\"customerUserId\":\"u1\""));
    }

    @Test
    public void collectedActivityShowsSelected() throws Exception {
        // The server reports the activity as already collected, so the star is selected on load
        // without a tap.
        collection = "1";
        ActivityDetailsActivity activity = open();
        assertTrue(activity.findViewById(R.id.iv_right).isSelected());
    }
}
