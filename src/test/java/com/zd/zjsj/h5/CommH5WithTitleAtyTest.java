package com.zd.zjsj.h5;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.SelectProjectNewActivity2;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.pay.PayActivity;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page with the native title bar: loading, the page's links, and the "nativeMethod" bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommH5WithTitleAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(new MockWebServer());
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
        SPUtils.saveStringNotClear("url", "https://h5.example/");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the page through its starter, as the app does. */
    private CommH5WithTitleAty open(String url, String title) {
        CommH5WithTitleAty.startCommonH5(app, url, title);
        return Robolectric.buildActivity(CommH5WithTitleAty.class, TestServer.nextStarted()).setup().get();
    }

    private static ShadowWebView web(BaseH5Aty a) {
        return shadowOf(a.webView);
    }

    private static JSHook bridge(BaseH5Aty a) {
        return (JSHook) web(a).getJavascriptInterface("nativeMethod");
    }

    private static WebResourceRequest mainFrame(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void relativePageLoadsUnderBaseUrlWithTitleCookieAndHistoryBack() {
        SPUtils.putStringSet("pref_cookies", Collections.singleton("token=abc"));
        CommH5WithTitleAty a = open("h5/news.html", "园区新闻");

        assertEquals(HttpUrl.BASE_URL + "h5/news.html", web(a).getLastLoadedUrl());
        assertEquals("园区新闻", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("token=abc", CookieManager.getInstance().getCookie(HttpUrl.BASE_URL + "h5/news.html"));

        // One page deeper: back steps back in the page, then closes the screen.
        web(a).pushEntryToHistory(HttpUrl.BASE_URL + "h5/news.html");
        web(a).pushEntryToHistory(HttpUrl.BASE_URL + "h5/detail.html");
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void absoluteUrlLoadsAsIsAndPolicyTitleHidesTheBar() {
        CommH5WithTitleAty a = open("https://other.example/p.html", "找政策");
        assertEquals("https://other.example/p.html", web(a).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.layout_common_title).getVisibility());
    }

    @Test
    public void anEmptyAddressSaysSoInsteadOfABlankPage() {
        CommH5WithTitleAty a = open("", "A");
        TextView error = a.findViewById(R.id.id_error_ulr_txt);
        assertTrue(error.isShown());
        assertEquals("跳转链接为空", error.getText().toString());
    }

    @Test
    public void loaderHidesOnFinishAndFailureShowsReloadThatBringsThePageBack() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        View loader = a.findViewById(R.id.lottieAnimationView);
        View fail = a.findViewById(R.id.failLinear);
        assertEquals(View.VISIBLE, loader.getVisibility());
        WebViewClient client = web(a).getWebViewClient();
        client.onPageFinished(a.webView, HttpUrl.BASE_URL + "h5/a.html");
        assertEquals(View.GONE, loader.getVisibility());

        client.onReceivedError(a.webView, mainFrame(HttpUrl.BASE_URL + "h5/a.html"), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        assertEquals(View.VISIBLE, fail.getVisibility());

        a.findViewById(R.id.reloadBtn).performClick();
        assertEquals(1, web(a).getReloadInvocations());
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals(View.GONE, a.webView.getVisibility());
        client.onPageStarted(a.webView, HttpUrl.BASE_URL + "h5/a.html", null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        client.onPageFinished(a.webView, HttpUrl.BASE_URL + "h5/a.html");
        assertEquals(View.VISIBLE, a.webView.getVisibility());
    }

    @Test
    public void appLinksLeaveThePageAndWebLinksStayIn() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        WebViewClient client = web(a).getWebViewClient();
        ShadowActivity sa = shadowOf(a);
        for (String url : new String[]{"tel:10086", "weixin://wap/pay?x=1", "alipays://platformapi/startapp?x=1"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(a.webView, url));
            Intent i = sa.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(url, i.getDataString());
        }
        assertFalse(client.shouldOverrideUrlLoading(a.webView, HttpUrl.BASE_URL + "h5/b.html"));
        assertNull(sa.getNextStartedActivity());
    }

    @Test
    public void payLinkOpensPayWithTheBillAndShowsTheOrder() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        String pay = Base64.encodeToString("{\"billId\":\"b7\",\"accessKey\":\"k1\",\"orderId\":\"o9\"}".getBytes(), Base64.NO_WRAP);
        assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(a.webView, "https://pay.example/#/payMent/pay/" + pay));

        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals("b7", r.intent.getStringExtra("id"));
        assertEquals("https://mes.jd.com/k1/order/orderDetail?erpOrderId=o9", web(a).getLastLoadedUrl());

        // Back from paying reloads the page.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(1, web(a).getReloadInvocations());
    }

    @Test
    public void receiveMessageGivesTheSessionAndSendMessageOpensAPage() {
        SPUtils.save("park_name", "张江园");
        SPUtils.save("login_name", "13800000000");
        CommH5WithTitleAty a = open("h5/a.html", "A");
        JsonObject s = JsonParser.parseString(bridge(a).receiveMessage()).getAsJsonObject();
        assertEquals("t1", s.get("token").getAsString());
        assertEquals("p1", s.get("parkId").getAsString());
        assertEquals("张江园", s.get("parkName").getAsString());
        assertEquals("u1", s.get("userId").getAsString());
        assertEquals("13800000000", s.get("loginName").getAsString());
        assertEquals("https://h5.example/", s.get("url").getAsString());

        bridge(a).sendMessage("{\"nextPage\":\"default\",\"url\":\"/shop/list\",\"title\":\"商城\",\"hideSatusBar\":\"1\",\"titleStyle\":\"3\"}");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals("https://h5.example/shop/list", i.getStringExtra("key_url"));
        CommH5WithTitleAty next = Robolectric.buildActivity(CommH5WithTitleAty.class, i).setup().get();
        assertEquals("商城", ((TextView) next.findViewById(R.id.tv_title)).getText().toString());
        // titleStyle "3": bar and status bar shown, navigation bar hidden.
        assertEquals(View.VISIBLE, next.findViewById(R.id.layout_common_title).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.navigationBarView).getVisibility());

        bridge(a).sendMessage("{\"nextPage\":\"default\",\"title\":\"空\"}");
        assertEquals("该版本不支持该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void titleBridgeShowsAndHidesTheBar() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        View bar = a.findViewById(R.id.layout_common_title);
        View nav = a.findViewById(R.id.navigationBarView);
        bridge(a).hideTitle();
        assertEquals(View.GONE, bar.getVisibility());
        bridge(a).showTitle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, nav.getVisibility());
        bridge(a).setTitleStyle(3);
        assertEquals(View.GONE, nav.getVisibility());
        bridge(a).setTitleStyle(2);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backClosesAndLogoutClearsTheSessionAndOpensLogin() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).back();
        assertTrue(a.isFinishing());

        CommH5WithTitleAty b = open("h5/b.html", "B");
        bridge(b).logout();
        assertEquals("", SPUtils.get("token"));
        assertEquals("https://h5.example/", SPUtils.getStringNotClear("url"));
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void callPhoneDialsOnceAllowed() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).callPhone("021-1234");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a).getNextStartedActivity();

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        bridge(a).callPhone("021-1234");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:021-1234", i.getDataString());
    }

    @Test
    public void goPhoneCallReachesNativeCodeAndCallsOrDials() throws Exception {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The page reaches only public methods, which is what getMethod finds.
        java.lang.reflect.Method m = bridge(a).getClass().getMethod("goPhoneCall", String.class, String.class);
        m.invoke(bridge(a), "021-1234", "1");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        assertEquals("tel:021-1234", i.getDataString());
        m.invoke(bridge(a), "021-1234", "");
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void goShareStoresTheShareAndOpensTheBoardOrToastsWhatIsMissing() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).goShare("标题", "描述", "https://s.example/1", "https://s.example/1.png");
        assertEquals("标题", SPUtils.get("share_title"));
        assertEquals("描述", SPUtils.get("share_des"));
        assertEquals("https://s.example/1", SPUtils.get("share_url"));
        assertEquals("https://s.example/1.png", SPUtils.get("share_img"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        bridge(a).goShare("标题", "描述", "", "");
        assertEquals("分享链接不能为空", ShadowToast.getTextOfLatestToast());
        bridge(a).goShare("", "描述", "u", "");
        assertEquals("分享标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeServiceAndLoadWebUrlRouteThroughAllService() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).goNativeService("h5/repair.html", "报修", "H5");
        Intent i = TestServer.nextStarted();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals(HttpUrl.BASE_URL + "h5/repair.html", i.getStringExtra("key_url"));
        assertEquals("报修", i.getStringExtra("key_title"));

        bridge(a).goNativeService("", "全部", "/pages/service/service");
        assertEquals("com.zd.zjsj.activity.AllServiceActivity", TestServer.nextStarted().getComponent().getClassName());

        invoke(bridge(a), "LoadWebUrl", "/h5/park.html");
        assertEquals(HttpUrl.BASE_URL + "h5/park.html", TestServer.nextStarted().getStringExtra("key_url"));
    }

    @Test
    public void goPppayOpensPayWithBillAndReturnPages() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).goPppay("b1", "h5/order", "h5/home", "2");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("b1", i.getStringExtra("id"));
        assertEquals("h5/order", i.getStringExtra("orderUrl"));
        assertEquals("h5/home", i.getStringExtra("homeUrl"));
        assertEquals("2", i.getStringExtra("appType"));
    }

    @Test
    public void withoutMapOrWeChatAppsTheMapPageOpensAndMiniProgramToasts() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).gaodeShareSearch("121.1", "31.1", "121.5", "31.2", "起点", "园区");
        Intent i = TestServer.nextStarted();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals("https://uri.amap.com/marker?position=121.5,31.2&name=园区", i.getStringExtra("key_url"));
        assertEquals("导航", i.getStringExtra("key_title"));

        bridge(a).jumpWx("gh_1", "pages/index");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectParkReturnsTheChosenParkToThePage() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        invoke(bridge(a), "selectPark", null);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectProjectNewActivity2.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(306, r.requestCode);
        assertTrue(r.intent.getBooleanExtra("isH5", false));

        shadowOf(a).receiveResult(r.intent, 2, new Intent().putExtra("parkId", "p9").putExtra("parkName", "漕河泾园"));
        String js = web(a).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:selectPark('"));
        JsonObject park = JsonParser.parseString(js.substring(23, js.length() - 2)).getAsJsonObject();
        assertEquals("p9", park.get("parkId").getAsString());
        assertEquals("漕河泾园", park.get("parkName").getAsString());
    }

    @Test
    public void scannedCodeReachesThePage() {
        CommH5WithTitleAty a = open("h5/a.html", "A");
        bridge(a).startScan();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(101, r.requestCode);

        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals(HttpUrl.BASE_URL + "h5/a.html", web(a).getLastLoadedUrl());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("result", "CODE-42"));
        assertEquals("javascript:scanCodeBack(\"CODE-42\")", web(a).getLastLoadedUrl());
        // A code holding a quote stays one string argument.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Tom's Cafe"));
        assertEquals("javascript:scanCodeBack(\"Tom\\u0027s Cafe\")", web(a).getLastLoadedUrl());
    }

    /** CustJSHook is private: call its own bridge methods by name, as the page does. */
    private static void invoke(Object hook, String name, String arg) {
        try {
            java.lang.reflect.Method m = arg == null ? hook.getClass().getMethod(name)
                    : hook.getClass().getMethod(name, String.class);
            m.setAccessible(true);
            if (arg == null) {
                m.invoke(hook);
            } else {
                m.invoke(hook, arg);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
