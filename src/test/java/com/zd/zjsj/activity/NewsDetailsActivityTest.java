/*
 * Tests NewsDetailsActivity opened with extra id "n7". Each test enqueues one answer, waits for
 * the screen to react, and checks either the shown fields and WebView content or the error toast.
 * One case forces the SDK level below Android 7 to show the article still loads there.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 新闻详情, opened as SearchNewsAdapter does (extra id): news/getById. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        server = TestServer.start(new MockWebServer());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the activity through setup with the "id" extra that SearchNewsAdapter sets.
     */
    private NewsDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", "n7");
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    private static String text(NewsDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNewsItem() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"title\":\"园区新闻\",\"content\":\"<p>正文</p>\","
                + "\"creatorName\":\"管理员\",\"countRead\":\"8\",\"createTime\":\"2024-05-06 07:08:09\",\"photo\":\"\"}}"));
        NewsDetailsActivity a = open();
        // The answer is handled asynchronously; a non-empty title means it has been applied.
        TestServer.await(() -> text(a, R.id.tv_news_title).length() > 0);
        // One answer was enqueued, so the first recorded request is the detail query.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().endsWith("ovu-park/app/news/getById"));
        assertEquals("{\"id\":\"n7\"}", request.getBody().readUtf8());
        assertEquals("园区新闻", text(a, R.id.tv_news_title));
        assertEquals("管理员", text(a, R.id.tv_creator));
        assertEquals("8", text(a, R.id.tv_read_count));
        assertEquals("2024-05-06 07:08:09", text(a, R.id.tv_time));
        // The content HTML is passed to the WebView's loadData unchanged.
        assertEquals("<p>正文</p>", shadowOf((WebView) a.findViewById(R.id.tv_content)).getLastLoadData().data);
    }

    @Test
    public void anAndroidBeforeSevenStillShowsTheArticle() throws Exception {
        // Only title and content are given; the other fields are absent.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"title\":\"园区新闻\",\"content\":\"<p>正文</p>\"}}"));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to M to take the pre-Android-7 path, and restored in finally so later
        // tests in the same run see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            NewsDetailsActivity a = open();
            TestServer.await(() -> text(a, R.id.tv_news_title).length() > 0);
            assertEquals("<p>正文</p>", shadowOf((WebView) a.findViewById(R.id.tv_content)).getLastLoadData().data);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aFailureShowsTheMessage() throws Exception {
        // An HTTP 200 whose body code is not 0; its msg must appear as a toast.
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"msg\":\"新闻不存在\"}"));
        open();
        TestServer.await(() -> "新闻不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
