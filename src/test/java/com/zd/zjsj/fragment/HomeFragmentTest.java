/*
 * Opens HomeActivity against a MockWebServer and checks the HomeFragment it shows, including the
 * TabHotServiceFragment children that fragment hosts. The dispatcher records every request as path
 * plus body and answers each known endpoint with a code 200 envelope; unknown paths get an empty
 * array. The menu request (mainType 1) receives a menu with a single MAIN_HOME entry. setUp clears
 * the Realm menu cache and saves the session and park values before each test. open() builds the
 * activity and waits for the fragment, and requested() lets tests check which parks and endpoints
 * were asked for. tearDown finishes the activity lifecycle only if a test opened it.
 */
package com.zd.zjsj.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ms.banner.BannerNew;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.MyMsgActivity;
import com.zd.zjsj.activity.NewsActivy;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.activity.SelectProjectNewActivity2;
import com.zd.zjsj.utils.RealmHelper;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

/** The home page tab inside HomeActivity, with the hot-service pages of TabHotServiceFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The menu answer for the mainType 1 request holds a single entry of type MAIN_HOME; it is
     * sent as a whole body instead of going through the shared envelope below.
     */
    private static final String MENU = "{\"code\":200,\"data\":{\"defalutMainId\":1,\"mainList\":["
            + "{\"id\":\"1\",\"mainType\":1,\"orderNo\":1,\"serviceName\":\"首页\",\"appServiceUrl\":\"MAIN_HOME\"}]}}";
    /**
     * One hot-service entry; the service tree repeats it five times so the test can see the page
     * cap it at four.
     */
    private static final String HOT = "{\"map\":{\"serviceName\":\"s\",\"appServiceUrl\":\"X\"}}";
    private MockWebServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body can be read only once, so it is read here and stored as "path body",
                // letting requested() match on either the path or the body.
                String body = request.getBody().readUtf8();
                bodies.add(path + " " + body);
                // Paths not listed below still get a code 200 envelope with an empty array as
                // data, not an error.
                String data = "[]";
                if (path.endsWith("service/mainSerList")) {
                    // The same endpoint serves the menu and the other service lists: mainType 1
                    // gets MENU, and every other request gets the two entries a1 and a2, which the
                    // banner test later expects as two pages.
                    if (body.contains("\"mainType\":1")) {
                        return new MockResponse().setBody(MENU);
                    }
                    data = "{\"mainList\":[{\"serviceName\":\"a1\",\"appLogoUrl\":\"\"},{\"serviceName\":\"a2\",\"appLogoUrl\":\"\"}]}";
                } else if (path.endsWith("mine/getCount")) {
                    data = "{\"countCustomerMessage\":\"3\",\"countIntegral\":\"10\"}";
                } else if (path.endsWith("service/show")) {
                    // The fragment saves this value, and the first test asserts that style_int
                    // equals "2".
                    data = "\"2\"";
                } else if (path.endsWith("service/getServiceTree")) {
                    // The tree holds one group named "热门" with five HOT children; that name is
                    // expected as the first tab title.
                    data = "[{\"children\":[{\"map\":{\"serviceName\":\"热门\"},\"children\":["
                            + HOT + "," + HOT + "," + HOT + "," + HOT + "," + HOT + "]}]}]";
                } else if (path.endsWith("news/list")) {
                    data = "{\"data\":[{\"id\":\"n1\",\"title\":\"园区头条\",\"type\":\"1\",\"createTime\":\"2024-05-01 10:00:00\"}]}";
                } else if (path.endsWith("activity/list")) {
                    data = "{\"data\":[{\"id\":\"a1\",\"title\":\"活动\",\"activityType\":\"1\",\"status\":\"1\",\"canApply\":\"0\",\"dataStatus\":\"1\",\"createTime\":\"2024-05-01 10:00:00\",\"beginTime\":\"2024-05-02 10:00:00\"}]}";
                } else if (path.endsWith("getHighlightShowService")) {
                    data = "[{\"serviceName\":\"h1\",\"appServiceUrl\":\"X\"},{\"serviceName\":\"h2\",\"appServiceUrl\":\"X\"}]";
                } else if (path.endsWith("checkVersion")) {
                    data = "{\"status\":\"1\"}";
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":" + data + "}");
            }
        });
        TestServer.start(server);
        // Clears any menu a previous test stored in Realm, so each test starts from the server's
        // menu answer.
        new RealmHelper(RuntimeEnvironment.getApplication()).deleteAllMenu();
        SPUtils.save("token", "tk");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
        // The park name is what parkSelectTv should show on first load.
        SPUtils.save("park_name", "一号园区");
    }

    @After
    public void tearDown() throws Exception {
        // The controller stays null when a test fails before open(), so the lifecycle calls are
        // guarded.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    private HomeFragment open() throws Exception {
        // setup() runs the activity through create, start and resume; the fragment is added
        // asynchronously, so open() then waits until home() finds it with a view.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        TestServer.await(() -> home() != null && home().getView() != null);
        return home();
    }

    /**
     * Returns null until HomeFragment is attached, which lets the await in open() keep polling.
     */
    private HomeFragment home() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /**
     * A plain substring test over the recorded "path body" strings, so one call can check either
     * an endpoint or a JSON field such as a park id.
     */
    private boolean requested(String part) {
        for (String b : bodies) {
            if (b.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homePageShowsCountsHeadlineActivitiesHighlightsBannerAndHotServices() throws Exception {
        HomeFragment f = open();
        View v = f.getView();
        // The five conditions come from different endpoints, whose answers may arrive in any
        // order, so the test waits for all of them together.
        TestServer.await(() -> v.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE
                && ((ListView) v.findViewById(R.id.lv_newslist)).getCount() == 1
                && ((ListView) v.findViewById(R.id.lv_activelist)).getCount() == 1
                && v.findViewById(R.id.ll_type2).getVisibility() == View.VISIBLE
                && f.mTitles.size() == 2);
        assertEquals("3", ((TextView) v.findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals("一号园区", ((TextView) v.findViewById(R.id.parkSelectTv)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_news).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_active).getVisibility());
        assertEquals("2", SPUtils.get("style_int"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_tablayout).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rv_my_service).getVisibility());
        assertEquals("热门", f.mTitles.get(0));
        assertEquals("全部服务", f.mTitles.get(1));
        // Loads for the home page must carry the saved park p1.
        assertTrue(requested("\"parkId\":\"p1\""));

        // The ad banner (mainType 3) turns to its next page after 3 s.
        ViewPager pager = (ViewPager) ((BannerNew) v.findViewById(R.id.home_ad_banner)).getChildAt(0);
        // The banner has two pages because the non-menu mainSerList answer has two entries.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(0, pager.getCurrentItem());
        // Moving time forward by 3000 ms reaches the 3 s auto-turn, so page 0 becomes page 1.
        TestServer.advance(3000);
        assertEquals(1, pager.getCurrentItem());

        // The hot-service page shows one grid row of 4, also when the server sends 5.
        TestServer.await(() -> {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof TabHotServiceFragment && c.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            if (c instanceof TabHotServiceFragment) {
                // Five entries were sent, yet the list holds four, which is the cap for one grid
                // row.
                assertEquals(4, ((TabHotServiceFragment) c).mList.size());
                assertTrue(((RecyclerView) c.getView().findViewById(R.id.rv_hot_)).getAdapter() != null);
            }
        }
    }

    @Test
    public void switchingParkIsSavedAndRefreshLoadsTheNewPark() throws Exception {
        HomeFragment f = open();
        View v = f.getView();
        v.findViewById(R.id.parkSelectTv).performClick();
        // The selection screen is started for a result, and its intent is kept so the result can
        // be delivered to it later.
        Intent select = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(SelectProjectNewActivity2.class.getName(), select.getComponent().getClassName());
        TestServer.await(() -> requested("activity/list"));
        // let the first park's load finish (its answers start further requests) before the switch
        int seen;
        // Keeps running pending work and sleeping until a full pass records no new request and no
        // call is in flight. Without this, a late p1 request could be recorded after
        // bodies.clear() and break the assertFalse check below.
        do {
            seen = bodies.size();
            TestServer.advance(0);
            Thread.sleep(300);
            TestServer.advance(0);
        } while (bodies.size() != seen || TestServer.callsInFlight());

        bodies.clear();
        // Result code 2 carrying p2 and its name is what the test uses to switch parks.
        shadowOf(controller.get()).receiveResult(select, 2,
                new Intent().putExtra("parkId", "p2").putExtra("parkName", "二号园区"));
        // A news/list request after the clear marks the start of the reload for the new park.
        TestServer.await(() -> requested("news/list"));
        assertEquals("p2", SPUtils.get("park_id"));
        assertTrue(requested("\"parkId\":\"p2\""));
        // Because bodies was cleared before the switch, any p1 request here would mean old-park
        // loading continued after the switch.
        assertFalse(requested("\"parkId\":\"p1\""));
        assertEquals("二号园区", ((TextView) v.findViewById(R.id.parkSelectTv)).getText().toString());
        // The switch must leave the saved recent-application list empty.
        assertEquals("", SPUtils.get("recently_application_list"));
    }

    @Test
    public void entriesOpenSearchScanMessagesAndNews() throws Exception {
        HomeFragment f = open();
        View v = f.getView();
        v.findViewById(R.id.iv_search).performClick();
        Intent i = TestServer.nextStarted();
        assertEquals(SearchAllActivity.class.getName(), i.getComponent().getClassName());
        // The default of true makes this assertion fail unless the extra is explicitly false.
        assertFalse(i.getBooleanExtra("onlyStaff", true));
        v.findViewById(R.id.iv_news).performClick();
        assertEquals(MyMsgActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        v.findViewById(R.id.ll_news).performClick();
        assertEquals(NewsActivy.class.getName(), TestServer.nextStarted().getComponent().getClassName());

        // CAMERA is granted first so that tapping scan starts CaptureActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        v.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scanned link opens the H5 page.
        shadowOf(controller.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://x.test/a"));
        // Idling the main looper runs the work posted by the result, so the H5 activity has
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent h5 = TestServer.nextStarted();
        // The class is matched by its simple-name suffix.
        assertTrue(h5.getComponent().getClassName().endsWith("CommH5WithTitleAty"));
    }
}
