/*
 * Exercises the payment screen end to end under Robolectric, against a mock server whose
 * dispatcher answers by the last path segment from a mutable map, so each test can swap replies
 * mid-run. Most tests open a web screen, call the page bridge's goPppay and build the pay activity
 * from the intent it started. They then wait until the amount appears. Next they drive the pay
 * buttons, the pay plugin's queued answer and a pause-resume cycle that triggers status polling.
 * They check titles, visible pages, toasts, recorded request parameters, the web view's last
 * loaded URL and EventBus String posts. tearDown destroys every built controller, so screens do
 * not outlive their test.
 */
package com.zd.zjsj.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier opened from a web page: bill, pay through the pay SDKs, status polling, result pages, back. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Shared bill reply: totalAmount 12345 divided by 100 shows as ¥123.45, and payExpireTime
     * minus systemTime is 125000 ms, which the screen shows as 2分5秒.
     */
    private static final String BILL = "{\"code\":0,\"data\":{\"totalAmount\":12345,\"orderStatus\":1,"
            + "\"payExpireTime\":1000125000,\"systemTime\":1000000000}}";

    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Every request the dispatcher sees, in arrival order; copy-on-write because the server thread
     * appends while the test thread iterates.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Controllers made by build; tearDown destroys each one, so a test that destroys a controller
     * early removes it here to avoid tearing it down twice.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    /** Plain String events the app posts. */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    /**
     * The web screen that started the cashier; tests read its web view's last loaded URL to see
     * where the cashier sent the page.
     */
    private CommH5WithTitleAty web;
    /**
     * The latest pay controller, kept so returnToApp and the JD test can drive its lifecycle.
     */
    private ActivityController<PayActivity> payController;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Only the last path segment is used as the key, and the same MockResponse object
                // is returned for every matching request until answer replaces it.
                MockResponse r = answers.get(request.getRequestUrl().pathSegments().get(request.getRequestUrl().pathSize() - 1));
                return r == null ? new MockResponse().setResponseCode(404) : r;
            }
        });
        TestServer.start(server);
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        SPUtils.saveStringNotClear("url", "https://h5.example/");
        answer("payData", BILL);
        answer("couponReturn", "{\"code\":0}");
        answer("cancel", "{\"code\":0}");
        // Registering lets onEvent collect String posts; tearDown must unregister it, or this
        // instance stays subscribed on the default bus across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Destroys every screen built in the test, so none keeps running its timers or requests
        // into the next test.
        for (ActivityController<?> c : built) {
            c.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * EventBus delivers String posts here on the posting thread by default; events of other types
     * are not collected.
     */
    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    private void answer(String name, String body) {
        answers.put(name, new MockResponse().setBody(body));
    }

    private <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        // setup runs the screen through create, start and resume, so its first work, such as the
        // bill request, has begun when this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c;
    }

    /** The web page calls goPppay; the cashier opens with the page's extras and shows the bill. */
    private PayActivity openFromPage(String appType) throws Exception {
        CommH5WithTitleAty.startCommonH5(RuntimeEnvironment.getApplication(), "h5/mall.html", "商城");
        web = build(CommH5WithTitleAty.class, TestServer.nextStarted()).get();
        ((JSHook) shadowOf(web.webView).getJavascriptInterface("nativeMethod")).goPppay("b1", "h5/order", "/h5/home", appType);
        // The cashier is started by the web activity itself, so its intent comes from that
        // activity's shadow rather than from TestServer.nextStarted.
        return show(shadowOf(web).getNextStartedActivity());
    }

    private PayActivity show(Intent intent) throws Exception {
        payController = build(PayActivity.class, intent);
        PayActivity pay = payController.get();
        // The amount text stays empty until the bill reply is shown, so waiting on it means the
        // payData request has completed.
        TestServer.await(() -> text(pay, R.id.tv_pay_num1).length() > 0);
        return pay;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets the clock run (the pay screen ticks every second) until the condition holds. */
    private static void until(Callable<Boolean> condition) throws Exception {
        TestServer.await(condition, 100);
    }

    private List<RecordedRequest> requests(String name) {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest r : requests) {
            // Matches the end of the encoded path with a leading slash, so a name counts only as a
            // whole last segment.
            if (r.getRequestUrl().encodedPath().endsWith("/" + name)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The user leaves for the pay app and comes back: the screen polls the bill's status. */
    private void returnToApp() {
        payController.pause().resume();
    }

    @Test
    public void opensWithAmountAndCountdown() throws Exception {
        PayActivity pay = openFromPage("0");
        assertEquals("支付订单", text(pay, R.id.tv_title));
        assertEquals("¥123.45", text(pay, R.id.tv_pay_num1));
        assertEquals("请在2分5秒内完成支付", text(pay, R.id.tv_pay_lave_time));
        // The bill request carries billId as a query parameter, the b1 passed to goPppay.
        assertEquals("b1", requests("payData").get(0).getRequestUrl().queryParameter("billId"));
        TestServer.advance(2000);
        assertEquals("请在2分4秒内完成支付", text(pay, R.id.tv_pay_lave_time));
    }

    @Test
    public void alipayPaidByPluginShowsSuccessAndOpensTheOrderPage() throws Exception {
        // The pay data arrives as a JSON string nested inside data; on this path the plugin's
        // queued result decides success.
        answer("appPay", "{\"code\":0,\"data\":\"{\\\"qrCode\\\":\\\"q1\\\"}\"}");
        PayActivity pay = openFromPage("1");
        // Queued before the click, so the plugin call made by the click returns success.
        UnifyPayPlugin.answerNextPayWith(UnifyPayPlugin.RESULT_SUCCESS);
        pay.findViewById(R.id.ll_alipay).performClick();
        // The title switches to 跳转中 on the click itself, before the appPay reply arrives.
        assertEquals("跳转中", text(pay, R.id.tv_title));
        TestServer.await(() -> "支付成功".equals(text(pay, R.id.tv_title)));

        RecordedRequest appPay = requests("appPay").get(0);
        assertEquals("b1", appPay.getRequestUrl().queryParameter("billId"));
        assertEquals("aliPayMiniApp", appPay.getRequestUrl().queryParameter("payType"));
        assertTrue(shown(pay, R.id.ll_pay_success_page));
        assertEquals("支付宝支付", text(pay, R.id.tv_pay_type));
        assertTrue(pay.findViewById(R.id.tv_pay_num2).isShown());
        assertEquals("¥123.45", text(pay, R.id.tv_pay_num2));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(pay, R.id.tv_right));

        // Check order finishes the cashier and makes the web screen load the stored base url plus
        // h5/order.
        pay.findViewById(R.id.tv_check_order).performClick();
        assertTrue(pay.isFinishing());
        assertEquals("https://h5.example/h5/order", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void weChatWithoutTheAppFailsAndRepayThenFinishReturnsTheCoupon() throws Exception {
        // An empty pay data object, with no WeChat app installed in the Robolectric package
        // manager, leads to the install toast and the failure page.
        answer("appPay", "{\"code\":0,\"data\":\"{}\"}");
        PayActivity pay = openFromPage("1");
        pay.findViewById(R.id.ll_wxpay).performClick();
        TestServer.await(() -> "支付失败".equals(text(pay, R.id.tv_title)));
        assertEquals("wxPayApp", requests("appPay").get(0).getRequestUrl().queryParameter("payType"));
        assertEquals("未安装支付所需的应用", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(pay, R.id.ll_pay_fail_page));
        assertEquals("完成", text(pay, R.id.tv_right));
        assertTrue(shown(pay, R.id.tv_right));

        // Repay returns to the pay page and fetches the bill again, hence the wait for a second
        // payData request.
        pay.findViewById(R.id.tv_repay).performClick();
        assertEquals("支付订单", text(pay, R.id.tv_title));
        assertTrue(shown(pay, R.id.ll_pay_page));
        TestServer.await(() -> requests("payData").size() == 2);

        pay.findViewById(R.id.ll_wxpay).performClick();
        TestServer.await(() -> "支付失败".equals(text(pay, R.id.tv_title)));
        // Finish on the failure page opens home and sends couponReturn for bill b1, checked below.
        pay.findViewById(R.id.tv_finish).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        TestServer.await(() -> requests("couponReturn").size() == 1);
        assertEquals("b1", requests("couponReturn").get(0).getRequestUrl().queryParameter("billId"));
    }

    @Test
    public void unionPayConfirmedByPollingShowsSuccessAndKeepsTheCoupon() throws Exception {
        // A tn in the reply takes the union pay path, whose outcome here comes from queryStatus
        // polling after the return to the app.
        answer("appPay", "{\"code\":0,\"data\":{\"tn\":\"tn123\"}}");
        // orderStatus 2 in the status reply leads to the success page; the next test uses 1 so the
        // bill stays unpaid.
        answer("queryStatus", "{\"code\":0,\"data\":{\"orderStatus\":2,\"payType\":\"unionPayApp\",\"totalAmount\":12345}}");
        PayActivity pay = openFromPage("2");
        pay.findViewById(R.id.ll_yunpay).performClick();
        TestServer.await(() -> requests("appPay").size() == 1);
        TestServer.advance(10);

        returnToApp();
        // Right after resume the title reads 支付确认 while the status poll runs.
        assertEquals("支付确认", text(pay, R.id.tv_title));
        until(() -> "支付成功".equals(text(pay, R.id.tv_title)));
        RecordedRequest poll = requests("queryStatus").get(0);
        assertEquals("b1", poll.getRequestUrl().queryParameter("billId"));
        assertEquals("unionPayApp", poll.getRequestUrl().queryParameter("payType"));
        assertEquals("云闪付", text(pay, R.id.tv_pay_type));
        assertEquals("¥123.45", text(pay, R.id.tv_pay_num2));

        // Back: the web page goes to its home page; the paid bill keeps its coupon.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals("https://h5.example/h5/home", shadowOf(web.webView).getLastLoadedUrl());
        // Gives a cancel request time to arrive; none must, since a paid bill keeps its coupon.
        Thread.sleep(300);
        assertTrue(requests("cancel").isEmpty());

        // 返回首页 sends the page to its home address too.
        PayActivity again = openFromPage("2");
        // Both answers are set before the click, so this second cashier succeeds through the
        // plugin with an empty pay data object.
        UnifyPayPlugin.answerNextPayWith(UnifyPayPlugin.RESULT_SUCCESS);
        answer("appPay", "{\"code\":0,\"data\":\"{}\"}");
        again.findViewById(R.id.ll_alipay).performClick();
        TestServer.await(() -> "支付成功".equals(text(again, R.id.tv_title)));
        again.findViewById(R.id.tv_go_home).performClick();
        assertEquals("https://h5.example/h5/home", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(again.isFinishing());
    }

    @Test
    public void backWhileConfirmingKeepsTheCouponAndADialogHoldsTheScreen() throws Exception {
        answer("appPay", "{\"code\":0,\"data\":{\"tn\":\"tn1\"}}");
        answer("queryStatus", "{\"code\":0,\"data\":{\"orderStatus\":1,\"payType\":\"unionPayApp\",\"totalAmount\":12345}}");
        PayActivity pay = openFromPage("2");
        pay.findViewById(R.id.ll_yunpay).performClick();
        TestServer.await(() -> requests("appPay").size() == 1);
        returnToApp();

        // Back while confirming loads the page's home address at once but keeps the cashier open
        // behind a confirm dialog.
        pay.onBackPressed();
        assertEquals("https://h5.example/h5/home", shadowOf(web.webView).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("支付结果确认中，确定要离开吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(pay.isFinishing());

        // Still unpaid when the wait runs out: the failure page.
        until(() -> "支付失败".equals(text(pay, R.id.tv_title)));
        // The payment may still have gone through while confirming, so the coupon stays spent.
        assertEquals(0, requests("cancel").size());
        // Confirming the dialog after the failure page appears finishes the screen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void jdPayLinkOpensTheCashierAndGoHomeWithoutAPageOpensTheHomeTab() throws Exception {
        CommH5WithTitleAty.startCommonH5(RuntimeEnvironment.getApplication(), "h5/jd.html", "京东");
        web = build(CommH5WithTitleAty.class, TestServer.nextStarted()).get();
        // The pay link carries Base64 JSON with billId, accessKey and orderId after
        // #/payMent/pay/, from which the web screen starts the cashier with bill b1.
        String link = Base64.encodeToString("{\"billId\":\"b1\",\"accessKey\":\"k\",\"orderId\":\"o\"}".getBytes(), Base64.NO_WRAP);
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://jd.example/#/payMent/pay/" + link);
        // This route starts the cashier for result, so the intent comes from
        // getNextStartedActivityForResult.
        PayActivity pay = show(shadowOf(web).getNextStartedActivityForResult().intent);
        assertEquals("¥123.45", text(pay, R.id.tv_pay_num1));

        answer("appPay", "{\"code\":0,\"data\":\"{}\"}");
        UnifyPayPlugin.answerNextPayWith(UnifyPayPlugin.RESULT_SUCCESS);
        pay.findViewById(R.id.ll_wxpay).performClick();
        TestServer.await(() -> "支付成功".equals(text(pay, R.id.tv_title)));
        assertEquals("微信支付", text(pay, R.id.tv_pay_type));
        // Here go home opens HomeActivity instead of loading a page in the web view.
        pay.findViewById(R.id.tv_go_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // Destroyed here and dropped from built, so tearDown does not destroy it again; the posted
        // list is checked once the screen is gone.
        payController.pause().stop().destroy();
        built.remove(payController);
        // Exactly one String event, event_pay_to_home_activity, was posted during this flow.
        assertEquals("[event_pay_to_home_activity]", posted.toString());
    }

    @Test
    public void billAndPayRequestFailures() throws Exception {
        // The bill cannot be loaded: a dialog tells why and closes the screen.
        answer("payData", "{\"code\":1,\"msg\":\"订单不存在\"}");
        // Built straight from an intent holding only the id extra, with no web screen, so it sits
        // at index 0 of built.
        PayActivity missing = build(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("id", "b0")).get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订单不存在", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(shown(missing, R.id.ll_pay_page));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(missing.isFinishing());
        // Destroyed and dropped from built, so tearDown skips it; the check after shows that the
        // failed bill posted no event.
        built.get(0).pause().stop().destroy();
        built.remove(0);
        assertTrue(posted.isEmpty());

        // The server refuses the payment: failure page with its message.
        answer("payData", BILL);
        // A code of 1 with a msg rejects the payment, and that msg becomes the toast.
        answer("appPay", "{\"code\":1,\"msg\":\"订单已关闭\",\"data\":null}");
        PayActivity pay = openFromPage("0");
        pay.findViewById(R.id.ll_alipay).performClick();
        TestServer.await(() -> "支付失败".equals(text(pay, R.id.tv_title)));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());

        // The session has expired: sign in again.
        answers.put("appPay", new MockResponse().setResponseCode(401));
        // Repay and then pay again, so the next appPay request hits the 401 reply.
        pay.findViewById(R.id.tv_repay).performClick();
        pay.findViewById(R.id.ll_alipay).performClick();
        TestServer.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.get("token"));
        assertEquals("支付失败", text(pay, R.id.tv_title));
        assertTrue(pay.isFinishing());
        Intent login = shadowOf(pay).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
