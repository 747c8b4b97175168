/*
 * List screen for choosing a city. It works the same way as the area screen but passes 2 to
 * ChoseCityAdapter and has its own title. initData and httpRequest both read the parent code from
 * the intent extra "code" (0 if it is missing) and call getAllAddress. Non-null data goes to
 * onHttpRequestListSuccess in BaseWrapListViewActivity. The "event_refresh_receive_address_list"
 * event triggers onRefresh.
 */
package com.zd.zjsj.activity;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ChoseCityAdapter;
import com.zd.zjsj.bean.ChoseCityResp;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;

import java.util.List;

import retrofit2.Call;

/**
 * 描述:选择城市界面
 */
public class ChoseCityActivity extends BaseWrapListViewActivity<ChoseCityResp.DataBean> implements View.OnClickListener {



    @Override
    protected int getContentView() {
        // Registers the screen with MyApplication while the base class asks for the layout.
        MyApplication.addActivity(this);
        return R.layout.activity_chose_city;
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Shares mList with the adapter; the third argument is 2 here, and 1 and 3 on the province
        // and area screens.
        return new ChoseCityAdapter(mContext, mList, 2);
    }


    @Override
    public void initView() {
        super.initView();
        lv.setDivider(null);
        // With the divider drawable removed, the 10dp height converted to pixels only adds space
        // between rows.
        lv.setDividerHeight(AppUtils.dp2px(mContext,10));
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
        // A missing "code" extra gives 0, the id the province screen uses.
        int id = getIntent().getIntExtra("code",0);
        httpGetAllAddress(id);
    }

    @Override
    public void httpRequest() {
        // Repeats the initial load with the same intent code.
        httpGetAllAddress(getIntent().getIntExtra("code",0));
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
    }


    @Override
    protected void initTitle() {
        tvTitle.setText("选择城市");
    }


    private void httpGetAllAddress(int id) {
        // Clears the list before the call, so a failed or empty reply leaves nothing on screen.
        mList.clear();
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        Call<Result<List<ChoseCityResp.DataBean>>> call = requestService.getAllAddress(id);
        call.enqueue(new MyCallback<Result<List<ChoseCityResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<ChoseCityResp.DataBean>> result) {
                // A null reply or null data is ignored without telling the user.
                if (result != null && result.getData() != null){
                    onHttpRequestListSuccess(result.getData());
                }


            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The right button is wired, but its case has no action.
            case R.id.tv_right:
                break;
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        // Refreshes only on this exact event string.
        if ("event_refresh_receive_address_list".equals(msg)) {//刷新
            onRefresh();
        }
    }
}
