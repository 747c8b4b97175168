/*
 * Robolectric tests for SettingsActivity, run against a MockWebServer whose dispatcher TestServer
 * builds to answer the logout call with code 0. open() stores user_type before the activity is
 * built. The account-info entry reads user_type again at click time, so a test can change it on a
 * live activity and see a different screen. Tests cover the version and about labels, cache
 * clearing behind a confirm dialog, the screens each entry starts, and logout, which clears the
 * token, posts a close event on the default EventBus, opens login and sends the logout request.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, opened from the Mine tab's settingImg with no extras. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private MockWebServer server;

    /** Stands in for HomeActivity, which closes on "event_close_home". */
    public static class Home {
        /**
         * Records every String event received while this object is registered on the bus.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(TestServer.answering(Collections.singletonMap("logout", "{\"code\":0}"), null));
        TestServer.start(server);
        SPUtils.save("token", "t1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SettingsActivity open(String userType) {
        SPUtils.save("user_type", userType);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String text(SettingsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String clickAndNext(SettingsActivity a, int id) {
        a.findViewById(id).performClick();
        return TestServer.nextStarted().getComponent().getClassName();
    }

    @Test
    public void showsVersionAndClearsCacheAfterConfirm() throws Exception {
        // A 4096-byte file in the cache directory makes the shown cache size differ before and
        // after clearing.
        File junk = new File(MyApplication.getgAppContext().getCacheDir(), "junk.bin");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[4096]);
        out.close();
        SettingsActivity a = open("1");
        // The version label must equal the versionName that the activity's own getPackageInfo
        // returns.
        assertEquals(a.getPackageInfo(a).versionName, text(a, R.id.tv_version_code));
        assertEquals("关于" + MyApplication.APP_NAME, text(a, R.id.tv_about));
        // Captured before clearing so the test can check that the label changes after confirming.
        String before = text(a, R.id.cacheTv);

        a.findViewById(R.id.cacheLinear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling must close the dialog without deleting anything, so the file is still there.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(junk.exists());
        a.findViewById(R.id.cacheLinear).performClick();
        // Only the confirm button deletes the cache; afterwards the file is gone and the size
        // label has changed.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(junk.exists());
        assertFalse(before.equals(text(a, R.id.cacheTv)));
    }

    @Test
    public void entriesOpenTheirScreensByUserType() throws Exception {
        SettingsActivity a = open("1");
        assertEquals(PersonalAccountInfoActivity.class.getName(), clickAndNext(a, R.id.ll_account_info));
        assertEquals(PwdSettingActivity.class.getName(), clickAndNext(a, R.id.ll_pwd_settings));
        assertEquals(AboutActivity.class.getName(), clickAndNext(a, R.id.ll_version));
        // The activity is not rebuilt: with user_type "2" the same entry opens the company account
        // screen.
        SPUtils.save("user_type", "2");
        assertEquals(CompyAccountInfoActivity.class.getName(), clickAndNext(a, R.id.ll_account_info));
        // With user_type "3" the entry opens the employee H5 page, whose URL carries the JSON data
        // with person_id e7 and token t1.
        SPUtils.save("user_type", "3");
        SPUtils.save("person_id", "e7");
        a.findViewById(R.id.ll_account_info).performClick();
        Intent h5 = TestServer.nextStarted();
        assertEquals(EmployeeCertifyH5Aty.class.getName(), h5.getComponent().getClassName());
        String url = h5.getStringExtra("key_url");
        assertTrue(url, url.startsWith(HttpUrl.BASE_URL_HTTPS + "app-web-h5/handzone-employee-h5/index.html?data={")
                && url.contains("e7") && url.contains("t1"));
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        Home home = new Home();
        // Registering before the activity opens ensures the close event is not missed; the finally
        // block unregisters so a failed assertion cannot leave a subscriber on the default bus for
        // later tests.
        EventBus.getDefault().register(home);
        try {
            SettingsActivity a = open("1");
            a.findViewById(R.id.ll_exit).performClick();
            assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
            assertTrue(a.isFinishing());
            assertTrue(home.events.contains("event_close_home"));
            // Logging out leaves the token as an empty string.
            assertEquals("", SPUtils.get("token"));
            // The test waits for the server to record one request, then checks that it went to the
            // logout path.
            TestServer.await(() -> server.getRequestCount() == 1);
            assertTrue(server.takeRequest().getPath().endsWith("ovu-base/ovupark/app/logout"));
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }
}
