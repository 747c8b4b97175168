/*
 * Tests the message screen against a dispatcher holding per-test state: ids m1 to m3 and a read
 * set that starts with m3. messageList returns the ids whose read state matches the readStatus in
 * the body; getMessageById marks the id read and returns a detail, except for m2, which gets an
 * error, while m3 is the one web message. start() builds the activity, takes both pager pages and
 * waits for two unread rows and one read row.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 消息通知 (from HomeFragment iv_news / MineFragment, no extras): UnReadMsg and AlreadyReadMsg over
 * parkMessage/messageList; opening a message (getMessageById) marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {
    private MockWebServer server;
    /**
     * Rows are always listed in this order.
     */
    private final List<String> ids = Arrays.asList("m1", "m2", "m3");
    /**
     * Concurrent because the server thread adds ids while the test thread reads them.
     */
    private final Set<String> read = ConcurrentHashMap.newKeySet();
    /**
     * Each list request body on its own line, appended from the server thread.
     */
    private final StringBuffer listBodies = new StringBuffer();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
        read.add("m3");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Both handled paths read fields from a JSON request body.
                JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
                if (path.endsWith("ovu-park/app/parkMessage/messageList")) {
                    listBodies.append(body).append('\n');
                    // readStatus "1" asks for read rows, any other value for unread; at the start
                    // that gives [m3] and [m1, m2].
                    boolean wantRead = "1".equals(body.get("readStatus").getAsString());
                    StringBuilder rows = new StringBuilder();
                    for (String id : ids) {
                        if (read.contains(id) == wantRead) {
                            // Comma-joins rows, skipping the comma before the first.
                            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":\"").append(id)
                                    .append("\",\"detailId\":\"d").append(id).append("\",\"title\":\"标题")
                                    .append(id).append("\",\"content\":\"<b>内容</b>\",\"time\":\"2024-05-06 07:08\"}");
                        }
                    }
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[" + rows + "]}}");
                }
                if (path.endsWith("ovu-park/app/parkMessage/getMessageById")) {
                    String id = body.get("id").getAsString();
                    // m2 answers an error and is not marked read.
                    if ("m2".equals(id)) {
                        return new MockResponse().setBody("{\"code\":500,\"msg\":\"消息不存在\"}");
                    }
                    // Marked read before answering, so the next list fetch moves the id to the
                    // read list.
                    read.add(id);
                    String route = "m3".equals(id) ? "\"isWeb\":1,\"androidUrl\":\"https://h5.test/a\""
                            : "\"isWeb\":0,\"androidUrl\":\"\"";
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"title\":\"标题" + id
                            + "\",\"sendTime\":\"2024-05-06 07:08\",\"content\":\"<p>内容</p>\"," + route + "}}");
                }
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Page 0 is the unread list and page 1 the read list, as the tests assert.
     */
    private static BaseWrapListViewFragment<?> page(MyMsgActivity a, int i) {
        return (BaseWrapListViewFragment<?>) ((MyFragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(i);
    }

    private static String title(BaseWrapListViewFragment<?> f, int row) {
        // Builds a fresh row view through the adapter with no recycled view and reads its title.
        return ((TextView) f.lv.getAdapter().getView(row, null, f.lv).findViewById(R.id.tv_title)).getText().toString();
    }

    private static void tap(BaseWrapListViewFragment<?> f, int row) {
        // Clicks the row container of a freshly built row view, so the adapter's click handling
        // runs as for a real tap.
        f.lv.getAdapter().getView(row, null, f.lv).findViewById(R.id.ll_item).performClick();
    }

    private MyMsgActivity start(BaseWrapListViewFragment<?>[] pages) throws Exception {
        MyMsgActivity a = Robolectric.buildActivity(MyMsgActivity.class, new Intent()).setup().get();
        pages[0] = page(a, 0);
        pages[1] = page(a, 1);
        // Two unread (m1, m2) and one read (m3) mean both first fetches are done.
        TestServer.await(() -> pages[0].mList.size() == 2 && pages[1].mList.size() == 1);
        return a;
    }

    @Test
    public void openingAnUnreadMessageMovesItToTheReadList() throws Exception {
        BaseWrapListViewFragment<?>[] pages = new BaseWrapListViewFragment<?>[2];
        start(pages);
        BaseWrapListViewFragment<?> unread = pages[0];
        BaseWrapListViewFragment<?> done = pages[1];
        assertEquals("标题m1", title(unread, 0));
        assertEquals("标题m3", title(done, 0));
        // The HTML bold tags in the row content are stripped before display.
        assertEquals("内容", ((TextView) done.lv.getAdapter().getView(0, null, done.lv)
                .findViewById(R.id.tv_content)).getText().toString());
        // The list request carries customerUserId from the u1 saved in setUp.
        assertTrue(listBodies.toString().contains("\"customerUserId\":\"u1\""));

        // Tapping m1 marks it read; after the refetch unread holds m2 only and read holds m3 and
        // m1.
        tap(unread, 0);
        TestServer.await(() -> unread.mList.size() == 1 && done.mList.size() == 2);
        assertEquals("标题m2", title(unread, 0));
        // A detail screen gets id m1 and detailId dm1, the row's "d" plus id.
        Intent next = TestServer.nextStarted();
        assertEquals(FoodMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
        assertEquals("dm1", next.getStringExtra("detailId"));

        FoodMsgDetailActivity details = Robolectric.buildActivity(FoodMsgDetailActivity.class, next).setup().get();
        TextView shown = details.findViewById(R.id.tv_msg_title);
        // The detail screen loads the message by id and fills its title asynchronously.
        TestServer.await(() -> shown.getText().length() > 0);
        assertEquals("标题m1", shown.getText().toString());
    }

    @Test
    public void aWebMessageOpensItsPageAndAFailedOneOnlyToasts() throws Exception {
        BaseWrapListViewFragment<?>[] pages = new BaseWrapListViewFragment<?>[2];
        start(pages);
        // m3 is web: AllService opens androidUrl as an H5 page
        tap(pages[1], 0);
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it polled.
        TestServer.await(() -> (next[0] = TestServer.nextStarted()) != null);
        assertEquals(CommH5WithTitleAty.class.getName(), next[0].getComponent().getClassName());
        assertEquals("https://h5.test/a", next[0].getStringExtra("key_url"));

        // Row 1 of the unread list is m2, whose error is only toasted and opens no screen.
        tap(pages[0], 1);
        TestServer.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestServer.nextStarted());
    }
}
