/*
 * Robolectric tests for ApplicationFragment as the services tab of HomeActivity, backed by the
 * Backend dispatcher from ApplicationSetActivityTest. setUp selects the MAIN_SERVICE tab on that
 * backend, clears stored menus through RealmHelper and stores the token, user and park. The static
 * open() builds HomeActivity, waits until the tab's group list shows two groups and returns the
 * tab's view, so other tests can reuse it. The style_int preference decides whether the edit entry
 * is shown. Tests tap services by title through helpers from ApplicationSetActivityTest and read
 * the intents that follow from TestServer.
 */
package com.zd.zjsj.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.ApplicationSetActivity;
import com.zd.zjsj.activity.ApplicationSetActivityTest;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.utils.RealmHelper;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockWebServer;

import static com.zd.zjsj.activity.ApplicationSetActivityTest.find;
import static com.zd.zjsj.activity.ApplicationSetActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The services tab inside HomeActivity: service tree groups, opening a service, search and edit entries. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFragmentTest {
    private MockWebServer server;
    /**
     * The same Backend class as ApplicationSetActivityTest, so both test classes see the same
     * service tree; calls and called() record which paths were requested.
     */
    private final ApplicationSetActivityTest.Backend backend = new ApplicationSetActivityTest.Backend();
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend.tab = "MAIN_SERVICE";
        server = new MockWebServer();
        server.setDispatcher(backend);
        TestServer.start(server);
        // Clearing stored menus makes each test start with an empty menu store.
        new RealmHelper(RuntimeEnvironment.getApplication()).deleteAllMenu();
        SPUtils.save("token", "tk");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        // controller is set only by open(), so a test that does not open home would leave it null
        // here.
        controller.pause().stop().destroy();
        server.shutdown();
    }

    /** Opens home with the services tab as its only tab and waits for the tree. */
    static View open(ActivityController<HomeActivity>[] holder) throws Exception {
        holder[0] = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        TestServer.await(() -> tab(holder[0]) != null && ((ListView) tab(holder[0]).getView().findViewById(R.id.lv_hot_list)).getCount() == 2);
        return tab(holder[0]).getView();
    }

    static ApplicationFragment tab(ActivityController<HomeActivity> c) {
        // Returns the first ApplicationFragment that already has a view, or null; the wait in
        // open() checks for null before reading it.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplicationFragment && f.getView() != null) {
                return (ApplicationFragment) f;
            }
        }
        return null;
    }

    private View open() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<HomeActivity>[] holder = new ActivityController[1];
        View v = open(holder);
        controller = holder[0];
        return v;
    }

    @Test
    public void treeGroupsShowAndAServiceOpens() throws Exception {
        // With style_int "2" the edit entry is hidden; the second test shows that "1" makes it
        // visible.
        SPUtils.save("style_int", "2");
        View v = open();
        // 公告 has no services of its own, so only 办公 and 物业 are shown.
        ListView groups = v.findViewById(R.id.lv_hot_list);
        // getChildAt reads laid-out rows, so this checks that 办公 is the first group shown.
        assertEquals("办公", ((android.widget.TextView) groups.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertNull(find(groups, "公告"));
        assertEquals(View.GONE, v.findViewById(R.id.tv_application_set).getVisibility());

        // Tapping 访客 opens an H5 page with that service's URL and title.
        tap(groups, "访客");
        Intent h5 = TestServer.nextStarted();
        assertEquals("https://x.test/113", h5.getStringExtra("key_url"));
        assertEquals("访客", h5.getStringExtra("key_title"));

        v.findViewById(R.id.titleSearchImg).performClick();
        Intent search = TestServer.nextStarted();
        assertEquals(SearchAllActivity.class.getName(), search.getComponent().getClassName());
        // The default given is true, so false proves that the search screen was started with
        // onlyStaff set to false.
        assertFalse(search.getBooleanExtra("onlyStaff", true));
    }

    @Test
    public void editEntryInListStyleAndWorkspaceRefreshReloads() throws Exception {
        SPUtils.save("style_int", "1");
        View v = open();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_application_set).getVisibility());
        v.findViewById(R.id.tv_application_set).performClick();
        assertEquals(ApplicationSetActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());

        // calls is cleared so that the wait only sees the request triggered by the event.
        backend.calls.clear();
        // A plain String posted on the default bus; the tab is expected to reload the service
        // tree, seen as a new getServiceTree call.
        EventBus.getDefault().post("event_refresh_workspace");
        TestServer.await(() -> backend.called("service/getServiceTree"));
    }
}
