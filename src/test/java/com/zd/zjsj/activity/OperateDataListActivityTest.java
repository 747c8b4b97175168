/*
 * Tests the operating data list against a server that answers the last update time, the day-type
 * list and a statistics page of three fixed shops, recording each statistics form body URL-decoded
 * in lists. open waits until the list has an adapter and the update time is shown. The tests check
 * the first request's form fields, the row cells, sorting by amount both ways and expanding a row;
 * that typing a shop name sends a new search; and that the filter popup's dates, day type and
 * weather reach the next request while device chips allow several picks and price chips one.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.CalendarDialog;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Operating data (from the dashboard's ll_operate_data, no extras). */
@RunWith(RobolectricTestRunner.class)
public class OperateDataListActivityTest {
    private MockWebServer server;
    /**
     * Copy-on-write because the dispatcher appends on server threads while the test thread reads
     * by index.
     */
    private final List<String> lists = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read before the path checks, so it is consumed on every request,
                // whichever branch answers.
                String body = request.getBody().readUtf8();
                if (path.endsWith("/business/selectNewModifyTime")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"modifyTime\":\"2024-05-02 10:00:00\"}}");
                }
                if (path.endsWith("/business/timeType/selectList")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"timeTypeId\":\"1\",\"timeTypeName\":\"节假日\"}]}");
                }
                if (path.endsWith("/business/statisticsPage")) {
                    try {
                        // The statistics body is form-encoded, so decoding it lets the asserts
                        // match plain text, including the non-ASCII weather values.
                        lists.add(URLDecoder.decode(body, "UTF-8"));
                    } catch (Exception e) {
                        // dispatch cannot throw checked exceptions, so a decoding failure is
                        // rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                    // Amounts are 300.5, 80 and 1000 in server order, so the unsorted list starts
                    // with 面馆, ascending gives 茶铺 first and 饭堂 last, and descending reverses that.
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":["
                            + "{\"shopName\":\"面馆\",\"businessFromName\":\"快餐\",\"totalBusinessMoney\":300.5,\"totalDealNum\":\"20\",\"totalGuestUnitPrice\":\"15.03\"},"
                            + "{\"shopName\":\"茶铺\",\"businessFromName\":\"饮品\",\"totalBusinessMoney\":80,\"totalDealNum\":\"8\",\"totalGuestUnitPrice\":\"10\"},"
                            + "{\"shopName\":\"饭堂\",\"businessFromName\":\"正餐\",\"totalBusinessMoney\":1000,\"totalDealNum\":\"50\",\"totalGuestUnitPrice\":\"20\"}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private OperateDataListActivity open() throws Exception {
        final OperateDataListActivity a = Robolectric.buildActivity(OperateDataListActivity.class, new Intent()).setup().get();
        // Two conditions because the update time and the list come back from separate requests.
        TestServer.await(() -> ((RecyclerView) a.findViewById(R.id.recycle_view)).getAdapter() != null
                && ((TextView) a.findViewById(R.id.tv_lastTime)).getText().length() > 0);
        return a;
    }

    /** The text of one view in row i, after a layout pass. */
    private static String cell(RecyclerView rv, int i, int id) {
        // Rows only get view holders after measure and layout, and
        // findViewHolderForAdapterPosition returns null for a row not laid out; exact sizes of
        // 1080 by 4000 leave room for every row, including an expanded child row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsShopsSortsByAmountAndExpandsARow() throws Exception {
        OperateDataListActivity a = open();
        assertEquals("更新时间：2024-05-02 10:00:00", ((TextView) a.findViewById(R.id.tv_lastTime)).getText().toString());
        String first = lists.get(0);
        // The body is passed as the failure message so a failed match prints what was sent;
        // "shopName=&" shows an empty shop name followed by another field.
        assertTrue(first, first.contains("pageSize=1000") && first.contains("pageIndex=0") && first.contains("parkId=p1")
                && first.contains("businessStatus=3") && first.contains("shopName=&"));
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        assertEquals("面馆", cell(rv, 0, R.id.tv_parent_left));
        assertEquals("快餐", cell(rv, 0, R.id.tv_parent_type));
        assertEquals("300.5", cell(rv, 0, R.id.tv_parent_right));

        // The first tap sorts by amount ascending.
        a.findViewById(R.id.ll_money).performClick();
        assertEquals("茶铺", cell(rv, 0, R.id.tv_parent_left));
        assertEquals("饭堂", cell(rv, 2, R.id.tv_parent_left));
        // A second tap reverses the order to descending.
        a.findViewById(R.id.ll_money).performClick();
        assertEquals("饭堂", cell(rv, 0, R.id.tv_parent_left));
        assertEquals("茶铺", cell(rv, 2, R.id.tv_parent_left));

        // After the descending sort row 0 is 饭堂; tapping it inserts one child row holding its
        // amount, deal count and unit price, taking the count from 3 to 4, and a second tap
        // removes it again.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("1000", cell(rv, 1, R.id.tv_money));
        assertEquals("50", cell(rv, 1, R.id.tv_count));
        assertEquals("20", cell(rv, 1, R.id.tv_percent));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchesByShopName() throws Exception {
        OperateDataListActivity a = open();
        ((EditText) a.findViewById(R.id.searchEdit)).setText("面 ");
        TestServer.await(() -> lists.size() == 2);
        assertTrue(lists.get(1), lists.get(1).contains("shopName=面&"));
    }

    @Test
    public void theFilterSendsPickedDatesDayTypeAndWeatherAndKeepsDeviceAndPriceChoices() throws Exception {
        OperateDataListActivity a = open();
        a.findViewById(R.id.ll_show_chose).performClick();
        assertTrue(a.findViewById(R.id.ll_show_chose).isSelected());
        // The filter opens as a PopupWindow, found through Robolectric's shadow of the
        // application.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pw.getContentView();
        v.findViewById(R.id.tv_start_date).performClick();
        CalendarDialog cal = (CalendarDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based as in CalendarView, so 4 is shown as 05; the pick
        // closes the dialog.
        cal.onSelectedDayChange((CalendarView) cal.findViewById(R.id.calendarView), 2024, 4, 1);
        assertFalse(cal.isShowing());
        v.findViewById(R.id.tv_end_date).performClick();
        // The same CalendarDialog instance is reused for the end date after tapping tv_end_date.
        cal.onSelectedDayChange((CalendarView) cal.findViewById(R.id.calendarView), 2024, 4, 31);
        assertEquals("2024-05-01", ((TextView) v.findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals("2024-05-31", ((TextView) v.findViewById(R.id.tv_end_date)).getText().toString());
        // Holiday maps to timeType 1 from the day-type list, and sunny and rain are sent together
        // as a comma list.
        v.findViewById(R.id.tv_holiday).performClick();
        v.findViewById(R.id.tv_sunny).performClick();
        v.findViewById(R.id.tv_rain).performClick();

        // device chips toggle on their own; price chips are single-choice
        ViewGroup device = v.findViewById(R.id.fl_device);
        device.getChildAt(0).performClick();
        device.getChildAt(2).performClick();
        assertTrue(device.getChildAt(0).isSelected() && device.getChildAt(2).isSelected());
        ViewGroup price = v.findViewById(R.id.fl_price);
        price.getChildAt(0).performClick();
        price.getChildAt(1).performClick();
        assertFalse(price.getChildAt(0).isSelected());
        assertTrue(price.getChildAt(1).isSelected());

        // Confirm closes the popup, clears the filter button's selected state and sends a new
        // statistics request.
        v.findViewById(R.id.tv_confirm).performClick();
        assertFalse(pw.isShowing());
        assertFalse(a.findViewById(R.id.ll_show_chose).isSelected());
        TestServer.await(() -> lists.size() == 2);
        String sent = lists.get(1);
        assertTrue(sent, sent.contains("queryStartTime=2024-05-01") && sent.contains("queryEndTime=2024-05-31")
                && sent.contains("timeType=1&") && sent.contains("queryWeather=晴,雨&"));
    }
}
