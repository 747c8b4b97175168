/*
 * Runs FindFragment in a bare FragmentActivity against a MockWebServer. The dispatcher answers the
 * dictionary lookup with two activity molds and answers the activity list with one row, whose
 * title depends on the mold in the request body. Every list body is recorded, so the test can
 * check the parkId, activityType and mold values the fragment sends. The test waits for the chips
 * and the list, taps the third chip and waits for the other title, then taps the first row and
 * inspects the details intent. setUp saves the park id and starts the server before any fragment
 * exists, so even the first request carries them.
 */
package com.zd.zjsj.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.ActivityDetailsActivity;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Find tab: category chips, the list filtered by the chip, a row opening the details. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private MockWebServer server;
    /**
     * The dispatcher runs on MockWebServer's threads while the test thread reads this list, so a
     * copy-on-write list lets both sides use it without extra locking.
     */
    private final List<String> lists = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Two molds come back here, and the test expects three chips with "全部" first, so
                // the fragment's chip list is "全部" plus one chip per mold.
                if (path.endsWith("dictionary/get")) {
                    return ok("{\"ACTIVITY_MOLD\":[{\"dicItem\":\"讲座\",\"dicVal\":\"1\"},{\"dicItem\":\"运动\",\"dicVal\":\"2\"}]}");
                }
                if (path.endsWith("app/activity/list")) {
                    String body = request.getBody().readUtf8();
                    lists.add(body);
                    // The title shows which filter was requested: a body containing "mold":"2"
                    // gets "篮球赛", and any other body gets "读书会". A changed title therefore proves
                    // the chip's value reached the request.
                    String title = body.contains("\"mold\":\"2\"") ? "篮球赛" : "读书会";
                    return ok("{\"data\":[{\"id\":\"a7\",\"title\":\"" + title + "\",\"activityType\":\"1\","
                            + "\"status\":\"1\",\"canApply\":\"1\",\"isEnroll\":\"0\"}]}");
                }
                // Any path outside the two handled endpoints gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps the given JSON as the data of a success envelope whose code is 0.
     */
    static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so the title comes from the
     * adapter's current data rather than from a laid-out child.
     */
    static String rowTitle(ListView lv, int i) {
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void chipsFilterListAndRowOpensDetails() throws Exception {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = c.get();
        FindFragment fragment = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View root = fragment.getView();
        final ListView lv = (ListView) root.findViewById(R.id.lv);
        final RecyclerView chips = (RecyclerView) root.findViewById(R.id.recentlyRecyclerView);
        // The responses arrive asynchronously, so the test waits for three chip children and for a
        // list adapter that reports more than one item before asserting anything.
        TestServer.await(() -> chips.getAdapter() != null && chips.getChildCount() == 3 && lv.getAdapter().getCount() > 1);
        assertEquals("全部", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        // The first recorded list request must already carry park p1 from setUp and activityType
        // 1.
        assertTrue(lists.get(0).contains("\"parkId\":\"p1\"") && lists.get(0).contains("\"activityType\":\"1\""));
        assertEquals("读书会", rowTitle(lv, 0));

        // Chip index 2 is the second mold, whose dicVal is "2", so the dispatcher answers the new
        // request with "篮球赛".
        chips.getChildAt(2).findViewById(R.id.tv_type).performClick();
        TestServer.await(() -> "篮球赛".equals(rowTitle(lv, 0)));
        // The click adds a request after the earlier ones, so the last recorded body is the one
        // that must carry the mold.
        assertTrue(lists.get(lists.size() - 1).contains("\"mold\":\"2\""));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_root_view).performClick();
        Intent next = TestServer.nextStarted();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a7", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("canApply"));
        // The default false means this assertion only passes if the intent explicitly carries
        // can_comment set to true.
        assertTrue(next.getBooleanExtra("can_comment", false));
        c.pause().stop().destroy();
    }
}
