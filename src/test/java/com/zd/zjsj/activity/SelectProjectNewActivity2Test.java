/*
 * Robolectric tests for SelectProjectNewActivity2, the park picker, backed by a MockWebServer that
 * answers only the park-list path and returns 404 for every other path. The dispatcher reads the
 * mutable answer field on each request, so a test can swap in an error body before it builds the
 * activity. setUp stores a token and domain_id, and the activity sends domain_id as the orgId
 * query value. Each test builds the activity, waits for the list to fill or for a toast, and then
 * checks rows, the result of a tap, or that the screen stays open.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 选择园区 as HomeFragment (request 306) and the H5 bridge (isH5) open it: parks of every city, a tap returns one. */
@RunWith(RobolectricTestRunner.class)
public class SelectProjectNewActivity2Test {
    /**
     * Shared fixture: three parks in two cities, listed as 上海市 with two parks and then 北京市 with
     * one. SelectProjectNewActivityTest reuses it, so editing it changes the expected rows and
     * counts in both classes.
     */
    static final String PARKS = "{\"code\":0,\"data\":["
            + "{\"city\":\"上海市\",\"firstLetter\":\"S\",\"park\":[{\"id\":\"p1\",\"parkName\":\"张江园\",\"city\":\"上海市\"},"
            + "{\"id\":\"p2\",\"parkName\":\"漕河泾园\",\"city\":\"上海市\"}]},"
            + "{\"city\":\"北京市\",\"firstLetter\":\"B\",\"park\":[{\"id\":\"p3\",\"parkName\":\"中关村园\",\"city\":\"北京市\"}]}]}";
    private MockWebServer server;
    /**
     * Starts as PARKS; a test may replace it before the activity is built, because the dispatcher
     * reads it only when a request arrives.
     */
    private String answer = PARKS;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching by prefix lets the orgId query string through, so the dispatcher does
                // not depend on the exact query.
                if (request.getPath().startsWith("/ovu-base/ovupark/web/system/listParkList")) {
                    return new MockResponse().setBody(answer);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The server is started through TestServer before any activity exists, so the activity's
        // first request reaches this dispatcher.
        TestServer.start(server);
        SPUtils.save("token", "t1");
        // This id comes back as orgId=org9 in the request path checked by the first test.
        SPUtils.save("domain_id", "org9");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a fresh row for adapter position row (no convertView) and reads its park name;
     * positions count parks, not cities.
     */
    private static String name(ListView lv, int row) {
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_park_name)).getText().toString();
    }

    @Test
    public void everyParkIsARowAndATapReturnsIt() throws Exception {
        SelectProjectNewActivity2 activity = Robolectric.buildActivity(SelectProjectNewActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectProjectNewActivity2.class)).setup().get();
        ListView lv = activity.lv;
        // With PARKS the list has more than one row only once the answer has been bound; the
        // failure test shows the footer alone gives a count of 1.
        TestServer.await(() -> lv.getAdapter().getCount() > 1);
        // takeRequest returns the first recorded request, so this checks that the load was the
        // park-list call with orgId taken from domain_id.
        assertEquals("/ovu-base/ovupark/web/system/listParkList?orgId=org9", server.takeRequest().getPath());

        // Three parks in two cities: one row each (plus the footer), grouped by city.
        assertEquals(4, lv.getAdapter().getCount());
        // Rows follow the order of the JSON: both 上海市 parks first, then 北京市's 中关村园 at position 2.
        assertEquals("张江园", name(lv, 0));
        assertEquals("漕河泾园", name(lv, 1));
        assertEquals("中关村园", name(lv, 2));

        // The click listener belongs to the row view that getView just built, so clicking ll_item
        // on this fresh view still runs the adapter's pick logic for position 2.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.ll_item).performClick();
        assertTrue(activity.isFinishing());
        // The test expects result code 2, with parkId p3 and parkName 中关村园 as extras.
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("p3", result.getStringExtra("parkId"));
        assertEquals("中关村园", result.getStringExtra("parkName"));
    }

    @Test
    public void failureFromTheH5BridgeShowsTheMessage() throws Exception {
        // A non-zero code with a msg field; the activity is expected to show msg as a toast.
        answer = "{\"code\":1,\"msg\":\"组织不存在\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProjectNewActivity2.class);
        intent.putExtra("isH5", true);
        SelectProjectNewActivity2 activity = Robolectric.buildActivity(SelectProjectNewActivity2.class, intent).setup().get();
        TestServer.await(() -> "组织不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 1 means that only the footer row exists, and the activity stays open instead
        // of returning a result.
        assertEquals(1, activity.lv.getAdapter().getCount());
        assertTrue(!activity.isFinishing());
    }
}
