/*
 * Fragment version of the paged list: it adds a typed data list and an adapter to an inherited
 * fragment that supplies lv, srl, vEmpty, the footer and the scroll listener. initList attaches
 * the subclass adapter, and onHttpRequestListSuccess merges each fetched page into mList.
 */
package com.zd.zjsj.view;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWrapListViewFragment<T> extends BaseListViewFragment {
    public List<T> mList = new ArrayList<>();
    public MyBaseAdapter<T> mAdapter;

    public abstract MyBaseAdapter<T> getAdapter();

    @Override
    public int getContentView() {
        return R.layout.common_list;
    }

    @Override
    public void initList() {
        mAdapter = getAdapter();
        lv.setAdapter(mAdapter);
    }

    /**
     * The first page (mPageIndex 0) replaces the list and shows vEmpty when it has no items. Every
     * non-empty page appends and adds one to mPageIndex. An empty or short page, fewer than
     * mPageSize items, removes the load-more listener so no further pages are requested.
     */
    public void onHttpRequestListSuccess(List result) {
        srl.setRefreshing(false);
        hideAllListBottomView();
        if (mPageIndex == 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            if (result == null || result.isEmpty()) {
                mPullUpToLoad.showNoMoreData(false);
                mOnListViewScrollListener.setOnLoadMoreListener(null);
                vEmpty.setVisibility(View.VISIBLE);
            } else {
                vEmpty.setVisibility(View.GONE);
                mPageIndex += 1;
                mList.addAll(result);
                if (result.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                    mOnListViewScrollListener.setOnLoadMoreListener(null);
                }
            }
        } else {
            if (result == null || result.isEmpty()) {
                mPullUpToLoad.showNoMoreData(true);
                mOnListViewScrollListener.setOnLoadMoreListener(null);
            } else {
                mPageIndex += 1;
                mList.addAll(result);
                if (result.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                    mOnListViewScrollListener.setOnLoadMoreListener(null);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
