package com.elvivia.lib_comgrids.view;

import android.content.Context;

/**
 * Grid decoration that only puts a gap, given in dp, between neighbouring columns.
 */
public class GridItemDecorationColumnPadding extends CommonItemDecoration {

    public GridItemDecorationColumnPadding(Context context, int columnPaddingDp) {
        // dp to px, rounded; e.g. 8dp at density 2.75 gives 22px. No gap between rows.
        super(Math.round(columnPaddingDp * context.getResources().getDisplayMetrics().density), 0);
    }
}
