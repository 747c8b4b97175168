/*
 * Base for an activity with one list under a swipe-to-refresh layout, whose data subclasses load
 * through initList and httpRequest. initData builds a scroll listener that holds the list, refresh
 * layout and footer, and calls back onLoadMore, which requests the next page. onRefresh shows the
 * spinner, resets paging and requests again. Unlike the fragment versions, initData does not start
 * the first request itself.
 */
package com.zd.zjsj.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.BaseActivity;

public abstract class BaseListViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnListViewScrollListener.OnLoadMoreListener {
    public ListView lv;

    public SwipeRefreshLayout srl;

    public PullUpToLoad mPullUpToLoad;

    public OnListViewScrollListener mOnListViewScrollListener;

    @Override
    public void initView() {
        lv = (ListView) findViewById(R.id.lv);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mPullUpToLoad = new PullUpToLoad(mContext);
        lv.addFooterView(mPullUpToLoad, null, false);
    }

    @Override
    public void initData() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(mRefreshColor);
        mOnListViewScrollListener = new OnListViewScrollListener(mContext, this, lv, srl, mPullUpToLoad);
        lv.setOnScrollListener(mOnListViewScrollListener);
        initList();
    }

    public abstract void initList();

    public abstract void httpRequest();

    public void resetList() {
        // resetList needs initData to have run first, since it uses the scroll listener created
        // there.
        mPageIndex = 0;
        // 重置加载更多
        mOnListViewScrollListener.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        httpRequest();
    }

    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        resetList();
        httpRequest();
    }

    /**
     * 隐藏所有列表可能出现的底部
     */
    public void hideAllListBottomView() {
        mPullUpToLoad.hideAll();
    }
}
