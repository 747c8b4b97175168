/*
 * Shows a paged list of news items of type "1" for the park id stored under "park_id" through
 * SPUtils. The base class supplies mList, the paging fields, the refresh layout srl and onRefresh.
 * This class builds the adapter over mList and fetches one page using the current index and size.
 * It then hands the returned items to onHttpRequestListSuccess. A posted "event_refresh_news_list"
 * string triggers a reload.
 */
package com.zd.zjsj.fragment;

import android.text.TextUtils;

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

public class NewsFragment extends BaseWrapListViewFragment<HotsResp.HotsItem> {
    @Override
    public MyBaseAdapter<HotsResp.HotsItem> getAdapter() {
        // The adapter is built over the base class's mList itself, not over a copy made here.
        return new NewsAdapter(getContext(), mList);
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        HotsReq req = new HotsReq();
        req.setType("1");
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setParkId(SPUtils.get("park_id"));
        service.getHots(req).enqueue(new MyCallback<Result<HotsResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<HotsResp> result) {
                // The refresh spinner is stopped before the null checks, so it also ends when the
                // response carries no data.
                srl.setRefreshing(false);
                // A null result or null payload is ignored, and the current list stays as it is.
                if (result != null && result.getData() != null) {
                    onHttpRequestListSuccess(result.getData().getData());
                }
            }

            @Override
            protected void onFail(String message, int code) {
                // On failure the spinner stops as well and the server or network message is shown
                // as a toast, with the list left unchanged.
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), message);
            }
        });
    }

    @Override
    public void onEventMainThread(String message) {
        // TextUtils.equals accepts null, so a null message simply does not match and nothing
        // reloads.
        if (TextUtils.equals(message, "event_refresh_news_list")) {
            onRefresh();
        }
    }

}
