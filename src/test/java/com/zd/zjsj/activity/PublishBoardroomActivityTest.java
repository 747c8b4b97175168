/*
 * Tests publishing a meeting room, starting from the agreement screen as the app does. Each
 * location level (stage, building, unit, floor, house) is picked from a list dialog loaded from
 * the server. Each pick is expected to supply the id for the next level's request, and a new pick
 * clears every level below it. The dispatcher logs every request in order and answers each level
 * with a fixed list. The area lookup follows the house pick. The publish reply can be swapped to
 * test refusal.
 */
package com.zd.zjsj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

/** Publishing a meeting room: agreement page, stage → building → unit → floor → house pickers, area, publish. */
@RunWith(RobolectricTestRunner.class)
public class PublishBoardroomActivityTest {
    private MockWebServer server;
    /** "path-tail body" of every request, in order. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Volatile because a test changes it while the dispatcher thread reads it.
     */
    private volatile String publishReply = "{\"code\":0,\"data\":{}}";

    @Before
    public void setUp() throws Exception {
        // The publish body is expected to carry these stored values as parkId, customerUserId,
        // creatorName and creatorPhone.
        SPUtils.save("park_id", "p1");
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("person_name", "张三");
        SPUtils.save("phone", "13800000000");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The last path segment chooses the canned reply. For example, a path ending in
                // /appStageList gives the tail appStageList.
                String tail = path.substring(path.lastIndexOf('/') + 1);
                // List requests are expected to send form-style bodies such as
                // parkId=p1&stageId=s1, while the area lookup sends JSON.
                calls.add(tail + " " + request.getBody().readUtf8());
                switch (tail) {
                    case "appStageList":
                        return ok("{\"list\":[{\"id\":\"s1\",\"stageName\":\"一期\"},{\"id\":\"s2\",\"stageName\":\"二期\"}]}");
                    case "appBuildList":
                        return ok("{\"list\":[{\"id\":\"b1\",\"buildName\":\"1号楼\"}]}");
                    case "appUnitList":
                        return ok("{\"list\":[{\"id\":\"un1\",\"unitName\":\"1单元\"}]}");
                    case "appFloorList":
                        return ok("{\"list\":[{\"id\":\"f1\",\"floorName\":\"3层\"}]}");
                    case "appHouseList":
                        return ok("{\"list\":[{\"id\":\"h1\",\"houseName\":\"301\"}]}");
                    case "getAreaByHouseId":
                        return ok("{\"area\":\"120\"}");
                    case "saveOrEdit":
                        return new MockResponse().setBody(publishReply);
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /** The screen as the app opens it: the agreement page first (no merchant id), then 同意. */
    private static PublishBoardroomActivity open() {
        // A plain activity serves as the caller so that the agreement screen's launch intent can
        // be taken from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementH5Activity.showActivity(caller, PublishBoardroomActivity.class);
        AgreementH5Activity agreement = Robolectric.buildActivity(AgreementH5Activity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Agreeing should start the publish screen, and that started intent is used to build it.
        agreement.findViewById(R.id.tv_agree).performClick();
        Intent i = shadowOf(agreement).getNextStartedActivity();
        return Robolectric.buildActivity(PublishBoardroomActivity.class, i).setup().get();
    }

    /** Taps a picker field, waits for its list dialog, taps row pos; returns the text that row showed. */
    private static String pick(Activity a, int fieldId, int pos) throws Exception {
        // The previous dialog is captured so the wait below can tell when this tap has opened a
        // new one.
        final Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(fieldId).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // Some pickers use an AlertDialog list and others a custom dialog with a list_view; both
        // cases are handled.
        ListView lv = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : (ListView) d.findViewById(R.id.list_view);
        android.view.View rowView = lv.getAdapter().getView(pos, null, lv);
        TextView name = (TextView) rowView.findViewById(R.id.tv_position); // unit and house rows use item_comp_type
        // The row text comes from tv_position, or from tv_name where the row layout lacks
        // tv_position.
        String row = (name != null ? name : (TextView) rowView.findViewById(R.id.tv_name)).getText().toString();
        // Each dialog kind is clicked through its own path so that the screen's item listener
        // runs.
        if (d instanceof AlertDialog) {
            shadowOf((AlertDialog) d).clickOnItem(pos);
        } else {
            lv.performItemClick(rowView, pos, pos);
        }
        TestServer.advance(10);
        // A pick must close its dialog.
        assertFalse(d.isShowing());
        return row;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(Activity a, String name, String persons, String price) {
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_persons)).setText(persons);
        ((TextView) a.findViewById(R.id.et_price)).setText(price);
    }

    private void pickAll(Activity a) throws Exception {
        assertEquals("一期", pick(a, R.id.tv_stage, 0));
        assertEquals("1号楼", pick(a, R.id.tv_building, 0));
        assertEquals("1单元", pick(a, R.id.tv_unit, 0));
        assertEquals("3层", pick(a, R.id.tv_floor, 0));
        assertEquals("301", pick(a, R.id.tv_room, 0));
        // The area arrives from a separate request after the house pick, so this waits for it.
        TestServer.await(() -> text(a, R.id.tv_area).length() > 0);
    }

    @Test
    public void roomIsPickedAndPublished() throws Exception {
        final PublishBoardroomActivity a = open();
        assertEquals("发布会议室", text(a, R.id.tv_title));
        pickAll(a);
        assertEquals("一期", text(a, R.id.tv_stage));
        assertEquals("1号楼", text(a, R.id.tv_building));
        assertEquals("1单元", text(a, R.id.tv_unit));
        assertEquals("3层", text(a, R.id.tv_floor));
        assertEquals("301", text(a, R.id.tv_room));
        assertEquals("120", text(a, R.id.tv_area));
        // Requests follow the chain in order, and each one carries the id picked at the level
        // above.
        assertEquals("appStageList parkId=p1", calls.get(0));
        assertEquals("appBuildList parkId=p1&stageId=s1", calls.get(1));
        assertEquals("appUnitList parkId=p1&buildId=b1", calls.get(2));
        assertEquals("appFloorList parkId=p1&unitId=un1", calls.get(3));
        assertEquals("appHouseList parkId=p1&floorId=f1", calls.get(4));
        assertEquals("getAreaByHouseId {\"houseId\":\"h1\"}", calls.get(5));

        // Surrounding spaces in the name are expected to be trimmed in the body.
        fill(a, " 大会议室 ", "20", "99.5");
        a.findViewById(R.id.tv_publish).performClick();
        TestServer.await(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String body = calls.get(6);
        // groundNumber carries the floor name rather than its id, and viewScope is always sent as
        // "2".
        assertTrue(body, body.startsWith("saveOrEdit ") && body.contains("\"parkId\":\"p1\"")
                && body.contains("\"customerUserId\":\"u1\"") && body.contains("\"creatorName\":\"张三\"")
                && body.contains("\"creatorPhone\":\"13800000000\"") && body.contains("\"stageId\":\"s1\"")
                && body.contains("\"buildId\":\"b1\"") && body.contains("\"groundNumber\":\"3层\"")
                && body.contains("\"houseId\":\"h1\"") && body.contains("\"area\":\"120\"")
                && body.contains("\"boardroomName\":\"大会议室\"") && body.contains("\"avaliablePersons\":\"20\"")
                && body.contains("\"singlePrice\":\"99.5\"") && body.contains("\"viewScope\":\"2\""));
    }

    @Test
    public void pickersFollowTheHierarchy() throws Exception {
        final PublishBoardroomActivity a = open();
        a.findViewById(R.id.tv_building).performClick();
        assertEquals("请先选择分期", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.tv_stage, 0);
        a.findViewById(R.id.tv_unit).performClick();
        assertEquals("请先选择楼栋", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.tv_building, 0);
        a.findViewById(R.id.tv_floor).performClick();
        assertEquals("请先选择单元", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.tv_unit, 0);
        a.findViewById(R.id.tv_room).performClick();
        assertEquals("请先选择楼层", ShadowToast.getTextOfLatestToast());
        // Only the stage, building and unit lists were fetched; refused taps send no request.
        assertEquals(3, calls.size());

        // Another stage clears everything picked below it.
        pick(a, R.id.tv_stage, 1);
        assertEquals("二期", text(a, R.id.tv_stage));
        assertEquals("", text(a, R.id.tv_building) + text(a, R.id.tv_unit));
        a.findViewById(R.id.tv_unit).performClick();
        assertEquals("请先选择楼栋", ShadowToast.getTextOfLatestToast());

        // A new room pick after a full chain, then a new floor: room and area are cleared and publish is refused.
        pick(a, R.id.tv_building, 0);
        pick(a, R.id.tv_unit, 0);
        pick(a, R.id.tv_floor, 0);
        pick(a, R.id.tv_room, 0);
        TestServer.await(() -> text(a, R.id.tv_area).length() > 0);
        // Picking a floor again must clear the room and area chosen under the old floor.
        pick(a, R.id.tv_floor, 0);
        assertEquals("", text(a, R.id.tv_room) + text(a, R.id.tv_area));
        fill(a, "大会议室", "20", "99");
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请选择会议室所在房屋", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormOrRefusedPublishKeepsTheScreen() throws Exception {
        final PublishBoardroomActivity a = open();
        pickAll(a);
        // Validation failures must not send any request, so the count is compared after them.
        int before = calls.size();
        fill(a, "  ", "20", "99");
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入会议室名称", ShadowToast.getTextOfLatestToast());
        fill(a, "大会议室", "", "99");
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入容纳人数", ShadowToast.getTextOfLatestToast());
        fill(a, "大会议室", "20", "");
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertEquals(before, calls.size());

        publishReply = "{\"code\":-1,\"msg\":\"会议室名称已存在\"}";
        fill(a, "大会议室", "20", "99");
        a.findViewById(R.id.tv_publish).performClick();
        // The test waits for the publish button to be enabled again before reading the toast,
        // expecting the refused reply to turn it back on and keep the screen open.
        TestServer.await(() -> a.findViewById(R.id.tv_publish).isEnabled());
        assertEquals("会议室名称已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
