/*
 * Shows the paged shop orders fetched with "2" as the fourth getShopOrderList argument, through
 * the same adapter and layout as AllOrders. httpRequest loads page mPageIndex of size mPageSize
 * and clears srl's refreshing state on both outcomes. On success it hands the inner order list to
 * onHttpRequestListSuccess. Posting the "event_refresh_goods_order_list" string on the EventBus,
 * as AllOrders does after a refund decision, makes this page call onRefresh.
 */
package com.zd.zjsj.fragment.order;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.AllOrdersAdapter;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ShopOrderListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;


public class PickingOrders extends BaseWrapListViewFragment<ShopOrderListResp.DataBeanX.DataBean> implements View.OnClickListener {

    /**
     * Same setup as the sibling pages: base list initialisation, then no divider.
     */
    public void initList() {
        super.initList();
        setDivider(false);
    }

    public MyBaseAdapter getAdapter() {
        return new AllOrdersAdapter(getActivity(), mList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ParkActivityListReq req = new ParkActivityListReq();
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setParkId(SPUtils.get("park_id"));
        req.setActivityType(null);
        // "2" in the fourth position is this page's only difference from the AllOrders query.
        service.getShopOrderList(mPageIndex, mPageSize, null, "2", null, null, null, null)
                .enqueue(new MyCallback<Result<ShopOrderListResp.DataBeanX>>(getActivity()) {
                    @Override
                    protected void onSuccess(Result<ShopOrderListResp.DataBeanX> result) {
                        // Stops the refresh indicator before the null check, so an empty response
                        // cannot leave it spinning.
                        srl.setRefreshing(false);
                        if (result == null || result.getData() == null)
                            return;


                        // The inner getData() is the order list for the page requested with
                        // mPageIndex and mPageSize.
                        onHttpRequestListSuccess(result.getData().getData());
                    }

                    @Override
                    protected void onFail(String info, int errorNo) {
                        srl.setRefreshing(false);
                        ToastUtils.show(getActivity(), info);
                    }
                });

    }

    @Override
    public void onEventMainThread(String event) {
        if ("event_refresh_goods_order_list".equals(event)) {
            onRefresh();
        }
    }

    private void initListener() {

    }


    @Override
    public int getContentView() {
        // Inflates the layout shared by all five order pages.
        return R.layout.activity_all_orders;
    }
}
