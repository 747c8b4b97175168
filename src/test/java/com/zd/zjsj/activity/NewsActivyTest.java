/*
 * Runs the news screen against a server that answers only the news list endpoint and builds items
 * whose ids encode type, page and position, so a row's origin can be read from its title or id.
 * Type "2" gets one item; any other type gets ten items on page 0 and two on later pages, giving a
 * full page followed by a short one. start waits until both pages are attached and the news page
 * holds ten items. The tests then check rows and request fields and open a policy row, page to the
 * short page and refresh, and make the server fail.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.fragment.NewsFragment;
import com.zd.zjsj.fragment.PolicyFragment;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 园区头条 (from HomeFragment ll_news, no extras): news and policy pages over news/list. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivyTest {
    private MockWebServer server;
    private final List<JsonObject> bodies = new ArrayList<>();
    /**
     * Volatile because the test thread sets it while the dispatcher reads it on a server thread.
     */
    private volatile boolean failing;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path gets 404, so the screen's only expected traffic is the list
                // endpoint.
                if (!request.getPath().endsWith("ovu-park/app/news/list")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (failing) {
                    // The failure keeps HTTP 200 and reports code 500 with a message in the body,
                    // so the screen must read failure from the JSON.
                    return new MockResponse().setBody("{\"code\":500,\"msg\":\"服务异常\"}");
                }
                JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
                // Locked because both pages can request at once and the dispatcher may run on
                // several server threads.
                synchronized (bodies) {
                    bodies.add(body);
                }
                String type = body.get("type").getAsString();
                int page = body.get("pageIndex").getAsInt();
                // news: a full first page of 10 and a second page of 2; policies: one item
                int count = "2".equals(type) ? 1 : page == 0 ? 10 : 2;
                StringBuilder items = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    // Ids take the form type-page-index, so the first news item is 1-0-0 with
                    // title T1-0-0.
                    String id = type + "-" + page + "-" + i;
                    items.append(i == 0 ? "" : ",").append("{\"id\":\"").append(id)
                            .append("\",\"title\":\"T").append(id).append("\",\"theme\":\"摘要\",\"type\":\"")
                            .append(type).append("\",\"createTime\":\"2024-05-06 07:08:09\",\"photo\":\"\"}");
                }
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[" + items + "]}}");
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private NewsActivy start() throws Exception {
        NewsActivy activity = Robolectric.buildActivity(NewsActivy.class, new Intent()).setup().get();
        // Both fragments must be attached and the news page must hold its first ten items before
        // any test acts.
        TestServer.await(() -> pages(activity).size() == 2 && list(activity, 0).mList.size() == 10);
        return activity;
    }

    private static List<Fragment> pages(NewsActivy activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    @SuppressWarnings("unchecked")
    private static BaseWrapListViewFragment<?> list(NewsActivy activity, int index) {
        // Index 0 selects the news page and any other index the policy page; an AssertionError
        // naming the class fails the test if that page is not attached.
        Class<?> cls = index == 0 ? NewsFragment.class : PolicyFragment.class;
        for (Fragment f : pages(activity)) {
            if (cls.isInstance(f)) {
                return (BaseWrapListViewFragment<?>) f;
            }
        }
        throw new AssertionError("no " + cls);
    }

    private static View row(BaseWrapListViewFragment<?> f, int position) {
        // A null convertView makes the adapter build a fresh row for the position.
        return f.lv.getAdapter().getView(position, null, f.lv);
    }

    @Test
    public void newsAndPolicyPagesListAndARowOpensTheNewsPage() throws Exception {
        NewsActivy activity = start();
        BaseWrapListViewFragment<?> news = list(activity, 0);
        View first = row(news, 0);
        assertEquals("T1-0-0", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("新闻", ((TextView) first.findViewById(R.id.tv_news_type)).getText().toString());
        // The full timestamp is shown with dots between the date parts and without seconds.
        assertEquals("2024.05.06 07:08", ((TextView) first.findViewById(R.id.tv_time_ago)).getText().toString());
        // Both pages request at once, so the first two bodies can arrive in either order; this
        // picks the one for type "1".
        JsonObject req = bodies.get(0).get("type").getAsString().equals("1") ? bodies.get(0) : bodies.get(1);
        assertEquals("p1", req.get("parkId").getAsString());
        // A page size of 10 matches the server's full first page, which is why ten items count as
        // a full page.
        assertEquals(10, req.get("pageSize").getAsInt());

        // Tapping tv_hod moves the pager to page 1 and moves the selected state from tv_news to
        // tv_hod.
        activity.findViewById(R.id.tv_hod).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_hod).isSelected());
        assertFalse(activity.findViewById(R.id.tv_news).isSelected());
        BaseWrapListViewFragment<?> policy = list(activity, 1);
        TestServer.await(() -> policy.mList.size() == 1);
        View p = row(policy, 0);
        assertEquals("政策", ((TextView) p.findViewById(R.id.tv_news_type)).getText().toString());

        p.findViewById(R.id.ll_item).performClick();
        Intent next = TestServer.nextStarted();
        assertEquals(CommH5WithTitleAty.class.getName(), next.getComponent().getClassName());
        // The page URL is H5_NEWS plus the id of the tapped item; 2-0-0 is the first policy item.
        assertEquals(HttpUrl.H5_NEWS + "?id=2-0-0", next.getStringExtra("key_url"));
    }

    @Test
    public void loadMoreAppendsUntilAShortPageThenRefreshStartsOver() throws Exception {
        NewsActivy activity = start();
        BaseWrapListViewFragment<?> news = list(activity, 0);
        // the list stops at its bottom: load-more asks for page 1
        for (int i = 0; i < 20 && news.lv.canScrollVertically(1); i++) {
            news.lv.scrollListBy(300);
        }
        // An idle scroll state at the bottom is what triggers load-more.
        news.mOnListViewScrollListener.onScrollStateChanged(news.lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 10 items from page 0 plus 2 from page 1 gives 12.
        TestServer.await(() -> news.mList.size() == 12);
        // Request count taken before the second idle event, to show that no request follows.
        int asked = server.getRequestCount();
        // a short page was the last: stopping at the bottom again asks nothing
        news.mOnListViewScrollListener.onScrollStateChanged(news.lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // After a 200 advance an equal count means no page 2 was requested, since the last page
        // held fewer than 10 items.
        TestServer.advance(200);
        assertEquals(asked, server.getRequestCount());

        // A refresh asks for page 0 again and replaces the 12 items with 10 rather than appending.
        news.onRefresh();
        TestServer.await(() -> !news.srl.isRefreshing());
        assertEquals(10, news.mList.size());
        assertEquals(0, bodies.get(bodies.size() - 1).get("pageIndex").getAsInt());
    }

    @Test
    public void aFailedLoadShowsTheMessageAndStopsTheSpinner() throws Exception {
        NewsActivy activity = start();
        BaseWrapListViewFragment<?> news = list(activity, 0);
        // Turned on only after start, so the first loads succeed and only the refresh fails.
        failing = true;
        news.onRefresh();
        TestServer.await(() -> !news.srl.isRefreshing());
        // The toast carries the msg field from the failed reply.
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
    }
}
