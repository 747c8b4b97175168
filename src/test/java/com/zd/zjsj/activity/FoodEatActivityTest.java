/*
 * Robolectric tests for the screen that lists my published activities in pager tabs by activity
 * type. The dispatcher records every request, answers each list call with one row whose id is "m"
 * plus the requested type, and answers remove or revoke by setting `gone`. After that every list
 * returns no rows. Tests use the row's second bottom button and the confirm dialog, or post the
 * refresh event. They then count recorded requests to prove which tabs reloaded.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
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

/** My published activities by type: remove, take down, reload on the park-activities event. */
@RunWith(RobolectricTestRunner.class)
public class FoodEatActivityTest {
    private MockWebServer server;
    /**
     * Each entry is "path body", written by the dispatcher thread and searched by count().
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * One flag for all types, so a single remove or revoke empties every tab's list.
     */
    private volatile boolean gone;
    /**
     * Every test must assign this controller, because tearDown destroys it unconditionally.
     */
    private org.robolectric.android.controller.ActivityController<FoodEatActivity> c;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                seen.add(path + " " + body);
                if (path.endsWith("app/activity/list")) {
                    // Takes the single digit after activityType, so {"activityType":"1",...}
                    // yields "1". The regex dot does not cross line breaks, and a body with no
                    // match is returned unchanged.
                    String type = body.replaceAll(".*\"activityType\":\"(\\d)\".*", "$1");
                    // The row id is "m" plus the type, which is the id the remove and revoke
                    // bodies are later checked for.
                    String rows = gone ? "" : "{\"id\":\"m" + type + "\",\"title\":\"活动" + type + "\"}";
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[" + rows + "]}}");
                }
                // Removing and revoking share one reply and both set the flag.
                if (path.endsWith("activity/remove") || path.endsWith("revokeActivity")) {
                    gone = true;
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        c.pause().stop().destroy();
        server.shutdown();
    }

    /**
     * Counts recorded requests that contain the text anywhere, path or body.
     */
    private int count(String needle) {
        int n = 0;
        for (String s : seen) {
            if (s.contains(needle)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Relies on the fragment manager listing the page fragments in pager order.
     */
    private static ListView pageList(FoodEatActivity a, int page) {
        return (ListView) a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.lv);
    }

    /**
     * Inflates a fresh view of row 0, taps its second bottom button, then confirms in the newest
     * dialog.
     */
    private static void confirmOnRow(ListView lv) {
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.tv_bottom2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void removeFromFirstTab() throws Exception {
        c = Robolectric.buildActivity(FoodEatActivity.class).setup();
        final FoodEatActivity a = c.get();
        // With one returned row the adapter reports more than one entry. After removal the count
        // falls to 1, so one entry is not a data row.
        TestServer.await(() -> pageList(a, 0).getAdapter().getCount() > 1);
        // The first tab is loaded once, and its requests carry the creator id.
        assertTrue(count("\"activityType\":\"0\"") == 1 && count("\"creatorId\":\"u1\"") >= 1);
        View row = pageList(a, 0).getAdapter().getView(0, null, pageList(a, 0));
        // On the first tab the second bottom button reads 删除.
        assertEquals("删除", ((TextView) row.findViewById(R.id.tv_bottom2)).getText().toString());
        confirmOnRow(pageList(a, 0));
        TestServer.await(() -> "活动删除成功".equals(ShadowToast.getTextOfLatestToast()) && count("\"activityType\":\"0\"") >= 2);
        // The remove body names the row's id exactly once.
        assertEquals(1, count("\"ids\":\"m0\""));
        TestServer.await(() -> pageList(a, 0).getAdapter().getCount() == 1);
    }

    @Test
    public void takeDownFromSecondTab() throws Exception {
        c = Robolectric.buildActivity(FoodEatActivity.class).setup();
        final FoodEatActivity a = c.get();
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        TestServer.await(() -> a.getSupportFragmentManager().getFragments().size() > 1
                && pageList(a, 1).getAdapter().getCount() > 1);
        confirmOnRow(pageList(a, 1));
        TestServer.await(() -> "活动撤销成功".equals(ShadowToast.getTextOfLatestToast()) && count("\"activityType\":\"1\"") >= 2);
        // The second tab revokes instead of removing, and sends the row id as "id".
        assertEquals(1, count("revokeActivity {\"id\":\"m1\""));
    }

    @Test
    public void parkActivitiesEventReloadsTabs() throws Exception {
        c = Robolectric.buildActivity(FoodEatActivity.class).setup();
        final FoodEatActivity a = c.get();
        // Both tabs load once at startup without any paging.
        TestServer.await(() -> count("\"activityType\":\"1\"") == 1 && count("\"activityType\":\"0\"") == 1);
        BaseEvent event = new BaseEvent();
        event.id = "event_park_activities_refresh";
        // Posting a BaseEvent with this id makes both tabs request their lists again.
        EventBus.getDefault().post(event);
        TestServer.await(() -> count("\"activityType\":\"0\"") >= 2 && count("\"activityType\":\"1\"") >= 2);
    }
}
