/*
 * Robolectric tests that drive HomeActivity against a MockWebServer whose dispatcher answers the
 * menu, version-check and APK paths from mutable fields, so each test sets those fields before
 * calling open(). setUp empties the cached menu in Realm, resets two static singletons by
 * reflection and saves session values in SPUtils, so every test starts from the same state;
 * tearDown destroys the activity made by open() and stops the server. Helpers read results back:
 * shown() gives the visible pages of the home container, tabs() the tab bar, toasted() the text of
 * the app's own toast view. The tests cover tab building and switching, cache refresh, menu
 * failure and reload, three update download outcomes, connectivity toasts, the notification prompt
 * and EventBus events.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.bean.MenuBean;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.dialog.PushDialog;
import com.zd.zjsj.fragment.ApplicationFragment;
import com.zd.zjsj.fragment.HomeFragment;
import com.zd.zjsj.fragment.MoreFragment;
import com.zd.zjsj.utils.NetWorkMonitorManager;
import com.zd.zjsj.utils.RealmHelper;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.UpdateDownloader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity: menu tabs, update download, network toasts, notification prompt, events. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Three tab entries with orderNo 1 to 3; tests wait for tabs(a).getChildCount() == 3, and the
     * first test expects the third entry, of type H5, to show MoreFragment.
     */
    static final String MENU = "{\"code\":200,\"data\":{\"defalutMainId\":1,\"mainList\":["
            + "{\"id\":\"1\",\"mainType\":1,\"orderNo\":1,\"serviceName\":\"首页\",\"appServiceUrl\":\"MAIN_HOME\"},"
            + "{\"id\":\"2\",\"mainType\":1,\"orderNo\":2,\"serviceName\":\"应用\",\"appServiceUrl\":\"MAIN_SERVICE\"},"
            + "{\"id\":\"3\",\"mainType\":1,\"orderNo\":3,\"serviceName\":\"驾驶舱\",\"appServiceUrl\":\"H5\",\"appH5Url\":\"about:blank\"}]}}";
    private MockWebServer server;
    /**
     * Volatile because the dispatcher reads it on the server's thread while tests write it on the
     * test thread; null makes the menu path answer 500.
     */
    private volatile String menuAnswer = MENU;
    /**
     * When set, the menu response waits in awaitGate until the test counts it down, so the
     * activity can be checked while it has only cached tabs; null means no wait.
     */
    private volatile CountDownLatch menuGate;
    /**
     * Default answer that brings up no update dialog in the other tests; the update tests replace
     * it with status "0" and a download url.
     */
    private volatile String versionAnswer = "{\"code\":200,\"data\":{\"status\":\"1\"}}";
    /**
     * Served at /apk/app.apk; the forced-update test compares the file at APK_PATH with these
     * bytes.
     */
    private final byte[] apk = "fake-apk-bytes".getBytes();
    /**
     * Set by open(); the push test destroys it by hand and sets it to null so tearDown does not
     * destroy it a second time.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Only a menu request whose body contains "mainType":1 gets the menu; any other
                // request to that path falls through to the empty default answer.
                if (path.endsWith("service/mainSerList") && request.getBody().readUtf8().contains("\"mainType\":1")) {
                    awaitGate();
                    // A null menuAnswer gives HTTP 500, which the failed-menu test uses to reach
                    // the fail view.
                    return menuAnswer == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(menuAnswer);
                } else if (path.endsWith("version/checkVersion")) {
                    return new MockResponse().setBody(versionAnswer);
                } else if (path.endsWith("/apk/app.apk")) {
                    return new MockResponse().setBody(new okio.Buffer().write(apk));
                }
                // Any other path gets a success with an empty data array, so side requests of the
                // screen do not fail.
                return new MockResponse().setBody("{\"code\":200,\"data\":[]}");
            }
        });
        TestServer.start(server);
        // Without this, rows cached by an earlier test's successful menu would make tabs appear
        // before the server answers; only cacheMenu puts rows there.
        new RealmHelper(RuntimeEnvironment.getApplication()).deleteAllMenu();
        // The monitor is a process-wide singleton bound to the application of the test that made it.
        Field f = NetWorkMonitorManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // The app's toast drops a text repeated within 2 s (wall clock), also one from an earlier test.
        f = com.elvivia.lib_comview.utils.T.class.getDeclaredField("toastCommom");
        f.setAccessible(true);
        f.set(null, null);
        // Session values the activity reads on start; the close-home test checks that
        // customer_user_id is emptied again.
        SPUtils.save("token", "tk");
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs the lifecycle down to destroy so the activity does not outlive the test; the
            // check skips tests that never called open() or already destroyed it.
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Runs on the server's thread and holds the menu response for at most 60 s; if the wait times
     * out, await's false result is ignored and the answer goes out anyway.
     */
    private void awaitGate() {
        try {
            if (menuGate != null) {
                menuGate.await(60, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private HomeActivity open() throws Exception {
        // setup() runs create through resume, so views can be looked up on return; the intent
        // carries no extras.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        return controller.get();
    }

    /**
     * Pages of other containers and hidden pages are left out, so a size of 1 means exactly one
     * tab page is visible.
     */
    private static List<Fragment> shown(HomeActivity a) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_container && !f.isHidden()) {
                list.add(f);
            }
        }
        return list;
    }

    /** Text of the latest toast of the app's T, which shows its own view. */
    /** Whether any toast shown so far carried the text in the lib's toast view (other toasts may follow it). */
    private static boolean toasted(String text) {
        // Walks every toast shown in the application in order; a toast without its own view is
        // skipped.
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View tv = t.getView() == null ? null : t.getView().findViewById(R.id.tv);
            // contentEquals compares against any CharSequence, so styled text in the TextView
            // still matches.
            if (tv instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) tv).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when no toast was shown or the latest one has no custom view.
     */
    private static String tText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.tv)).getText().toString();
    }

    private static ViewGroup tabs(HomeActivity a) {
        // Holds one child view per tab, so the child count is the number of tabs built.
        return a.findViewById(R.id.content_layout);
    }

    /**
     * Writes rows straight into Realm, ids c0, c1 and orderNo from 1; cacheMenu("MAIN_HOME", "H5")
     * makes two rows, hence two tabs before the server answers.
     */
    private static void cacheMenu(String... urls) {
        RealmHelper helper = new RealmHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < urls.length; i++) {
            MenuBean bean = new MenuBean();
            bean.setId("c" + i);
            bean.setOrderNo(i + 1);
            bean.setMainType(1);
            bean.setServiceName("t" + i);
            bean.setAppServiceUrl(urls[i]);
            bean.setAppH5Url("about:blank");
            helper.addMemu(bean);
        }
    }

    @Test
    public void menuFromServerBuildsTabsCachesAndSwitches() throws Exception {
        HomeActivity a = open();
        // Three tabs mean the server menu was applied; Realm then holds the same three rows and
        // the loading view is gone.
        TestServer.await(() -> tabs(a).getChildCount() == 3);
        assertEquals(3, new RealmHelper(a).queryAllMenu().size());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading).getVisibility());
        List<Fragment> s = shown(a);
        assertEquals(1, s.size());
        assertTrue(s.get(0) instanceof HomeFragment);

        // Index 2 is the H5 entry, which is shown through MoreFragment.
        tabs(a).getChildAt(2).performClick();
        // Idling the main looper runs the fragment transaction posted by the click before shown()
        // reads the fragments.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        s = shown(a);
        assertEquals(1, s.size());
        assertTrue(s.get(0) instanceof MoreFragment);
    }

    @Test
    public void cachedMenuShowsAtOnceAndRefreshLeavesNoOldTabBehind() throws Exception {
        cacheMenu("MAIN_HOME", "H5");
        // Holds the server menu so the first assertions see only the two cached tabs.
        menuGate = new CountDownLatch(1);
        HomeActivity a = open();
        assertEquals(2, tabs(a).getChildCount());
        Fragment cached = shown(a).get(0);
        assertTrue(cached instanceof HomeFragment);
        // Releases the waiting response on the server's thread.
        menuGate.countDown();

        TestServer.await(() -> tabs(a).getChildCount() == 3);
        // The cached HomeFragment instance must be removed, not just hidden, once the server menu
        // replaces the tabs.
        TestServer.await(() -> !cached.isAdded());
        assertEquals(1, shown(a).size());
        assertTrue(shown(a).get(0) instanceof HomeFragment);
        // Index 1 is the MAIN_SERVICE entry, shown through ApplicationFragment.
        tabs(a).getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> s = shown(a);
        assertEquals(1, s.size());
        assertTrue(s.get(0) instanceof ApplicationFragment);
    }

    @Test
    public void failedMenuWithoutCacheShowsFailViewAndReloadRetries() throws Exception {
        // Null makes the menu path answer 500 with nothing cached, so the fail view and a toast
        // appear.
        menuAnswer = null;
        HomeActivity a = open();
        TestServer.await(() -> a.findViewById(R.id.ll_fail).getVisibility() == View.VISIBLE);
        assertEquals("菜单请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tabs(a).getChildCount());

        // Restored before the reload click so the retry receives the three-entry menu.
        menuAnswer = MENU;
        a.findViewById(R.id.bt_reload).performClick();
        TestServer.await(() -> tabs(a).getChildCount() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.ll_fail).getVisibility());
        assertTrue(shown(a).get(0) instanceof HomeFragment);
    }

    @Test
    public void forcedUpdateOffWifiDownloadsAndStartsInstaller() throws Exception {
        // The APK path is under /sdcard; the FileProvider's external-path root is pointed there.
        ShadowEnvironment.setExternalStorageDirectory(new File("/sdcard").toPath());
        Context app = RuntimeEnvironment.getApplication();
        // The same signature on the installed package and on the archive lets the check pass; the
        // next test uses two different ones.
        Signature sig = new Signature("0102");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{sig};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{sig};
        // Archive info is keyed by APK_PATH, the file the downloaded bytes land in.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(UpdateDownloader.APK_PATH, archive);
        // Registers an activity that handles ACTION_VIEW for the APK type, so the install intent
        // can resolve to it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        android.content.ComponentName installer = new android.content.ComponentName("pkg.installer", "pkg.installer.Install");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // A mobile connection makes the activity ask a Wi-Fi question before downloading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // isforce "1" hides the cancel button; the url points at this server's APK path.
        versionAnswer = "{\"code\":200,\"data\":{\"status\":\"0\",\"isforce\":\"1\",\"desc\":\"修复问题\",\"url\":\""
                + server.url("/apk/app.apk") + "\"}}";

        HomeActivity a = open();
        // The dialog appears only after the version check returns, hence the wait.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((android.widget.TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        update.findViewById(R.id.tv_confirm).performClick();

        // The confirm click brings up a second dialog, the Wi-Fi warning, instead of starting the
        // download.
        Dialog wifi = ShadowDialog.getLatestDialog();
        assertTrue(wifi != update && wifi.isShowing());
        assertEquals("您未开启WIFI,继续下载将消耗流量", ((android.widget.TextView) wifi.findViewById(R.id.tv_content)).getText().toString());
        wifi.findViewById(R.id.tv_confirm).performClick();

        // The activity finishes once the download is done; the file then holds the served bytes
        // and the next started intent is the installer view.
        TestServer.await(a::isFinishing);
        assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(new File(UpdateDownloader.APK_PATH).toPath())));
        Intent install = TestServer.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zd.zjsj.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void apkWithOtherSignatureIsDeletedAndNotInstalled() throws Exception {
        // The same download, but the archive is signed by someone else: nothing may be installed.
        Context app = RuntimeEnvironment.getApplication();
        // Installed package signed 0102, archive signed 0304, so the signatures do not match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0102")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature("0304")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(UpdateDownloader.APK_PATH, archive);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // isforce "0" leaves the cancel button visible.
        versionAnswer = "{\"code\":200,\"data\":{\"status\":\"0\",\"isforce\":\"0\",\"desc\":\"d\",\"url\":\""
                + server.url("/apk/app.apk") + "\"}}";

        HomeActivity a = open();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        update.findViewById(R.id.tv_confirm).performClick();
        // On Wi-Fi the download starts without a second question.
        TestServer.await(a::isFinishing);
        // After the mismatch the downloaded file has been deleted.
        assertFalse(new File(UpdateDownloader.APK_PATH).exists());
        Intent next;
        // Drains every started intent; none of them may be an install view.
        while ((next = TestServer.nextStarted()) != null) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
    }

    @Test
    public void missingApkOnServerOffersRetry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi, so confirming starts the download without the warning dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Under the first dispatcher none.apk would get the default 200 JSON body, so the
        // dispatcher is swapped below.
        versionAnswer = "{\"code\":200,\"data\":{\"status\":\"0\",\"isforce\":\"0\",\"desc\":\"d\",\"url\":\""
                + server.url("/apk/none.apk") + "\"}}";
        HomeActivity a = open();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // Swapped only after the update dialog is up, so the version check already had its answer;
        // from here every request gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        update.findViewById(R.id.tv_confirm).performClick();
        // A new ConfirmDialog with the path error text must replace the update dialog; its confirm
        // button becomes a retry and the activity stays open.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && "服务器文件路径错误".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("重试", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void networkChangesAreToasted() throws Exception {
        HomeActivity a = open();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set first, then the broadcast makes the app read it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // toasted() searches all toasts because other toasts may come after this one.
        TestServer.await(() -> toasted("当前正在使用wifi网络"));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.await(() -> toasted("当前正在使用移动网络"));

        // Null means no active network, the disconnected case.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // No failure toast after 1000 ms; it only appears after further 100 ms steps, so this
        // toast is delayed past one second.
        TestServer.advance(1000);
        assertFalse(toasted("网络连接失败"));
        TestServer.await(() -> {
            TestServer.advance(100);
            return toasted("网络连接失败");
        });
    }

    @Test
    public void notificationsOffShowPushDialogConfirmOpensSettingsCancelIsRemembered() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications disabled and first_push false are the conditions under which open() shows
        // the PushDialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SPUtils.saveBooleanNotClear("first_push", false);
        open();
        // No wait: the dialog already shows when setup() returns.
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(push instanceof PushDialog && push.isShowing());
        // Confirm opens the app's notification settings for this package and leaves first_push
        // false.
        push.findViewById(R.id.tv_confirm).performClick();
        Intent settings = TestServer.nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(SPUtils.getBooleanNotClear("first_push"));

        // Cancel stores first_push true, and the reopened activity then shows no PushDialog.
        push.findViewById(R.id.tv_cancel).performClick();
        assertTrue(SPUtils.getBooleanNotClear("first_push"));
        controller.pause().stop().destroy();
        controller = null;
        // Clears the latest dialog so the check after reopening cannot see the old PushDialog.
        ShadowDialog.reset();
        open();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PushDialog);
    }

    @Test
    public void eventsSwitchTabsAndCloseHome() throws Exception {
        HomeActivity a = open();
        TestServer.await(() -> tabs(a).getChildCount() == 3);
        // Plain String events on the default EventBus switch tabs; idle runs the resulting
        // transaction.
        EventBus.getDefault().post("event_pay_to_application_activity");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(a).get(0) instanceof ApplicationFragment);
        EventBus.getDefault().post("event_pay_to_home_activity");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(a).get(0) instanceof HomeFragment);

        // The close event finishes the activity and empties customer_user_id saved in setUp.
        EventBus.getDefault().post("event_close_home");
        assertTrue(a.isFinishing());
        assertTrue(android.text.TextUtils.isEmpty(SPUtils.get("customer_user_id")));
    }
}
