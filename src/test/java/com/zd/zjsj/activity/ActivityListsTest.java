/*
 * Tests three list screens against one MockWebServer: the hot-activities list, the user's
 * enrolments and the enrollees of one activity. The dispatcher answers each list path with fixed
 * rows and logs the path and body of each request in seen. body finds the first request for a
 * path, row builds one list row through the adapter, and text reads a TextView from it. Each test
 * waits until the list's count passes the number of served rows, then checks the row text and the
 * request fields.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hot activities (ActiveActivy), my enrolments (MyReportActivity) and enrollees (HodPeopleListActivity). */
@RunWith(RobolectricTestRunner.class)
public class ActivityListsTest {
    private MockWebServer server;
    /**
     * Entries are a path, a space and then the body. The dispatcher thread appends while the test
     * reads, so a CopyOnWriteArrayList is used.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.add(path + " " + request.getBody().readUtf8());
                if (path.endsWith("app/activity/list")) {
                    // One activity with status "1", shown as the in-progress label in the first
                    // test.
                    return ok("{\"data\":[{\"id\":\"a1\",\"title\":\"读书会\",\"activityType\":\"1\",\"status\":\"1\",\"canApply\":\"1\"}]}");
                }
                if (path.endsWith("enrollList")) {
                    // The row's id e9 differs from its activityId a2, so the click test can tell
                    // which of the two the app passes on.
                    return ok("{\"data\":[{\"id\":\"e9\",\"activityId\":\"a2\",\"title\":\"篮球赛\",\"activityType\":\"1\","
                            + "\"status\":\"0\",\"canApply\":\"1\",\"isEnroll\":\"1\",\"dataStatus\":\"1\"}]}");
                }
                if (path.endsWith("getEnrollById")) {
                    // Two enrollees, so the wait in the last test needs a count above two.
                    return ok("{\"data\":[{\"name\":\"张三\"},{\"name\":\"李四\"}]}");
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
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    private static View row(ListView lv, int i) {
        // getView with a null convertView inflates a fresh row bound to item i, whether or not the
        // ListView has laid it out on screen.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first matching request by path, or null when none arrived.
     */
    private String body(String suffix) {
        for (String s : seen) {
            if (s.split(" ")[0].endsWith(suffix)) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void hotActivitiesListsParkActivities() throws Exception {
        final ActiveActivy activity = Robolectric.buildActivity(ActiveActivy.class).setup().get();
        final ListView lv = (ListView) activity.findViewById(R.id.lv);
        // The ListView adapter includes any header or footer views in its count, so waiting for
        // more than the one served row ends only after the data has arrived.
        TestServer.await(() -> lv.getAdapter().getCount() > 1);
        assertEquals("读书会", text(row(lv, 0), R.id.tv_title));
        // Status "1" is shown in tv_registered_count as the in-progress label.
        assertEquals("进行中", text(row(lv, 0), R.id.tv_registered_count));
        // The park id stored in setUp is sent as parkId.
        assertTrue(body("activity/list").contains("\"parkId\":\"p1\""));
    }

    @Test
    public void myEnrolmentsOpenDetailsByActivityId() throws Exception {
        final MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        final ListView lv = (ListView) activity.findViewById(R.id.lv);
        TestServer.await(() -> lv.getAdapter().getCount() > 1);
        assertTrue(body("enrollList").contains("\"customerUserId\":\"u1\""));
        View row = row(lv, 0);
        // isEnroll "1" gives the enrolled label, and status "0" gives the not-started label.
        assertEquals("已报名", text(row, R.id.tv_report));
        assertEquals("未开始", text(row, R.id.tv_registered_count));
        row.findViewById(R.id.ll_root_view).performClick();
        Intent next = TestServer.nextStarted();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the row opens the details screen with the activityId a2, not the row id e9.
        assertEquals("a2", next.getStringExtra("id"));
    }

    @Test
    public void enrolleesOfOneActivity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HodPeopleListActivity.class).putExtra("id", "a1");
        final HodPeopleListActivity activity = Robolectric.buildActivity(HodPeopleListActivity.class, intent).setup().get();
        final ListView lv = (ListView) activity.findViewById(R.id.lv);
        // Two served names plus the extra views in the adapter's count mean a count above two.
        TestServer.await(() -> lv.getAdapter().getCount() > 2);
        assertEquals("李四", text(row(lv, 1), R.id.tv_name));
        // The page index is sent as the string "0", together with the id from the intent.
        assertTrue(body("getEnrollById").contains("\"id\":\"a1\"") && body("getEnrollById").contains("\"pageIndex\":\"0\""));
    }
}
