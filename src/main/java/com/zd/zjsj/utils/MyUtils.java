package com.zd.zjsj.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView helpers.
 */
public class MyUtils {

    /**
     * Scrolls a vertical list (LinearLayoutManager) so that the item at position sits in the
     * middle of the list when possible.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        // Precondition: the layout manager is a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = manager.findFirstVisibleItemPosition();
        int lastPosition = manager.findLastVisibleItemPosition();
        int middle = (lastPosition - firstPosition) / 2;
        // getChildAt counts attached children, so this is roughly the middle visible row; its
        // height stands in for the item height.
        View middleChild = recyclerView.getChildAt(middle);
        int itemHeight = middleChild == null ? 0 : middleChild.getHeight();
        // This is the offset from the list top. For example, a list 800 px high with items 100 px
        // high gives 400 - 50 = 350.
        int offset = recyclerView.getHeight() / 2 - itemHeight / 2;
        manager.scrollToPositionWithOffset(position, offset);
    }
}
