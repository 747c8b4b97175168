/*
 * Robolectric tests for SelectProjectNewActivity, where each list row is a city with its parks as
 * tags in a flow layout. The current park from park_id is marked as selected, the located city in
 * MyApplication.locationCity is moved to the top, the search box filters cities by park name, and
 * the side bar scrolls to a letter. setUp stores the session, the current park p2 and the shared
 * PARKS answer, and it resets the static location city, which would otherwise carry over from one
 * test to the next. Tests open the activity through open(), which waits for the list to fill, then
 * read rows as text with row() and pick a park with tap().
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.view.SideBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 选择项目 (opened by an explicit intent): cities sorted, the located city first, search, A–Z bar, pick. */
@RunWith(RobolectricTestRunner.class)
public class SelectProjectNewActivityTest {
    private MockWebServer server;
    /**
     * Set to PARKS in setUp; a test may overwrite it before opening the activity because the
     * dispatcher reads it on each request.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/ovu-base/ovupark/web/system/listParkList")) {
                    return new MockResponse().setBody(answer);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        SPUtils.save("token", "t1");
        SPUtils.save("domain_id", "org9");
        // p2 is 漕河泾园, so row() marks that tag with "*" when the activity shows it as selected.
        SPUtils.save("park_id", "p2");
        SPUtils.save("park_name", "漕河泾园");
        answer = SelectProjectNewActivity2Test.PARKS;
        // locationCity is a static field, so it is cleared both here and in tearDown to keep one
        // test's located city out of the next.
        MyApplication.locationCity = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MyApplication.locationCity = null;
    }

    private SelectProjectNewActivity open(Intent intent) throws Exception {
        SelectProjectNewActivity activity = Robolectric.buildActivity(SelectProjectNewActivity.class, intent).setup().get();
        // The list has one row besides the city rows (an empty search leaves a count of 1), so a
        // count above 1 means at least one city has been bound.
        TestServer.await(() -> activity.lv.getAdapter().getCount() > 1);
        return activity;
    }

    private static Intent starter() {
        return new Intent(RuntimeEnvironment.getApplication(), SelectProjectNewActivity.class);
    }

    /** The city title and park tags of a row. */
    private static String row(ListView lv, int i) {
        // Formats a row as its city title followed by each tag, with "*" after a selected tag; for
        // example "上海市 张江园 漕河泾园*" when p2 is current.
        View v = lv.getAdapter().getView(i, null, lv);
        StringBuilder out = new StringBuilder(((TextView) v.findViewById(R.id.catalog)).getText());
        ViewGroup tags = v.findViewById(R.id.flowlayout);
        for (int t = 0; t < tags.getChildCount(); t++) {
            TextView tag = (TextView) tags.getChildAt(t);
            out.append(' ').append(tag.getText()).append(tag.isSelected() ? "*" : "");
        }
        return out.toString();
    }

    /**
     * Clicks tag number tag in the flow layout of a freshly built row i; the tag's listener comes
     * from the adapter, so the click performs the real pick.
     */
    private static void tap(ListView lv, int i, int tag) {
        ((ViewGroup) lv.getAdapter().getView(i, null, lv).findViewById(R.id.flowlayout)).getChildAt(tag).performClick();
    }

    @Test
    public void locatedCityFirstCurrentParkMarkedAndAPickIsSaved() throws Exception {
        // The located name lacks the 市 suffix, yet the test expects 北京市 in row 0 ahead of 上海市,
        // which comes first in the JSON.
        MyApplication.locationCity = "北京";
        SelectProjectNewActivity activity = open(starter());
        assertEquals("/ovu-base/ovupark/web/system/listParkList?orgId=org9", server.takeRequest().getPath());
        ListView lv = activity.lv;
        // Two city rows plus the one extra row.
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("北京市 中关村园", row(lv, 0));
        assertEquals("上海市 张江园 漕河泾园*", row(lv, 1));

        // Row 0, tag 0 is 中关村园 (p3); without extras the pick is written to park_id and park_name
        // and also returned with result code 2.
        tap(lv, 0, 0);
        assertEquals("p3", SPUtils.get("park_id"));
        assertEquals("中关村园", SPUtils.get("park_name"));
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("p3", shadowOf(activity).getResultIntent().getStringExtra("parkId"));
        assertEquals("中关村园", shadowOf(activity).getResultIntent().getStringExtra("parkName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlySelectAndIsH5ReturnThePickWithoutSavingIt() throws Exception {
        // Each extra gets its own activity; with no location set, 上海市 is row 0 and 北京市 is row 1,
        // so tap(lv, 1, 0) picks p3, while park_id must stay p2 because these modes only return
        // the pick.
        for (String extra : new String[]{"onlySelect", "isH5"}) {
            SelectProjectNewActivity activity = open(starter().putExtra(extra, true));
            tap(activity.lv, 1, 0);
            assertEquals(extra, "p2", SPUtils.get("park_id"));
            assertEquals(extra, "p3", shadowOf(activity).getResultIntent().getStringExtra("parkId"));
            assertTrue(extra, activity.isFinishing());
        }
    }

    @Test
    public void searchKeepsCitiesWithMatchingParksAndClearRestores() throws Exception {
        SelectProjectNewActivity activity = open(starter());
        ListView lv = activity.lv;
        EditText search = activity.findViewById(R.id.et_search);
        // The filter is applied while the text changes, so the count can be checked right away:
        // "漕河" keeps only 上海市 with just 漕河泾园, which is one city row plus the extra row, giving 2.
        search.setText("漕河");
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("上海市 漕河泾园*", row(lv, 0));
        View clear = activity.findViewById(R.id.clearImg);
        // The clear button is shown while the search box holds text.
        assertEquals(View.VISIBLE, clear.getVisibility());

        search.setText("无此园");
        // No park matches, so only the extra row is left.
        assertEquals(1, lv.getAdapter().getCount());

        // Clearing restores all three rows, hides the button again and brings back the full 上海市
        // row with its selection mark.
        clear.performClick();
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals("上海市 张江园 漕河泾园*", row(lv, 0));
    }

    @Test
    public void sideBarLetterJumpsToItsFirstCity() throws Exception {
        // Builds twelve cities named A城 to L城, one park each, with firstLetter matching, so city i
        // sits at list position i.
        StringBuilder body = new StringBuilder("{\"code\":0,\"data\":[");
        String letters = "ABCDEFGHIJKL";
        for (int i = 0; i < letters.length(); i++) {
            body.append(i == 0 ? "" : ",").append("{\"city\":\"").append(letters.charAt(i)).append("城\",\"firstLetter\":\"")
                    .append(letters.charAt(i)).append("\",\"park\":[{\"id\":\"x").append(i).append("\",\"parkName\":\"园")
                    .append(i).append("\"}]}");
        }
        answer = body.append("]}").toString();
        SelectProjectNewActivity activity = open(starter());
        ListView lv = activity.lv;
        SideBar sideBar = activity.findViewById(R.id.side_bar);
        TestServer.advance(100);
        // The touch point assumes that the side bar splits its height into 26 equal letter slots;
        // H has index 7, so y = height × 7.5 / 26, the middle of the H slot, and the list should
        // then start at position 7.
        float y = sideBar.getHeight() * (letters.indexOf('H') + 0.5f) / 26;
        sideBar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        TestServer.advance(100);
        assertEquals(letters.indexOf('H'), lv.getFirstVisiblePosition());
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        // An empty data array is expected to show v_empty and to set no result.
        answer = "{\"code\":0,\"data\":[]}";
        SelectProjectNewActivity activity = Robolectric.buildActivity(SelectProjectNewActivity.class, starter()).setup().get();
        View empty = activity.findViewById(R.id.v_empty);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(activity).getResultIntent());
    }
}
