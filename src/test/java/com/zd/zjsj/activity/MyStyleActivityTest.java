/*
 * Exercises the home style picker against the Backend dispatcher from ApplicationSetActivityTest,
 * whose tab and styleCode fields the tests set before building activities and whose called method
 * checks that a body was sent. setUp clears the menus stored by RealmHelper and saves a token,
 * user, park and style "1", so each test starts on the list style. The first test opens
 * HomeActivity on its services tab, switches to style 2 and saves, then expects the saved value, a
 * toast, a new HomeActivity start and the services tab's edit entry hidden. The second makes the
 * save fail and expects the style and the screen to stay as they were.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.fragment.ApplicationFragment;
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

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home style: pick list (1) or tabs (2), save, and the open services tab follows. */
@RunWith(RobolectricTestRunner.class)
public class MyStyleActivityTest {
    private MockWebServer server;
    /**
     * One backend per test instance; its fields must be set before any activity sends a request.
     */
    private final ApplicationSetActivityTest.Backend backend = new ApplicationSetActivityTest.Backend();
    private ActivityController<MyStyleActivity> controller;
    /**
     * Only the first test builds HomeActivity, so tearDown checks it for null before closing it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(backend);
        TestServer.start(server);
        new RealmHelper(RuntimeEnvironment.getApplication()).deleteAllMenu();
        SPUtils.save("token", "tk");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("style_int", "1");
    }

    @After
    public void tearDown() throws Exception {
        // Both tests call open, so controller is always set here; pause, stop and destroy end the
        // activity before the server shuts down.
        controller.pause().stop().destroy();
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.shutdown();
    }

    private MyStyleActivity open() {
        // MineFragment's 首页风格 row starts it with no extras.
        controller = Robolectric.buildActivity(MyStyleActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyStyleActivity.class)).setup();
        return controller.get();
    }

    private static int bg(View v) {
        // Reads, through the Robolectric shadow, which drawable resource the background was
        // created from, so checked and unchecked images can be compared by resource id.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickTabsStyleSavesAndServicesTabHidesEditEntry() throws Exception {
        // Set before HomeActivity is built, so the home screen opens on the services tab.
        backend.tab = "MAIN_SERVICE";
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        // services returns null until an ApplicationFragment has a view, so this waits for the
        // services tab to be created.
        TestServer.await(() -> services() != null);
        View edit = services().getView().findViewById(R.id.tv_application_set);
        assertEquals(View.VISIBLE, edit.getVisibility());

        MyStyleActivity a = open();
        // The saved style "1" means the normal option starts out checked.
        assertEquals(R.mipmap.style_check, bg(a.findViewById(R.id.iv_normal)));
        a.findViewById(R.id.ll_not_normal).performClick();
        assertEquals(R.mipmap.style_check, bg(a.findViewById(R.id.iv_not_normal)));
        assertEquals(R.mipmap.style_not_check, bg(a.findViewById(R.id.iv_normal)));
        a.findViewById(R.id.tv_save).performClick();
        // A successful save finishes the activity, so isFinishing marks the end of the request.
        TestServer.await(a::isFinishing);

        assertTrue(backend.called("{\"styleKey\":\"fengge\",\"styleValue\":\"2\"}"));
        assertEquals("2", SPUtils.get("style_int"));
        assertEquals("保存首页风格成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // edit is the view taken from the running home screen before the save, so this shows it
        // was hidden live, without rebuilding that screen.
        assertEquals(View.GONE, edit.getVisibility());
    }

    @Test
    public void failedSaveKeepsStyleAndScreen() throws Exception {
        // Makes the backend answer the style save with code 500.
        backend.styleCode = 500;
        MyStyleActivity a = open();
        a.findViewById(R.id.ll_not_normal).performClick();
        a.findViewById(R.id.tv_save).performClick();
        // Save is disabled at once after the click and, per the next line, enabled again only
        // after the failure comes back.
        assertFalse(a.findViewById(R.id.tv_save).isEnabled());
        TestServer.await(() -> a.findViewById(R.id.tv_save).isEnabled());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The stored style stays at "1" because only a successful save writes the new value.
        assertEquals("1", SPUtils.get("style_int"));
        assertFalse(a.isFinishing());
    }

    private ApplicationFragment services() {
        // Scans the home activity's attached fragments and returns the first ApplicationFragment
        // whose view exists; null means the tab is not built yet.
        for (android.support.v4.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplicationFragment && f.getView() != null) {
                return (ApplicationFragment) f;
            }
        }
        return null;
    }
}
