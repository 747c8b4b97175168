package com.zd.zjsj.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * View sizing helpers.
 */
public class ViewUtils {

    /**
     * Sets the GridView height to fit all its rows, so it does not scroll inside a ScrollView.
     * Rows are numColumns items; the height of each row is taken from its first item.
     */
    public static void setGridViewHeight(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        int totalHeight = 0;
        int count = adapter.getCount();
        // Steps one row at a time. For example, 10 items in 3 columns measure items 0, 3, 6 and 9,
        // which is four rows.
        for (int i = 0; i < count; i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural height.
            item.measure(0, 0);
            // Vertical spacing is added once per row.
            totalHeight += item.getMeasuredHeight() + gridView.getVerticalSpacing();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
