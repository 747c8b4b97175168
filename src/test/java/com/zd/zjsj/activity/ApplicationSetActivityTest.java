/*
 * Tests ApplicationSetActivity, where the user edits the services shown on the home tab, and holds
 * test tools that AllServiceActivityTest shares. SERVICES and TREE describe the service tree, and
 * Backend answers every services path while keeping the saved personal list in ids. find and tap
 * locate and click a view by its text. open builds the screen and waits for both tree groups and
 * for as many personal rows as ids lists. Some tests also open HomeActivity and read its
 * my-services grid through myServices to see what the home tab shows.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.fragment.HomeFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my services: list and limit, recently used, add/remove, save, home tab refresh. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationSetActivityTest {
    /** id, parentId, name of the third-level services; parentId "2" is the group a plain account may not use. */
    static final String[][] SERVICES = {{"111", "11", "会议室"}, {"112", "11", "打印"}, {"113", "11", "访客"}, {"211", "2", "报修"}};

    static String third(String[] s, boolean personal) {
        String map = "\"serviceName\":\"" + s[2] + "\",\"appServiceUrl\":\"H5\",\"appH5Url\":\"https://x.test/" + s[0] + "\"";
        return personal ? "{\"serviceId\":\"" + s[0] + "\",\"parentId\":\"" + s[1] + "\"," + map + "}"
                : "{\"id\":\"" + s[0] + "\",\"parentId\":\"" + s[1] + "\",\"map\":{" + map + "}}";
    }

    /**
     * Two top groups. 企业服务 (id 1) holds 办公 with 111 to 113, plus the leaf 公告 with a relative H5
     * url; 物业服务 (id 2) holds 物业 with 211. Only 公告 carries isAddAble.
     */
    static final String TREE = "[{\"id\":\"1\",\"map\":{\"serviceName\":\"企业服务\"},\"children\":["
            + "{\"id\":\"11\",\"parentId\":\"1\",\"map\":{\"serviceName\":\"办公\"},\"children\":["
            + third(SERVICES[0], false) + "," + third(SERVICES[1], false) + "," + third(SERVICES[2], false) + "]},"
            + "{\"id\":\"12\",\"parentId\":\"1\",\"map\":{\"serviceName\":\"公告\",\"isAddAble\":\"1\",\"appServiceUrl\":\"H5\",\"appH5Url\":\"/h5/notice\"}}]},"
            + "{\"id\":\"2\",\"map\":{\"serviceName\":\"物业服务\"},\"children\":["
            + "{\"id\":\"21\",\"parentId\":\"2\",\"map\":{\"serviceName\":\"物业\"},\"children\":[" + third(SERVICES[3], false) + "]}]}]";

    /** The services stand-in: one tree, the personal list as last saved (limit 3), the home style, a one-tab menu. */
    public static class Backend extends Dispatcher {
        /**
         * Every request as path plus body, searched by called.
         */
        public final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * Comma-separated ids of the saved personal list; changePersonalService overwrites it and
         * getPersonalServiceList reads it, so a save shows on the next load.
         */
        public volatile String ids = "111";
        public volatile String style = "1";
        /**
         * appServiceUrl of the single bottom menu item, sent only when the request asks for
         * mainType 1.
         */
        public volatile String tab = "MAIN_HOME";
        /**
         * Code that saveStyle replies with; any value other than 200 gives an error reply without
         * data.
         */
        public volatile int styleCode = 200;

        @Override
        public MockResponse dispatch(RecordedRequest r) {
            String path = r.getPath();
            String body = r.getBody().readUtf8();
            calls.add(path + " " + body);
            String data = "[]";
            if (path.endsWith("service/mainSerList")) {
                // Only a body with mainType 1 gets a menu item; any other gets an empty mainList.
                data = body.contains("\"mainType\":1") ? "{\"defalutMainId\":1,\"mainList\":[{\"id\":\"1\",\"mainType\":1,\"orderNo\":1,"
                        + "\"serviceName\":\"t\",\"appServiceUrl\":\"" + tab + "\"}]}" : "{\"mainList\":[]}";
            } else if (path.endsWith("service/getServiceTree")) {
                data = TREE;
            } else if (path.endsWith("service/getPersonalServiceList")) {
                StringBuilder list = new StringBuilder();
                // Walks ids in saved order and looks each up in SERVICES, so the list keeps that
                // order and unknown ids are skipped; ids 211,111 yield 报修 then 会议室.
                for (String id : ids.split(",")) {
                    for (String[] s : SERVICES) {
                        if (s[0].equals(id)) {
                            list.append(list.length() == 0 ? "" : ",").append(third(s, true));
                        }
                    }
                }
                // limimtNum 3 drives the limit tip and the over-limit refusal.
                data = "{\"id\":\"rec1\",\"limimtNum\":3,\"serviceList\":[" + list + "]}";
            } else if (path.endsWith("service/changePersonalService")) {
                // Stores serviceIds exactly as sent, for example 112,113 after the edit test.
                ids = new JsonParser().parse(body).getAsJsonObject().get("serviceIds").getAsString();
                data = "{\"id\":\"rec1\"}";
            } else if (path.endsWith("service/show")) {
                data = "\"" + style + "\"";
            } else if (path.endsWith("service/saveStyle")) {
                // saveStyle builds its own reply: code styleCode, and an empty data object only
                // when the code is 200.
                return new MockResponse().setBody("{\"code\":" + styleCode + ",\"msg\":\"保存失败\"" + (styleCode == 200 ? ",\"data\":{}}" : "}"));
            } else if (path.endsWith("news/list") || path.endsWith("activity/list")) {
                data = "{\"data\":[]}";
            } else if (path.endsWith("checkVersion")) {
                data = "{\"status\":\"1\"}";
            } else if (path.endsWith("mine/getCount")) {
                data = "{}";
            }
            // Every other path, unknown ones included, gets code 200, with an empty array as data
            // when nothing matched.
            return new MockResponse().setBody("{\"code\":200,\"data\":" + data + "}");
        }

        public boolean called(String part) {
            for (String c : calls) {
                if (c.contains(part)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The clickable view that shows the text, under root; null when none. */
    public static View find(View root, String text) {
        // A match climbs to the nearest ancestor with a click listener, so a row that handles
        // clicks is returned instead of its text; with no such ancestor the text view itself is
        // returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v == null ? root : v;
        }
        // Depth-first over the children, returning the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static void tap(View root, String text) throws Exception {
        // Waits until the text appears, since rows fill in after server replies; idling the main
        // looper after the click runs the work the click posted.
        TestServer.await(() -> find(root, text) != null);
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MockWebServer server;
    private final Backend backend = new Backend();
    private ActivityController<ApplicationSetActivity> controller;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(backend);
        TestServer.start(server);
        // Clears the stored menus so no test starts with menus left by another.
        new RealmHelper(RuntimeEnvironment.getApplication()).deleteAllMenu();
        SPUtils.save("token", "tk");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.shutdown();
    }

    private ApplicationSetActivity open() throws Exception {
        controller = Robolectric.buildActivity(ApplicationSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplicationSetActivity.class)).setup();
        ApplicationSetActivity a = controller.get();
        // Two children stand for the two top groups of TREE, and the personal rows must match the
        // number of saved ids, 1 by default.
        TestServer.await(() -> ((ViewGroup) a.findViewById(R.id.containerLinear)).getChildCount() == 2
                && count(a, R.id.setRecyclerView) == backend.ids.split(",").length);
        return a;
    }

    private static int count(android.app.Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsMyServicesLimitTreeAndRecentlyUsed() throws Exception {
        // A tap on a service elsewhere stored it as recently used.
        SPUtils.save("recently_application_list", "[{\"id\":\"112\",\"parentId\":\"11\",\"map\":{\"serviceName\":\"打印\"}}]");
        ApplicationSetActivity a = open();
        // The limit 3 in the tip comes from limimtNum.
        assertEquals("以上应用展示在首页(最多3个)", ((TextView) a.findViewById(R.id.tipsTv)).getText().toString());
        assertTrue(find(a.findViewById(R.id.setRecyclerView), "会议室") != null);
        // One tab for each top group.
        assertEquals(2, ((android.support.design.widget.TabLayout) a.findViewById(R.id.tablayout_real)).getTabCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.recentlyLinear).getVisibility());
        assertEquals(1, count(a, R.id.recentlyRecyclerView));
        assertTrue(backend.called("\"useType\":\"3\""));

        // A recently used service is added with its "+".
        tap(a.findViewById(R.id.recentlyRecyclerView), "打印");
        // Adding 打印 from the recent block brings my list to two.
        assertEquals(2, count(a, R.id.setRecyclerView));
    }

    @Test
    public void noRecentlyUsedHidesTheBlock() throws Exception {
        ApplicationSetActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.recentlyLinear).getVisibility());
    }

    @Test
    public void addRejectsDuplicatesAndOverLimitRemoveAndSaveRefreshHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        // Home shows one more item than the saved services, so 2 here means its one saved service
        // has loaded.
        TestServer.await(() -> myServices() != null && myServices().getAdapter() != null && myServices().getAdapter().getItemCount() == 2);

        ApplicationSetActivity a = open();
        View tree = a.findViewById(R.id.containerLinear);
        // Starting with 111 saved: 会议室 is a duplicate, 打印 and 访客 bring the list to 3, and 报修 would
        // be a fourth, over the limit.
        tap(tree, "会议室");
        assertEquals("不能重复添加应用", ShadowToast.getTextOfLatestToast());
        tap(tree, "打印");
        tap(tree, "访客");
        assertEquals(3, count(a, R.id.setRecyclerView));
        tap(tree, "报修");
        assertEquals("首页最多只能添加3个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(a, R.id.setRecyclerView));

        // "−" on 会议室 in my list.
        tap(a.findViewById(R.id.setRecyclerView), "会议室");
        assertEquals(2, count(a, R.id.setRecyclerView));

        // Saving sends the list to changePersonalService with the record id rec1; after 111 was
        // removed, the stored ids are 112,113.
        a.findViewById(R.id.tv_right).performClick();
        TestServer.await(a::isFinishing);
        assertEquals("修改常用服务成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.called("\"id\":\"rec1\""));
        assertEquals("112,113", backend.ids);

        // The home tab reloads on "event_refresh_workspace" and shows the saved list.
        TestServer.await(() -> myServices().getAdapter().getItemCount() == 3 && find(myServices(), "访客") != null);
        // The removed service is gone from home.
        assertTrue(find(myServices(), "会议室") == null);
    }

    @Test
    public void homeServiceTapIsRefusedWithoutPermissionElseOpensAndIsRecentlyUsed() throws Exception {
        // Home starts with 报修 from the restricted group 2, followed by 会议室.
        backend.ids = "211,111";
        SPUtils.save("judge_account_info", "0");
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        TestServer.await(() -> myServices() != null && myServices().getAdapter() != null && myServices().getAdapter().getItemCount() == 3);
        while (TestServer.nextStarted() != null) {
            // Drops what home started on opening (the permission request).
        }
        tap(myServices(), "报修");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // A refused tap starts nothing and is not stored as recently used.
        assertEquals(null, TestServer.nextStarted());
        assertEquals("", SPUtils.get("recently_application_list"));
        tap(myServices(), "会议室");
        // An allowed tap opens the service's full H5 url and records it, so the next open shows it
        // as the single recently used item.
        assertEquals("https://x.test/111", TestServer.nextStarted().getStringExtra("key_url"));

        ApplicationSetActivity a = open();
        assertEquals(1, count(a, R.id.recentlyRecyclerView));
        assertTrue(find(a.findViewById(R.id.recentlyRecyclerView), "会议室") != null);
    }

    private RecyclerView myServices() {
        // Returns the home fragment's my-services grid once its view exists, otherwise null, which
        // the awaits check before use.
        for (android.support.v4.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_my_service);
            }
        }
        return null;
    }
}
