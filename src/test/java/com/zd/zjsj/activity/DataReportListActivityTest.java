/*
 * Tests the report list and the report editor against a mock server that keeps the reports in
 * memory. The page endpoint filters them by businessStatus and shopId and returns nothing for
 * pageIndex=1. The edit endpoint records the body and either appends a new report or updates a
 * status. The list's three tab fragments are taken from the pager adapter, and sizes() joins their
 * list sizes, which are "2,0,1" for the two seeds after the first load. The tests add a report,
 * submit and withdraw one from its row, and open rows to view a report or to edit and submit it.
 * Each step then waits for the tab counts to catch up.
 */
package com.zd.zjsj.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Business data reports: FoodMainFragmentNew's tv_report starts the list with "shopId"; add ("isAdd"="1")
 * and report rows open DataReportActivity. The server keeps the reports, so saves and status changes show
 * up in the three tabs (all / "1" submitted / "2" unsubmitted).
 */
@RunWith(RobolectricTestRunner.class)
public class DataReportListActivityTest {
    private MockWebServer server;
    /**
     * Bodies of edit requests in arrival order; the tests read index 0 as the first save or
     * submit.
     */
    private final List<String> edits = new CopyOnWriteArrayList<>();
    /** id, status, time, money */
    private final List<String[]> reports = new CopyOnWriteArrayList<>();
    /**
     * Every controller opened by a test, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("shop_id", "s1");
        SPUtils.save("shop_name", "面馆");
        // r1 has status "2", so it shows in the all and unsubmitted tabs.
        reports.add(new String[]{"r1", "2", "2024-05-01", "100"});
        // r2 has status "3", which matches neither filter, so it appears only in the all tab.
        reports.add(new String[]{"r2", "3", "2024-04-30", "250"});
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Page requests are matched on form-style text such as businessStatus=2, while
                // edit bodies are JSON read with field().
                String body = request.getBody().readUtf8();
                if (path.endsWith("/statistics/business/shopPage")) {
                    StringBuilder rows = new StringBuilder();
                    for (String[] r : reports) {
                        // A request with businessStatus= keeps only matching reports, so
                        // "businessStatus=1" drops both seeds; a request without it (the all tab)
                        // keeps every report.
                        if (body.contains("businessStatus=") && !body.contains("businessStatus=" + r[1])) continue;
                        // A request naming another shop gets nothing, and so does one containing
                        // pageIndex=1. Because of that a list stops after one page instead of
                        // receiving the same reports again.
                        if (!body.contains("shopId=s1") || body.contains("pageIndex=1")) continue;
                        rows.append(rows.length() > 0 ? "," : "").append("{\"businessDataId\":\"").append(r[0])
                                .append("\",\"shopId\":\"s1\",\"shopName\":\"面馆\",\"businessStatus\":\"").append(r[1])
                                .append("\",\"businessTime\":\"").append(r[2]).append("\",\"businessMoney\":\"").append(r[3])
                                .append("\",\"dealNum\":\"5\",\"guestUnitPrice\":\"20\"}");
                    }
                    // Rows are nested at data.page.data, the shape the list fragments parse.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"page\":{\"data\":[" + rows + "]}}}");
                }
                if (path.endsWith("/shop/business/edit")) {
                    edits.add(body);
                    // No businessDataId means a new report, named from the list size: with the two
                    // seeds the first add becomes r3.
                    String id = field(body, "businessDataId");
                    if (id == null) {
                        reports.add(new String[]{"r" + (reports.size() + 1), field(body, "businessStatus"),
                                field(body, "businessTime"), field(body, "businessMoney")});
                    } else {
                        for (String[] r : reports) {
                            // An update changes only the stored status; time and money stay as
                            // seeded.
                            if (r[0].equals(id)) r[1] = field(body, "businessStatus");
                        }
                    }
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.shutdown();
    }

    private static String field(String json, String name) {
        // Finds "name":"value" and returns value; a missing key, or a value that is not a quoted
        // string, gives null, which the add test uses to show no id was sent.
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        // setup() runs create, start and resume so the screen's first load has started when this
        // returns.
        ActivityController<T> controller = Robolectric.buildActivity(c, i).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Filled by openList, which must run before sizes() or row().
     */
    private List<BaseWrapListViewFragment<?>> tabs;

    private DataReportListActivity openList() throws Exception {
        DataReportListActivity a = open(DataReportListActivity.class, new Intent().putExtra("shopId", "s1"));
        ViewPager vp = a.findViewById(R.id.vp);
        tabs = new ArrayList<>();
        // The three tabs are all, submitted ("1") and unsubmitted ("2").
        for (int i = 0; i < 3; i++) {
            tabs.add((BaseWrapListViewFragment<?>) ((MyFragmentPagerAdapter) vp.getAdapter()).getItem(i));
        }
        // The first loads of all three tabs give two reports in all, none submitted and r1
        // unsubmitted.
        TestServer.await(() -> sizes().equals("2,0,1"));
        assertEquals("已提交", vp.getAdapter().getPageTitle(1));
        return a;
    }

    private String sizes() {
        return tabs.get(0).mList.size() + "," + tabs.get(1).mList.size() + "," + tabs.get(2).mList.size();
    }

    private View row(int tab, int i) {
        BaseWrapListViewFragment<?> f = tabs.get(tab);
        // Builds a fresh row view from the adapter with no recycled view, so its buttons reflect
        // the current item without laying out the list.
        return f.lv.getAdapter().getView(i, null, f.lv);
    }

    @Test
    public void aNewReportIsSavedUnsubmittedAndAppearsInTheLists() throws Exception {
        DataReportListActivity list = openList();
        // tvRight is the add action; the add intent carries isAdd "1".
        list.tvRight.performClick();
        Intent add = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(DataReportActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("isAdd"));

        DataReportActivity d = open(DataReportActivity.class, add);
        assertEquals("面馆", ((TextView) d.findViewById(R.id.tv_shopName)).getText().toString());
        ((EditText) d.findViewById(R.id.et_money)).setText("320.5");
        ((EditText) d.findViewById(R.id.et_deal_num)).setText("16");
        ((EditText) d.findViewById(R.id.et_unit_price)).setText("20.03");
        d.findViewById(R.id.tv_save).performClick();
        // Saving without a date only shows a toast; edits stays empty, as the later get(0) relies
        // on.
        assertEquals("请选择营业日期", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 appears as 05 in the text field.
        picker.updateDate(2024, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.advance(10);
        assertEquals("2024-05-03", ((TextView) d.findViewById(R.id.tv_time)).getText().toString());
        d.findViewById(R.id.tv_save).performClick();
        TestServer.await(() -> d.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String sent = edits.get(0);
        // A new report is sent without a businessDataId.
        assertEquals(sent, null, field(sent, "businessDataId"));
        // A save sends status "2" along with the typed money, deal count and unit price.
        assertTrue(sent, sent.contains("\"shopId\":\"s1\"") && sent.contains("\"businessStatus\":\"2\"")
                && sent.contains("\"businessTime\":\"2024-05-03\"") && sent.contains("\"businessMoney\":\"320.5\"")
                && sent.contains("\"dealNum\":\"16\"") && sent.contains("\"guestUnitPrice\":\"20.03\""));
        // r3 with status "2" adds a row to the all and unsubmitted tabs.
        TestServer.await(() -> sizes().equals("3,0,2"));
    }

    @Test
    public void submittingAndWithdrawingARowMovesItBetweenTheTabs() throws Exception {
        openList();
        // The unsubmitted tab's only row is r1; tv_price shows its money, and no withdraw button
        // is shown.
        View unsubmitted = row(2, 0);
        assertEquals("100", ((TextView) unsubmitted.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, unsubmitted.findViewById(R.id.tv_reset_btn).getVisibility());
        // Submit sends r1 with status "1", moving it from the unsubmitted tab to the submitted
        // tab.
        unsubmitted.findViewById(R.id.tv_submit_btn).performClick();
        // Tab 0 has 2 rows before and after its reload: wait until that reload's answer was handled too,
        // or it can land after the next refresh reset the page and be appended (4 rows).
        TestServer.await(() -> sizes().equals("2,1,0") && !tabs.get(0).srl.isRefreshing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edits.get(0), edits.get(0).contains("\"businessDataId\":\"r1\"") && edits.get(0).contains("\"businessStatus\":\"1\"")
                && edits.get(0).contains("\"shopId\":\"s1\""));

        View submitted = row(1, 0);
        assertEquals(View.GONE, submitted.findViewById(R.id.tv_submit_btn).getVisibility());
        // Withdraw puts r1 back to status "2", restoring the first counts.
        submitted.findViewById(R.id.tv_reset_btn).performClick();
        TestServer.await(() -> sizes().equals("2,0,1"));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensTheReportToViewOrEditAndSubmit() throws Exception {
        DataReportListActivity list = openList();
        // All-tab row 1 is r2 with status "3": neither submit nor withdraw is offered.
        View approved = row(0, 1);
        assertEquals(View.GONE, approved.findViewById(R.id.tv_submit_btn).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.tv_reset_btn).getVisibility());
        approved.findViewById(R.id.ll_root_view).performClick();
        Intent view = TestServer.nextStarted();
        // isAdd "2" opens read-only: money disabled and submit hidden.
        assertEquals("2", view.getStringExtra("isAdd"));
        DataReportActivity shown = open(DataReportActivity.class, view);
        assertEquals("2024-04-30", ((TextView) shown.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("250", ((TextView) shown.findViewById(R.id.et_money)).getText().toString());
        assertFalse(shown.findViewById(R.id.et_money).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_submit).getVisibility());

        row(0, 0).findViewById(R.id.ll_root_view).performClick();
        Intent edit = TestServer.nextStarted();
        // r1, still unsubmitted, opens with isAdd "0" and is editable with its values filled in.
        assertEquals("0", edit.getStringExtra("isAdd"));
        DataReportActivity d = open(DataReportActivity.class, edit);
        assertEquals("5", ((TextView) d.findViewById(R.id.et_deal_num)).getText().toString());
        ((EditText) d.findViewById(R.id.et_money)).setText("");
        // Empty money blocks submit with a toast and no request, which is why edits holds one body
        // below.
        d.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入营业额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_money)).setText("120");
        d.findViewById(R.id.tv_submit).performClick();
        TestServer.await(() -> d.isFinishing());
        assertEquals(1, edits.size());
        // Submitting from the editor sends r1's id, status "1", the new money and the unchanged
        // date.
        assertTrue(edits.get(0), edits.get(0).contains("\"businessDataId\":\"r1\"") && edits.get(0).contains("\"businessStatus\":\"1\"")
                && edits.get(0).contains("\"businessMoney\":\"120\"") && edits.get(0).contains("\"businessTime\":\"2024-05-01\""));
        TestServer.await(() -> sizes().equals("2,1,0"));
    }
}
