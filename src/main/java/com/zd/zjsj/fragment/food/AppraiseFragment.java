/*
 * Shows a paged list of type 1 activities created by the stored customer user in the stored park.
 * MyActivitiesAdapter2 is given the same type 1. Results go to the base's
 * onHttpRequestListSuccess. Two events reload the list from page 0: the string event for a revoked
 * activity and a BaseEvent carrying the park activities refresh id. Both reset mPageIndex and then
 * call httpRequest directly.
 */
package com.zd.zjsj.fragment.food;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.adapter.MyActivitiesAdapter2;
import com.zd.zjsj.bean.ActivityListReq;
import com.zd.zjsj.bean.ActivityListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动fragment
 */

public class AppraiseFragment extends BaseWrapListViewFragment {

    @Override
    public MyBaseAdapter getAdapter() {
        return new MyActivitiesAdapter2(getActivity(), mList, "1");
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ActivityListReq req = new ActivityListReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCreatorId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        // Activity type 1 here, and the same value is passed to the adapter in getAdapter;
        // EatFragment uses 0 for both.
        req.setActivityType("1");
        // 获取园区服务活动列表
        service.getActivityList(req).enqueue(new MyCallback<Result<ActivityListResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<ActivityListResp> result) {
                // A null result or null data ends the call without passing anything to the base.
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Resets to page 0 and reloads directly, without going through onRefresh.
        if (event.equals("event_revoke_activity_seccuss")) {

            mPageIndex = 0;
            httpRequest();
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // Posted as a BaseEvent (FindTypeAdapter, MyAdapter, PublishHodActivity).
        if (event instanceof BaseEvent && "event_park_activities_refresh".equals(((BaseEvent) event).id)) {

            mPageIndex = 0;
            httpRequest();
        }

    }
}
