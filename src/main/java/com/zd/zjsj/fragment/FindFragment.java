/*
 * Shows the park's activities as a paged list managed by the base fragment, with a row of
 * activity-type filters above it. initList sets up the base list and loads the type row.
 * httpRequest loads each page using the current mold filter, which the park-activities refresh
 * event replaces before calling onRefresh.
 */
package com.zd.zjsj.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ActivitiesAdapter;
import com.zd.zjsj.adapter.FindTypeAdapter;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.bean.ParkActivityTypeListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *服务--活动发现界面
 */
public class FindFragment extends BaseWrapListViewFragment<ParkActivityListResp.Item> implements View.OnClickListener {
    private FindTypeAdapter myAdapter;
    private RecyclerView recentlyRecycler;
    private List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> recentlyItemBeans = new ArrayList<>();
    /**
     * Activity type filter sent with each page request; it stays null until a park-activities
     * refresh event supplies a value.
     */
    private String mold = null;

    @Override
    public void initList() {
        super.initList();
        setDivider(false);
        // The type row is fetched once here, separately from the paged list requests.
        getTypeList();
    }

    @Override
    public MyBaseAdapter getAdapter() {
        // Activity rows are bound to the base class's mList.
        return new ActivitiesAdapter(getActivity(), mList, 0);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recentlyRecycler = (RecyclerView) view.findViewById(R.id.recentlyRecyclerView);
        initListener();
    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void getTypeList() {
        RequestService mRequestService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        // Loads the activity types with an empty request and rebuilds the filter row from the
        // response.
        mRequestService.getParkActivityTypeList(new ParkActivityListReq()).enqueue(new MyCallback<Result<ParkActivityTypeListResp.DataBean>>(getActivity()) {
            @Override
            protected void onSuccess(Result<ParkActivityTypeListResp.DataBean> result) {
                srl.setRefreshing(false);
                if (result == null || result.getData() == null) return;
                // This local mList shadows the base class's item list, so filling it leaves the
                // activity rows untouched.
                List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList = new ArrayList<>();
                // A leading "全部" entry with only its label set comes first, followed by a
                // field-by-field copy of each server type. Example: three server types give four
                // entries.
                ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean data1 = new ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean();
                data1.setDicItem("全部");
                mList.add(data1);
                for (int i = 0; i < result.getData().getACTIVITY_MOLD().size(); i++) {
                    ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean data = new ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean();
                    data.setAppName(result.getData().getACTIVITY_MOLD().get(i).getAppName());
                    data.setDicCode(result.getData().getACTIVITY_MOLD().get(i).getDicCode());
                    data.setDicItem(result.getData().getACTIVITY_MOLD().get(i).getDicItem());
                    data.setDicSort(result.getData().getACTIVITY_MOLD().get(i).getDicSort());
                    data.setDicVal(result.getData().getACTIVITY_MOLD().get(i).getDicVal());
                    data.setId(result.getData().getACTIVITY_MOLD().get(i).getId());
                    data.setParentId(result.getData().getACTIVITY_MOLD().get(i).getParentId());
                    mList.add(data);
                }
                LogUtils.LogD("list", "list:" + mList);
                recentlyItemBeans.clear();
                recentlyItemBeans.addAll(mList);
                // Nested scrolling is turned off so the type grid does not take part in nested
                // scrolling with the page.
                recentlyRecycler.setNestedScrollingEnabled(false);
                myAdapter = new FindTypeAdapter(recentlyItemBeans, mContext);
                recentlyRecycler.setAdapter(myAdapter);
                // The grid gets one column per entry, so all types sit in a single row; four
                // entries mean four columns. The column count is never zero, because the leading
                // entry is always present.
                recentlyRecycler.setLayoutManager(new GridLayoutManager(mContext, mList.size()));
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * Builds a page request from the base fragment's mPageIndex and mPageSize, the stored park id,
     * activity type "1" and the current mold, then hands the inner data list to
     * onHttpRequestListSuccess. A null result or null data only stops the spinner.
     */
    @Override
    public void httpRequest() {
        RequestService mRequestService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ParkActivityListReq req = new ParkActivityListReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setParkId((String) SPUtils.get("park_id"));
        req.setActivityType("1");
        req.setMold(mold);
        mRequestService.getParkActivityList(req).enqueue(new MyCallback<Result<ParkActivityListResp>>(getActivity()) {
            @Override
            protected void onSuccess(Result<ParkActivityListResp> listResp) {
                srl.setRefreshing(false);
                if (listResp == null || listResp.getData() == null) return;
                onHttpRequestListSuccess(listResp.getData().getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A BaseEvent with id "event_park_activities_refresh" carries the new mold in its data, which
     * is cast to String before the list refreshes. The plain string "event_refresh_hod_details"
     * reloads the list with the filter unchanged.
     */
    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof BaseEvent) {
            BaseEvent dataE = (BaseEvent) object;
            if (TextUtils.equals(dataE.id, "event_park_activities_refresh")) {
                mold = (String) dataE.data;
                onRefresh();
            }
        }
        if ("event_refresh_hod_details".equals(object)) {
            onRefresh();
        }

    }
}
