/*
 * Tests the server-switch screen and the preferences screen. Each switch test types the mock
 * server's host:port into a prefilled field and taps a button. It then checks that HttpUrl's
 * static base URL, a derived H5 link and the not-clear preferences take that button's scheme. The
 * plain-http case also waits for the session request the switch sends, whose answer stores the
 * merchant and domain ids. setUp snapshots the static URLs and tearDown restores them and rebuilds
 * the H5 links, because the switch changes globals shared with later tests.
 */
package com.zd.zjsj.activity;

import android.widget.EditText;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The environment switch and the stored-preferences view, started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class ChangeHttpActivityTest {
    private MockWebServer server;
    private String https;
    private String base;

    @Before
    public void setUp() throws Exception {
        https = HttpUrl.BASE_URL_HTTPS;
        base = HttpUrl.BASE_URL;
        server = new MockWebServer();
        // The mock answers getSessionInfo with a success body carrying domainId d9 and mid m9.
        server.setDispatcher(TestServer.answering(
                Collections.singletonMap("getSessionInfo", "{\"code\":0,\"data\":{\"domainId\":\"d9\",\"mid\":\"m9\"}}"), null));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        HttpUrl.BASE_URL_HTTPS = https;
        HttpUrl.BASE_URL = base;
        // Recomputes the H5 links such as H5_ACTIVITY_DETAILS so they follow the restored base URL
        // rather than the mock server.
        HttpUrl.initH5();
        server.shutdown();
    }

    @Test
    public void buttonOneSwitchesToTheTypedHttpAddress() throws Exception {
        ChangeHttpActivity a = Robolectric.buildActivity(ChangeHttpActivity.class).setup().get();
        EditText et = (EditText) a.findViewById(R.id.emailEdit);
        assertEquals(HttpUrl.TEST, et.getText().toString());
        String host = server.getHostName() + ":" + server.getPort() + "/";
        et.setText(host);
        a.findViewById(R.id.tv_chang_1).performClick();
        assertEquals("http://" + host, HttpUrl.BASE_URL);
        assertEquals("http://" + host, SPUtils.getStringNotClear("url"));
        assertFalse(SPUtils.getBooleanNotClear("is_https"));
        assertEquals("http://" + host + "ovu-park-wx/activity-detail.html?id=", HttpUrl.H5_ACTIVITY_DETAILS);
        // The session call is asynchronous; await polls until merchant_id holds m9 before
        // domain_id is checked.
        TestServer.await(() -> "m9".equals(SPUtils.get("merchant_id")));
        assertEquals("d9", SPUtils.get("domain_id"));
    }

    @Test
    public void buttonSevenSwitchesToHttps() {
        ChangeHttpActivity a = Robolectric.buildActivity(ChangeHttpActivity.class).setup().get();
        // This second field is prefilled with HttpUrl.ONLINE rather than TEST.
        EditText et = (EditText) a.findViewById(R.id.et_new_ums_code);
        assertEquals(HttpUrl.ONLINE, et.getText().toString());
        String host = server.getHostName() + ":" + server.getPort() + "/";
        et.setText(host);
        a.findViewById(R.id.tv_chang_7).performClick();
        assertEquals("https://" + host, HttpUrl.BASE_URL);
        assertTrue(SPUtils.getBooleanNotClear("is_https"));
    }

    @Test
    public void spInfoShowsTheStoredValues() {
        // park_id goes to the clearable store and url to the not-clear store, so the shown text
        // must cover both.
        SPUtils.save("park_id", "p42");
        SPUtils.saveStringNotClear("url", "http://h/");
        SpInfoActivity a = Robolectric.buildActivity(SpInfoActivity.class).setup().get();
        String shown = ((EditText) a.findViewById(R.id.spEdit)).getText().toString();
        assertTrue(shown, shown.contains("p42") && shown.contains("http://h/"));
    }
}
