/*
 * Robolectric tests for FoodSellerInfoActivity against a MockWebServer whose dispatcher plays the
 * shop backend. It serves a detail built from the mutable contact and pictures fields and a
 * two-entry business-type list. It also numbers image uploads and, on editShop, copies the sent
 * picture list back into pictures, so a reopened screen shows what was saved. Every request is
 * appended to calls, and the tests assert on that log. open() builds the screen for shopId s1 and
 * waits for both answers, and saved() waits for the editShop request and returns it.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.ActivityRangeDialog;
import com.zd.zjsj.dialog.AddPhotoDialog;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop details (from FoodMineFragment linear1, extra shopId): shop/detail, business/from/list picker, hour
 * pickers, logo/licence upload at once, shop pictures on save, editShop.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodSellerInfoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MockWebServer server;
    /**
     * A copy-on-write list, because the dispatcher appends on the server's thread while the test
     * thread reads.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Counts uploads; each one is answered with a URL ending in its count (up1, up2, ...), so
     * tests can tell which upload produced which URL.
     */
    private final AtomicInteger uploads = new AtomicInteger();
    /**
     * Volatile because the test thread writes it and the dispatcher thread reads it; a test sets
     * it to an empty string before open() to trigger the contact check.
     */
    private volatile String contact = "王五";
    /**
     * Three picture objects without the surrounding brackets, spliced into "data":[...] of the
     * detail answer and replaced whenever editShop is received.
     */
    private volatile String pictures = "{\"imgUrl\":\"http://img.test/a.png\"},{\"imgUrl\":\"http://img.test/b.png\"},{\"imgUrl\":\"http://img.test/c.png\"}";

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The last path segment, e.g. "detail" for /shop/detail, is the name the log uses.
                String name = path.substring(path.lastIndexOf('/') + 1);
                // Uploads are logged by name alone and answered before the body is read; all other
                // requests are logged as "name body".
                if (path.endsWith("/app/uploadImg")) {
                    calls.add(name);
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"url\":\"http://img.test/up" + uploads.incrementAndGet() + ".png\"}}");
                }
                String sent = request.getBody().readUtf8();
                calls.add(name + " " + sent);
                if (path.endsWith("/shop/detail")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"shopId\":\"s1\",\"shopName\":\"面馆\",\"shopContact\":\"" + contact
                            + "\",\"shopContactPhone\":\"13800000000\",\"businessFromId\":\"b1\",\"businessFromName\":\"中餐\","
                            + "\"goWorkTime\":\"09:00\",\"fromWorkTime\":\"21:00\",\"disableBreakfast\":\"0\",\"breakfastStartTime\":\"07:00\","
                            + "\"data\":[" + pictures + "]}}");
                }
                if (path.endsWith("/business/from/list")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"businessFromId\":\"b1\",\"businessFromName\":\"中餐\"},"
                            + "{\"businessFromId\":\"b2\",\"businessFromName\":\"快餐\"}]}");
                }
                if (path.endsWith("/shop/editShop")) {
                    // 15 is the length of "shopImgList":[ with its quotes, so from points just
                    // past the bracket. Taking text up to the next ']' keeps only the objects,
                    // e.g. [{"imgUrl":"u2","imgType":"1"}] yields {"imgUrl":"u2","imgType":"1"}.
                    int from = sent.indexOf("\"shopImgList\":[") + 15;
                    pictures = sent.substring(from, sent.indexOf(']', from));
                    return new MockResponse().setBody("{\"code\":0}");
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private FoodSellerInfoActivity open() throws Exception {
        final FoodSellerInfoActivity a = Robolectric.buildActivity(FoodSellerInfoActivity.class,
                new Intent().putExtra("shopId", "s1")).setup().get();
        // both answers handled: the detail fills the form, the business types reach the type dialog
        java.lang.reflect.Field dialog = FoodSellerInfoActivity.class.getDeclaredField("activityRangeDialog");
        // Both private fields are read by reflection, so renaming either one makes this helper
        // throw NoSuchFieldException.
        dialog.setAccessible(true);
        java.lang.reflect.Field types = ActivityRangeDialog.class.getDeclaredField("mAdapter");
        types.setAccessible(true);
        // Both conditions must hold, because the detail and the type list arrive as separate
        // requests in no fixed order.
        TestServer.await(() -> "面馆".equals(text(a, R.id.tv_shopName)) && types.get(dialog.get(a)) != null);
        return a;
    }

    private String saved() throws Exception {
        // Waits until the newest log entry is an editShop request; the string returned still
        // carries the "editShop " prefix before the JSON body.
        TestServer.await(() -> calls.get(calls.size() - 1).startsWith("editShop "));
        return calls.get(calls.size() - 1);
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when none exists; it locates the TimePicker inside the hour dialog.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Picks a picture through the AddPhotoDialog's album entry; the album hands back a file. */
    private void pickFromAlbum(FoodSellerInfoActivity a) throws Exception {
        // The latest dialog must be the AddPhotoDialog that the caller has just opened, or this
        // lookup fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album is expected to be started for a result with ACTION_PICK, which the next line
        // asserts.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real three-byte file gives the returned Uri some content; the TemporaryFolder rule
        // deletes it after the test.
        File f = tmp.newFile();
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // Delivers RESULT_OK with the file Uri to the activity, as the album would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void loadsTheShopThenTypeAndHoursArePickedAndSaved() throws Exception {
        FoodSellerInfoActivity a = open();
        // The detail request carries only the shopId from the intent, and the list request carries
        // the park id seeded in setUp.
        assertTrue(calls.contains("detail {\"shopId\":\"s1\"}"));
        assertTrue(calls.contains("list {\"parkId\":\"p1\"}"));
        assertEquals("王五", text(a, R.id.tv_contactName));
        assertEquals("13800000000", text(a, R.id.tv_telephone));
        assertEquals("中餐", text(a, R.id.tv_shopStatus));
        assertEquals("21:00", text(a, R.id.tv_endTime));
        assertEquals("07:00", text(a, R.id.tv_openTime));
        // The detail sends disableBreakfast "0", and the screen shows that as a ticked breakfast
        // box.
        assertTrue(((CheckBox) a.findViewById(R.id.check_breakfast)).isChecked());
        // The three loaded pictures fill the grid with no add cell; the second test relies on a
        // delete bringing the add cell back.
        assertEquals(3, ((GridView) a.findViewById(R.id.gv_add_pic)).getAdapter().getCount());

        a.findViewById(R.id.tv_shopStatus).performClick();
        ActivityRangeDialog types = (ActivityRangeDialog) ShadowDialog.getLatestDialog();
        ListView list = types.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 selects the second entry (b2), which replaces the label and closes the
        // dialog.
        list.performItemClick(null, 1, 1);
        assertEquals("快餐", text(a, R.id.tv_shopStatus));
        assertFalse(types.isShowing());

        a.findViewById(R.id.tv_startTime).performClick();
        TestServer.advance(10);
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        // The TimePicker is found by searching the dialog's view tree rather than through the
        // dialog itself.
        TimePicker picker = find(hours.getWindow().getDecorView(), TimePicker.class);
        picker.setCurrentHour(8);
        picker.setCurrentMinute(30);
        // Hour 8 and minute 30 are confirmed and shown zero-padded as 08:30.
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("08:30", text(a, R.id.tv_startTime));

        a.findViewById(R.id.tv_right).performClick();
        String body = saved();
        // The chosen start time goes out under "workTime" although the detail delivered it as
        // "goWorkTime". The last fragment shows that an untouched loaded picture is resent by its
        // URL with imgType "1".
        for (String part : new String[]{"\"shopId\":\"s1\"", "\"shopName\":\"面馆\"", "\"shopContact\":\"王五\"",
                "\"businessFromId\":\"b2\"", "\"businessFromName\":\"快餐\"", "\"workTime\":\"08:30\"", "\"fromWorkTime\":\"21:00\"",
                "\"breakfastStartTime\":\"07:00\"", "{\"imgUrl\":\"http://img.test/c.png\",\"imgType\":\"1\"}"}) {
            assertTrue(body, body.contains(part));
        }
        // A successful save both finishes the screen and shows the toast.
        TestServer.await(() -> a.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLogoUploadsAtOnceAndPicturesPickedInOneVisitUploadOnSaveAndReopen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FoodSellerInfoActivity a = open();
        a.findViewById(R.id.ll_logo).performClick();
        pickFromAlbum(a);
        // The logo lives in the private mPicItem field; its net URL becoming up1 shows that the
        // logo uploads right after it is picked, before any save.
        java.lang.reflect.Field logo = FoodSellerInfoActivity.class.getDeclaredField("mPicItem");
        logo.setAccessible(true);
        TestServer.await(() -> "http://img.test/up1.png".equals(((com.zd.zjsj.bean.PicItem) logo.get(a)).getNetUrl()));
        // The two requests from open() plus the logo upload.
        assertEquals(2 + 1, calls.size());

        // three pictures picked in one visit, each after a delete: the add button comes back and opens the picker again
        GridView grid = a.findViewById(R.id.gv_add_pic);
        // Trace: [a,b,c], delete, pick x1 gives [b,c,x1]; delete, pick x2 gives [c,x1,x2]; delete,
        // pick x3 gives [x1,x2,x3]. The removeFirst below then leaves [x2,x3].
        for (int picked = 0; picked < 3; picked++) {
            removeFirst(grid);
            assertEquals(3, grid.getAdapter().getCount());
            int last = grid.getAdapter().getCount() - 1;
            // The previous dialog is kept so the assertion proves a new AddPhotoDialog opened, not
            // the logo's old one.
            Dialog before = ShadowDialog.getLatestDialog();
            grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AddPhotoDialog);
            pickFromAlbum(a);
            assertEquals(3, grid.getAdapter().getCount());
        }
        removeFirst(grid);
        // Grid pictures are still local; only the logo has been uploaded so far.
        assertEquals(1, uploads.get());

        a.findViewById(R.id.tv_right).performClick();
        String body = saved();
        // Saving uploads the two remaining local pictures as up2 and up3, in grid order.
        assertEquals(3, uploads.get());
        assertTrue(body, body.contains("\"shopLogo\":\"http://img.test/up1.png\""));
        assertTrue(body, body.contains("\"shopImgList\":[{\"imgUrl\":\"http://img.test/up2.png\",\"imgType\":\"1\"},"
                + "{\"imgUrl\":\"http://img.test/up3.png\",\"imgType\":\"1\"}]"));

        // reopened, the shop shows the two saved pictures and the add button
        FoodSellerInfoActivity again = open();
        GridView shown = again.findViewById(R.id.gv_add_pic);
        assertEquals(3, shown.getAdapter().getCount());
        assertEquals("http://img.test/up2.png", ((com.zd.zjsj.bean.PicItem) shown.getAdapter().getItem(0)).getNetUrl());
        assertEquals("http://img.test/up3.png", ((com.zd.zjsj.bean.PicItem) shown.getAdapter().getItem(1)).getNetUrl());
    }

    /**
     * A long press on position 0 is sent first, then the close icon of a freshly built first cell
     * is clicked. The deletion goes through the adapter rather than a view on screen.
     */
    private static void removeFirst(GridView grid) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_close).performClick();
    }

    @Test
    public void saveNeedsNameContactPhoneAndType() throws Exception {
        // Set before open() so the detail arrives with an empty contact.
        contact = "";
        FoodSellerInfoActivity a = open();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_shopName)).setText(" ");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_shopName)).setText("面馆");
        ((TextView) a.findViewById(R.id.tv_contactName)).setText("王五");
        ((TextView) a.findViewById(R.id.tv_telephone)).setText("");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_telephone)).setText("13800000000");
        ((TextView) a.findViewById(R.id.tv_shopStatus)).setText("");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入经营业态", ShadowToast.getTextOfLatestToast());
        // Only the two requests from open() exist, so no failed save sent editShop.
        TestServer.advance(100);
        assertEquals(2, calls.size());
    }
}
