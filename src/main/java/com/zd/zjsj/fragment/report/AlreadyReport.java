/*
 * Lists a shop's sales data reports filtered to businessStatus "1", as a pull-to-refresh paged
 * list built on BaseWrapListViewFragment. getContentView reads the shop id from the fragment
 * arguments, and httpRequest sends it with the base class's page index and size plus the status
 * filter. Each response stops the refresh spinner, and returned pages go to
 * onHttpRequestListSuccess. The add button opens DataReportActivity, and an
 * "event_refresh_shop_data_list" event reloads the list through onRefresh.
 */
package com.zd.zjsj.fragment.report;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.DataReportActivity;
import com.zd.zjsj.adapter.AllReportAdapter;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.ShopSellerDetailListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import java.util.HashMap;
import java.util.Map;

public class AlreadyReport extends BaseWrapListViewFragment<ShopSellerDetailListResp.DataBeanX.PageBean.DataBean> implements View.OnClickListener {
    private ImageView iv_report;
    private String shopId;

    @Override
    public int getContentView() {
        // Requires arguments holding "shopId"; httpRequest later sends whatever value is read
        // here.
        shopId = getArguments().getString("shopId");
        Log.d("shopId",shopId);
        return R.layout.activity_all_report;
    }

    @Override
    public void initList() {
        super.initList();
        // Called after super.initList so the base list setup runs first and the divider setting is
        // applied on top of it.
        setDivider(false);
    }

    @Override
    public MyBaseAdapter getAdapter() {
        // Uses the same AllReportAdapter over the base class's mList.
        return new AllReportAdapter(getActivity(), mList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        iv_report = (ImageView) view.findViewById(R.id.iv_report);
        initListener();
    }

    private void initListener() {
        iv_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_report:
                //添加报备
                Intent intent = new Intent(getActivity(), DataReportActivity.class);
                // The activity receives "isAdd" as the string "1", not as a boolean.
                intent.putExtra("isAdd", "1");
                startActivity(intent);
                break;
        }
    }


    /**
     * 网络请求
     */
    @Override
    public void httpRequest() {
        // Only shopId reaches the request; the empty search time and business name are never put
        // into the query map.
        httpSellerShopDetailList(shopId,"","");
    }

    /**
     * （商户端）获取店铺销售数据报备列表
     * @param shopId
     * @param searchTime
     * @param businessName
     */
    private void httpSellerShopDetailList(String shopId, String searchTime, String businessName) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SellerInfoReq req = new SellerInfoReq();
        req.setShopId(shopId);

        //已提交报表
        Map<String,String> map=new HashMap<>();
        map.put("shopId",shopId);
        // Paging comes from the base class's mPageIndex and mPageSize sent as strings, e.g. page 2
        // of size 10 becomes "2" and "10".
        map.put("pageIndex", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        // This status value is what sets this list apart from AllReport, which sends none.
        map.put("businessStatus","1");
        service.getShopSellerDataList(map)
                .enqueue(new MyCallback<Result<ShopSellerDetailListResp.DataBeanX>>(mContext) {
                    @Override
                    protected void onSuccess(Result<ShopSellerDetailListResp.DataBeanX> result) {
                        // The spinner is stopped before the null check, so an empty response still
                        // ends the refresh.
                        srl.setRefreshing(false);
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // Hands the items of the returned page to the base class.
                        onHttpRequestListSuccess(result.getData().getPage().getData());
                    }

                    @Override
                    protected void onFail(String msg, int errorCode) {
                        // A failure stops the spinner, logs the server message and shows a fixed
                        // toast in place of that message.
                        srl.setRefreshing(false);
                        Log.e("onFail", "msg: " + msg);
                        ToastUtils.show(mContext,"获取已提交商户端经营数据详情列表失败");
                    }
                });
    }

    @Override
    public void onEventMainThread(String event) {
        //刷新商户经营报备列表
        if ("event_refresh_shop_data_list".equals(event)) {
            // Only this exact event string triggers a reload; any other String event is ignored.
            onRefresh();
        }
    }
}
