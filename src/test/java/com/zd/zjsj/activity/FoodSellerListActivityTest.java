/*
 * Robolectric test of FoodSellerListActivity's search against a dispatcher that serves only
 * shop/page. The dispatcher URL-decodes the form body, logs it in calls, and picks rows by the
 * shopName value: an empty name gives two shops, the single search character gives one, and any
 * other name gives none. The test checks the first request's parameters, the plain-text intro,
 * filtering as the search box changes, the empty view, and that a row opens FoodSellerInfoActivity
 * with its shopId.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Merchant list (from the dashboard's ll_seller_list and the food category grid, no extras). */
@RunWith(RobolectricTestRunner.class)
public class FoodSellerListActivityTest {
    private MockWebServer server;
    /**
     * Decoded request bodies in arrival order, in a copy-on-write list because the dispatcher
     * writes from the server's thread.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().endsWith("/app/shop/page")) {
                    return new MockResponse().setResponseCode(404);
                }
                String body;
                try {
                    // The body is form-encoded, so decoding turns the Chinese search text into
                    // characters the contains checks below can match. dispatch cannot throw the
                    // checked decoding exception, so it is wrapped.
                    body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                calls.add(body);
                String rows = "";
                // Matching on the trailing '&' relies on shopName being followed by another
                // parameter, as in the first request; "茶馆" matches neither branch and gets an
                // empty data array.
                if (body.contains("shopName=&")) {
                    rows = "{\"shopId\":\"s1\",\"shopName\":\"面馆\",\"businessFromName\":\"快餐\",\"shopIntroduce\":\"<p>手工面</p>\"},"
                            + "{\"shopId\":\"s2\",\"shopName\":\"茶铺\",\"businessFromName\":\"饮品\",\"shopIntroduce\":\"\"}";
                } else if (body.contains("shopName=茶&")) {
                    rows = "{\"shopId\":\"s2\",\"shopName\":\"茶铺\",\"businessFromName\":\"饮品\",\"shopIntroduce\":\"\"}";
                }
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"data\":[" + rows + "]}}");
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static int rows(ListView lv) {
        // Footer views are counted by the adapter, so they are subtracted to get the data rows.
        return lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    private static String name(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void searchesByNameAndOpensTheMerchant() throws Exception {
        final FoodSellerListActivity a = Robolectric.buildActivity(FoodSellerListActivity.class, new Intent()).setup().get();
        final ListView lv = a.findViewById(R.id.lv);
        TestServer.await(() -> rows(lv) == 2);
        assertTrue(calls.get(0), calls.get(0).startsWith("pageSize=100&pageIndex=0&parkId=p1&shopName=&isDisable=1&isMobileShow=1"));
        assertEquals("面馆", name(lv, 0));
        View row = lv.getAdapter().getView(0, null, lv);
        // The intro arrives wrapped in a p tag and is expected on screen as plain text.
        assertEquals("手工面", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());

        ((EditText) a.findViewById(R.id.searchEdit)).setText("茶");
        TestServer.await(() -> rows(lv) == 1);
        assertEquals("茶铺", name(lv, 0));

        ((EditText) a.findViewById(R.id.searchEdit)).setText("茶馆");
        // The third request is the one with no match, and an empty answer must show the empty view
        // and hide the list.
        TestServer.await(() -> calls.size() == 3 && a.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lv.getVisibility());

        ((EditText) a.findViewById(R.id.searchEdit)).setText("");
        // Clearing the box sends an empty shopName again, which brings back both shops and the
        // list.
        TestServer.await(() -> lv.getVisibility() == View.VISIBLE && rows(lv) == 2);
        // Row 1 is the second shop, so the started intent must carry s2.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent info = TestServer.nextStarted();
        assertEquals(FoodSellerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("s2", info.getStringExtra("shopId"));
    }
}
