/*
 * Requests one page of the signed-in user's notices and hands the rows to the wrapped list base.
 * Subclasses supply only the read status and the adapter. The request carries the base fragment's
 * page index and size, the stored customer user id and that status. A string event posted on
 * EventBus restarts loading through onRefresh.
 */
package com.zd.zjsj.fragment.msg;

import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.bean.MyNoticelistReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

/**
 * Paged list of the signed-in user's notices with one read status; reloads from the first page
 * when a notice has been opened ("event_refresh_notice_list").
 */
abstract class BaseMsgListFragment extends BaseWrapListViewFragment<MyNoticeListResp.DataBeanX.DataBean> {

    /**
     * Read status sent with the request: "0" unread, "1" read.
     */
    protected abstract String getReadStatus();

    @Override
    public void httpRequest() {
        // The page index and size come from BaseFragment, with pages counted from 0 and 10 rows
        // per page unless a subclass changes them.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        MyNoticelistReq req = new MyNoticelistReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setReadStatus(getReadStatus());
        service.getMyNoticeList(req).enqueue(new MyCallback<Result<MyNoticeListResp.DataBeanX>>(mContext) {
            @Override
            protected void onSuccess(Result<MyNoticeListResp.DataBeanX> result) {
                // A reply without a data envelope is passed on as null rather than dropped, so the
                // base class still finishes the load.
                onHttpRequestListSuccess(result.getData() == null ? null : result.getData().getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                // On failure the pull-to-refresh indicator is stopped so it does not keep
                // spinning, and the server or network message is shown.
                srl.setRefreshing(false);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    public void onEventMainThread(String event) {
        // All other string events are ignored here.
        if ("event_refresh_notice_list".equals(event)) {
            onRefresh();
        }
    }
}
