/*
 * Adds a typed data list and one adapter to an inherited fragment that holds four list views and
 * the paging state. initList gives the same adapter to lv through lv4, so all four show the same
 * rows. onHttpRequestListSuccess merges each fetched page into mList, which the adapter is
 * expected to display.
 */
package com.zd.zjsj.view;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里包装了BaseListAllViewFragment，加了数据列表
 */

public abstract class BaseWrapAllListViewFragment<T> extends BaseListAllViewFragment {
    protected List<T> mList = new ArrayList<>();
    protected MyBaseAdapter<T> mAdapter;

    protected abstract MyBaseAdapter<T> getAdapter();

    @Override
    protected int getContentView() {
        return R.layout.common_list_all;
    }

    @Override
    protected void initList() {
        mAdapter = getAdapter();

        lv.setAdapter(mAdapter);
        lv2.setAdapter(mAdapter);
        lv3.setAdapter(mAdapter);
        lv4.setAdapter(mAdapter);
    }

    /**
     * The end of the data is shown only through the pull-up footer, and no load-more listener is
     * detached here. Beyond that, mPageIndex rises by one per non-empty page, and a page shorter
     * than mPageSize marks the end.
     */
    protected void onHttpRequestListSuccess(List<T> result) {
        srl.setRefreshing(false);
        hideAllListBottomView();
        if (mPageIndex == 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            if (result == null || result.isEmpty()) {
                mPullUpToLoad.showNoMoreData(false);
                vEmpty.setVisibility(View.VISIBLE);
            } else {
                vEmpty.setVisibility(View.GONE);
                mPageIndex += 1;
                mList.addAll(result);
                if (result.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                }
            }
        } else {
            if (result == null || result.isEmpty()) {
                mPullUpToLoad.showNoMoreData(true);
            } else {
                mPageIndex += 1;
                mList.addAll(result);
                if (result.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
