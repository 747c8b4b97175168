/*
 * Drives the notice list screen against a MockWebServer whose dispatcher answers the message-type
 * list, the per-type message list and the single-message lookup, and records every list request
 * body. setUp stores a token and a user id in SPUtils before starting the server, and the list
 * test later expects that user id inside the request bodies. The main test builds the opening
 * intent by tapping a NoticesAdapter row, checks the tab and page chosen from it, then follows a
 * notice row into MyMsgDetailsActivity. The second test empties the type list and expects the
 * empty view in place of the tabs.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.adapter.NoticesAdapter;
import com.zd.zjsj.bean.MsgSerListResp;
import com.zd.zjsj.fragment.NoticeParkFragment;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** 消息 (park notices): one tab per type from parkMessage/messageTypes, each a paged messageList. */
@RunWith(RobolectricTestRunner.class)
public class MyNoticeListActivityTest {
    private MockWebServer server;
    /**
     * Volatile because the dispatcher reads it on a server thread while noTypesShowsTheEmptyView
     * replaces it on the test thread; it must be replaced before the activity is built, or the
     * first type fetch still sees both types.
     */
    private volatile String types = "[{\"name\":\"园区通知\",\"value\":\"1\"},{\"name\":\"活动通知\",\"value\":\"2\"}]";
    /**
     * StringBuffer is synchronized, so server threads can append while the test thread reads; each
     * body is followed by a newline so one contains check can search across all list requests.
     */
    private final StringBuffer listBodies = new StringBuffer();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The method check means only a GET of the type list is answered; any other method
                // on that path falls through to 404.
                if (path.endsWith("ovu-park/app/parkMessage/messageTypes") && "GET".equals(request.getMethod())) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":" + types + "}");
                }
                if (path.endsWith("ovu-park/app/parkMessage/messageList")) {
                    // readUtf8 consumes the request body, so it is read once into raw and then
                    // used both for the record and for the parse.
                    String raw = request.getBody().readUtf8();
                    listBodies.append(raw).append('\n');
                    JsonObject body = new JsonParser().parse(raw).getAsJsonObject();
                    // type 1 has no notices; type 2 has one unread
                    String rows = "2".equals(body.get("type").getAsString())
                            ? "[{\"id\":\"m2\",\"detailId\":\"d2\",\"title\":\"活动开始\",\"content\":\"周五\","
                            + "\"logo\":\"\",\"time\":\"2024-05-06 07:08:09\",\"readStatus\":\"0\"}]" : "[]";
                    // The rows sit under data.data in the reply, so an empty type still returns
                    // the full envelope with an empty array.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":" + rows + "}}");
                }
                if (path.endsWith("ovu-park/app/parkMessage/getMessageById")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"title\":\"活动开始\","
                            + "\"sendTime\":\"2024-05-06 07:08\",\"content\":\"<p>周五</p>\",\"isWeb\":0}}");
                }
                // Any unlisted path gets 404, so an unexpected call fails as a request instead of
                // receiving a made-up reply.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The intent NoticesAdapter starts when its second service row is tapped. */
    private Intent fromNoticesAdapter(int tapped) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<MsgSerListResp.DataBean> services = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MsgSerListResp.DataBean bean = new MsgSerListResp.DataBean();
            bean.setServiceName("S" + i);
            bean.setMsgNum(1);
            services.add(bean);
        }
        NoticesAdapter adapter = new NoticesAdapter(host, services);
        // A null convertView makes the adapter inflate a fresh row; the FrameLayout is only the
        // parent it is inflated against.
        adapter.getView(tapped, null, new FrameLayout(host)).findViewById(R.id.ll_item).performClick();
        return TestServer.nextStarted();
    }

    /**
     * The fragment is taken from the ViewPager's adapter by position, and the casts assume that
     * adapter is a MyFragmentPagerAdapter holding NoticeParkFragment pages.
     */
    private static NoticeParkFragment page(MyNoticeListActivity a, int i) {
        return (NoticeParkFragment) ((MyFragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(i);
    }

    private static int rows(NoticeParkFragment f) {
        // getCount includes footer views, so subtracting them leaves only data rows: one notice
        // plus one footer gives 2 - 1 = 1.
        return f.lv.getCount() - f.lv.getFooterViewsCount();
    }

    @Test
    public void opensOnTheGivenTypeAndATapOpensTheNotice() throws Exception {
        MyNoticeListActivity a = Robolectric.buildActivity(MyNoticeListActivity.class, fromNoticesAdapter(1)).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Waits for both types to become tabs and for index 1, carried by the intent from the
        // tapped row, to be selected.
        TestServer.await(() -> tabs.getTabCount() == 2 && tabs.getSelectedTabPosition() == 1);
        assertEquals("活动通知", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());

        NoticeParkFragment empty = page(a, 0);
        NoticeParkFragment second = page(a, 1);
        // Type 1 gets an empty array, so its page must show the empty view, while type 2 gets
        // exactly one row.
        TestServer.await(() -> rows(second) == 1 && empty.vEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.vEmpty.getVisibility());
        String sent = listBodies.toString();
        // The check runs over all recorded bodies together, so it only proves that the user id and
        // type 2 were each sent at least once.
        assertEquals(true, sent.contains("\"customerUserId\":\"u1\"") && sent.contains("\"type\":\"2\""));

        View row = second.lv.getAdapter().getView(0, null, second.lv);
        assertEquals("活动开始", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The list row shows the server's full timestamp as month, day, hour and minute, dropping
        // the year and the seconds.
        assertEquals("05月06 07:08", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.unreadView).getVisibility());
        // The unread marker is cleared right on the click, before the detail screen is opened.
        row.findViewById(R.id.ll_item).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.unreadView).getVisibility());
        Intent next = TestServer.nextStarted();
        assertEquals(MyMsgDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m2", next.getStringExtra("id"));
        assertEquals("d2", next.getStringExtra("detailId"));

        // The detail screen is built from the captured intent, so its id and detailId extras are
        // what its getMessageById request starts from.
        MyMsgDetailsActivity details = Robolectric.buildActivity(MyMsgDetailsActivity.class, next).setup().get();
        TextView title = details.findViewById(R.id.tv_msg_title);
        TestServer.await(() -> title.getText().length() > 0);
        assertEquals("活动开始", title.getText().toString());
        // The detail screen shows sendTime as the server sent it, unlike the list row, which
        // reformats its time.
        assertEquals("2024-05-06 07:08", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void noTypesShowsTheEmptyView() throws Exception {
        // Replaced before the activity is built so that the first type request already returns an
        // empty array.
        types = "[]";
        // A bare Intent carries no type, which matches no tab being available to select.
        MyNoticeListActivity a = Robolectric.buildActivity(MyNoticeListActivity.class, new Intent()).setup().get();
        TestServer.await(() -> a.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.vp).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tabs).getVisibility());
    }
}
