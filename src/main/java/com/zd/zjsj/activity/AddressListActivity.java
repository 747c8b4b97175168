/*
 * Shows the current buyer's receiving addresses in the list supplied by the base list activity,
 * fetched with a Retrofit call keyed by the stored customer user id. The base class asks for the
 * adapter, view setup, data setup and reloads; this class fetches once in initData and again on
 * every httpRequest, passing results to onHttpRequestListSuccess. The add button opens
 * AddAddressActivity, and a matching event-bus string triggers onRefresh so the list reloads.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comview.utils.CountDownTimer;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.AddressAdapter;
import com.zd.zjsj.bean.ReceiverAddressReq;
import com.zd.zjsj.bean.ReceiverAddressResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;

import java.util.List;

import retrofit2.Call;

/**
 * 收货地址管理
 */
public class AddressListActivity extends BaseWrapListViewActivity<ReceiverAddressResp.DataBean> implements View.OnClickListener {
    /**
     * Found in initView and used by initListener, so initView must run before initData or the
     * listener call hits a null view.
     */
    private TextView tv_add;

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter is built over the base class's mList, so refreshes that change mList show up
        // through this adapter.
        return new AddressAdapter(mContext, mList);
    }

    @Override
    public void initView() {
        super.initView();
        // A null divider also resets the divider height to 0, so the height must be set
        // afterwards; the result is a blank 10dp gap between rows.
        lv.setDivider(null);//不显示分隔线
        lv.setDividerHeight(AppUtils.dp2px(mContext, 10));//显示分隔线高度

        tv_add = (TextView) findViewById(R.id.tv_add);
    }

    @Override
    public void initData() {
        super.initData();

        initListener();
        httpGetMyReceiverAddressList();
    }

    @Override
    public void httpRequest() {
        httpGetMyReceiverAddressList();
    }

    private void initListener() {
        tv_add.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("收货地址管理");
    }

    /**
     * 收货地址列表
     */
    private void httpGetMyReceiverAddressList() {
        RequestService mService = RetrofitFactory.getInstance(this).create(RequestService.class);
        ReceiverAddressReq req = new ReceiverAddressReq();
        // The buyer id is the customer user id kept in SPUtils.
        req.setBuyerId(SPUtils.get("customer_user_id"));

        Call<Result<List<ReceiverAddressResp.DataBean>>> call = mService.getMyReceiverAddressList(req);
        call.enqueue(new MyCallback<Result<List<ReceiverAddressResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<ReceiverAddressResp.DataBean>> orderCenterInfoResult) {
                // A missing body or data list ends the call quietly, leaving the list unchanged
                // and showing no toast.
                if (orderCenterInfoResult == null || orderCenterInfoResult.getData() == null) {
                    return;
                }
                onHttpRequestListSuccess(orderCenterInfoResult.getData());
            }

            @Override
            protected void onFail(String reason, int code) {
                ToastUtils.show(mContext, reason);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // A tap that CountDownTimer.isFastClick flags as too quick is dropped, so a double
                // tap opens only one add screen.
                if (CountDownTimer.isFastClick()) {
                    return;
                }

                startActivity(new Intent(mContext, AddAddressActivity.class));
                break;
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // The constant is on the left so a null event is simply ignored.
        if ("event_refresh_receive_address_list".equals(event)) {
            onRefresh();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_address_list;
    }

}
