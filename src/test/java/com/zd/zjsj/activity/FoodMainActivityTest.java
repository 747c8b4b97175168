/*
 * Robolectric test that opens FoodMainActivity against a MockWebServer answering only the
 * yard-list endpoint. It checks that the single returned place fills the list and that a category
 * cell starts FoodSellerListActivity. setUp seeds the token and park id before TestServer.start
 * wires in the server, and tearDown shuts the server down.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.widget.GridView;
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** Park food (nothing starts it; run by an explicit intent): venue-endpoint list and the category grid. */
@RunWith(RobolectricTestRunner.class)
public class FoodMainActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Both values go into shared storage before the activity is built, so they are already
        // present when the screen first runs.
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path gets a 404, so the only data the screen can load is the
                // one-entry yard list below.
                if (!request.getPath().endsWith("/app/yard/list")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[{\"name\":\"美食广场\"}]}}");
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsFoodPlacesAndACategoryOpensTheMerchants() throws Exception {
        final FoodMainActivity a = Robolectric.buildActivity(FoodMainActivity.class, new Intent()).setup().get();
        final ListView lv = a.findViewById(R.id.lv);
        // Footer views are subtracted because they count in the adapter, so the wait ends only
        // when exactly the one row from the canned body has arrived.
        TestServer.await(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == 1);
        assertEquals("美食广场", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_name)).getText().toString());
        GridView grid = a.findViewById(R.id.gv_types);
        // The four category cells appear without any server answer, since the dispatcher serves
        // nothing for them.
        assertEquals(4, grid.getAdapter().getCount());
        // Clicks the third cell, at position 2 with id 2, using a freshly built view for that
        // position.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals(FoodSellerListActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
    }
}
