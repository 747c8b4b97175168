/*
 * A single Robolectric test of the employee-info web page and its JavaScript bridge. The test
 * class subscribes itself to EventBus and keeps the id of every BaseEvent it receives. setUp
 * stores the session values the page expects, and the test starts the page from a plain Activity
 * the way a caller would. It then calls the bridge named "nativeMethod" directly: receiveMessage
 * hands the session to the page, sendMessage opens a titled web page, and back closes the screen
 * and posts one refresh event.
 */
package com.zd.zjsj.activity;

import android.app.Activity;
import android.content.Intent;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 员工信息 page (Settings / MineFragment, type 2): the page's session and links; closing asks the account screens to refresh. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeCertifyH5AtyTest {
    private MockWebServer server;
    /**
     * Filled on the posting thread by onEvent; the test reads it after the back call.
     */
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object o) {
        if (o instanceof BaseEvent) {
            events.add(((BaseEvent) o).id);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(new MockWebServer());
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        SPUtils.save("company_name", "张江科技");
        SPUtils.save("person_id", "e5");
        // Registration comes after the stores, and tearDown undoes it, so later tests do not
        // deliver into this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Test
    public void pageGetsTheSessionOpensLinksAndClosingRefreshesTheAccount() {
        String url = "https://h5.example/app-web-h5/handzone-employee-h5/index.html?data={}";
        // A bare Activity acts as the caller, so the started intent can be read back from its
        // shadow.
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        EmployeeCertifyH5Aty.startCommonH5(settings, url, "员工信息", 2);
        EmployeeCertifyH5Aty a = Robolectric.buildActivity(EmployeeCertifyH5Aty.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
        // The bridge object is fetched by the name it was registered under on the WebView.
        JSHook bridge = (JSHook) shadowOf(a.webView).getJavascriptInterface("nativeMethod");

        // receiveMessage returns a JSON object built from the stored session keys.
        JsonObject s = JsonParser.parseString(bridge.receiveMessage()).getAsJsonObject();
        assertEquals("t1", s.get("token").getAsString());
        assertEquals("p1", s.get("parkId").getAsString());
        assertEquals("张江科技", s.get("companyName").getAsString());
        assertEquals("e5", s.get("personId").getAsString());

        // With nextPage "default" the bridge opens the given URL in CommH5WithTitleAty, passing
        // url and title as extras.
        bridge.sendMessage("{\"nextPage\":\"default\",\"url\":\"https://h5.example/cert.html\",\"title\":\"认证\"}");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), i.getComponent().getClassName());
        assertEquals("https://h5.example/cert.html", i.getStringExtra("key_url"));
        assertEquals("认证", i.getStringExtra("key_title"));

        // back both finishes the page and posts exactly one event, whose id the account screens
        // listen for.
        bridge.back();
        assertTrue(a.isFinishing());
        assertEquals(1, events.size());
        assertEquals("EVENT_REFRESH_staffacount_activity", events.get(0));
    }
}
