/*
 * Robolectric tests for the merchant centre and its four bottom tabs, against a MockWebServer that
 * plays the shop, statistics, order and refund endpoints. Every request is recorded as its last
 * path segment plus body, and count() finds requests by that prefix. `noShop` makes the shop
 * lookup fail. `refundStatus` is the order status the order page returns, and the refund approval
 * handler rewrites it, so a decision shows up on the next reload. open() builds the screen and
 * waits for the requested tab's fragment. tearDown destroys every opened controller so their
 * fragments leave EventBus.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.food.FoodMainFragmentNew;
import com.zd.zjsj.fragment.food.FoodMsgFragment;
import com.zd.zjsj.fragment.order.AllOrders;
import com.zd.zjsj.fragment.order.CancleOrders;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merchant centre (from MineFragment/AllService without "tab", from messages with tab "2"):
 * selectByParkUser, shopChart, then the dashboard, message, order and mine tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodCenterActivityTest {
    private MockWebServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Read on the dispatcher thread, hence volatile; true turns the shop lookup into an error
     * reply.
     */
    private volatile boolean noShop;
    /**
     * Starts as "5". After an approval it becomes "5002" for agree or "5003" for anything else,
     * and every later order page returns the new value.
     */
    private volatile String refundStatus = "5";
    /** Destroyed after each test, so their fragments leave the EventBus the next test uses. */
    private final List<ActivityController<FoodCenterActivity>> opened = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_user_id", "pu1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                // Keeps only the last path segment: a shopChart request is recorded as "shopChart
                // " followed by its body.
                calls.add(path.substring(path.lastIndexOf('/') + 1) + " " + body);
                if (path.endsWith("/shop/selectByParkUser")) {
                    // The error reply uses code 500 and carries its text in "msg".
                    return new MockResponse().setBody(noShop ? "{\"code\":500,\"msg\":\"未找到店铺\"}"
                            : "{\"code\":0,\"data\":{\"shopId\":\"s1\",\"shopName\":\"面馆\",\"shopLogo\":\"http://img.test/l.png\","
                            + "\"goWorkTime\":\"00:00\",\"fromWorkTime\":\"23:59\",\"shopContact\":\"王五\"}}");
                }
                if (path.endsWith("/statistics/business/shopChart")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"businessTime\":\"2024-05-01\",\"businessMoney\":12.5,\"dealNum\":\"2\"},"
                            + "{\"businessTime\":\"2024-05-02\",\"businessMoney\":30,\"dealNum\":\"4\"}]}");
                }
                if (path.endsWith("/statistics/business/shopToday")) {
                    // yesterdayBusinessMoney is an empty string and no yesterday unit price is
                    // sent, so the dashboard has to fall back to zero for both.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"todayBusinessMoney\":\"88.5\",\"todayDealNum\":\"6\","
                            + "\"todayGuestUnitPrice\":\"14.75\",\"yesterdayBusinessMoney\":\"\",\"yesterdayDealNum\":\"3\"}}");
                }
                if (path.endsWith("/shop/order/shop/page")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[{\"orderId\":\"o1\",\"orderSn\":\"SN1\","
                            + "\"orderStatus\":\"" + refundStatus + "\",\"distributionType\":\"1\",\"takeFoodCode\":\"A01\",\"createTime\":\"2024-05-02 12:00\","
                            + "\"totalMoney\":\"12.50\",\"shopOrderDetailList\":[]}]}}");
                }
                if (path.endsWith("/orderRefund/approval")) {
                    // Only an agree decision (refundApplyStatus 1) gives "5002"; any other body
                    // gives "5003".
                    refundStatus = body.contains("\"refundApplyStatus\":1") ? "5002" : "5003";
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<FoodCenterActivity> c : opened) {
            c.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Builds the screen with the given intent and waits until a fragment with the given tag
     * exists. It then calls TestServer.advance(100) before handing the activity back.
     */
    private FoodCenterActivity open(Intent intent, final String tag) throws Exception {
        ActivityController<FoodCenterActivity> c = Robolectric.buildActivity(FoodCenterActivity.class, intent).setup();
        opened.add(c);
        final FoodCenterActivity a = c.get();
        // Tab fragments are looked up by their position as a string tag.
        TestServer.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        TestServer.advance(100);
        return a;
    }

    /**
     * Counts recorded requests whose "segment body" text starts with the prefix.
     */
    private long count(String prefix) {
        long n = 0;
        for (String c : calls) {
            if (c.startsWith(prefix)) n++;
        }
        return n;
    }

    /**
     * Needs the fragment's view to exist, so it only works on fragments that have already been
     * created.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheDashboardWithoutATabAndHandsTheChartToItsPage() throws Exception {
        // With no "tab" extra the screen opens on tag "0", the dashboard.
        FoodCenterActivity a = open(new Intent(), "0");
        // The shop lookup result is stored in SPUtils for the other screens.
        assertEquals("s1", SPUtils.get("shop_id"));
        assertEquals("面馆", SPUtils.get("shop_name"));
        assertEquals("http://img.test/l.png", SPUtils.get("shop_icon"));
        // The shop lookup goes first and the chart request second; the chart request uses the
        // shopId the lookup returned.
        assertTrue(calls.get(0), calls.get(0).contains("\"parkUserId\":\"pu1\""));
        assertTrue(calls.get(1), calls.get(1).startsWith("shopChart ") && calls.get(1).contains("\"shopId\":\"s1\"")
                && calls.get(1).contains("\"timeStr\":\"%Y-%m-%d\""));
        assertEquals(0, ((TabLayout) a.findViewById(R.id.bottom_tab_layout)).getSelectedTabPosition());

        final FoodMainFragmentNew f = (FoodMainFragmentNew) a.getSupportFragmentManager().findFragmentByTag("0");
        // Today's money shows with a ￥ prefix once the shopToday reply has been bound.
        TestServer.await(() -> text(f, R.id.tv_todayBusinessMoney).equals("￥88.5"));
        assertEquals("面馆", text(f, R.id.tv_shopName));
        assertEquals("王五", text(f, R.id.tv_contactName));
        // The shop reply's working hours run from 00:00 to 23:59, which is the case that yields
        // the open-status text.
        assertEquals("营业中", text(f, R.id.tv_shopStatus));
        assertEquals("6", text(f, R.id.tv_todayDealNum));
        // The empty yesterday money is shown as ￥0, and the missing unit price as plain 0.
        assertEquals("昨日￥0", text(f, R.id.tv_yesterdayBusinessMoney));
        assertEquals("昨日3", text(f, R.id.tv_yesterdayDealNum));
        assertEquals("昨日0", text(f, R.id.tv_yesterdayGuestUnitPrice));

        // the chart page is shipped and reads the series through window.android.getShopDataList()
        WebView web = f.getView().findViewById(R.id.webview);
        // The chart is a page bundled in assets, and the asset itself is checked for the call it
        // makes back into the app.
        assertEquals("file:///android_asset/web/echarts.html", shadowOf(web).getLastLoadedUrl());
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("web/echarts.html");
        assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("window.android.getShopDataList()"));
        // The dashboard fragment itself is registered as the "android" interface, and
        // getShopDataList returns the chart series as a JSON array.
        FoodMainFragmentNew bridge = (FoodMainFragmentNew) shadowOf(web).getJavascriptInterface("android");
        JsonArray series = new JsonParser().parse(bridge.getShopDataList()).getAsJsonArray();
        assertEquals(2, series.size());
        JsonObject second = series.get(1).getAsJsonObject();
        assertEquals("2024-05-02", second.get("businessTime").getAsString());
        // The second entry keeps its numeric money of 30 from the shopChart reply.
        assertEquals(30, second.get("businessMoney").getAsInt());
    }

    @Test
    public void withoutAShopItToastsAndCloses() throws Exception {
        noShop = true;
        final FoodCenterActivity a = Robolectric.buildActivity(FoodCenterActivity.class, new Intent()).setup().get();
        // The failed lookup toasts the server's message and finishes the screen.
        TestServer.await(() -> a.isFinishing());
        assertEquals("未找到店铺", ShadowToast.getTextOfLatestToast());
        // Only the shop lookup is sent; nothing else is requested when there is no shop.
        assertEquals(1, calls.size());
    }

    @Test
    public void aRefundDecisionFromTheOrderTabIsSentOnceAsAgreeAndReloadsEveryPage() throws Exception {
        // Tab "2" opens the order tab, whose pager holds all orders at index 0 and refunds at
        // index 4.
        FoodCenterActivity a = open(new Intent().putExtra("tab", "2"), "2");
        assertEquals(2, ((TabLayout) a.findViewById(R.id.bottom_tab_layout)).getSelectedTabPosition());
        Fragment orders = a.getSupportFragmentManager().findFragmentByTag("2");
        ViewPager vp = orders.getView().findViewById(R.id.vp);
        final AllOrders all = (AllOrders) ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(0);
        final CancleOrders refunds = (CancleOrders) ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(4);
        // Moving the pager to index 4 makes the refunds page load, so both lists can be awaited.
        vp.setCurrentItem(4);
        TestServer.await(() -> all.mList.size() == 1 && refunds.mList.size() == 1);
        // The refunds page requests orderStatus=5 on page 0, recorded as a form body after "page
        // ".
        assertTrue(calls.toString(), count("page pageIndex=0&pageSize=10&orderStatus=5") >= 1);

        // Page requests made so far, so the reloads after the decision can be counted.
        long pagesBefore = count("page ");
        refunds.lv.getAdapter().getView(0, null, refunds.lv).findViewById(R.id.tv_agree).performClick();
        TestServer.await(() -> "同意退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing triggers at least two more page loads, and the refunds list then shows the
        // status the approval handler set.
        TestServer.await(() -> count("page ") >= pagesBefore + 2 && refunds.mList.size() == 1
                && "5002".equals(((com.zd.zjsj.bean.ShopOrderListResp.DataBeanX.DataBean) refunds.mList.get(0)).getOrderStatus()));
        assertEquals(1, count("approval "));
        // The approval body carries status 1 followed by the order's id.
        assertTrue(calls.toString(), calls.toString().contains("\"refundApplyStatus\":1,\"orderId\":\"o1\""));
    }

    @Test
    public void refusingSendsStatusTwo() throws Exception {
        // For this test every order row starts with status "5001".
        refundStatus = "5001";
        FoodCenterActivity a = open(new Intent().putExtra("tab", "2"), "2");
        ViewPager vp = a.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.vp);
        final AllOrders all = (AllOrders) ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(0);
        TestServer.await(() -> all.mList.size() == 1);
        all.lv.getAdapter().getView(0, null, all.lv).findViewById(R.id.tv_refuse).performClick();
        TestServer.await(() -> "不同意退款".equals(ShadowToast.getTextOfLatestToast()));
        // Refusing sends exactly one approval, with status 2.
        assertEquals(1, count("approval "));
        assertTrue(calls.toString(), calls.toString().contains("\"refundApplyStatus\":2"));
    }

    @Test
    public void theMessageTabReusesTheNewsPagesAndMineLinksToTheShop() throws Exception {
        // Tab "1" is the message tab fragment.
        FoodCenterActivity a = open(new Intent().putExtra("tab", "1"), "1");
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("1") instanceof FoodMsgFragment);

        ((TabLayout) a.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        TestServer.advance(100);
        Fragment mine = a.getSupportFragmentManager().findFragmentByTag("3");
        assertEquals("面馆", text(mine, R.id.tv_name));
        // Both rows pass the stored shopId s1 to the screen they open.
        mine.getView().findViewById(R.id.linear1).performClick();
        Intent info = TestServer.nextStarted();
        assertEquals(FoodSellerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("s1", info.getStringExtra("shopId"));
        mine.getView().findViewById(R.id.linear2).performClick();
        Intent goods = TestServer.nextStarted();
        assertEquals(GoodsManageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("s1", goods.getStringExtra("shopId"));
    }
}
