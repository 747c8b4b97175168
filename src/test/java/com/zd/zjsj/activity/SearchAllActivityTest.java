/*
 * Exercises the search screen against a MockWebServer whose dispatcher logs every request as "path
 * body". The dispatcher serves search history, two suggestions per typed keyword, and composite
 * results that composite computes from the keyword and page. Tests open the screen with open, type
 * or pick keywords, search through search, and locate tab fragments with fragment. Assertions
 * count matching logged requests through count and inspect views. Covered are the history tags and
 * their fold arrow, highlighted suggestions, the four result tabs with their all-tab previews, the
 * empty-keyword warning, the empty result view, paging for a second keyword, and opening a contact
 * card.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.fragment.search.AllSearchFragment;
import com.zd.zjsj.fragment.search.ServiceFragment;
import com.zd.zjsj.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search screen as HomeFragment/ApplicationFragment open it: history, suggestions, the four result tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {
    private MockWebServer server;
    /** "path body" of every request, in order. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private SearchAllActivity activity;
    /**
     * Returned by search/pageHis; a test may replace it before open to change the history the
     * screen loads.
     */
    private String history = "[{\"keyword\":\"停车\"},{\"keyword\":\"会议室\"}]";

    @Before
    public void setUp() throws Exception {
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once here and kept in calls, because reading drains it.
                String body = request.getBody().readUtf8();
                calls.add(path + " " + body);
                try {
                    if (path.endsWith("search/pageHis")) {
                        return ok("{\"data\":" + history + "}");
                    } else if (path.endsWith("search/delUserHis")) {
                        return ok("{}");
                    } else if (path.endsWith("search/pagePoint")) {
                        String k = new JSONObject(body).getString("keyword");
                        // Suggestions are derived from the typed keyword: for "停车" they are "停车场"
                        // and "月卡停车", in that order.
                        return ok("{\"data\":[{\"keyword\":\"" + k + "场\"},{\"keyword\":\"月卡" + k + "\"}]}");
                    } else if (path.endsWith("search/compositeSearch")) {
                        return ok(composite(new JSONObject(body)));
                    }
                } catch (Exception e) {
                    // An unparseable JSON body fails the request loudly instead of falling through
                    // to 404.
                    throw new RuntimeException(e);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        // lets ButterKnife's click debouncer re-enable itself before the next test
        TestServer.advance(100);
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /** Hits per keyword: "停车" 5 services, 2 staff, no news; "A" 3 services; "B" 12 services; others none. */
    private static String composite(JSONObject req) throws Exception {
        String k = req.getString("keyword");
        int page = Integer.parseInt(req.getString("pageIndex"));
        // Services and staff are both derived from the keyword alone; a page holds ten items.
        int services = "停车".equals(k) ? 5 : "A".equals(k) ? 3 : "B".equals(k) ? 12 : 0;
        int staff = "停车".equals(k) ? 2 : 0;
        StringBuilder s = new StringBuilder();
        // For "B" with 12 services, page 0 yields indices 0 to 9 and page 1 yields 10 and 11; "A"
        // with 3 gives one short page.
        for (int i = page * 10; i < Math.min(services, page * 10 + 10); i++) {
            s.append(i > page * 10 ? "," : "").append("{\"serviceName\":\"").append(k).append("服务").append(i).append("\"}");
        }
        StringBuilder p = new StringBuilder();
        for (int i = page * 10; i < Math.min(staff, page * 10 + 10); i++) {
            // For "停车", staff index 1 becomes userId "u1", name "张停车1" and phone "13800000001",
            // with two department names.
            p.append(i > 0 ? "," : "").append("{\"userId\":\"u").append(i).append("\",\"userName\":\"张").append(k)
                    .append(i).append("\",\"phone\":\"1380000000").append(i)
                    .append("\",\"companyName\":\"园区公司\",\"deptName\":\"物业部\",\"deptNameList\":[\"物业部\",\"总部\"]}");
        }
        // searchType is not read, so every answer holds all three sections, and news is always
        // empty.
        return "{\"serviceSearch\":{\"data\":[" + s + "]},\"staffSearch\":{\"data\":[" + p + "]},\"newsSearch\":{\"data\":[]}}";
    }

    private void open() throws Exception {
        Intent starter = new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class);
        // onlyStaff is false, so the screen is opened for all result types rather than staff
        // alone.
        starter.putExtra("onlyStaff", false);
        activity = Robolectric.buildActivity(SearchAllActivity.class, starter).setup().get();
        // Visible history means the pageHis answer has been shown, so tests start from a loaded
        // screen.
        TestServer.await(() -> activity.findViewById(R.id.historyLinear).getVisibility() == View.VISIBLE);
    }

    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when no fragment of that type has been added yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Requests to path whose JSON body holds every given key/value pair. */
    private long count(String path, String... pairs) {
        return calls.stream().filter(c -> {
            // Paths are matched by prefix under /ovu-park/app/, so path starts with the endpoint,
            // as in search/compositeSearch.
            if (!c.startsWith("/ovu-park/app/" + path)) {
                return false;
            }
            try {
                String body = c.substring(c.indexOf(' ') + 1);
                // A request without a body is treated as an empty object, which matches only when
                // no pairs are given.
                JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
                // pairs alternate key and value, so its length must be even; values are compared
                // as strings, and optString's null default means a missing key never matches.
                for (int i = 0; i < pairs.length; i += 2) {
                    if (!pairs[i + 1].equals(json.optString(pairs[i], null))) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).count();
    }

    private void search(String keyword) throws Exception {
        ((EditText) activity.findViewById(R.id.searchEdit)).setText(keyword);
        // Typing fetches suggestions; waiting for them keeps that request from racing the search
        // click.
        TestServer.await(() -> activity.findViewById(R.id.searchPointLv).getVisibility() == View.VISIBLE);
        TestServer.advance(100);
        activity.findViewById(R.id.searchTv).performClick();
        TestServer.advance(100);
    }

    @Test
    public void historyShowsTagsAndClearAllHidesIt() throws Exception {
        open();
        // History is fetched once, as the first page of up to 100 entries.
        assertEquals(1, count("search/pageHis", "pageIndex", "0", "pageSize", "100"));
        ViewGroup tags = activity.findViewById(R.id.historyFlowlayout);
        assertEquals(2, tags.getChildCount());
        assertEquals("停车", ((TextView) tags.getChildAt(0)).getText().toString());
        TestServer.advance(100);
        // Two tags fit without folding, so the fold arrow stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.historyTodownImg).getVisibility());

        activity.findViewById(R.id.historyDeleteImg).performClick();
        TestServer.await(() -> activity.findViewById(R.id.historyLinear).getVisibility() == View.GONE);
        // Clearing all history sends exactly one delUserHis and hides the whole history block.
        assertEquals(1, count("search/delUserHis"));
    }

    @Test
    public void longHistoryFoldsToTwoRowsAndTheArrowOpensIt() throws Exception {
        StringBuilder tags = new StringBuilder("[");
        // Forty tags are enough to overflow the folded rows, so the arrow is expected to appear.
        for (int i = 0; i < 40; i++) {
            tags.append(i > 0 ? "," : "").append("{\"keyword\":\"关键词").append(i).append("\"}");
        }
        history = tags + "]";
        open();
        View flow = activity.findViewById(R.id.historyFlowlayout);
        View arrow = activity.findViewById(R.id.historyTodownImg);
        // Each poll advances time by 20 so that the layout pass that decides the arrow can run
        // between checks.
        TestServer.await(() -> {
            TestServer.advance(20);
            return arrow.getVisibility() == View.VISIBLE;
        });
        TestServer.advance(100);
        int folded = flow.getHeight();
        assertTrue(folded > 0);
        arrow.performClick();
        TestServer.advance(100);
        // Opening makes the flow layout exactly twice its folded height; the second tap folds it
        // back to the same height.
        assertEquals(2 * folded, flow.getHeight());
        arrow.performClick();
        TestServer.advance(100);
        assertEquals(folded, flow.getHeight());
    }

    @Test
    public void typingShowsHighlightedSuggestionsAndPickingOneSearches() throws Exception {
        open();
        ((EditText) activity.findViewById(R.id.searchEdit)).setText("停车");
        ListView points = activity.findViewById(R.id.searchPointLv);
        TestServer.await(() -> points.getVisibility() == View.VISIBLE);
        assertEquals(1, count("search/pagePoint", "keyword", "停车", "parkId", "p1"));
        assertEquals(View.GONE, activity.findViewById(R.id.historyLinear).getVisibility());
        // Row 1 is the second suggestion, "月卡停车".
        TextView row = points.getAdapter().getView(1, null, points).findViewById(R.id.tv_title);
        assertEquals("月卡停车", row.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) row.getText()).getSpans(0, 4, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // There is exactly one colour span over the four characters, and it starts at index 2,
        // after the two-character prefix, so it marks the typed keyword.
        assertEquals(2, ((Spanned) row.getText()).getSpanStart(spans[0]));

        shadowOf(points).performItemClick(0);
        TestServer.advance(100);
        // Picking "停车场" is expected to send two composite searches for it; the all-tab test shows
        // these are searchType 0 and 1.
        TestServer.await(() -> count("search/compositeSearch", "keyword", "停车场") == 2);
        assertEquals("停车场", ((EditText) activity.findViewById(R.id.searchEdit)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.GONE, points.getVisibility());
        // a picked keyword is not looked up again as a suggestion
        assertEquals(0, count("search/pagePoint", "keyword", "停车场"));
    }

    @Test
    public void searchShowsFourOfEachOnTheAllTabAndMoreSwitchesTab() throws Exception {
        open();
        search("停车");
        AllSearchFragment all = fragment(AllSearchFragment.class);
        View v = all.getView();
        TestServer.await(() -> v.findViewById(R.id.serviceLinear).getVisibility() == View.VISIBLE);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // There are four tabs, with the contacts tab at index 2.
        assertEquals(4, tabs.getTabCount());
        assertEquals("联系人", tabs.getTabAt(2).getText().toString());
        // The all tab previews at most four of the five services and shows "more". The two staff
        // fit, so their "more" stays hidden, and news is empty, so its block is gone.
        assertEquals(4, ((ListView) v.findViewById(R.id.serviceLv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.serviceMoreTv).getVisibility());
        assertEquals(2, ((ListView) v.findViewById(R.id.staffLv)).getAdapter().getCount());
        assertEquals(View.GONE, v.findViewById(R.id.staffMoreTv).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.newsLinear).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.v_empty).getVisibility());
        assertEquals("停车 - 服务", ((TextView) v.findViewById(R.id.serviceTitleTv)).getText().toString());
        // The all tab asks for page 0 of size 10 once for each searchType, 0 and 1.
        for (String type : new String[]{"0", "1"}) {
            assertEquals(1, count("search/compositeSearch", "parkId", "p1", "keyword", "停车", "searchType", type,
                    "pageIndex", "0", "pageSize", "10"));
        }

        v.findViewById(R.id.serviceMoreTv).performClick();
        TestServer.advance(100);
        // The services "more" link switches the pager to page 1, the services tab, which then
        // loads all five services; the last is "停车服务4".
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        ServiceFragment services = fragment(ServiceFragment.class);
        TestServer.await(() -> services.mList.size() == 5);
        assertEquals("停车服务4", services.mList.get(4).getServiceName());
    }

    @Test
    public void enterSearchesAndAnEmptyKeywordOnlyWarns() throws Exception {
        open();
        // Searching with an empty field only shows a toast and leaves the result tabs hidden.
        activity.findViewById(R.id.searchTv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());

        EditText edit = activity.findViewById(R.id.searchEdit);
        edit.setText("停车");
        TestServer.await(() -> activity.findViewById(R.id.searchPointLv).getVisibility() == View.VISIBLE);
        TestServer.advance(100);
        // Enter in the field starts the same search as the search button.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestServer.advance(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        TestServer.await(() -> fragment(AllSearchFragment.class).getView().findViewById(R.id.serviceLinear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingAHistoryTagSearchesIt() throws Exception {
        open();
        ((ViewGroup) activity.findViewById(R.id.historyFlowlayout)).getChildAt(1).performClick();
        TestServer.advance(100);
        // Tag 1 is "会议室"; tapping it fills the field and searches at once.
        assertEquals("会议室", ((EditText) activity.findViewById(R.id.searchEdit)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        TestServer.await(() -> count("search/compositeSearch", "keyword", "会议室") == 2);
        // Filling the field from a tag makes no suggestion request at all.
        assertEquals(0, count("search/pagePoint"));
        // nothing found: the all tab shows its empty view
        View v = fragment(AllSearchFragment.class).getView();
        TestServer.await(() -> v.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSecondKeywordPagesAgainAfterTheFirstListEnded() throws Exception {
        open();
        // "A" has three services, fewer than a page of ten, so the service list reaches its end.
        search("A");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ServiceFragment services = fragment(ServiceFragment.class);
        TestServer.await(() -> services.mList.size() == 3);
        TestServer.advance(100);

        search("B");
        // The new keyword restarts at page 0 with ten of its twelve services.
        TestServer.await(() -> services.mList.size() == 10);
        AbsListView.OnScrollListener scroll = shadowOf(services.lv).getOnScrollListener();
        // Scrolling to the bottom and then reporting the idle state triggers the next page load.
        for (int i = 0; i < 5; i++) {
            services.lv.scrollListBy(1000);
            TestServer.advance(50);
        }
        scroll.onScrollStateChanged(services.lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.advance(100);
        TestServer.await(() -> services.mList.size() == 12);
        // Exactly one request is sent for page 1, and it brings the remaining two services.
        assertEquals(1, count("search/compositeSearch", "keyword", "B", "searchType", "1", "pageIndex", "1"));
    }

    @Test
    public void tappingAContactOpensTheCardWithItsBean() throws Exception {
        open();
        search("停车");
        View v = fragment(AllSearchFragment.class).getView();
        TestServer.await(() -> v.findViewById(R.id.staffLinear).getVisibility() == View.VISIBLE);
        ListView staff = v.findViewById(R.id.staffLv);
        // Row 1 is the second contact, userId "u1"; its icon shows "车1", which matches the last
        // two characters of "张停车1".
        View row = staff.getAdapter().getView(1, null, staff);
        assertEquals("车1", ((TextView) row.findViewById(R.id.iconTv)).getText().toString());
        // Nothing has been started before the tap, so the intent read next comes from the row
        // click.
        assertNull(TestServer.nextStarted());
        row.performClick();
        Intent started = TestServer.nextStarted();
        assertEquals(OfficePeopleInfoActivity.class.getName(), started.getComponent().getClassName());
        // The contact is passed as a Serializable "bean" extra that carries the fields from the
        // answer, including both department names.
        OfficePeopleInfoBean bean = (OfficePeopleInfoBean) started.getSerializableExtra("bean");
        assertEquals("u1", bean.getUserId());
        assertEquals("13800000001", bean.getPhone());
        assertEquals(2, bean.getDeptNameList().size());
    }
}
