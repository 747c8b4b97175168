/*
 * Drives the food page fragment against a mock server, hosted in a bare FragmentActivity under
 * Robolectric. setUp stores a token and a park id. It then installs a dispatcher that answers only
 * the yard list path and keeps the request body in a field the test reads back. The test commits
 * the fragment, waits until the list shows the two yards from the canned reply, and checks the
 * sent body, the title and the row text. It then clicks a row, a category cell and the back
 * button, checking which activity each starts or that the host finishes.
 */
package com.zd.zjsj.fragment.food;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.activity.FoodSellerListActivity;
import com.zd.zjsj.activity.OrderingFoodActivity;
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
import static org.junit.Assert.assertTrue;

/** The food page fragment (nothing creates it; hosted here in a plain FragmentActivity). */
@RunWith(RobolectricTestRunner.class)
public class FoodMainFragmentTest {
    private MockWebServer server;
    /**
     * Written on the mock server's dispatcher thread and read on the test thread, hence volatile;
     * it stays null until a yard list request arrives.
     */
    private volatile String sent;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404, so the fragment sees only this one reply; endsWith
                // matches the path whatever prefix comes before it.
                if (!request.getPath().endsWith("/app/yard/list")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Keeps the raw body so the test can check the park id and sort order the fragment
                // sent.
                sent = request.getBody().readUtf8();
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[{\"name\":\"美食广场\"},{\"name\":\"面馆\"}]}}");
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aFoodRowOpensOrderingAndACategoryTheMerchants() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodMainFragment f = new FoodMainFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        final ListView lv = f.getView().findViewById(R.id.lv);
        // Waits for the asynchronous request and adapter update; a count of 2 matches the two
        // entries in the canned reply.
        TestServer.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertTrue(sent, sent.contains("\"parkId\":\"p1\"") && sent.contains("\"dataOrder\":\"asc\""));
        assertEquals("园区美食", ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("面馆", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_name)).getText().toString());

        // Position 1 is the second row, the 面馆 entry checked above; the intent it starts is then
        // taken with TestServer.nextStarted.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals(OrderingFoodActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        GridView grid = f.getView().findViewById(R.id.gv_types);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(FoodSellerListActivity.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        f.getView().findViewById(R.id.iv_back).performClick();
        assertTrue(host.isFinishing());
    }
}
