package com.zd.zjsj.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 tab: a menu entry whose page is shown in the home screen, with the "nativeMethod" bridge. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private MockWebServer server;
    private FragmentActivity host;
    private MoreFragment tab;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(new MockWebServer());
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.putStringSet("pref_cookies", Collections.singleton("token=t1"));
        // As AppBottomData builds the tab from the menu entry.
        tab = new MoreFragment();
        tab.setUrl("h5/tab.html");
        tab.setTitle("智慧园区");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ShadowWebView web() {
        return shadowOf(tab.webView);
    }

    private JSHook bridge() {
        return (JSHook) web().getJavascriptInterface("nativeMethod");
    }

    @Test
    public void loadsTheMenuPageAndAFailedLoadReloadsItUnderBaseUrl() {
        String page = HttpUrl.BASE_URL + "h5/tab.html";
        assertEquals(page, web().getLastLoadedUrl());
        assertEquals("token=t1", CookieManager.getInstance().getCookie(page));

        WebViewClient client = web().getWebViewClient();
        client.onReceivedError(tab.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(page); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        View fail = tab.getView().findViewById(R.id.failLinear);
        assertEquals(View.VISIBLE, fail.getVisibility());

        tab.getView().findViewById(R.id.reloadBtn).performClick();
        assertEquals(page, web().getLastLoadedUrl());
        assertEquals(View.GONE, fail.getVisibility());
        client.onPageFinished(tab.webView, page);
        assertEquals(View.VISIBLE, tab.webView.getVisibility());
    }

    @Test
    public void anEmptyMenuAddressSaysSoInsteadOfABlankPage() {
        MoreFragment empty = new MoreFragment();
        empty.setUrl("");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, empty).commitNow();
        android.widget.TextView error = empty.getView().findViewById(R.id.id_error_ulr_txt);
        assertTrue(error.isShown());
        assertEquals("跳转链接为空", error.getText().toString());
    }

    @Test
    public void scanStartedByThePageReturnsTheCodeToThePage() {
        bridge().startScan();
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), r.intent.getComponent().getClassName());

        shadowOf(host).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("result", "ROOM-301"));
        assertEquals("javascript:scanCodeBack(\"ROOM-301\")", web().getLastLoadedUrl());
        // A code holding a quote stays one string argument.
        bridge().startScan();
        r = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Tom's Cafe"));
        assertEquals("javascript:scanCodeBack(\"Tom\\u0027s Cafe\")", web().getLastLoadedUrl());
    }

    @Test
    public void linksToOtherSitesAndDownloadsOpenOutsideTheTab() {
        WebViewClient client = web().getWebViewClient();
        String next = HttpUrl.BASE_URL + "h5/next.html";
        assertTrue(client.shouldOverrideUrlLoading(tab.webView, next));
        assertEquals(next, web().getLastLoadedUrl());
        assertNull(shadowOf(host).getNextStartedActivity());

        // The bridge with the token stays with the tab's own host.
        assertTrue(client.shouldOverrideUrlLoading(tab.webView, "http://outside.example/a.html"));
        assertEquals(next, web().getLastLoadedUrl());
        Intent out = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://outside.example/a.html", out.getDataString());

        web().getDownloadListener().onDownloadStart("https://files.example/a.pdf", "", "", "application/pdf", 1);
        assertEquals("https://files.example/a.pdf", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void bridgeGivesTheSessionAndOpensPages() {
        JsonObject s = JsonParser.parseString(bridge().receiveMessage()).getAsJsonObject();
        assertEquals("t1", s.get("token").getAsString());
        assertEquals("p1", s.get("parkId").getAsString());
        assertEquals("u1", s.get("parkUserId").getAsString());

        bridge().sendMessage("{\"nextPage\":\"default\",\"url\":\"/h5/visit.html\",\"title\":\"访客\"}");
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals(HttpUrl.BASE_URL + "h5/visit.html", i.getStringExtra("key_url"));
        assertEquals("访客", i.getStringExtra("key_title"));

        String yard = "{\"nextPage\":\"reserveYard\",\"url\":\"x\"}";
        bridge().sendMessage(yard);
        i = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(yard, i.getStringExtra("data"));
        assertTrue(i.getBooleanExtra("type", false));
    }
}
