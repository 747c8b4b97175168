/*
 * Shows a paged list of activities of type "2", filtered by the stored customer user id and park
 * id, through MyActivitiesAdapter2. httpRequest uses the page index and size inherited from
 * BaseWrapListViewFragment and passes the returned rows to onHttpRequestListSuccess. Two event
 * handlers reset to the first page and reload: one listens for a removal string, the other for a
 * refresh BaseEvent.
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

public class SellerInfoFragment extends BaseWrapListViewFragment {

    @Override
    public MyBaseAdapter getAdapter() {
        // The adapter shares mList with the base class, so rows added by onHttpRequestListSuccess
        // appear in it.
        return new MyActivitiesAdapter2(getActivity(), mList, "2");
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ActivityListReq req = new ActivityListReq();
        // Sends whatever page the base class is on; the event handlers below set it to 0 before
        // reloading.
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCreatorId((String) SPUtils.get("customer_user_id"));
        req.setParkId((String) SPUtils.get("park_id"));
        req.setActivityType("2");
        service.getActivityList(req).enqueue(new MyCallback<Result<ActivityListResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<ActivityListResp> result) {
                if (result != null && result.getData() != null) {
                    // Passes the inner list of the response; a null body or data skips the
                    // hand-off.
                    onHttpRequestListSuccess(result.getData().getData());
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // Stops the pull-to-refresh spinner before showing the server's message, so a
                // failed reload does not leave it spinning.
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(String msg) {
        // Reloads the list from page 0 after an activity is removed.
        if (msg.equals("event_remove_activity_seccuss")) {
            // Resets to the first page so the reload starts from the top.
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
