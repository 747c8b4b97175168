/*
 * Tests the company account screen against a mock server. The server stores each request body
 * under the last path segment and answers the account info, the two-level industry list and the
 * save call. The main test waits for the account and the industry tree, then checks the fields and
 * the existing industry. It adds one industry through TwoLevelSelectDialog, checks that a repeat
 * is ignored and that tapping a row removes it, and finally saves and checks the posted body, SP
 * and toast. The second test checks that an empty company name blocks the save.
 */
package com.zd.zjsj.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.bean.IndustryInfoResp;
import com.zd.zjsj.dialog.TwoLevelSelectDialog;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Company account info (user_type "2"): fields, industries chosen in TwoLevelSelectDialog, save. */
@RunWith(RobolectricTestRunner.class)
public class CompyAccountInfoActivityTest {
    private MockWebServer server;
    /**
     * Concurrent map because dispatch runs on the server's thread; a later request to the same
     * segment replaces the earlier body.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // ".../accountInfo" is stored under "accountInfo"; the body can be read only once,
                // so it is stored before the path is matched.
                bodies.put(path.substring(path.lastIndexOf('/') + 1), request.getBody().readUtf8());
                if (path.endsWith("accountInfo")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"c1\",\"companyName\":\"星海科技\",\"representative\":\"张三\",\"orgCode\":\"ORG1\",\"socialCreditCode\":\"SC1\",\"industry\":[{\"id\":\"i1\",\"dicItem\":\"软件\"}]}}");
                } else if (path.endsWith("queryIndustryTwoLevelList")) {
                    // One group g1 with two children: i1, the industry the account already has,
                    // and i9, the one the test adds.
                    return new MockResponse().setBody("{\"code\":0,\"data\":[{\"id\":\"g1\",\"name\":\"信息技术\",\"industryCode\":\"I\",\"children\":[{\"id\":\"i1\",\"name\":\"软件\",\"industryCode\":\"I65\"},{\"id\":\"i9\",\"name\":\"互联网\",\"industryCode\":\"I64\"}]}]}");
                } else if (path.endsWith("saveCustomer")) {
                    return new MockResponse().setBody("{\"code\":0}");
                }
                // Unmatched paths get 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        SPUtils.save("customer_user_id", "u2");
        SPUtils.save("user_type", "2");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String item(ListView lv, int i) {
        // Adapter items are IndustryInfoResp.Item; getDicItem is the name shown in the row.
        return ((IndustryInfoResp.Item) lv.getAdapter().getItem(i)).getDicItem();
    }

    @Test
    public void showsChoosesIndustryAndSaves() throws Exception {
        CompyAccountInfoActivity a = Robolectric.buildActivity(CompyAccountInfoActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv);
        // mLevelBeans is private and is read by reflection so the wait also covers the industry
        // tree the dialog shows later.
        java.lang.reflect.Field levels = CompyAccountInfoActivity.class.getDeclaredField("mLevelBeans");
        levels.setAccessible(true);
        TestServer.await(() -> lv.getAdapter().getCount() == 1 && !((java.util.List<?>) levels.get(a)).isEmpty());
        TestServer.await(() -> true);
        // The account request carries the customer_user_id saved in setUp.
        assertTrue(bodies.get("accountInfo").contains("\"customerUserId\":\"u2\""));
        assertEquals("星海科技", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        assertEquals("张三", ((EditText) a.findViewById(R.id.et_representative)).getText().toString());
        assertEquals("ORG1", ((EditText) a.findViewById(R.id.et_org_code)).getText().toString());
        assertEquals("SC1", ((EditText) a.findViewById(R.id.et_social_credit_code)).getText().toString());
        assertEquals("软件", item(lv, 0));

        a.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoLevelSelectDialog && dialog.isShowing());
        // Confirming with nothing chosen only shows a toast and leaves the dialog and list as they
        // are.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择一个品类", ShadowToast.getTextOfLatestToast());
        ListView level1 = (ListView) dialog.findViewById(R.id.lv);
        ListView level2 = (ListView) dialog.findViewById(R.id.lv_child);
        assertEquals(1, level1.getAdapter().getCount());
        // A null view with position 0 is enough for the item listener; choosing group g1 fills the
        // second list with its two children.
        level1.performItemClick(null, 0, 0);
        assertEquals(2, level2.getAdapter().getCount());
        // Position 1 in the child list is i9.
        level2.performItemClick(null, 1, 0);
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> lv.getAdapter().getCount() == 2);
        assertEquals("互联网", item(lv, 1));
        assertTrue(!dialog.isShowing());

        // The same industry again is not added twice; a tap on a row removes it.
        a.findViewById(R.id.tv_add).performClick();
        level1.performItemClick(null, 0, 0);
        level2.performItemClick(null, 1, 0);
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> true);
        // Still two rows: i9 is already in the list and is not added twice.
        assertEquals(2, lv.getAdapter().getCount());
        // Removing row 0 drops i1, so i9 is the only id left for the save.
        lv.performItemClick(null, 0, 0);
        assertEquals(1, lv.getAdapter().getCount());

        ((EditText) a.findViewById(R.id.et_name)).setText("星海智能");
        a.findViewById(R.id.tv_right).performClick();
        TestServer.await(a::isFinishing);
        String sent = bodies.get("saveCustomer");
        // The id c1 and the unchanged representative come from the loaded account; industryIds
        // holds only i9 after the removal.
        assertTrue(sent, sent.contains("\"id\":\"c1\"") && sent.contains("\"companyName\":\"星海智能\"")
                && sent.contains("\"representative\":\"张三\"") && sent.contains("\"industryIds\":\"i9\""));
        assertEquals("星海智能", SPUtils.get("company_name"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCompanyNameIsRefused() throws Exception {
        CompyAccountInfoActivity a = Robolectric.buildActivity(CompyAccountInfoActivity.class).setup().get();
        // Waits until the load has filled the name, so clearing it below is not overwritten by a
        // late answer.
        TestServer.await(() -> bodies.containsKey("accountInfo"));
        TestServer.await(() -> "星海科技".equals(((EditText) a.findViewById(R.id.et_name)).getText().toString()));
        ((EditText) a.findViewById(R.id.et_name)).setText("");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no save body was recorded.
        assertTrue(!bodies.containsKey("saveCustomer"));
    }
}
