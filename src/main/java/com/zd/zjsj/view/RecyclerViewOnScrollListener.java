package com.zd.zjsj.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the last item of a RecyclerView scrolls into view, unless a load
 * or a pull-to-refresh is already running.
 */
public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final OnLoadMoreListener mOnLoadMoreListener;
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean mLoading;

    public RecyclerViewOnScrollListener(OnLoadMoreListener listener, SwipeRefreshLayout swipeRefreshLayout) {
        this.mOnLoadMoreListener = listener;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The owner sets this to true when it starts a load and back to false when the page arrives.
     */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls trigger a load. RecyclerView reports dy 0 after a layout, so an
        // arriving page does not request the next one by itself.
        if (dy <= 0 || mLoading || mOnLoadMoreListener == null) {
            return;
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and is handled too; other layout managers
        // are ignored.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // Fires when the last adapter item is visible, for example position 19 of 20. Until
        // setLoading(true) is called, it fires again on every scroll step.
        if (lastVisible >= lm.getItemCount() - 1) {
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
