/*
 * Checks that the number of order rows depends on the user_type saved in SPUtils before the
 * activity is built, and that clicking a row starts CommH5WithTitleAty with a page URL, and for
 * some rows a title, in its extras.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.widget.ListView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** My orders, opened from the Mine tab's ll_msg_count: each row opens its H5 order page. */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleActivityTest {

    /**
     * performItemClick with a null view and id 0 fires the list's item click listener at that
     * position; the helper returns the intent that TestServer.nextStarted reports.
     */
    private Intent click(ListView lv, int position) {
        lv.performItemClick(null, position, 0);
        return TestServer.nextStarted();
    }

    @Test
    public void rowsOpenTheirOrderPages() {
        // User type 1 yields five rows: index 0 opens the room order page and index 4 the card
        // order page.
        SPUtils.save("user_type", "1");
        MyScheduleActivity a = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv);
        assertEquals(5, lv.getAdapter().getCount());
        Intent room = click(lv, 0);
        assertEquals(CommH5WithTitleAty.class.getName(), room.getComponent().getClassName());
        assertEquals(HttpUrl.H5_ROOM_ORDER, room.getStringExtra("key_url"));
        assertEquals(HttpUrl.H5_CARD_ORDER, click(lv, 4).getStringExtra("key_url"));
    }

    @Test
    public void companyUserGetsFoodAndGoodsOrders() {
        // User type 2 yields seven rows; the two rows added at positions 5 and 6 open the food and
        // goods order pages, each with its own title.
        SPUtils.save("user_type", "2");
        MyScheduleActivity a = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv);
        assertEquals(7, lv.getAdapter().getCount());
        Intent food = click(lv, 5);
        assertEquals(HttpUrl.H5_FOODORDER, food.getStringExtra("key_url"));
        assertEquals("餐饮订单", food.getStringExtra("key_title"));
        Intent goods = click(lv, 6);
        assertEquals(HttpUrl.H5_GOODSORDER, goods.getStringExtra("key_url"));
        assertEquals("物资订单", goods.getStringExtra("key_title"));
    }
}
