package com.zd.zjsj.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zd.zjsj.R;

/**
 * ListView footer showing either "loading more" or "no more data" (layout view_load_more).
 */
public class PullUpToLoad extends FrameLayout {

    private final View llLoading;
    private final View llNoMoreData;

    public PullUpToLoad(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_load_more, this, true);
        llLoading = findViewById(R.id.ll_loading);
        llNoMoreData = findViewById(R.id.ll_no_more_data);
        // Starts with both rows hidden, so a newly added footer shows nothing until a state is
        // set.
        hideAll();
    }

    public void hideAll() {
        llLoading.setVisibility(View.GONE);
        llNoMoreData.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the loading row; showing it hides the "no more data" row.
     */
    public void showLoading(boolean show) {
        // Through these methods the two rows are never both visible. Hiding one row does not show
        // the other.
        llLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the "no more data" row; showing it hides the loading row.
     */
    public void showNoMoreData(boolean show) {
        llNoMoreData.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            llLoading.setVisibility(View.GONE);
        }
    }
}
