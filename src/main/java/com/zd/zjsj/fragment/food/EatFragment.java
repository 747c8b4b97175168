/*
 * Shows a paged list of type 0 activities created by the stored customer user in the stored park,
 * using MyActivitiesAdapter2 set to type 0 inside the wrapped list-view base. Apart from the type
 * and the removal event name, the flow matches AppraiseFragment. The page index and size are sent,
 * and the returned items are handed to onHttpRequestListSuccess. A removal event or a park
 * activities refresh BaseEvent resets mPageIndex to 0 and requests again.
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

/**
 * 餐饮的fragment
 */

public class EatFragment extends BaseWrapListViewFragment<ActivityListResp.ActivityItem> {

    @Override
    public MyBaseAdapter getAdapter() {
        return new MyActivitiesAdapter2(getActivity(), mList, "0");
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ActivityListReq req = new ActivityListReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCreatorId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        // Type 0 here matches the "0" given to the adapter in getAdapter.
        req.setActivityType("0");
        // 获取园区服务活动列表
        service.getActivityList(req).enqueue(new MyCallback<Result<ActivityListResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<ActivityListResp> result) {
                // A response with no data is dropped without touching the list.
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
        // Only this exact string triggers a reload; any other string event is ignored.
        if (event.equals("event_remove_activity_seccuss")) {

            // Page reset before the request so that it asks for page 0.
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
