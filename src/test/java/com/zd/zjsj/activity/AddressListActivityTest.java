/*
 * Drives AddressListActivity against a MockWebServer whose dispatcher records each request as path
 * plus body. It answers with the entry in answers whose key ends the path, and falls back to 404.
 * setUp fills answers with two addresses, A1 marked default and A2 not, plus success replies for
 * delete and set default. Tests overwrite an entry before the action whose reload should see the
 * new data. openList waits for both rows, row idles the looper and lays out the list so its
 * children exist, and count tallies requests by path.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses (from MineFragment): list, 新增, reload on the refresh event, and the row actions of AddressAdapter. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    /**
     * Region codes are numbers here; the edit test expects cityCode to reach the next screen as an
     * int. AddAddressActivityTest reuses this entry with the name swapped.
     */
    static final String A1 = "{\"addressId\":\"a1\",\"consigneeName\":\"张三\",\"consigneeMobile\":\"13800000001\",\"gender\":1,"
            + "\"provinceCode\":110000,\"provinceName\":\"北京市\",\"cityCode\":110100,\"cityName\":\"北京市\","
            + "\"countyCode\":110101,\"countyName\":\"东城区\",\"addressDetail\":\"1号\",\"isDefault\":1}";
    /**
     * Not default (isDefault 0), so it is the row the set-default and delete tests act on.
     */
    static final String A2 = "{\"addressId\":\"a2\",\"consigneeName\":\"李四\",\"consigneeMobile\":\"13800000002\",\"gender\":2,"
            + "\"provinceCode\":310000,\"provinceName\":\"上海市\",\"cityCode\":310100,\"cityName\":\"上海市\","
            + "\"countyCode\":310101,\"countyName\":\"黄浦区\",\"addressDetail\":\"2号\",\"isDefault\":0}";

    private MockWebServer server;
    /**
     * Maps a path suffix to a reply body; the three keys never match the same path, so the map's
     * unordered iteration does not matter.
     */
    private final Map<String, String> answers = new HashMap<>();
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AddressListActivity list;


    @Before
    public void setUp() throws Throwable {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.add(path + " " + request.getBody().readUtf8());
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (path.endsWith(e.getKey())) {
                        return new MockResponse().setBody(e.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
        answers.put("user/address/list", "{\"code\":0,\"data\":[" + A1 + "," + A2 + "]}");
        answers.put("user/address/delete", "{\"code\":0}");
        answers.put("user/address/default", "{\"code\":0}");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            // No test here destroys a screen itself, so each controller is destroyed without a
            // check.
            c.pause().stop().destroy();
        }
        server.shutdown();
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private void openList() throws Exception {
        list = open(AddressListActivity.class, null);
        // Waits for two addresses; the list view's count is one above that.
        TestServer.await(() -> list.lv.getCount() - 1 == 2);
    }

    private View row(int i) {
        // Runs pending main-looper work such as adapter updates, then measures and lays out at
        // 1080 by 1920 so the list view has real child rows to return.
        shadowOf(Looper.getMainLooper()).idle();
        list.lv.measure(0, 0);
        list.lv.layout(0, 0, 1080, 1920);
        // Child i is row i as long as the list shows from its first row.
        return list.lv.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        int n = 0;
        for (String s : seen) {
            // Substring match, so a path suffix is enough.
            if (s.contains(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listsMyAddresses() throws Exception {
        openList();
        // The first load carries the stored customer user id as buyerId.
        assertTrue(seen.get(0).contains("ovu-base/ovupark/app/user/address/list"));
        assertTrue(seen.get(0).contains("\"buyerId\":\"u1\""));
        assertEquals("张三", text(row(0), R.id.tv_receiver_name));
        // Province, city and county names and the detail, joined with no separator.
        assertEquals("北京市北京市东城区1号", text(row(0), R.id.tv_detail_address));
        assertTrue(((RadioButton) row(0).findViewById(R.id.radio_default)).isChecked());
        assertFalse(((RadioButton) row(1).findViewById(R.id.radio_default)).isChecked());
        assertEquals(View.GONE, list.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void emptyListShowsEmptyView() throws Exception {
        answers.put("user/address/list", "{\"code\":0,\"data\":[]}");
        list = open(AddressListActivity.class, null);
        TestServer.await(() -> list.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.lv.getCount() - 1);
    }

    @Test
    public void addOpensAddScreenAndRefreshEventReloads() throws Exception {
        openList();
        list.findViewById(R.id.tv_add).performClick();
        assertEquals(AddAddressActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());

        answers.put("user/address/list", "{\"code\":0,\"data\":[" + A2 + "]}");
        // Posting this string on the default bus makes the list reload, and the refresh indicator
        // must be off afterwards.
        EventBus.getDefault().post("event_refresh_receive_address_list");
        TestServer.await(() -> list.lv.getCount() - 1 == 1);
        // Two list calls: the first load and the reload caused by the event.
        assertEquals(2, count("user/address/list"));
        assertEquals("李四", text(row(0), R.id.tv_receiver_name));
        assertFalse(list.srl.isRefreshing());
    }

    @Test
    public void deleteAfterConfirmReloadsList() throws Exception {
        openList();
        // Delete on the second row (a2) first asks for confirmation in a dialog.
        row(1).findViewById(R.id.tv_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Set before confirming so the reload after deleting returns only A1.
        answers.put("user/address/list", "{\"code\":0,\"data\":[" + A1 + "]}");
        dialog.findViewById(R.id.tv_confirm).performClick();

        TestServer.await(() -> list.lv.getCount() - 1 == 1);
        // Index 1 is the delete call, sent with the chosen row's addressId.
        assertTrue(seen.get(1).contains("user/address/delete"));
        assertTrue(seen.get(1).contains("\"addressId\":\"a2\""));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteCancelledOrRefusedKeepsList() throws Exception {
        openList();
        row(0).findViewById(R.id.tv_del).performClick();
        // Cancel sends nothing, so seen still holds only the first load.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, seen.size());

        // A refusal code with a message shows as a toast, and no reload follows: the list call
        // count stays 1 and both rows remain.
        answers.put("user/address/delete", "{\"code\":2,\"message\":\"地址已被使用\"}");
        row(0).findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> "地址已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("user/address/list"));
        assertEquals(2, list.lv.getCount() - 1);
    }

    @Test
    public void setDefaultLeavesOnlyOneDefault() throws Exception {
        openList();
        // The list answer still marks A1 as default, so row 1 can end up checked only if the
        // screen updates its rows itself instead of reloading.
        row(1).findViewById(R.id.radio_default).performClick();
        // Waits for the set-default call, which is then index 1 after the single list load.
        TestServer.await(() -> count("user/address/default") == 1);
        assertTrue(seen.get(1).contains("\"addressId\":\"a2\""));
        assertFalse(((RadioButton) row(0).findViewById(R.id.radio_default)).isChecked());
        assertTrue(((RadioButton) row(1).findViewById(R.id.radio_default)).isChecked());
    }

    @Test
    public void editOpensEditScreenWithTheRow() throws Exception {
        openList();
        // Edit starts the edit screen with the row's fields as extras; A2 has isdefault 0, and -1
        // would show the extra was missing.
        row(1).findViewById(R.id.tv_edit).performClick();
        Intent next = TestServer.nextStarted();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("address_id"));
        assertEquals("李四", next.getStringExtra("receiver_name"));
        assertEquals(310100, next.getIntExtra("cityCode", 0));
        assertEquals(0, next.getIntExtra("isdefault", -1));
        // The click starts exactly one screen.
        assertNull(TestServer.nextStarted());
    }
}
