/*
 * Base for a fragment that finds up to four list views, an empty-state view and text, and a
 * swipe-to-refresh layout; subclasses supply initList and httpRequest. initView must run before
 * initData, since initData uses the refresh layout it looks up. On the first load and on each
 * pull-down refresh, the spinner is shown, the page index goes back to 0 and httpRequest is
 * called. onLoadMore calls httpRequest without resetting, so the request uses whatever page index
 * is current.
 */
package com.zd.zjsj.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.fragment.BaseFragment;

public abstract class BaseListAllViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnListViewScrollListener.OnLoadMoreListener {

    protected ListView lv;
    protected ListView lv2;
    protected ListView lv3;
    protected ListView lv4;

    protected View vEmpty;
    protected TextView tvEmpty;

    protected SwipeRefreshLayout srl;

    protected PullUpToLoad mPullUpToLoad;

    @Override
    protected void initView(View rootView) {
        lv = (ListView) rootView.findViewById(R.id.lv);
        lv2 = (ListView) rootView.findViewById(R.id.lv2);
        lv3 = (ListView) rootView.findViewById(R.id.lv3);
        lv4 = (ListView) rootView.findViewById(R.id.lv4);
        vEmpty = rootView.findViewById(R.id.v_empty);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty_text);
        srl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
        mPullUpToLoad = new PullUpToLoad(getActivity());
        // Only the first list gets the load-more footer; passing false makes the footer row not
        // selectable.
        lv.addFooterView(mPullUpToLoad, null, false);
    }

    @Override
    protected void initData() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(mRefreshColor);
        initList();
        srl.setRefreshing(true);
        resetList();
        httpRequest();
    }

    /**
     * 加载数据时调用，刷新列表之类的
     */
    protected abstract void initList();

    protected abstract void httpRequest();

    /**
     * 重置列表，初始化，分页之类的
     */
    protected void resetList() {
        mPageIndex = 0;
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
    protected void hideAllListBottomView() {
        mPullUpToLoad.hideAll();
    }

    protected void setDivider(boolean isNeedDivider) {
        if (!isNeedDivider) {
            // Passing true leaves the current divider as it is; nothing here restores a divider
            // once removed.
            lv.setDivider(null);
        }
    }

}
