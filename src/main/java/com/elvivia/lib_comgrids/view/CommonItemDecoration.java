package com.elvivia.lib_comgrids.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between RecyclerView items: horizontalSpace (px) between neighbouring columns and
 * verticalSpace (px) between neighbouring rows, with no space on the outer edges. Works for grid
 * and linear (vertical or horizontal) layout managers.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, are skipped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            // Column and row come from the position alone, which holds only while every item takes
            // one span.
            int column = position % spanCount;
            int row = position / spanCount;
            // Shares the column gaps evenly so every cell keeps the same width.
            outRect.left = column * mHorizontalSpace / spanCount;
            // E.g. 3 columns, 30px: lefts 0,10,20 and rights 20,10,0, so each cell gives up 20px
            // and the outer edges get nothing.
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            // Top gap only from the second row on, so the first row sits on the edge.
            outRect.top = row > 0 ? mVerticalSpace : 0;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = position > 0 ? mHorizontalSpace : 0;
            outRect.top = 0;
        } else {
            outRect.left = 0;
            outRect.top = position > 0 ? mVerticalSpace : 0;
        }
    }
}
