/*
 * Tests the About screen against a MockWebServer whose checkVersion answer depends on the status
 * field. Setup starts the server through TestServer.start and grants storage permission. The first
 * test follows the update dialog into a download of a file the server does not have. The second
 * covers the up-to-date toast and the two agreement links.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, opened from Settings' ll_version with no extras (ButterKnife-bound views). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private MockWebServer server;
    /**
     * Volatile because the dispatcher reads it on the server's thread after a test sets it; "0"
     * makes the app offer an update and "1" makes it report that it is current.
     */
    private volatile String status = "0";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("version/checkVersion")) {
                    // The url points back at this server's /app.apk, which falls through to the
                    // 404 below, so the download that follows fails with the message the first
                    // test waits for.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"status\":\"" + status
                            + "\",\"desc\":\"修复若干问题\",\"url\":\"" + server.url("/app.apk") + "\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        // Write storage is granted before any screen opens, so the update path can go on to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The message of the latest dialog, or null when it has none. */
    private static String content() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tv = d == null ? null : (TextView) d.findViewById(R.id.tv_content);
        return tv == null ? null : tv.getText().toString();
    }

    @Test
    public void updateCheckOffersDownloadAndReportsMissingFile() throws Exception {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The status label shows "V " followed by the package's versionName, and the code label
        // shows the app name.
        assertEquals("V " + a.getPackageInfo(a).versionName, ((TextView) a.findViewById(R.id.tv_version_status)).getText().toString());
        assertEquals(MyApplication.APP_NAME, ((TextView) a.findViewById(R.id.tv_version_code)).getText().toString());

        a.findViewById(R.id.rl_version).performClick();
        TestServer.await(() -> "修复若干问题".equals(content()));
        // takeRequest returns requests in the order they arrived, so this is the checkVersion call
        // and the next one is the download.
        String sent = server.takeRequest().getBody().readUtf8();
        assertTrue(sent, sent.contains("\"type\":\"android\""));
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tv_confirm).performClick();
        // Confirming may open a second confirmation dialog. It is clicked only when the latest
        // dialog is a new one with its own tv_confirm, so the test passes whether or not that step
        // appears.
        Dialog wifi = ShadowDialog.getLatestDialog();
        if (wifi != update && wifi.findViewById(R.id.tv_confirm) != null) {
            wifi.findViewById(R.id.tv_confirm).performClick();
        }
        TestServer.await(() -> "服务器文件路径错误".equals(content()));
        // The second recorded request shows the app fetched the exact url served by checkVersion.
        assertEquals("/app.apk", server.takeRequest().getPath());
    }

    @Test
    public void upToDateAndAgreementPages() throws Exception {
        status = "1";
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        a.findViewById(R.id.rl_version).performClick();
        TestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.ll_privacy_policy).performClick();
        // Each agreement row starts CommH5WithTitleAty with the page address in the key_url extra,
        // and each nextStarted call consumes one started intent.
        Intent privacy = TestServer.nextStarted();
        assertEquals(CommH5WithTitleAty.class.getName(), privacy.getComponent().getClassName());
        assertEquals(HttpUrl.H5_PRIVACY_POLICY, privacy.getStringExtra("key_url"));
        a.findViewById(R.id.ll_service_term).performClick();
        assertEquals(HttpUrl.H5_SERVICE_TERMS, TestServer.nextStarted().getStringExtra("key_url"));
    }
}
