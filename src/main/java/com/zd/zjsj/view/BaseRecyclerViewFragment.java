/*
 * Base fragment for a paged RecyclerView list with swipe-to-refresh and scroll-triggered loading.
 * Subclasses supply the adapter, layout manager, divider and httpRequest, which should pass each
 * fetched page to onHttpRequestListSuccess. initView finds the views, and initData then wires
 * refresh and builds the recycler. Refresh resets mPageIndex to 0 and fetches again, while
 * load-more fetches the next page. The scroll listener is removed once the data runs out, and
 * resetList attaches it again.
 */
package com.zd.zjsj.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyBaseRvAdapter;
import com.zd.zjsj.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewOnScrollListener.OnLoadMoreListener {
    public List<T> mList = new ArrayList<>();
    public MyBaseRvAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;
    protected SwipeRefreshLayout srl;
    protected View vEmpty;

    protected abstract void httpRequest();

    protected abstract MyBaseRvAdapter getAdapter();

    /**
     * 每个项目自己的分割线
     */
    protected abstract RecyclerView.ItemDecoration getDividerItemDecoration();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Paging restarts at the first page, and the scroll listener is attached again because
     * onHttpRequestListSuccess clears all scroll listeners once the data runs out.
     */
    protected void resetList() {
        mPageIndex = 0;
        mRecyclerViewOnScrollListener.setLoading(false);
        mRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
    }

    /**
     * mPageIndex counts the pages already loaded, so 0 means this result replaces the list. Each
     * non-empty page adds one to it. A page shorter than mPageSize, for example 7 items against a
     * page size of 10, is taken as the last one: it shows the no-more footer and removes the
     * scroll listeners so load-more stops.
     */
    protected void onHttpRequestListSuccess(List<T> result) {
        srl.setRefreshing(false);
        mRecyclerViewOnScrollListener.setLoading(false);
        if (mPageIndex == 0) {
            mList.clear();
            // The cleared list is shown at once, so old rows disappear even when this first page
            // turns out empty.
            mAdapter.notifyDataSetChanged();

            if (result == null || result.isEmpty()) {
                // An empty first page passes false to the footer and shows vEmpty instead.
                mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
                mRecyclerView.clearOnScrollListeners();

                vEmpty.setVisibility(View.VISIBLE);
            } else {
                vEmpty.setVisibility(View.GONE);

                mPageIndex += 1;
                mList.addAll(result);

                if (result.size() < mPageSize) {
                    mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
                    mRecyclerView.clearOnScrollListeners();
                } else {
                    mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
                }
            }
        } else {
            if (result == null || result.isEmpty()) {
                mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
                mRecyclerView.clearOnScrollListeners();
            } else {
                mPageIndex += 1;
                mList.addAll(result);

                if (result.size() < mPageSize) {
                    mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
                    mRecyclerView.clearOnScrollListeners();
                } else {
                    mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        LogUtils.LogD("DDW"," onLoadMore");
        mRecyclerViewOnScrollListener.setLoading(true);
        mAdapter.getLoadMoreViewHolder().showLoading();
        httpRequest();
    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        resetList();
        httpRequest();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mAdapter = getAdapter();
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerViewOnScrollListener = new RecyclerViewOnScrollListener(this, srl);
        mRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_recycler_list;
    }

    @Override
    protected void initView(View contentView) {
        srl = (SwipeRefreshLayout) contentView.findViewById(R.id.srl);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        vEmpty = contentView.findViewById(R.id.v_empty);
    }

    @Override
    protected void initData() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(mRefreshColor);
        srl.setRefreshing(true);

        initRecyclerView();
    }


    public List<T> getmList() {
        return mList;
    }

    public void setmList(List<T> mList) {
        this.mList = mList;
    }
}
