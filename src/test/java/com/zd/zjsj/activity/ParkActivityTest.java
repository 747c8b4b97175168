/*
 * Tests the park overview screen against a MockWebServer that serves a city list and paged park
 * lists. The activity builds one list page per city in a ViewPager and a city strip above it. The
 * tests find each page's list through the fragment manager, in fragment order. The dispatcher
 * records every park-list body so that the tests can check the cityCode and pageIndex that were
 * requested. It answers Shanghai with a full page followed by a short one, which lets the paging
 * test see loading stop.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.fragment.ParkListFragment;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 园区一览 (opened by an explicit intent): the city strip and one paged park list per city. */
@RunWith(RobolectricTestRunner.class)
public class ParkActivityTest {
    private MockWebServer server;
    /**
     * A test may replace this before open() to make the city-list call fail.
     */
    private String cities = "{\"code\":0,\"data\":[{\"cityCode\":\"310100\",\"cityName\":\"上海市\"},"
            + "{\"cityCode\":\"110100\",\"cityName\":\"北京市\"}]}";
    /** Park-list request bodies, in arrival order. */
    private final List<String> parkBodies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/ovu-base/ovupark/app/getParkCityList")) {
                    return new MockResponse().setBody(cities);
                }
                if (path.equals("/ovu-base/ovupark/app/getParkListByCityCode")) {
                    String body = request.getBody().readUtf8();
                    // The dispatcher runs on a server thread and the test reads the list, so
                    // writes are guarded by the list's own lock.
                    synchronized (parkBodies) {
                        parkBodies.add(body);
                    }
                    // Any body without the Shanghai code is treated as Beijing.
                    String city = body.contains("310100") ? "上海市" : "北京市";
                    // 上海: a full first page of 10, then 3; 北京: one park.
                    int n = city.equals("北京市") ? 1 : body.contains("\"pageIndex\":0") ? 10 : 3;
                    StringBuilder parks = new StringBuilder();
                    for (int i = 0; i < n; i++) {
                        parks.append(i == 0 ? "" : ",").append("{\"parkName\":\"").append(city).append("园").append(i)
                                .append("\",\"city\":\"").append(city).append("\",\"address\":\"路").append(i).append("号\"}");
                    }
                    // Names follow city + 园 + index and addresses 路 + index + 号, so the first row
                    // of Shanghai reads 上海市园0 上海市 路0号.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"parkList\":[" + parks + "]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        SPUtils.save("token", "t1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ParkActivity open() {
        return Robolectric.buildActivity(ParkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParkActivity.class)).setup().get();
    }

    private static RecyclerView list(ParkActivity activity, int page) {
        // Assumes fragments are held in page order: index 0 is the first city and index 1 is the
        // second.
        Fragment f = activity.getSupportFragmentManager().getFragments().get(page);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static String firstPark(RecyclerView rv) {
        // findViewByPosition returns null for a row that is not laid out, so this is only called
        // after the list has loaded and laid out.
        View row = rv.getLayoutManager().findViewByPosition(0);
        return ((TextView) row.findViewById(R.id.tv_park_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_city)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_address_details)).getText();
    }

    private static boolean covered(RecyclerView strip, int i) {
        // The cover view is expected to be hidden on the selected city and shown on the others.
        return strip.getLayoutManager().findViewByPosition(i).findViewById(R.id.v_cover).getVisibility() == View.VISIBLE;
    }

    @Test
    public void citiesShowTheirParksAndTappingACityTurnsThePage() throws Exception {
        ParkActivity activity = open();
        RecyclerView strip = activity.findViewById(R.id.rv_province);
        ViewPager vp = activity.findViewById(R.id.vp);
        // Waits for both city pages to exist and for each list to hold more than one item, so both
        // first-page requests have been answered.
        TestServer.await(() -> vp.getAdapter() != null && activity.getSupportFragmentManager().getFragments().size() == 2
                && list(activity, 1).getAdapter().getItemCount() > 1 && list(activity, 0).getAdapter().getItemCount() > 1);
        TestServer.advance(100);
        assertEquals("上海市", ((TextView) strip.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv)).getText());
        assertEquals("北京市", ((TextView) strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv)).getText());
        // The first city starts out selected.
        assertTrue(!covered(strip, 0) && covered(strip, 1));
        assertEquals("上海市园0 上海市 路0号", firstPark(list(activity, 0)));
        assertEquals("北京市园0 北京市 路0号", firstPark(list(activity, 1)));
        assertTrue(parkBodies.contains("{\"cityCode\":\"310100\",\"pageIndex\":0}"));
        assertTrue(parkBodies.contains("{\"cityCode\":\"110100\",\"pageIndex\":0}"));

        // Tapping the second city is expected to turn the pager to page 1 and move the selection
        // highlight.
        strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item).performClick();
        TestServer.advance(100);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(covered(strip, 0) && !covered(strip, 1));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenStops() throws Exception {
        ParkActivity activity = open();
        TestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && list(activity, 0).getAdapter().getItemCount() > 10);
        RecyclerView rv = list(activity, 0);
        TestServer.advance(100);
        // A huge scroll reaches the end of the list and triggers the next-page load.
        rv.scrollBy(0, 100000);
        TestServer.await(() -> rv.getAdapter().getItemCount() > 11);
        assertTrue(parkBodies.contains("{\"cityCode\":\"310100\",\"pageIndex\":1}"));
        // 13 is the first page of 10 plus the second page of 3.
        assertEquals(13, ((ParkListFragment) activity.getSupportFragmentManager().getFragments().get(0)).getmList().size());

        // After a page shorter than 10, scrolling to the end again is expected to send no further
        // request, so the request count stays the same.
        int requests = server.getRequestCount();
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        TestServer.advance(500);
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void failedCityListShowsTheMessage() throws Exception {
        // A nonzero code is expected to toast the server message and leave the city strip empty.
        cities = "{\"code\":1,\"msg\":\"城市加载失败\"}";
        ParkActivity activity = open();
        TestServer.await(() -> "城市加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_province)).getAdapter().getItemCount());
    }
}
