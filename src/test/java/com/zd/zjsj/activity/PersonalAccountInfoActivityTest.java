/*
 * Tests the personal account info screen against a MockWebServer that serves the profile lookup
 * and the save call. The stored user id, type and icon are placed in SPUtils first so that the
 * requests can be checked for them. The dispatcher keeps the latest body for each endpoint, and
 * the save reply can be swapped to simulate a refusal. A successful save is expected to toast,
 * store the new name and close the screen. A blank name or a refused save keeps the screen open.
 */
package com.zd.zjsj.activity;

import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Personal account info (user_type "1"), opened from Settings or the Mine tab with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAccountInfoActivityTest {
    private MockWebServer server;
    /**
     * Keyed by the last path segment; a repeated call to the same endpoint replaces the earlier
     * body.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Volatile because a test changes it while the dispatcher thread reads it.
     */
    private volatile String saveAnswer = "{\"code\":0}";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                bodies.put(path.substring(path.lastIndexOf('/') + 1), request.getBody().readUtf8());
                if (path.endsWith("getPersonalInfo")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"u1\",\"personName\":\"王小明\",\"nickName\":\"小明\",\"phone\":\"13800000000\"}}");
                } else if (path.endsWith("savePersonal")) {
                    return new MockResponse().setBody(saveAnswer);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        // The save request is expected to echo these stored values as id, userType and userIcon.
        SPUtils.save("customer_user_id", "u1");
        SPUtils.save("user_type", "1");
        SPUtils.save("user_icon", "http://img/a.png");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private PersonalAccountInfoActivity open() throws Exception {
        PersonalAccountInfoActivity a = Robolectric.buildActivity(PersonalAccountInfoActivity.class).setup().get();
        // The phone number is the last field to show the loaded profile, so opening waits for it.
        TestServer.await(() -> "13800000000".equals(((TextView) a.findViewById(R.id.tv_telephone)).getText().toString()));
        return a;
    }

    @Test
    public void showsEditsAndSaves() throws Exception {
        PersonalAccountInfoActivity a = open();
        assertTrue(bodies.get("getPersonalInfo").contains("\"customerUserId\":\"u1\""));
        EditText name = (EditText) a.findViewById(R.id.et_name);
        assertEquals("王小明", name.getText().toString());
        assertEquals("小明", ((EditText) a.findViewById(R.id.et_nick_name)).getText().toString());

        name.setText("王大明");
        a.findViewById(R.id.tv_right).performClick();
        // Finishing the activity is what marks a successful save.
        TestServer.await(a::isFinishing);
        String sent = bodies.get("savePersonal");
        // Only the name was edited, so the nickname must still be the loaded value.
        assertTrue(sent, sent.contains("\"id\":\"u1\"") && sent.contains("\"personName\":\"王大明\"")
                && sent.contains("\"nickName\":\"小明\"") && sent.contains("\"userType\":\"1\"")
                && sent.contains("\"userIcon\":\"http://img/a.png\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved name is also written to SPUtils under person_name.
        assertEquals("王大明", SPUtils.get("person_name"));
    }

    @Test
    public void emptyNameOrFailedSaveKeepsTheScreen() throws Exception {
        PersonalAccountInfoActivity a = open();
        ((EditText) a.findViewById(R.id.et_name)).setText(" ");
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Validation fails before any request is sent.
        assertFalse(bodies.containsKey("savePersonal"));

        saveAnswer = "{\"code\":1,\"msg\":\"保存失败\"}";
        ((EditText) a.findViewById(R.id.et_name)).setText("王大明");
        a.findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save must show the server message and keep the screen open, with no name
        // written to SPUtils.
        assertFalse(a.isFinishing());
        assertEquals("", SPUtils.get("person_name"));
    }
}
