/*
 * Shows a paged list of hot items for the stored park, using NewsAdapter inside the wrapped
 * list-view base. httpRequest sends the base's page index and page size with type 2. It then
 * passes the returned item list to the base's onHttpRequestListSuccess. The
 * event_refresh_news_list event triggers onRefresh.
 */
package com.zd.zjsj.fragment;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.adapter.NewsAdapter;
import com.zd.zjsj.bean.HotsReq;
import com.zd.zjsj.bean.HotsResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

public class PolicyFragment extends BaseWrapListViewFragment<HotsResp.HotsItem> {

    @Override
    public MyBaseAdapter<HotsResp.HotsItem> getAdapter() {
        return new NewsAdapter(getContext(), mList);
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        HotsReq req = new HotsReq();
        // Fixed type value that selects which hot items this list requests.
        req.setType("2");
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setParkId(SPUtils.get("park_id"));
        service.getHots(req).enqueue(new MyCallback<Result<HotsResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<HotsResp> result) {
                // Stopped before the null check, so an empty response still ends the refresh
                // animation.
                srl.setRefreshing(false);
                if (result == null || result.getData() == null) return;
                onHttpRequestListSuccess(result.getData().getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onEventMainThread(String event) {
        if ("event_refresh_news_list".equals(event)) {
            onRefresh();
        }
    }
}
