/*
 * Robolectric tests for AllService.toNextPageByAppUrl, run on a bare FragmentActivity host. Each
 * call either starts one activity, which next() pops from the host's shadow, or shows a toast and
 * starts nothing. The four-argument overload with an empty appUrl and the three-argument overload
 * with a null or empty appUrl open the given URL as an H5 page. A URL without a scheme is joined
 * to HttpUrl.BASE_URL, with a leading slash dropped. Named routes open their own screens and pass
 * the service name as serviceName.
 */
package com.zd.zjsj.common;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;

import com.zd.zjsj.activity.AllServiceActivity;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.FoodOperateManActivity;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening a service: AllService.toNextPageByAppUrl routes by appUrl. */
@RunWith(RobolectricTestRunner.class)
public class AllServiceTest {
    private FragmentActivity screen;
    private AllService service;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One AllService per test, bound to this host so the intents it starts can be read from
        // the host's shadow.
        service = new AllService(screen);
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so repeated calls read the started
        // intents in order and return null once none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Pops the next intent and checks that it opens the titled H5 screen with exactly this URL and
     * title.
     */
    private void assertH5(String url, String title) {
        Intent i = next();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("key_url"));
        assertEquals(title, i.getStringExtra("key_title"));
    }

    @Test
    public void noRouteOpensTheH5PageOrToasts() {
        // An empty appUrl with an absolute URL opens the URL unchanged.
        service.toNextPageByAppUrl(1, "", "a", "https://x.test/a");
        assertH5("https://x.test/a", "a");
        // The leading slash is dropped before joining, so "/h5/b" becomes BASE_URL + "h5/b".
        service.toNextPageByAppUrl(null, "b", "/h5/b");
        assertH5(HttpUrl.BASE_URL + "h5/b", "b");
        // With no route and no URL nothing is started, and the unsupported-feature toast is shown.
        service.toNextPageByAppUrl("", "c", "");
        assertNull(next());
        assertEquals("该版本不支持该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routesOpenTheirScreens() {
        service.toNextPageByAppUrl("/pages/service/service", "全部", null);
        assertEquals(AllServiceActivity.class.getName(), next().getComponent().getClassName());
        service.toNextPageByAppUrl("H5", "d", "http://x.test/d");
        assertH5("http://x.test/d", "d");
        // COMMON_H5_URL joins a relative URL to BASE_URL in the same way.
        service.toNextPageByAppUrl("COMMON_H5_URL", "e", "h5/e");
        assertH5(HttpUrl.BASE_URL + "h5/e", "e");
        service.toNextPageByAppUrl("SERVICE_BUSINESSSERVICES", "商家中心", null);
        Intent i = next();
        assertEquals(FoodCenterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("商家中心", i.getStringExtra("serviceName"));
        service.toNextPageByAppUrl("SERVICE_BUSINESSSTREETMANAGRE", "街区管理", null);
        i = next();
        assertEquals(FoodOperateManActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("街区管理", i.getStringExtra("serviceName"));
    }

    @Test
    public void emptyH5AndUnknownRoutesToast() {
        // An H5 route without a URL shows the toast ending in "!", which tells it apart from the
        // unknown-route toast.
        service.toNextPageByAppUrl("H5", "f", null);
        assertEquals("该版本不支持该功能!", ShadowToast.getTextOfLatestToast());
        service.toNextPageByAppUrl("UNKNOWN", "g", "https://x.test/g");
        assertEquals("该版本不支持该功能", ShadowToast.getTextOfLatestToast());
        // ACTIVITY with a URL starts no screen here; no toast is checked for it.
        service.toNextPageByAppUrl("ACTIVITY", "h", "https://x.test/h");
        assertNull(next());
    }

    @Test
    public void miniProgramNeedsWeChat() {
        String mini = "{\"userName\":\"gh_1\",\"path\":\"pages/index\"}";
        // Without the client package installed, the call stops at the not-installed toast.
        service.toNextPageByAppUrl("THIRDMINI", "小程序", mini);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // With the client listed, the request goes to the WeChat SDK (which answers false here) and no toast or screen follows.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")};
        // Registering the package in the shadow package manager makes the installed check pass, so
        // the call goes on to the SDK.
        shadowOf(screen.getPackageManager()).installPackage(wx);
        // Toasts are reset so that a null result proves this second call showed none.
        ShadowToast.reset();
        service.toNextPageByAppUrl("THIRDMINI", "小程序", mini);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
