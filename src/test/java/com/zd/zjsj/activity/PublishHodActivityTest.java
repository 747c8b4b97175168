/*
 * Drives the activity-publishing form under Robolectric against a MockWebServer. The dispatcher
 * serves one activity type from the dictionary, records every saveOrEdit body, and answers the
 * activities list with an empty array until a save has been recorded, then with one row. The first
 * test hosts an ActivitiesFragment to see that empty state, fills in and publishes the form,
 * checks the saved JSON fields, and checks that the list reloads showing the new title. The second
 * test checks that an end date before the start date is refused before any save is sent.
 */
package com.zd.zjsj.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.fragment.ActivitiesFragment;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing an activity; the activities list reloads and shows it. */
@RunWith(RobolectricTestRunner.class)
public class PublishHodActivityTest {
    private MockWebServer server;
    /**
     * Written from MockWebServer's dispatch thread and read by the test thread, hence a
     * copy-on-write list; whether it is empty also decides what the list endpoint returns.
     */
    private final List<String> saved = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The publish body is expected to carry these two values as parkId and creatorId.
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The single ACTIVITY_MOLD entry has dicVal "1", which is why picking item 0 in
                // the type dialog yields "mold":"1".
                if (path.endsWith("dictionary/get")) {
                    return ok("{\"ACTIVITY_MOLD\":[{\"dicItem\":\"讲座\",\"dicVal\":\"1\"}]}");
                }
                if (path.endsWith("operate/activity/saveOrEdit")) {
                    saved.add(request.getBody().readUtf8());
                    return ok("{}");
                }
                if (path.endsWith("app/activity/list")) {
                    // Before any save the data array is empty, which is what makes the fragment
                    // show v_empty at first.
                    String rows = saved.isEmpty() ? "" : "{\"id\":\"n1\",\"title\":\"读书会\",\"activityType\":\"1\",\"status\":\"0\",\"canApply\":\"1\"}";
                    return ok("{\"data\":[" + rows + "]}");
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

    private static MockResponse ok(String data) {
        // Wraps data in the code-0 envelope, so the list answer becomes
        // {"code":0,"data":{"data":[...]}}.
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    private static void pickDate(PublishHodActivity a, int viewId, int day) {
        a.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 with day 10 is expected to reach the
        // server as "2026-05-10".
        dialog.updateDate(2026, 4, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.advance(10);
    }

    @Test
    public void publishedActivityAppearsInList() throws Exception {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        ActivitiesFragment list = new ActivitiesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        final ListView lv = (ListView) list.getView().findViewById(R.id.lv);
        // Waiting for the empty view proves the first list load ran while nothing was saved, so
        // the later row can only come from a reload.
        TestServer.await(() -> list.getView().findViewById(R.id.v_empty).getVisibility() == android.view.View.VISIBLE);

        // As ActivitiesFragment.startWithAnimate starts it: no extras.
        final PublishHodActivity a = Robolectric.buildActivity(PublishHodActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_name)).setText("读书会");
        // The two requests are the initial list load and the dictionary load; the type dialog
        // needs the dictionary before it can offer item 0.
        TestServer.await(() -> server.getRequestCount() >= 2);
        TestServer.advance(100);
        a.findViewById(R.id.tv_type).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(types).clickOnItem(0);
        TestServer.advance(10);
        pickDate(a, R.id.tv_startTime, 10);
        pickDate(a, R.id.tv_endTime, 12);
        ((TextView) a.findViewById(R.id.et_detail_address)).setText("一号楼");
        ((TextView) a.findViewById(R.id.et_comments)).setText("一起读书");
        a.findViewById(R.id.tv_publish).performClick();

        // The activity finishing marks the save as answered; only then is saved.get(0) read.
        TestServer.await(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String body = saved.get(0);
        assertTrue(body.contains("\"mold\":\"1\"") && body.contains("\"startTime\":\"2026-05-10\"")
                && body.contains("\"endTime\":\"2026-05-12\"") && body.contains("\"creatorId\":\"u1\"")
                && body.contains("\"activityType\":\"1\"") && body.contains("\"parkId\":\"p1\""));
        // Polls until the list has reloaded with the saved row; position 0 must then carry the
        // published title.
        TestServer.await(() -> lv.getAdapter().getCount() > 1);
        assertEquals("读书会", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_title)).getText().toString());
        // Tears down the host activity that holds the list fragment.
        c.pause().stop().destroy();
    }

    @Test
    public void endBeforeStartIsRefused() throws Exception {
        final PublishHodActivity a = Robolectric.buildActivity(PublishHodActivity.class).setup().get();
        // Without the list fragment, only the dictionary request is expected here.
        TestServer.await(() -> server.getRequestCount() >= 1);
        TestServer.advance(100);
        ((TextView) a.findViewById(R.id.et_name)).setText("读书会");
        a.findViewById(R.id.tv_type).performClick();
        org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        TestServer.advance(10);
        // Start on the 12th and end on the 10th of the same month, so the end precedes the start.
        pickDate(a, R.id.tv_startTime, 12);
        pickDate(a, R.id.tv_endTime, 10);
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // No saveOrEdit request reached the server, so the date check runs before anything is
        // sent.
        assertTrue(saved.isEmpty());
    }
}
