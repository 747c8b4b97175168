/*
 * Tests the order detail screen against a MockWebServer whose dispatcher plays the order backend.
 * The shared `status` field decides which order status the detail reply carries, and the edit and
 * approval endpoints change it. Because of that, the screen's next detail fetch shows the new
 * state. Each request is logged into `calls` as its last path segment plus its body, and String
 * events from the default EventBus are collected in `events`. The tests can then check both what
 * was sent and what was broadcast.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order detail (from an AllOrdersAdapter row, extra orderSn): order/detail, take the order, refund decision. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Started in setUp and shut down in tearDown, so each test gets a fresh server.
     */
    private MockWebServer server;
    /**
     * Written from MockWebServer's dispatch threads and read on the test thread, so it uses a
     * thread-safe list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The orderStatus put into the next detail reply. It is volatile because the dispatcher thread
     * writes it and the test thread sets it too.
     */
    private volatile int status = 1;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body can be read only once, so it is kept in a local for the approval branch
                // below.
                String body = request.getBody().readUtf8();
                // For example, a detail request with body {"orderSn":"SN1"} is logged as `detail
                // {"orderSn":"SN1"}`.
                calls.add(path.substring(path.lastIndexOf('/') + 1) + " " + body);
                if (path.endsWith("/shop/order/detail")) {
                    // Only status 5 adds an orderRefund object, so the refund card has data to
                    // show only in the refund test.
                    String refund = status == 5 ? ",\"orderRefund\":{\"refundApplyType\":\"1\",\"refundReasonName\":\"不想要了\","
                            + "\"refundMoney\":\"12.50\",\"refundExplain\":\"点错\",\"createTime\":\"2024-05-02 12:30\"}" : "";
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"orderId\":\"o1\",\"orderSn\":\"SN1\",\"orderStatus\":" + status
                            + ",\"distributionType\":\"1\",\"takeFoodCode\":\"A01\",\"contactName\":\"李四\",\"contactPhone\":\"13800000000\","
                            + "\"createTime\":\"2024-05-02 12:00\",\"payMoney\":\"12.50\",\"remark\":\"\"" + refund
                            + ",\"shopOrderDetailList\":[{\"goodsName\":\"牛肉面\",\"goodsNum\":1,\"goodsPrice\":\"12.50\",\"discountPrice\":\"12.50\"}]}}");
                }
                if (path.endsWith("/shop/order/edit")) {
                    // Taking the order moves the fake order to status 2, and the screen can show
                    // it in progress only by fetching the detail again.
                    status = 2;
                    return new MockResponse().setBody("{\"code\":0}");
                }
                if (path.endsWith("/orderRefund/approval")) {
                    // Agreeing (refundApplyStatus 1) moves the order to 5002; refusing with any
                    // other value moves it to 5003.
                    status = body.contains("\"refundApplyStatus\":1") ? 5002 : 5003;
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        // Registered so that onEvent receives the app's String broadcasts. It is unregistered in
        // tearDown so a finished test instance stops collecting them.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static OrderDetailActivity open(final String shown) throws Exception {
        final OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderSn", "SN1")).setup().get();
        // The detail arrives asynchronously, so opening waits until the status text matches the
        // expected label before any assertion runs.
        TestServer.await(() -> shown.equals(text(a, R.id.tv_status)));
        return a;
    }

    @Test
    public void takingAPendingOrderSendsStatusTwoAndShowsItInProgress() throws Exception {
        OrderDetailActivity a = open("待接单");
        // The first request must be the detail lookup for the orderSn passed in the intent extra.
        assertTrue(calls.get(0), calls.get(0).startsWith("detail {\"orderSn\":\"SN1\"}"));
        assertEquals("SN1", text(a, R.id.tv_orderSn));
        assertEquals("A01", text(a, R.id.tv_takeFoodCode));
        assertEquals("自提", text(a, R.id.tv_takeType));
        assertEquals("无优惠", text(a, R.id.tv_discountPrice));
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_goodslist)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_refuse).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_djd).getVisibility());

        // The take-order button is expected to send orderStatus "2" as a string, then broadcast a
        // list refresh and hide itself.
        a.findViewById(R.id.tv_djd).performClick();
        TestServer.await(() -> "进行中".equals(text(a, R.id.tv_status)));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.contains("edit {\"orderId\":\"o1\",\"orderStatus\":\"2\"}"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_djd).getVisibility());
        assertTrue(events.contains("event_refresh_goods_order_list"));
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_goodslist)).getAdapter().getCount());
    }

    @Test
    public void aRefundRequestIsAgreedWithOneAndRefusedWithTwo() throws Exception {
        // Status 5 makes the detail reply carry the refund block, so the refund card and the
        // agree/refuse buttons apply.
        status = 5;
        OrderDetailActivity a = open("退款/售后");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_refuse).getVisibility());
        assertEquals("退款", text(a, R.id.tv_refuse_type));
        assertEquals("不想要了", text(a, R.id.tv_reson));

        a.findViewById(R.id.tv_verification_order).performClick();
        TestServer.await(() -> "退款完成".equals(text(a, R.id.tv_status)));
        assertEquals("同意退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.contains("approval {\"refundApplyStatus\":1,\"orderId\":\"o1\"}"));

        // The agree step left status at 5002, so it is reset before a second screen is opened to
        // try the refuse path.
        status = 5;
        OrderDetailActivity b = open("退款/售后");
        b.findViewById(R.id.tv_cancle_order).performClick();
        TestServer.await(() -> "退款被拒".equals(text(b, R.id.tv_status)));
        assertEquals("不同意退款", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.contains("approval {\"refundApplyStatus\":2,\"orderId\":\"o1\"}"));
    }
}
