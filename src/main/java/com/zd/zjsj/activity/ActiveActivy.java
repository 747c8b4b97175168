/*
 * Shows a pull-to-refresh list of park activities of type "1" for the park id stored in SPUtils.
 * The list view lv, the refresh layout srl, the data list mList and the paging values mPageIndex
 * and mPageSize come from BaseWrapListViewActivity. httpGetFieldList fetches one page and passes
 * the items to onHttpRequestListSuccess. The httpRequest override and a matching activity result
 * both fetch again through the same method.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ActivitiesAdapter;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;

public class ActiveActivy extends BaseWrapListViewActivity<ParkActivityListResp.Item> implements View.OnClickListener, AdapterView.OnItemClickListener {


    @Override
    protected int getContentView() {
        return R.layout.active_news;
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter is built on mList itself, so items added by onHttpRequestListSuccess appear
        // without building a new adapter.
        return new ActivitiesAdapter(this, mList, 0);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
        // The item listener is set before the first page is requested.
        httpGetFieldList();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("热门活动");
    }

    private void initListener() {
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    private void httpGetFieldList() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        ParkActivityListReq req = new ParkActivityListReq();
        // Page index and size are read when the call is made, so each request follows the current
        // paging state.
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setParkId(SPUtils.get("park_id"));
        req.setActivityType("1");

        service.getParkActivityList(req).enqueue(new MyCallback<Result<ParkActivityListResp>>(ActiveActivy.this) {
            @Override
            protected void onSuccess(Result<ParkActivityListResp> data) {
                // The refresh spinner is stopped on both success and failure.
                srl.setRefreshing(false);
                if (data != null && data.getData() != null) {
                    ParkActivityListResp resp = data.getData();
                    // Only the inner item list is passed on; if the result or its payload is null,
                    // the list is left unchanged.
                    onHttpRequestListSuccess(resp.getData());
                }
            }

            @Override
            protected void onFail(String msg, int errorCode) {
                srl.setRefreshing(false);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View rl = view.findViewById(R.id.ll_item_root);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from request 306 with result code 2 reloads the list; any other result is
        // ignored.
        if (requestCode != 306
                || resultCode != 2)
            return;
        httpGetFieldList();
    }

    @Override
    public void httpRequest() {
        // Override from the base list screen; it reloads through the same request as initData,
        // using the current page index.
        httpGetFieldList();
    }
}
