/*
 * Tests the launch screen, StartupPageActivity. Each test starts it and accepts the
 * ConfirmTermsDialog. getSessionInfo and startPage are then answered from the answers map.
 * nextScreen steps simulated time until a screen is started and returns its class name. The cases
 * are a signed-out start, a restored session and an expired token arriving in either order. The
 * last case is a location fix that loads the launch ad.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.ConfirmTermsDialog;
import com.zd.zjsj.push.MyPreferences;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher → consent dialog → session (getSessionInfo) and launch ad (getNearestParkImage2) → next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupPageActivityTest {
    private MockWebServer server;
    /** Answer bodies keyed by the last path segment; other paths get 404. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(TestServer.answering(answers, requests));
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The consent dialog must already be showing right after setup; the confirm click is what the
     * later requests wait on.
     */
    private StartupPageActivity startAndConsent() {
        StartupPageActivity activity = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmTermsDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        return activity;
    }

    /** Runs the 1-s delay of startAdv and returns the class name of the screen opened. */
    private String nextScreen() throws Exception {
        // Advances 100 ms per poll until a start appears, so the 1-s delay elapses however long
        // the network answer takes.
        TestServer.await(() -> {
            TestServer.advance(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return TestServer.nextStarted().getComponent().getClassName();
    }

    /**
     * Matches any logged request whose path contains name.
     */
    private boolean requested(String name) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void consentThenSignedOutOpensLogin() throws Exception {
        answers.put("getSessionInfo", "{\"code\":5,\"msg\":\"未登录\"}");
        startAndConsent();
        assertTrue(MyPreferences.getInstance(RuntimeEnvironment.getApplication()).hasAgreePrivacyAgreement());
        TestServer.await(() -> requested("getSessionInfo"));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void signedInSessionIsRestoredAndOpensHome() throws Exception {
        SPUtils.save("token", "tk1");
        answers.put("getSessionInfo", "{\"code\":0,\"data\":{\"parkUserId\":\"pu1\",\"companyId\":\"c1\",\"mid\":\"m1\","
                + "\"companyName\":\"一号公司\",\"userIcon\":\"icon.png\",\"personName\":\"张三\",\"domainId\":\"d1\"}}");
        startAndConsent();
        TestServer.await(() -> "pu1".equals(SPUtils.get("customer_user_id")));
        assertEquals("c1", SPUtils.get("company_id"));
        assertEquals("m1", SPUtils.get("merchant_id"));
        assertEquals("一号公司", SPUtils.get("company_name"));
        assertEquals("张三", SPUtils.get("person_name"));
        assertEquals("d1", SPUtils.get("domain_id"));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void anExpiredTokenOpensLoginOnceWhicheverAnswerComesFirst() throws Exception {
        answers.put("getSessionInfo", "{\"code\":5,\"msg\":\"未登录\"}");
        answers.put("startPage", "{\"code\":5,\"msg\":\"未登录\"}");
        // A location with an empty provider name but fixed coordinates, fed straight to the
        // listener.
        AMapLocation location = new AMapLocation("");
        location.setLatitude(30.5);
        location.setLongitude(114.25);

        // The ad's token-out opens login before the delayed start runs.
        SPUtils.save("token", "tk1");
        StartupPageActivity first = startAndConsent();
        first.mAMapLocationListener.onLocationChanged(location);
        // The expired answer clears the token and finishes the screen; advancing 1500 ms then runs
        // the 1-s delayed start, which must not open login a second time.
        TestServer.await(() -> first.isFinishing() && (SPUtils.get("token") == null || SPUtils.get("token").isEmpty()));
        TestServer.advance(1500);
        assertEquals(LoginActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        // A null here proves exactly one login start for the first ordering.
        assertEquals(null, TestServer.nextStarted());

        // The delayed start opens login before the ad's token-out arrives.
        StartupPageActivity second = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // Cleared so requested("startPage") sees only the request this second screen makes.
        requests.clear();
        second.mAMapLocationListener.onLocationChanged(location);
        TestServer.await(() -> requested("startPage") && !TestServer.callsInFlight());
        TestServer.advance(0);
        // The late token-out must not start another screen.
        assertEquals(null, TestServer.nextStarted());
    }

    @Test
    public void locationFixFetchesLaunchAdAndOpensAdPage() throws Exception {
        answers.put("getSessionInfo", "{\"code\":5,\"msg\":\"未登录\"}");
        // The image itself is not served (404), so DownLoadTask writes no file.
        String photo = server.url("/ad/launch.png").toString();
        answers.put("startPage", "{\"code\":0,\"data\":{\"isGif\":false,\"photo\":\"" + photo + "\",\"parkId\":\"park1\","
                + "\"parkName\":\"一号园区\",\"appH5Url\":\"\",\"appServiceUrl\":\"\"}}");
        StartupPageActivity activity = startAndConsent();

        AMapLocation location = new AMapLocation("");
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        activity.mAMapLocationListener.onLocationChanged(location);
        // The stored photo URL signals the ad answer has been handled.
        TestServer.await(() -> photo.equals(SPUtils.get("photo")));

        // Keeps the last startPage request logged.
        RecordedRequest ad = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().contains("startPage")) {
                ad = request;
            }
        }
        // Coordinates go as the query parameters "lat" and "lnt".
        assertEquals("30.5", ad.getRequestUrl().queryParameter("lat"));
        assertEquals("114.25", ad.getRequestUrl().queryParameter("lnt"));
        assertEquals("park1", SPUtils.get("park_id"));
        assertEquals("一号园区", SPUtils.get("park_name"));
        // With an ad photo stored, the delayed start opens StartupAdvActivity2 rather than login.
        assertEquals(StartupAdvActivity2.class.getName(), nextScreen());
    }
}
