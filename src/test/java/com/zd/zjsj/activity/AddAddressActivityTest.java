/*
 * Drives AddAddressActivity under Robolectric against a local MockWebServer. The server's
 * dispatcher records every request as path plus body in seen. It answers the address list and edit
 * paths with the mutable listBody and editBody strings, and returns 404 for anything else. Each
 * test opens screens through open, so tearDown can destroy whatever is still alive. Tests act like
 * a user through tap, type and pickRegion: tap resets the click throttle before each click, and
 * pickRegion writes a region choice into SPUtils, then pauses and resumes the form so it picks
 * that choice up.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.CountDownTimer;
import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

/** New address (from the list's 新增): the form's checks in order, the save, and the list showing it. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    private MockWebServer server;
    /**
     * Replaced by a test before the save so the list reload after saving returns the new address;
     * volatile because the dispatcher reads it on the server's thread.
     */
    private volatile String listBody = "{\"code\":0,\"data\":[]}";
    /**
     * Default success reply for the edit call; refusedSaveStaysOnTheForm replaces it with a
     * non-zero code and a message.
     */
    private volatile String editBody = "{\"code\":0}";
    /**
     * Copy-on-write because the dispatcher appends from the server thread while the test thread
     * reads; entries keep arrival order, so index 0 is the first request.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Every controller built by open, so tearDown can finish each screen a test left running.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ActivityController<AddAddressActivity> add;

    @Before
    public void setUp() throws Throwable {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body can be read only once, so it is read here and kept beside the path for
                // later substring checks.
                seen.add(request.getPath() + " " + request.getBody().readUtf8());
                if (request.getPath().endsWith("user/address/list")) {
                    return new MockResponse().setBody(listBody);
                }
                if (request.getPath().endsWith("user/address/edit")) {
                    return new MockResponse().setBody(editBody);
                }
                // Any other path gets no usable answer, but it still shows up in seen.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        // Logged-in state the screens read from SPUtils; AddressListActivityTest checks that this
        // user id is sent as buyerId.
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            // Only screens not yet destroyed are torn down, because the region test destroys the
            // form itself.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.shutdown();
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // fully shown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c;
    }

    /** A user's taps are more than a second apart; CountDownTimer.isFastClick would drop quicker ones. */
    private void tap(int id) throws Exception {
        // lastClickTime is static, which is why it is set with a null target; zeroing it makes the
        // next click look long after the previous one.
        Field f = CountDownTimer.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        add.get().findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) add.get().findViewById(id)).setText(text);
    }

    /** What the region picker leaves in SP when it closes, then the form shows again. */
    private void pickRegion() {
        SPUtils.save("province_code", "110000");
        SPUtils.save("province_name", "北京市");
        SPUtils.save("city_code", "110100");
        SPUtils.save("city_name", "北京市");
        SPUtils.save("area_code", "110101");
        SPUtils.save("area_name", "东城区");
        // The pause and resume let the form reload the stored region when it resumes. The save
        // test then expects tv_address to show the province, city and area names joined with no
        // separator.
        add.pause().resume();
    }

    private void fillForm() {
        type(R.id.et_receiver_name, "王五");
        ((RadioButton) add.get().findViewById(R.id.radio_female)).setChecked(true);
        type(R.id.et_tel, "13912345678");
        pickRegion();
        type(R.id.et_detail_address, "3号楼");
    }

    @Test
    public void savedAddressShowsOnTheList() throws Exception {
        // The list is opened first so the form is started from the list's add button; the await
        // waits for the list's first request, which makes seen hold one entry.
        AddressListActivity list = open(AddressListActivity.class, null).get();
        TestServer.await(() -> seen.size() == 1);
        list.findViewById(R.id.tv_add).performClick();
        // The click only records the start intent, so the test builds the form itself from that
        // intent.
        Intent starter = TestServer.nextStarted();
        assertEquals(AddAddressActivity.class.getName(), starter.getComponent().getClassName());
        add = open(AddAddressActivity.class, starter);

        fillForm();
        // 北京市 + 北京市 + 东城区, with nothing between the names.
        assertEquals("北京市北京市东城区", ((TextView) add.get().findViewById(R.id.tv_address)).getText().toString());
        ((Switch) add.get().findViewById(R.id.sv)).setChecked(true);
        // Set before the save so the reload after saving returns one address with the receiver
        // name replaced.
        listBody = "{\"code\":0,\"data\":[" + AddressListActivityTest.A1.replace("张三", "王五") + "]}";
        tap(R.id.tv_save);

        // The tests treat the list view's count as one more than its addresses, so this waits
        // until exactly one address shows.
        TestServer.await(() -> list.lv.getCount() - 1 == 1);
        // Index 1 is the edit call, because index 0 was the list's first load.
        String sent = seen.get(1);
        assertTrue(sent.startsWith("/ovu-base/ovupark/app/user/address/edit "));
        // radio_female is expected as gender 2 and the switched-on default as isDefault 1; the
        // region fields come from pickRegion.
        for (String field : new String[]{"\"consigneeName\":\"王五\"", "\"consigneeMobile\":\"13912345678\"", "\"gender\":2",
                "\"provinceCode\":\"110000\"", "\"cityName\":\"北京市\"", "\"countyCode\":\"110101\"", "\"countyName\":\"东城区\"",
                "\"addressDetail\":\"3号楼\"", "\"isDefault\":1"}) {
            assertTrue(sent, sent.contains(field));
        }
        // A new address must be sent without any addressId.
        assertFalse(sent.contains("addressId"));
        assertEquals("新增收货地址成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.get().isFinishing());
        assertEquals("王五", ((TextView) list.lv.getAdapter().getView(0, null, list.lv)
                .findViewById(R.id.tv_receiver_name)).getText().toString());
    }

    @Test
    public void formIsCheckedInOrderAndNothingIsSentUntilComplete() throws Exception {
        // Opened with no intent; each tap fixes one more field, so the toasts show the order of
        // checks: receiver, gender, phone, region, detail.
        add = open(AddAddressActivity.class, null);
        tap(R.id.tv_save);
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        type(R.id.et_receiver_name, "王五");
        tap(R.id.tv_save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) add.get().findViewById(R.id.radio_male)).setChecked(true);
        // This number has eleven digits like the valid one below, so it is its leading digits that
        // get it refused.
        type(R.id.et_tel, "12912345678");
        tap(R.id.tv_save);
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(R.id.et_tel, "13912345678");
        tap(R.id.tv_save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        pickRegion();
        tap(R.id.tv_save);
        assertEquals("请填写收货详细地址", ShadowToast.getTextOfLatestToast());
        // No request reached the server, because every save stopped at a check.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedSaveStaysOnTheForm() throws Exception {
        // A non-zero code with a message: the screen shows the message as a toast and stays open.
        editBody = "{\"code\":2,\"message\":\"地址数量已达上限\"}";
        add = open(AddAddressActivity.class, null);
        fillForm();
        tap(R.id.tv_save);
        TestServer.await(() -> "地址数量已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.get().isFinishing());
    }

    @Test
    public void regionRowAndMapIconOpenThePickerAndLeavingClearsTheChoice() throws Exception {
        add = open(AddAddressActivity.class, null);
        // tap instead of performClick, so the throttle cannot swallow the second click that
        // follows straight after.
        tap(R.id.tv_address);
        assertEquals(ChoseProvinceActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        tap(R.id.iv_load_address);
        assertEquals(ChoseProvinceActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());

        pickRegion();
        // Destroying the form clears the region keys in SPUtils; the first and last keys are
        // checked.
        add.pause().stop().destroy();
        assertEquals("", SPUtils.get("province_code"));
        assertEquals("", SPUtils.get("area_name"));
    }
}
