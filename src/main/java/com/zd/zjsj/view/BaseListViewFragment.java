/*
 * Base for a fragment with one list under a swipe-to-refresh layout, plus an empty-state view and
 * text that subclasses may show. initView finds the views and adds a footer to the list. initData
 * then builds the scroll listener that calls onLoadMore, and starts the first load at once:
 * spinner on, page index back to 0, httpRequest. A pull-down refresh repeats those three steps,
 * while onLoadMore only calls httpRequest and leaves the page index as it is.
 */
package com.zd.zjsj.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.fragment.BaseFragment;

public abstract class BaseListViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnListViewScrollListener.OnLoadMoreListener {

    public ListView lv;

    public View vEmpty;
    public TextView tvEmpty;

    public SwipeRefreshLayout srl;

    public PullUpToLoad mPullUpToLoad;

    public OnListViewScrollListener mOnListViewScrollListener;

    @Override
    protected void initView(View rootView) {
        lv = (ListView) rootView.findViewById(R.id.lv);
        vEmpty = rootView.findViewById(R.id.v_empty);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty_text);
        srl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
        mPullUpToLoad = new PullUpToLoad(getActivity());
        lv.addFooterView(mPullUpToLoad, null, false);
    }

    @Override
    protected void initData() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(mRefreshColor);
        // Must be built before resetList runs below, since resetList registers this fragment on it
        // again.
        mOnListViewScrollListener = new OnListViewScrollListener(getContext(), this, lv, srl, mPullUpToLoad);
        lv.setOnScrollListener(mOnListViewScrollListener);
        initList();
        srl.setRefreshing(true);
        resetList();
        httpRequest();
    }

    public abstract void initList();

    public abstract void httpRequest();

    /**
     * 在foot加载状态是normal时，上划不会再加载更多和loading，所以在下拉刷新或使用onRefresh()时，需重置调用
     */
    public void resetList() {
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

    /**
     * 控制分割线的显示
     */
    public void setDivider(boolean isNeedDivider) {
        if (!isNeedDivider) {
            // False clears the divider; true leaves whatever divider the list already has.
            lv.setDivider(null);
        }
    }

}
