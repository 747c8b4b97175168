/*
 * A Robolectric test of the venue list and its filter popup, against a MockWebServer that answers
 * only the yard list endpoint. The dispatcher keeps each request body in `calls` and returns the
 * same two venues. It reverses their order whenever the body asks for "desc", so sorting shows in
 * the rows. The test checks the first request and the row formatting. It then toggles price
 * sorting, and then applies and resets filters, checking each newly sent body.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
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

/** Venue list (nothing starts it; run by an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class FieldListActivityTest {
    private MockWebServer server;
    /**
     * Request bodies in arrival order; thread-safe because the dispatcher thread writes while the
     * test reads.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the yard list is answered; its requests alone are recorded, so calls.size()
                // counts list loads.
                if (!request.getPath().endsWith("/app/yard/list")) {
                    return new MockResponse().setResponseCode(404);
                }
                String body = request.getBody().readUtf8();
                calls.add(body);
                // The first venue has no phone field and the second has one, which lets the test
                // check both phone cases.
                String a = "{\"name\":\"一号厅\",\"area\":\"120\",\"contain\":\"60\",\"position\":\"A座1层\",\"price\":\"300\"}";
                String b = "{\"name\":\"草坪\",\"area\":\"800\",\"contain\":\"200\",\"position\":\"中庭\",\"phone\":\"0571-1\",\"price\":\"800\"}";
                // The quoted "desc" matches the JSON string value. With "asc" the order is a then
                // b, and with "desc" it is b then a, so row 0 changes after the sort toggle.
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[" + (body.contains("\"desc\"") ? b + "," + a : a + "," + b) + "]}}");
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Inflates a fresh row view for the given position each time and reads one of its TextViews.
     */
    private static String cell(ListView lv, int i, int id) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void listsVenuesSortsByPriceAndFilters() throws Exception {
        final FieldListActivity a = Robolectric.buildActivity(FieldListActivity.class, new Intent()).setup().get();
        final ListView lv = a.findViewById(R.id.lv);
        // The ListView has footer views counted by its adapter, so they are subtracted to count
        // the real rows.
        TestServer.await(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == 2);
        assertTrue(calls.get(0), calls.get(0).contains("\"dataOrder\":\"asc\"") && calls.get(0).contains("\"pageIndex\":0")
                && calls.get(0).contains("\"parkId\":\"p1\""));
        assertEquals("一号厅", cell(lv, 0, R.id.tv_name));
        assertEquals("120m²", cell(lv, 0, R.id.tv_area));
        assertEquals("60人", cell(lv, 0, R.id.tv_ad_type));
        // A venue without a phone shows the placeholder 暂无.
        assertEquals("暂无", cell(lv, 0, R.id.tv_tel));
        assertEquals("0571-1", cell(lv, 1, R.id.tv_tel));

        a.findViewById(R.id.ll_price).performClick();
        // Waits for both the second request and the re-sorted rows, since the request can be
        // recorded before the rows change.
        TestServer.await(() -> calls.size() == 2 && cell(lv, 0, R.id.tv_name).equals("草坪"));
        // Toggling price sorting fetches again from page 0 in descending order.
        assertTrue(calls.get(1), calls.get(1).contains("\"dataOrder\":\"desc\"") && calls.get(1).contains("\"pageIndex\":0"));
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());

        a.findViewById(R.id.ll_filter).performClick();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pw.getContentView();
        v.findViewById(R.id.tv_contain_10_minus).performClick();
        v.findViewById(R.id.tv_contain_11_50).performClick();
        // Choosing a second capacity range deselects the first, so only one range per group is
        // sent.
        assertFalse(v.findViewById(R.id.tv_contain_10_minus).isSelected());
        // This choice is sent as useFor "2".
        v.findViewById(R.id.tv_require2).performClick();
        v.findViewById(R.id.tv_price_101_200).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        // Confirm closes the popup and clears the filter tab's selected state.
        assertFalse(pw.isShowing());
        assertFalse(a.findViewById(R.id.ll_filter).isSelected());
        TestServer.await(() -> calls.size() == 3);
        String sent = calls.get(2);
        assertTrue(sent, sent.contains("\"minContain\":\"11\"") && sent.contains("\"maxContain\":\"50\"")
                && sent.contains("\"useFor\":\"2\"") && sent.contains("\"minPrice\":\"101\"") && sent.contains("\"maxPrice\":\"200\"")
                && sent.contains("\"dataOrder\":\"desc\""));

        // Reopening the filter keeps using `v`, so this relies on the popup reusing the same
        // content view.
        a.findViewById(R.id.ll_filter).performClick();
        v.findViewById(R.id.tv_reset).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> calls.size() == 4);
        // After reset and confirm, neither a capacity nor a price bound is sent.
        assertFalse(calls.get(3), calls.get(3).contains("minContain") || calls.get(3).contains("minPrice"));
    }
}
