/*
 * Lists park activities returned by the report-list endpoint for the current user, paged through
 * the base list activity. Each page request sends the base class's page index and size together
 * with the stored customer user id and park id. The nested item list from the response is then
 * passed to the base class's success handler.
 */
package com.zd.zjsj.activity;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ActivitiesAdapter;
import com.zd.zjsj.bean.MyReportReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;

public class MyReportActivity extends BaseWrapListViewActivity<ParkActivityListResp.Item> {
    @Override
    protected int getContentView() {
        return R.layout.activity_my_report;
    }

    @Override
    public void initView() {
        super.initView();
        // Clearing the divider drawable and then setting a 10dp divider height gives spacing
        // between rows with no drawn line.
        lv.setDivider(null);
        lv.setDividerHeight(AppUtils.dp2px(mContext, 10));
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("活动列表");
    }

    @Override
    public void initData() {
        super.initData();
        httpGetMyReportList();
    }

    private void httpGetMyReportList() {
        RequestService service = RetrofitFactory.getInstance(this)
                .create(RequestService.class);
        MyReportReq req = new MyReportReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        service.getMyReportList(req).enqueue(new MyCallback<Result<ParkActivityListResp>>(mContext) {
            @Override
            protected void onSuccess(Result<ParkActivityListResp> result) {
                // A null result or null data leaves the list unchanged; failures only show a
                // toast.
                if (result != null && result.getData() != null) {
                    onHttpRequestListSuccess(result.getData().getData());
                }
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        return new ActivitiesAdapter(mContext, mList, 1);
    }

    @Override
    public void httpRequest() {
        httpGetMyReportList();
    }

}
