/*
 * Tests AllServiceActivity with the Backend dispatcher shared from ApplicationSetActivityTest.
 * Backend serves a service tree of two groups, a personal list holding only service 111, and a log
 * of every call. The find and tap helpers, also shared, locate and click a view by its text. open
 * builds the screen and waits until the left navigation has three items and the right grid shows
 * 会议室 from the personal list. tearDown destroys the one controller each test opens.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.ThreeLevelServiceDialog;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

import static com.zd.zjsj.activity.ApplicationSetActivityTest.find;
import static com.zd.zjsj.activity.ApplicationSetActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** All services: left navigation, right grouped grid with my services first, opening a service, 编辑. */
@RunWith(RobolectricTestRunner.class)
public class AllServiceActivityTest {
    private MockWebServer server;
    /**
     * A fresh Backend for each test instance, so its ids and call log start clean.
     */
    private final ApplicationSetActivityTest.Backend backend = new ApplicationSetActivityTest.Backend();
    private ActivityController<AllServiceActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(backend);
        TestServer.start(server);
        SPUtils.save("token", "tk");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private AllServiceActivity open() throws Exception {
        // The app reaches it through AllService's "/pages/service/service" route, with no extras.
        controller = Robolectric.buildActivity(AllServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllServiceActivity.class)).setup();
        AllServiceActivity a = controller.get();
        // The three left items are 常用服务 and the tree's two top groups, all of which the navigation
        // test finds.
        TestServer.await(() -> left(a).getAdapter().getItemCount() == 3 && find(right(a), "会议室") != null);
        return a;
    }

    private static RecyclerView left(AllServiceActivity a) {
        return a.findViewById(R.id.lv_left);
    }

    private static RecyclerView right(AllServiceActivity a) {
        return a.findViewById(R.id.lv_right);
    }

    @Test
    public void navigationSelectsOneGroupAndServicesOpen() throws Exception {
        AllServiceActivity a = open();
        assertEquals("全部服务", a.tvTitle.getText().toString());
        assertTrue(find(left(a), "常用服务") != null);
        // called checks each part on its own: the personal list was requested, and some request
        // carried useType 3.
        assertTrue(backend.called("service/getPersonalServiceList") && backend.called("\"useType\":\"3\""));

        // Selecting one group and then another must leave only the last one selected.
        tap(left(a), "物业服务");
        tap(left(a), "企业服务");
        assertTrue(find(left(a), "企业服务").findViewById(R.id.tv_service_name).isSelected());
        assertFalse(find(left(a), "物业服务").findViewById(R.id.tv_service_name).isSelected());

        // A leaf service opens its H5 page under BASE_URL.
        tap(right(a), "公告");
        // TREE gives 公告 the relative url /h5/notice; the expected value is BASE_URL followed by
        // h5/notice without the leading slash.
        Intent h5 = TestServer.nextStarted();
        assertEquals(HttpUrl.BASE_URL + "h5/notice", h5.getStringExtra("key_url"));
        assertEquals("公告", h5.getStringExtra("key_title"));

        // A group with third-level services opens them in a dialog.
        tap(right(a), "办公");
        // 办公 has three third-level children in TREE, so it opens them in a dialog; a full url such
        // as that of 打印 is passed on unchanged.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ThreeLevelServiceDialog && d.isShowing());
        tap(d.getWindow().getDecorView(), "打印");
        assertEquals("https://x.test/112", TestServer.nextStarted().getStringExtra("key_url"));

        // tvRight is the edit entry, which opens the screen for editing my services.
        a.tvRight.performClick();
        assertEquals(ApplicationSetActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void scrollingTheGridMovesTheNavigation() throws Exception {
        // h300dp gives a short screen, so the grid can scroll and its first visible item can
        // change.
        AllServiceActivity a = open();
        RecyclerView right = right(a);
        right.smoothScrollToPosition(2);
        // Each poll moves the clock 50 ms so the smooth scroll progresses; polling stops once 物业服务
        // is selected or the grid rests past its first item.
        TestServer.await(() -> {
            TestServer.advance(50);
            return find(left(a), "物业服务").findViewById(R.id.tv_service_name).isSelected()
                    || ((android.support.v7.widget.LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition() > 0
                    && right.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        int first = ((android.support.v7.widget.LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // Position 1 is expected to select the first tree group and any later position the second,
        // with my services at position 0.
        assertTrue(find(left(a), first == 1 ? "企业服务" : "物业服务").findViewById(R.id.tv_service_name).isSelected());
    }

    @Test
    public void accountWithoutPermissionIsRefused() throws Exception {
        // With judge_account_info 0, the screen refuses this account the services under group 2
        // (物业服务).
        SPUtils.save("judge_account_info", "0");
        AllServiceActivity a = open();
        // Reset so any dialog the next tap opened would be the one getLatestDialog returns.
        ShadowDialog.reset();
        // 物业 holds 报修, so if allowed it would open a dialog; here a no-permission toast shows and
        // no dialog opens.
        tap(right(a), "物业");
        assertEquals(a.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Other groups stay open to it.
        tap(right(a), "公告");
        assertTrue(TestServer.nextStarted() != null);
    }
}
