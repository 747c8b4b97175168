/*
 * Robolectric tests of GoodsManageActivity against a dispatcher backed by the shelves map. catList
 * filters each category's goods by the optional isShelves and goodsName fields of the JSON
 * request, and up/downShelves set every goodsId in the form body on or off the shelf, so a reload
 * after a batch action shows the change. Every request is logged as its last path segment plus
 * body. open() keeps the controller for tearDown and waits for five right-hand rows. rows()
 * renders that list by binding holders off-screen, with category headers shown as "#".
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods (from FoodMineFragment linear2, extra shopId): goods/catList by shelf state and name, batch up/down shelves. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageActivityTest {
    private MockWebServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /** goodsId -> on shelf; g1, g2 in 面食, g3 in 饮品. */
    private final Map<String, Boolean> shelves = new ConcurrentHashMap<>();
    /**
     * Kept so tearDown can pause, stop and destroy the activity before the server goes away.
     */
    private ActivityController<GoodsManageActivity> controller;

    @Before
    public void setUp() throws Exception {
        SPUtils.save("token", "t1");
        // Reset in every setUp: g1 and g2 on sale, g3 off, so each test starts from the same
        // stock.
        shelves.put("g1", true);
        shelves.put("g2", true);
        shelves.put("g3", false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                calls.add(path.substring(path.lastIndexOf('/') + 1) + " " + body);
                if (path.endsWith("/shop/goods/catList")) {
                    JsonObject req = new JsonParser().parse(body).getAsJsonObject();
                    // An absent field means no filter on it.
                    String on = req.has("isShelves") ? req.get("isShelves").getAsString() : null;
                    String name = req.has("goodsName") ? req.get("goodsName").getAsString() : null;
                    // Both categories are always sent, even when empty, so headers stay; e.g. the
                    // on-sale filter gives [#, 牛肉面, 拉面, #].
                    return new MockResponse().setBody("{\"code\":0,\"data\":[" + category("c1", "面食", on, name, "g1", "牛肉面", "g2", "拉面")
                            + "," + category("c2", "饮品", on, name, "g3", "豆浆") + "]}");
                }
                if (path.endsWith("/shop/goods/upShelves") || path.endsWith("/shop/goods/downShelves")) {
                    // Each pair's value after '=' is taken as a goods id, e.g. "goodsIds=g1" puts
                    // g1 on or off the shelf depending on the path.
                    for (String pair : body.split("&")) {
                        shelves.put(pair.substring(pair.indexOf('=') + 1), path.endsWith("upShelves"));
                    }
                    return new MockResponse().setBody("{\"code\":0,\"data\":[]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    /**
     * goods holds id and name pairs; a good is included only if it passes the shelf filter ("1" on
     * sale, "0" off) and its name contains goodsName. Every row gets a fixed price of 12.5 and
     * stock of 9.
     */
    private String category(String id, String name, String on, String goodsName, String... goods) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < goods.length; i += 2) {
            boolean shelved = shelves.get(goods[i]);
            if ((on == null || on.equals(shelved ? "1" : "0")) && (goodsName == null || goods[i + 1].contains(goodsName))) {
                // A comma is added only before the second and later rows.
                rows.append(rows.length() == 0 ? "" : ",").append("{\"goodsId\":\"").append(goods[i]).append("\",\"goodsName\":\"")
                        .append(goods[i + 1]).append("\",\"price\":12.5,\"stock\":9,\"isShelves\":").append(shelved ? 1 : 0).append("}");
            }
        }
        return "{\"categoryId\":\"" + id + "\",\"categoryName\":\"" + name + "\",\"goodsList\":[" + rows + "]}";
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private GoodsManageActivity open() throws Exception {
        controller = Robolectric.buildActivity(GoodsManageActivity.class, new Intent().putExtra("shopId", "s1")).setup();
        GoodsManageActivity a = controller.get();
        // Five rows are two category headers plus the three goods.
        TestServer.await(() -> rows(a).size() == 5);
        return a;
    }

    /** The right list as the user reads it: category headers and goods names. */
    private static List<String> rows(GoodsManageActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_sort_right);
        List<String> out = new ArrayList<>();
        // A null adapter yields an empty list instead of failing.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = holder(rv, i);
            TextView name = h.itemView.findViewById(R.id.tv_goods_name);
            // Header rows have no goods-name view and are recorded as "#".
            out.add(name != null ? name.getText().toString() : "#");
        }
        return out;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int i) {
        RecyclerView.Adapter ad = rv.getAdapter();
        // A holder is created and bound for position i directly, so every position can be read
        // regardless of what is on screen.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h;
    }

    private void tabAndWait(GoodsManageActivity a, int tab, int size) throws Exception {
        // The log size before the click makes the wait require a new request, not just an
        // unchanged row count.
        int before = calls.size();
        a.findViewById(tab).performClick();
        TestServer.await(() -> calls.size() > before && rows(a).size() == size);
    }

    @Test
    public void listsGoodsByCategoryWithLeftAndRightInStep() throws Exception {
        GoodsManageActivity a = open();
        // The first load sends only the shopId, with no shelf or name filter.
        assertTrue(calls.get(0), calls.get(0).equals("catList {\"shopId\":\"s1\"}"));
        assertEquals("[#, 牛肉面, 拉面, #, 豆浆]", rows(a).toString());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_sort_left)).getAdapter().getItemCount());
        // Position 1 is the first good under its header; its 12.5 price is shown with the currency
        // sign.
        assertEquals("￥12.5", ((TextView) holder(a.findViewById(R.id.rv_sort_right), 1).itemView
                .findViewById(R.id.tv_goods_price)).getText().toString());
    }

    @Test
    public void tickedGoodsOnSaleAreTakenOffAndTheListReloads() throws Exception {
        GoodsManageActivity a = open();
        tabAndWait(a, R.id.tv_online, 4);
        // The on-sale tab asks for isShelves "1", and the batch button then offers taking goods
        // down.
        assertTrue(calls.toString(), calls.get(1).contains("\"isShelves\":\"1\""));
        assertEquals("批量下架", ((TextView) a.findViewById(R.id.tv_save_all)).getText().toString());
        // Row 1 is g1, so ticking it selects g1 for the batch action.
        holder(a.findViewById(R.id.rv_sort_right), 1).itemView.findViewById(R.id.check_add).performClick();

        a.findViewById(R.id.tv_save_all).performClick();
        // After g1 goes down, the on-sale reload keeps only g2: [#, 拉面, #].
        TestServer.await(() -> rows(a).toString().equals("[#, 拉面, #]"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.contains("downShelves goodsIds=g1"));
        // The reload after the batch action keeps the on-sale filter.
        assertTrue(calls.get(calls.size() - 1).contains("\"isShelves\":\"1\""));
    }

    @Test
    public void selectAllOffTheShelvesPutsEveryOneBackOnSale() throws Exception {
        GoodsManageActivity a = open();
        tabAndWait(a, R.id.tv_unline, 3);
        // Only g3 is off the shelf, so the first category shows just its header.
        assertEquals("[#, #, 豆浆]", rows(a).toString());
        a.findViewById(R.id.ll_check_all).performClick();
        a.findViewById(R.id.tv_save_all).performClick();
        // Once g3 is on sale, the off-shelf reload returns two empty categories.
        TestServer.await(() -> rows(a).toString().equals("[#, #]"));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.contains("upShelves goodsIds=g3"));
        assertTrue(shelves.get("g3"));
    }

    @Test
    public void searchSendsTheNameAndAnEmptyBoxOnlyAsks() throws Exception {
        GoodsManageActivity a = open();
        a.findViewById(R.id.et_searchEdit).performClick();
        // An empty search box only shows this toast.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_searchEdit)).setText("拉");
        // Clicking the box again with text sends a request; only 拉面 contains the search text,
        // giving three rows.
        tabAndWait(a, R.id.et_searchEdit, 3);
        assertEquals("[#, 拉面, #]", rows(a).toString());
        assertTrue(calls.get(calls.size() - 1).contains("\"goodsName\":\"拉\""));
    }
}
