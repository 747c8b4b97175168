/*
 * Shows one notice category as a paged list inside the list-view base fragment. The category comes
 * from setItemBean, which has to be called before any request is made. httpRequest builds a
 * request from mPageIndex, mPageSize, the stored customer user id and the category value.
 * onHttpListSuccess merges the returned page into mList, which the adapter created in initList
 * displays. onRefresh and the refresh event both reset the page to 0, so the next result replaces
 * the list instead of appending to it.
 */
package com.zd.zjsj.fragment;

import android.view.View;

import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyNoticeAdapter;
import com.zd.zjsj.bean.MsgTypeListResp;
import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.bean.MyNoticelistReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseListViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 园通知的fragment
 */

public class NoticeParkFragment extends BaseListViewFragment {

    /**
     * Backing list shared with mAdapter by reference; it is cleared and refilled in place so the
     * adapter keeps seeing the same object.
     */
    private List<MyNoticeListResp.DataBeanX.DataBean> mList = new ArrayList<>();

    private MyNoticeAdapter mAdapter;
    /**
     * Notice category whose value is sent as the request type; it stays null until setItemBean is
     * called.
     */
    private MsgTypeListResp.DataBean itemBean;
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initList() {
        mAdapter = new MyNoticeAdapter(getActivity(), mList);
        lv.setAdapter(mAdapter);
    }

    @Override
    public void httpRequest() {
        if (itemBean ==null){
            // Without a category no request is sent and only a toast is shown.
            ToastUtil.showToast(getActivity(),"\u6570\u636e\u5f02\u5e38");
            return;
        }
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        MyNoticelistReq req = new MyNoticelistReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setType(itemBean.getValue());
        service.getMyNoticeList(req).enqueue(new MyCallback<Result<MyNoticeListResp.DataBeanX>>(getActivity()) {
            @Override
            protected void onSuccess(Result<MyNoticeListResp.DataBeanX> result) {
                // A missing data object from result.getData() is handled as an empty page.
                onHttpListSuccess(result.getData() == null ? null : result.getData().getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * Merges one page into the list: page 0 replaces mList and later pages append to it.
     * mPageIndex advances only when items arrive. A page shorter than mPageSize, for example 7
     * items with a size of 10, shows the no-more-data footer and removes the load-more listener,
     * so paging stops.
     */
    private void onHttpListSuccess(List<MyNoticeListResp.DataBeanX.DataBean> list) {
        srl.setRefreshing(false);
        hideAllListBottomView();
        if (mPageIndex == 0) {
            if (list == null || list.isEmpty()) {
                mList.clear();
                mPullUpToLoad.showNoMoreData(false);
                mOnListViewScrollListener.setOnLoadMoreListener(null);
                // An empty first page empties the list and shows the empty view in place of rows.
                vEmpty.setVisibility(View.VISIBLE);
            } else {
                vEmpty.setVisibility(View.GONE);
                mPageIndex++;
                mList.clear();
                mList.addAll(list);
                if (list.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                    mOnListViewScrollListener.setOnLoadMoreListener(null);
                }
            }
        } else {
            if (list == null || list.isEmpty()) {
                // An empty later page means the previous page was the last one.
                mPullUpToLoad.showNoMoreData(true);
                mOnListViewScrollListener.setOnLoadMoreListener(null);
            } else {
                mPageIndex++;
                mList.addAll(list);
                if (list.size() < mPageSize) {
                    mPullUpToLoad.showNoMoreData(true);
                    mOnListViewScrollListener.setOnLoadMoreListener(null);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(String event) {
        switch (event) {
            case "event_refresh_notice_list":
                onRefresh();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Reset before calling super so that any request made from here on asks for page 0, and
        // its result takes the replacing branch in onHttpListSuccess.
        mPageIndex = 0;
        super.onRefresh();
    }
    @Override
    protected int getContentView() {
        return R.layout.common_notice_list;
    }

    public void setItemBean(MsgTypeListResp.DataBean item) {
        this.itemBean =item;
    }
}
