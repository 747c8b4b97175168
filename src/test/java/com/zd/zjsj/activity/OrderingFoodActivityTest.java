/*
 * Tests the ordering screen with no server: the menu comes from a bundled food_menu.json, and taps
 * on add and remove buttons update the menu counts, the cart list and the total. Rows are read
 * only after a forced layout pass.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Ordering (FoodMainFragment's food row starts it with no extras): menu from food_menu.json and the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderingFoodActivityTest {

    /** Row i of a list after a layout pass. */
    private static View row(RecyclerView rv, int i) {
        // RecyclerView binds rows only during layout. An exact 1080×6000 measure and layout lets
        // the touched positions get view holders; a position left unlaid would have none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void addingAndRemovingDishesKeepsTheCartAndTotal() {
        OrderingFoodActivity a = Robolectric.buildActivity(OrderingFoodActivity.class, new Intent()).setup().get();
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        RecyclerView car = a.findViewById(R.id.rv_car);
        // Twelve dishes are expected from the bundled menu.
        assertEquals(12, menu.getAdapter().getItemCount());
        assertEquals("红烧牛肉饭", text(row(menu, 0), R.id.textView6));
        assertEquals("¥18.5", text(row(menu, 4), R.id.textView8));
        assertEquals("¥0", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());

        row(menu, 0).findViewById(R.id.tv_add).performClick();
        row(menu, 0).findViewById(R.id.tv_add).performClick();
        row(menu, 4).findViewById(R.id.tv_add).performClick();
        // Two of row 0 at 28 each is 56, plus one of row 4 at 18.5, giving 74.5.
        assertEquals("¥74.5", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        // Two distinct dishes make two cart rows, whatever their quantities.
        assertEquals(2, car.getAdapter().getItemCount());
        assertEquals("¥56", text(row(car, 0), R.id.car_price));
        assertEquals("2", text(row(menu, 0), R.id.tv_count));

        // Cart row 1 is the single 18.5 dish. Subtracting it drops its row, and subtracting one
        // from row 0 then leaves one dish at 28.
        row(car, 1).findViewById(R.id.tv_sub).performClick();
        assertEquals(1, car.getAdapter().getItemCount());
        row(car, 0).findViewById(R.id.tv_sub).performClick();
        assertEquals("¥28", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("1", text(row(menu, 0), R.id.tv_count));
    }
}
