/*
 * Robolectric tests for the address edit screen, run against a local MockWebServer. setUp opens
 * the address list and waits for its row. It then taps that row's edit control and builds the edit
 * screen from the intent the tap started, so the screen gets exactly the extras the list row
 * supplies. The dispatcher appends every request to `seen` in arrival order, so index 0 is always
 * the list load and index 1 is the first save, and the tests read those positions. Tests switch
 * `editBody` to make the edit endpoint refuse, and tearDown destroys every controller still alive
 * before stopping the server.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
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

/** Edit address, opened from a list row's 编辑 with the extras AddressAdapter puts. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {
    private MockWebServer server;
    /**
     * Read on the server's dispatcher thread and written by a test, hence volatile; code 0 is the
     * success reply.
     */
    private volatile String editBody = "{\"code\":0}";
    /**
     * Appended by the dispatcher thread while the test thread polls and reads it, so it needs a
     * thread-safe list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Both the list and the edit controllers go here so tearDown can close whichever ones are
     * still alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AddressListActivity list;
    private ActivityController<EditAddressActivity> edit;

    @Before
    public void setUp() throws Throwable {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each entry is "path body"; the body is read once here, so later checks work only
                // on this string.
                seen.add(request.getPath() + " " + request.getBody().readUtf8());
                // Matching on the path ending ignores whatever base prefix the app puts in front.
                if (request.getPath().endsWith("user/address/list")) {
                    // The list always returns the single address A2 defined by the list test,
                    // which is what the edit screen is later prefilled from.
                    return new MockResponse().setBody("{\"code\":0,\"data\":[" + AddressListActivityTest.A2 + "]}");
                }
                if (request.getPath().endsWith("user/address/edit")) {
                    return new MockResponse().setBody(editBody);
                }
                // Any other endpoint gets a 404, so an unexpected request still shows up in `seen`
                // without a usable reply.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        // Session values are stored before any activity starts, so the first list request already
        // carries them.
        SPUtils.save("token", "t1");
        SPUtils.save("customer_user_id", "u1");

        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        opened.add(c);
        list = c.get();
        // Polls until the list adapter holds more than one entry, which means the list response
        // has been bound and row 0 can be inflated.
        TestServer.await(() -> list.lv.getCount() > 1);
        list.lv.getAdapter().getView(0, null, list.lv).findViewById(R.id.tv_edit).performClick();
        // TestServer.nextStarted() hands back the intent the edit tap started, so the edit screen
        // is built with the adapter's own extras.
        edit = Robolectric.buildActivity(EditAddressActivity.class, TestServer.nextStarted()).setup();
        opened.add(edit);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) {
            // A controller whose activity is already destroyed is skipped, so nothing goes through
            // destroy twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.shutdown();
    }

    /**
     * Reads the current text of any TextView subclass on the edit screen, EditTexts included.
     */
    private String text(int id) {
        return ((TextView) edit.get().findViewById(id)).getText().toString();
    }

    /**
     * Taps save, waits until a second request has been recorded and returns it. This assumes the
     * list load is the only earlier request; a form that fails validation adds nothing to `seen`.
     */
    private String save() throws Exception {
        edit.get().findViewById(R.id.tv_save).performClick();
        TestServer.await(() -> seen.size() >= 2);
        return seen.get(1);
    }

    @Test
    public void opensPrefilledAndSavesUnchangedRegion() throws Exception {
        assertEquals("李四", text(R.id.et_receiver_name));
        assertEquals("13800000002", text(R.id.et_tel));
        assertEquals("2号", text(R.id.et_detail_address));
        // The region row shows province, city and county names joined with no separator.
        assertEquals("上海市上海市黄浦区", text(R.id.tv_address));
        assertTrue(((RadioButton) edit.get().findViewById(R.id.radio_female)).isChecked());
        assertFalse(((Switch) edit.get().findViewById(R.id.sv)).isChecked());

        ((EditText) edit.get().findViewById(R.id.et_detail_address)).setText("5号");
        String sent = save();
        assertTrue(sent.startsWith("/ovu-base/ovupark/app/user/address/edit "));
        for (String field : new String[]{"\"addressId\":\"a2\"", "\"provinceCode\":\"310000\"", "\"cityCode\":\"310100\"",
                "\"countyCode\":\"310101\"", "\"countyName\":\"黄浦区\"", "\"addressDetail\":\"5号\"", "\"gender\":2", "\"isDefault\":0"}) {
            // The whole body is passed as the failure message, so a missing field shows what was
            // actually sent.
            assertTrue(sent, sent.contains(field));
        }
        // A successful save is followed by a third request that reloads the list.
        TestServer.await(() -> seen.size() == 3);
        assertTrue(seen.get(2).contains("user/address/list"));
        assertEquals("编辑收货地址成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.get().isFinishing());
    }

    @Test
    public void mapIconAndRegionRowPickANewRegionThatIsSaved() throws Exception {
        // Both the map icon and the region row lead to the province picker; each tap's intent is
        // taken from TestServer in turn.
        edit.get().findViewById(R.id.iv_load_address).performClick();
        assertEquals(ChoseProvinceActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        edit.get().findViewById(R.id.tv_address).performClick();
        assertEquals(ChoseProvinceActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());

        // The picker's result is simulated by writing the keys the edit screen reads from SPUtils.
        SPUtils.save("province_code", "110000");
        SPUtils.save("province_name", "北京市");
        SPUtils.save("city_code", "110100");
        SPUtils.save("city_name", "北京市");
        SPUtils.save("area_code", "110101");
        SPUtils.save("area_name", "东城区");
        // Pausing and resuming makes the screen read the saved region again on resume.
        edit.pause().resume();
        assertEquals("北京市北京市东城区", text(R.id.tv_address));

        String sent = save();
        assertTrue(sent, sent.contains("\"provinceCode\":\"110000\"") && sent.contains("\"countyName\":\"东城区\""));
        // A new region must not turn the edit into a new address: the id stays a2.
        assertTrue(sent, sent.contains("\"addressId\":\"a2\""));
    }

    @Test
    public void badFormIsNotSentAndRefusalStays() throws Exception {
        ((EditText) edit.get().findViewById(R.id.et_receiver_name)).setText("");
        // An empty receiver name is refused locally with a toast.
        edit.get().findViewById(R.id.tv_save).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.get().findViewById(R.id.et_receiver_name)).setText("李四");
        ((EditText) edit.get().findViewById(R.id.et_tel)).setText("1380000000");
        edit.get().findViewById(R.id.tv_save).performClick();
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        // Only the list load is recorded, which shows that neither refused form reached the
        // server.
        assertEquals(1, seen.size());

        ((EditText) edit.get().findViewById(R.id.et_tel)).setText("13800000003");
        // From here on the edit endpoint answers with a non-zero code and a message.
        editBody = "{\"code\":2,\"message\":\"地址不存在\"}";
        save();
        // The toast shows the server's own message text.
        TestServer.await(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On a refused save the screen stays open, unlike the success path.
        assertFalse(edit.get().isFinishing());
    }
}
