/*
 * Robolectric tests of FoodOperateManActivity against a MockWebServer. The dispatcher answers the
 * shop lookup and the chart query, logs each chart request body in order, and returns whatever
 * JSON is currently held in chart. Tests swap that JSON between clicks, then check the totals
 * text, the chart WebView and the no-data view. They also check the period each reload requests
 * and the screens the two links open.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.DateUtils;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Operations dashboard (AllService puts "serviceName"; MineFragment puts nothing). */
@RunWith(RobolectricTestRunner.class)
public class FoodOperateManActivityTest {
    private MockWebServer server;
    /**
     * Filled on the server's thread and read on the test thread, hence a copy-on-write list; index
     * 0 is always the load made on open, and each period click appends one entry.
     */
    private final List<String> charts = new CopyOnWriteArrayList<>();
    /**
     * Written by the test and read by the dispatcher thread, so volatile. The default answer has
     * totals and one day of stats, which makes the chart visible.
     */
    private volatile String chart = "{\"code\":0,\"data\":{\"shopBusinessTotal\":{\"totalBusinessMoney\":\"1200.5\",\"yearOnYear\":\"12.5\","
            + "\"shopNum\":\"3\",\"totalDealNum\":\"40\",\"totalGuestUnitPrice\":\"30.01\"},"
            + "\"shopBusinessStats\":[{\"businessTime\":\"2024-05-01\",\"businessMoney\":500.5,\"dealNum\":\"15\"}]}}";

    @Before
    public void setUp() throws Exception {
        // Session values the activity reads when building its requests; park_id "p1" is checked in
        // the chart body below.
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("park_user_id", "pu1");
        SPUtils.save("shop_id", "s1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Matched by path suffix, so the base path in front does not matter; every other
                // path gets a 404.
                if (path.endsWith("/shop/selectByParkUser")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"shopId\":\"s1\",\"shopName\":\"面馆\"}}");
                }
                if (path.endsWith("/statistics/business/chart")) {
                    charts.add(request.getBody().readUtf8());
                    return new MockResponse().setBody(chart);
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

    /**
     * Reads a TextView's current text by id, so the assertions compare plain strings.
     */
    private static String text(FoodOperateManActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWeekTotalsAndChartThenReloadsByPeriodAndLinksOn() throws Exception {
        final FoodOperateManActivity a = Robolectric.buildActivity(FoodOperateManActivity.class,
                new Intent().putExtra("serviceName", "商街管理")).setup().get();
        assertEquals("商街管理", a.tvTitle.getText().toString());
        // The answer arrives asynchronously, so the test waits for the rendered value; "1200.5" is
        // shown with a "￥" prefix.
        TestServer.await(() -> text(a, R.id.tv_totalBusinessMoney).equals("￥1200.5"));
        // A positive yearOnYear gets "%↑"; the later "-4" shows as "-4%↓".
        assertEquals("12.5%↑", text(a, R.id.tv_yearOnYear));
        assertEquals("3", text(a, R.id.tv_shopNum));
        assertEquals("40", text(a, R.id.tv_totalDealNum));
        assertEquals("￥30.01", text(a, R.id.tv_totalGuestUnitPrice));
        // The first load asks for the week: from DateUtils.getServen() to
        // DateUtils.getDateByString(), grouped by "%Y-%m-%d", with parkId "p1" and businessStatus
        // "3".
        String week = charts.get(0);
        assertTrue(week, week.contains("\"queryStartTime\":\"" + DateUtils.getServen() + "\"")
                && week.contains("\"queryEndTime\":\"" + DateUtils.getDateByString() + "\"")
                && week.contains("\"timeStr\":\"%Y-%m-%d\"") && week.contains("\"parkId\":\"p1\"")
                && week.contains("\"businessStatus\":\"3\""));
        WebView web = a.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/web/echarts.html", shadowOf(web).getLastLoadedUrl());
        // The file-scheme page's scripts may read no other file and reach no other origin.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertTrue(a.getShopDataList(), a.getShopDataList().contains("\"businessTime\":\"2024-05-01\""));

        // Next answer has an empty stats list, so after the year click the chart is hidden and the
        // no-data text shown.
        chart = "{\"code\":0,\"data\":{\"shopBusinessTotal\":{\"totalBusinessMoney\":\"900\",\"yearOnYear\":\"-4\","
                + "\"shopNum\":\"2\",\"totalDealNum\":\"30\",\"totalGuestUnitPrice\":\"30\"},\"shopBusinessStats\":[]}}";
        a.findViewById(R.id.ll_year).performClick();
        TestServer.await(() -> text(a, R.id.tv_yearOnYear).equals("-4%↓"));
        // The year query starts at DateUtils.getOneYear() and groups by month ("%Y-%m").
        assertTrue(charts.get(1), charts.get(1).contains("\"queryStartTime\":\"" + DateUtils.getOneYear() + "\"")
                && charts.get(1).contains("\"timeStr\":\"%Y-%m\""));
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_data).getVisibility());

        a.findViewById(R.id.ll_quarter).performClick();
        // The quarter and month answers reuse the same JSON, so no text changes; waiting on the
        // request count is the only signal.
        TestServer.await(() -> charts.size() == 3);
        assertTrue(charts.get(2), charts.get(2).contains("\"queryStartTime\":\"" + DateUtils.getThreeMonth() + "\"")
                && charts.get(2).contains("\"timeStr\":\"%Y-%m\""));
        a.findViewById(R.id.ll_month).performClick();
        TestServer.await(() -> charts.size() == 4);
        assertTrue(charts.get(3), charts.get(3).contains("\"queryStartTime\":\"" + DateUtils.getOneMonth() + "\"")
                && charts.get(3).contains("\"timeStr\":\"%Y-%m-%d\""));

        a.findViewById(R.id.ll_operate_data).performClick();
        assertEquals(OperateDataListActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        a.findViewById(R.id.ll_seller_list).performClick();
        assertEquals(FoodSellerListActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstOpenWithoutAStoredShopLoadsTheChartOnceTheShopIsKnown() throws Exception {
        // With no stored shop the activity has to look the shop up first; exactly one chart
        // request shows the chart loads once after that lookup, not twice.
        SPUtils.save("shop_id", null);
        final FoodOperateManActivity a = Robolectric.buildActivity(FoodOperateManActivity.class, new Intent()).setup().get();
        TestServer.await(() -> text(a, R.id.tv_totalBusinessMoney).equals("￥1200.5"));
        assertEquals(1, charts.size());
    }

    @Test
    public void withoutTotalsItShowsDashes() throws Exception {
        // An empty data object has no totals, so every total shows "--" and the no-data view
        // appears.
        chart = "{\"code\":0,\"data\":{}}";
        final FoodOperateManActivity a = Robolectric.buildActivity(FoodOperateManActivity.class, new Intent()).setup().get();
        TestServer.await(() -> text(a, R.id.tv_totalBusinessMoney).equals("--"));
        assertEquals("--", text(a, R.id.tv_shopNum));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_data).getVisibility());
    }
}
