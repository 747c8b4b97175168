/*
 * Tests the three region pickers against a mock server. It answers the city endpoint for parent
 * codes 0, 110000 and 110100, rejects any other code and records every requested path. The first
 * test starts from the address form and taps one row per level. It checks each started intent and
 * the saved SP keys, then that all three pickers finish and the resumed form shows the joined
 * names. The other tests check that pull-down refetches the same code without changing the row
 * count, and that a rejected code shows its message. Every controller is kept so tearDown can
 * destroy the ones still alive.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.view.BaseListViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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

/** Region picker: province → city → district by parent code, each level saved in SP, the last closing the chain. */
@RunWith(RobolectricTestRunner.class)
public class ChoseProvinceActivityTest {
    private MockWebServer server;
    /**
     * Written from MockWebServer's dispatch thread and read on the test thread, hence a
     * copy-on-write list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every path is recorded, rejected ones included, so the size checks in the tests
                // count requests actually sent.
                seen.add(path);
                if (path.endsWith("system/park/city?code=0")) {
                    return ok("{\"code\":110000,\"name\":\"北京市\"},{\"code\":310000,\"name\":\"上海市\"}");
                }
                if (path.endsWith("system/park/city?code=110000")) {
                    return ok("{\"code\":110100,\"name\":\"北京市\"}");
                }
                if (path.endsWith("system/park/city?code=110100")) {
                    return ok("{\"code\":110101,\"name\":\"东城区\"},{\"code\":110102,\"name\":\"西城区\"}");
                }
                // Any other code gets HTTP 200 with code 2 and a message, which the screen must
                // show instead of rows.
                return new MockResponse().setBody("{\"code\":2,\"message\":\"无此区域\"}");
            }
        });
        TestServer.start(server);
        // Saved before any screen is built, so it is already in SP when the first request goes
        // out.
        SPUtils.save("token", "t1");
    }

    private static MockResponse ok(String items) {
        // ok("{...},{...}") yields {"code":0,"data":[{...},{...}]}, the success envelope each
        // level parses.
        return new MockResponse().setBody("{\"code\":0,\"data\":[" + items + "]}");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            // Activities already destroyed are skipped; the rest are driven through pause, stop
            // and destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.shutdown();
    }

    private <T extends BaseListViewActivity> T open(Class<T> cls, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        final T a = c.get();
        // An empty level still reports one row (see the refusal test), so more than one means at
        // least one item has loaded.
        TestServer.await(() -> a.lv.getCount() > 1);
        return a;
    }

    /** Taps row i as the user does, then returns the screen it opened, or null. */
    private Intent pick(BaseListViewActivity a, int i, String title) {
        // Drains posted main-thread work so the adapter's update is applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A ListView that is not attached to a window creates child rows only after an explicit
        // measure and layout; 1080x1920 leaves room for every row.
        a.lv.measure(0, 0);
        a.lv.layout(0, 0, 1080, 1920);
        View row = a.lv.getChildAt(i);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The click goes to the row's ll_item view, the view a user touches, rather than through
        // performItemClick.
        row.findViewById(R.id.ll_item).performClick();
        // Null means the tap started no further screen, which is what the district level must do.
        return TestServer.nextStarted();
    }

    @Test
    public void threeLevelsFillTheAddressForm() throws Exception {
        ActivityController<AddAddressActivity> form = Robolectric.buildActivity(AddAddressActivity.class).setup();
        opened.add(form);
        // Tapping the address field on the form starts the province picker, captured as the next
        // started intent.
        form.get().findViewById(R.id.tv_address).performClick();

        ChoseProvinceActivity province = open(ChoseProvinceActivity.class, TestServer.nextStarted());
        Intent toCity = pick(province, 0, "北京市");
        assertEquals(ChoseCityActivity.class.getName(), toCity.getComponent().getClassName());
        // The code extra carries the tapped row's code, which becomes the parent code of the next
        // level's request.
        assertEquals(110000, toCity.getIntExtra("code", 0));
        assertEquals("110000", SPUtils.get("province_code"));
        assertEquals("北京市", SPUtils.get("province_name"));

        ChoseCityActivity city = open(ChoseCityActivity.class, toCity);
        Intent toArea = pick(city, 0, "北京市");
        assertEquals(ChoseAreaActivity.class.getName(), toArea.getComponent().getClassName());
        assertEquals(110100, toArea.getIntExtra("code", 0));
        assertEquals("110100", SPUtils.get("city_code"));

        ChoseAreaActivity area = open(ChoseAreaActivity.class, toArea);
        assertEquals(null, pick(area, 1, "西城区"));
        assertEquals("110102", SPUtils.get("area_code"));
        assertEquals("西城区", SPUtils.get("area_name"));
        // Picking a district closes the whole chain, not just the district screen.
        assertTrue(province.isFinishing() && city.isFinishing() && area.isFinishing());

        // The form's text is checked only after a pause and resume, when it shows province, city
        // and district names joined.
        form.pause().resume();
        assertEquals("北京市北京市西城区", ((TextView) form.get().findViewById(R.id.tv_address)).getText().toString());
        // Exactly one request per level: three loads and no repeats.
        assertEquals(3, seen.size());
    }

    @Test
    public void pullDownReloadsTheSameLevelAndStopsTheSpinner() throws Exception {
        Class<?>[] screens = {ChoseProvinceActivity.class, ChoseCityActivity.class, ChoseAreaActivity.class};
        int[] codes = {0, 110000, 110100};
        // Each screen is opened directly with its parent code, with 0 for the province level.
        for (int i = 0; i < 3; i++) {
            @SuppressWarnings("unchecked")
            final BaseListViewActivity a = open((Class<BaseListViewActivity>) screens[i], new Intent().putExtra("code", codes[i]));
            int rows = a.lv.getCount();
            a.onRefresh();
            // onRefresh turns the spinner on at once; the await then waits for the reload's answer
            // to turn it off.
            assertTrue(a.srl.isRefreshing());
            TestServer.await(() -> !a.srl.isRefreshing());
            assertTrue(seen.get(seen.size() - 1).endsWith("system/park/city?code=" + codes[i]));
            // Same count after the reload, so the refreshed rows replace the old ones rather than
            // being appended.
            assertEquals(rows, a.lv.getCount());
        }
        // Three initial loads plus three refreshes.
        assertEquals(6, seen.size());
    }

    @Test
    public void refusedLevelShowsTheMessageAndNoRows() throws Exception {
        ActivityController<ChoseCityActivity> c = Robolectric.buildActivity(ChoseCityActivity.class,
                new Intent().putExtra("code", 999999)).setup();
        opened.add(c);
        ChoseCityActivity city = c.get();
        TestServer.await(() -> "无此区域".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, city.lv.getCount());
        // A refusal leaves the screen open with only its empty row.
        assertFalse(city.isFinishing());
    }
}
