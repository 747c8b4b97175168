/*
 * Shows the paged shop orders fetched with "5" as the fourth getShopOrderList argument, using the
 * same adapter and layout as AllOrders. httpRequest loads page mPageIndex of size mPageSize and
 * passes the inner order list to onHttpRequestListSuccess, ending srl's refreshing state on
 * success or failure. The page calls onRefresh when the "event_refresh_goods_order_list" string
 * arrives on the EventBus. Its own httpApproval sends a refund decision and then calls onRefresh
 * directly instead of posting that string, so a decision sent through it reloads only this page.
 */
package com.zd.zjsj.fragment.order;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.AllOrdersAdapter;
import com.zd.zjsj.bean.OrderRefundReq;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ShopOrderListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;


public class CancleOrders extends BaseWrapListViewFragment<ShopOrderListResp.DataBeanX.DataBean> implements View.OnClickListener {

    /**
     * Same list setup as the other order pages: base initialisation, then no divider.
     */
    public void initList() {
        super.initList();
        setDivider(false);
    }

    /**
     * Rows come from mList, shared with the base class, through the adapter AllOrders also uses.
     */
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
        // "5" in the fourth position is what separates this page's query from AllOrders, which
        // passes null there.
        service.getShopOrderList(mPageIndex, mPageSize, null, "5", null, null, null, null)
                .enqueue(new MyCallback<Result<ShopOrderListResp.DataBeanX>>(getActivity()) {
                    @Override
                    protected void onSuccess(Result<ShopOrderListResp.DataBeanX> result) {
                        // Runs before the null check so the refresh state ends even when the
                        // payload is missing.
                        srl.setRefreshing(false);
                        if (result == null || result.getData() == null)
                            return;


                        // The outer getData() is the page wrapper and the inner one is the order
                        // list for the page.
                        onHttpRequestListSuccess(result.getData().getData());
                    }

                    @Override
                    protected void onFail(String info, int errorNo) {
                        srl.setRefreshing(false);
                        ToastUtils.show(getActivity(), info);
                    }
                });

    }


    /**
     * Integer.valueOf throws NumberFormatException when status is null or not a decimal integer,
     * so the request is never queued in that case.
     */
    public void httpApproval( final String orderId,final String status) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        OrderRefundReq req = new OrderRefundReq();
        req.setOrderId(orderId);
        req.setRefundApplyStatus(Integer.valueOf(status));
        service.approval(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result result) {
                // Toasts appear only for "1" and "2"; other values succeed without a message.
                if(status.equals("1")){
                    ToastUtil.showToast(mContext,"同意退款成功");
                }else if(status.equals("2")){
                    ToastUtil.showToast(mContext,"不同意退款");
                }
                // Unlike AllOrders, which broadcasts to every page, this reloads only this
                // fragment; it runs before the null check, so an empty response still reloads.
                onRefresh();
                if(result == null || result.getData() == null)
                    return;

            }

            @Override
            protected void onFail(String info, int errorNo) {
                // The list is reloaded on failure as well, before the server's message is shown.
                onRefresh();
                ToastUtils.show(getActivity(), info);
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof String && "event_refresh_goods_order_list".equals(event)) {
            onRefresh();
        }
        // The refund decision ("event_refresh_cancel") is sent by AllOrders alone, which always
        // exists; it then posts "event_refresh_goods_order_list", which reloads this page too.
    }

    private void initListener() {

    }


    @Override
    public int getContentView() {
        // Shares the layout used by AllOrders.
        return R.layout.activity_all_orders;
    }
}
