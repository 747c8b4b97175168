/*
 * Watches a ListView's scrolling to coordinate pull-down refresh with loading the next page at the
 * bottom. On each scroll callback it enables the SwipeRefreshLayout only while the list cannot
 * scroll further up, so the refresh gesture only starts at the top. When scrolling settles and the
 * list cannot scroll further down, it shows the loading footer through PullUpToLoad and asks the
 * listener for more, unless a refresh is running.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

public class OnListViewScrollListener implements AbsListView.OnScrollListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private PullUpToLoad mPullUpToLoad;
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    public OnListViewScrollListener(Context context, OnLoadMoreListener listener, ListView listview,
                                    SwipeRefreshLayout swipeRefreshLayout, PullUpToLoad pullUpToLoad) {
        mListView = listview;
        mOnLoadMoreListener = listener;
        mSwipeRefreshLayout = swipeRefreshLayout;
        mPullUpToLoad = pullUpToLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean scrollUp = mListView.canScrollVertically(-1);
        mSwipeRefreshLayout.setEnabled(!scrollUp);

        boolean scrollDowm = mListView.canScrollVertically(1);

        if (!scrollDowm){
            if (scrollState == SCROLL_STATE_IDLE) {
                 if (mOnLoadMoreListener != null) {
                     // Skipped during a refresh so a page request does not overlap a reload.
                     if (!mSwipeRefreshLayout.isRefreshing()) {
                         mPullUpToLoad.showLoading(true);
                         mOnLoadMoreListener.onLoadMore();
                     }
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Repeated here so the refresh toggle follows the list while it moves, not only when the
        // scroll state changes.
        boolean scrollUp = mListView.canScrollVertically(-1);
        mSwipeRefreshLayout.setEnabled(!scrollUp);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

}
