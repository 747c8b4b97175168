/*
 * Activity version of the paged list: it adds a data list, an adapter and the empty-state views to
 * an inherited activity that supplies lv, srl, the footer and the scroll listener. initView runs
 * the parent setup first and then finds the empty views. initList attaches the subclass adapter.
 * Each fetched page goes through onHttpRequestListSuccess, which merges it into mList.
 */
package com.zd.zjsj.view;

import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWrapListViewActivity<T> extends BaseListViewActivity {
    protected List<T> mList = new ArrayList<>();
    protected MyBaseAdapter mAdapter;

    protected View vEmpty;
    protected TextView tvEmpty;

    protected abstract MyBaseAdapter getAdapter();

    @Override
    protected int getContentView() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {
        // The parent initView runs first, so its own views are ready before the empty views are
        // looked up.
        super.initView();

        vEmpty = findViewById(R.id.v_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_empty_text);
    }

    @Override
    public void initList() {
        mAdapter = getAdapter();

        lv.setAdapter(mAdapter);
    }

    /**
     * At mPageIndex 0 the list is replaced, and an empty result shows vEmpty. A non-empty page
     * appends and adds one to mPageIndex. An empty page, or one shorter than mPageSize, sets the
     * load-more listener to null so scrolling triggers no more requests.
     */
    protected void onHttpRequestListSuccess(List result) {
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
        // A single notify after either branch shows the appended rows.
        mAdapter.notifyDataSetChanged();
    }
}
