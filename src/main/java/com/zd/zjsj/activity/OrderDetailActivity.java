/*
 * Shows one shop order's details, fetched by the "orderSn" intent extra, and lets the user accept
 * the order or answer a refund request. initView binds the views, registers the click listener and
 * attaches the goods adapter. initData requests the detail, fills the views from the response and
 * stores orderId. The action methods (takeOrder, cancleOrder, httpApproval) send that orderId to
 * the server and then call onRefresh, which runs initData again so the screen matches the server.
 * orderId stays null until the first detail response arrives, so actions sent before then carry no
 * order id.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.OrderGoodsAdapter;
import com.zd.zjsj.bean.GoodsDetailReq;
import com.zd.zjsj.bean.GoodsDetailResp;
import com.zd.zjsj.bean.OrderRefundReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    private ImageView iv_status_icon;
    private TextView tv_status,tv_takeFoodCode,tv_takeType,tv_orderSn,tv_contactName,
            tv_contactTel,tv_createTime,tv_receivedAddressDetail,tv_discountPrice,tv_remark,
            tv_payMoney,tv_djd,tv_cancle_order,tv_verification_order;
    private LinearLayout ll_jxz,ll_order_type,ll_tangshi_time,ll_tangshi_people,ll_address;
    private TextView tv_eat_time,tv_eat_people;
    private ListView lv_goodslist;
    private OrderGoodsAdapter goodsAdapter;
    /**
     * Backing list handed to OrderGoodsAdapter once in initGoodsAdapter. It is only changed in
     * place (clear, addAll), never replaced, so the adapter keeps seeing the same list object
     * across reloads.
     */
    private List<GoodsDetailResp.DataBean.ShopOrderDetailListBean> mGoodsList = new ArrayList<>();
    private LinearLayout ll_refuse;

    private TextView  tv_refuse_type,tv_reson,tv_refuse_money,tv_refuse_reson,tv_refuse_time;
    /**
     * Filled only from a successful detail response in initData. takeOrder, cancleOrder and
     * httpApproval all read it, and only the tv_djd click checks it for empty before use.
     */
    private String orderId = null;

    @Override
    protected void initView() {
        iv_status_icon = (ImageView) findViewById(R.id.iv_status_icon);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_takeFoodCode = (TextView) findViewById(R.id.tv_takeFoodCode);
        tv_takeType = (TextView) findViewById(R.id.tv_takeType);
        tv_orderSn = (TextView) findViewById(R.id.tv_orderSn);
        tv_contactName = (TextView) findViewById(R.id.tv_contactName);
        tv_contactTel = (TextView) findViewById(R.id.tv_contactTel);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime);
        tv_receivedAddressDetail = (TextView) findViewById(R.id.tv_receivedAddressDetail);
        tv_discountPrice = (TextView) findViewById(R.id.tv_discountPrice);
        tv_payMoney = (TextView) findViewById(R.id.tv_payMoney);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_djd = (TextView) findViewById(R.id.tv_djd);
        ll_jxz = (LinearLayout) findViewById(R.id.ll_jxz);
        lv_goodslist = (ListView) findViewById(R.id.lv_goodslist);
        tv_cancle_order = (TextView) findViewById(R.id.tv_cancle_order);
        tv_verification_order = (TextView) findViewById(R.id.tv_verification_order);
        ll_order_type = (LinearLayout)findViewById(R.id.ll_order_type);
        ll_tangshi_time = (LinearLayout)findViewById(R.id.ll_tangshi_time);
        ll_tangshi_people = (LinearLayout)findViewById(R.id.ll_tangshi_people);
        tv_eat_time = (TextView)findViewById(R.id.tv_eat_time);
        tv_eat_people =(TextView)findViewById(R.id.tv_eat_people);
        ll_address = (LinearLayout)findViewById(R.id.ll_address);
        ll_refuse = (LinearLayout) findViewById(R.id.ll_refuse);

        tv_refuse_type = (TextView) findViewById(R.id.tv_refuse_type);
        tv_reson = (TextView) findViewById(R.id.tv_reson);
        tv_refuse_money = (TextView) findViewById(R.id.tv_refuse_money);
        tv_refuse_reson = (TextView) findViewById(R.id.tv_refuse_reson);
        tv_refuse_time = (TextView) findViewById(R.id.tv_refuse_time);

        // Both helpers dereference fields assigned above (tv_djd, lv_goodslist and others), so
        // they must run after the findViewById calls or they would hit null views.
        initLintener();
        initGoodsAdapter();
    }

    private void initLintener() {
        tv_djd.setOnClickListener(this);
        tv_cancle_order.setOnClickListener(this);
        tv_verification_order.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("订单详情");
    }

    private void initGoodsAdapter() {
        // The adapter holds the mGoodsList reference, so later updates only need
        // notifyDataSetChanged rather than a new adapter.
        goodsAdapter = new OrderGoodsAdapter(mContext,mGoodsList);
        lv_goodslist.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {

        // Runs on first load and again through onRefresh after every action. Each run builds a
        // fresh request from the same intent extra, so the order serial number never changes for
        // this screen.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        GoodsDetailReq req = new GoodsDetailReq();
        req.setOrderSn(getIntent().getStringExtra("orderSn"));
        service.goodsGoodsDetail(req).enqueue(new MyCallback<Result<GoodsDetailResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<GoodsDetailResp.DataBean> result) {
                // When the result or its data is null, nothing is updated and every view keeps
                // what it showed before, including orderId.
                if (result!=null&&result.getData()!=null){
                    // Distribution type picks the visible rows. For example, "1" (self pickup)
                    // shows the order-type row and hides the dine-in and address rows. "2"
                    // (delivery) shows only the address row. "3" (dine-in) shows order type plus
                    // eat time and people count. Any other value leaves visibility as it was.
                    if (TextUtils.equals(result.getData().getDistributionType(),"1")){
                        tv_takeType.setText("自提");
                        ll_order_type.setVisibility(View.VISIBLE);
                        ll_tangshi_time.setVisibility(View.GONE);
                        ll_tangshi_people.setVisibility(View.GONE);
                        ll_address.setVisibility(View.GONE);
                    }else if (TextUtils.equals(result.getData().getDistributionType(),"2")){
                        tv_takeType.setText("配送");
                        ll_order_type.setVisibility(View.GONE);
                        ll_tangshi_time.setVisibility(View.GONE);
                        ll_tangshi_people.setVisibility(View.GONE);
                        ll_address.setVisibility(View.VISIBLE);
                    }else if (TextUtils.equals(result.getData().getDistributionType(),"3")){
                        tv_takeType.setText("堂食");
                        ll_order_type.setVisibility(View.VISIBLE);
                        ll_tangshi_time.setVisibility(View.VISIBLE);
                        ll_tangshi_people.setVisibility(View.VISIBLE);
                        tv_eat_time.setText(result.getData().getEatTime());
                        tv_eat_people.setText(result.getData().getEatPeopleNum());
                        ll_address.setVisibility(View.GONE);
                    }

                    // Status codes 1–5 and 5001–5003 are handled, and an unlisted code leaves the
                    // status text, icon and colour untouched. Case 1 shows the accept button but
                    // sets no text colour, so it keeps whatever colour was set before. ll_jxz is
                    // shown for 5 and 5001, hidden for 5002 and 5003, and left alone otherwise.
                    switch (result.getData().getOrderStatus()){
                        case 1:
                            tv_status.setText("待接单");
                            iv_status_icon.setImageResource(R.drawable.ziti_icon);
                            tv_djd.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tv_status.setText("进行中");
                            tv_status.setTextColor(getResources().getColor(R.color.colorShow));
                            iv_status_icon.setImageResource(R.drawable.ordering_icon);
                            break;
                        case 3:
                            tv_status.setText("已完成");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.complete_icon);
                            break;
                        case 4:
                            tv_status.setText("已取消");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.cancle_icon);
                            break;
                        case 5:
                            tv_status.setText("退款/售后");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.cancle_icon);
                            ll_jxz.setVisibility(View.VISIBLE);
                            break;
                        case 5001:
                            tv_status.setText("退款中");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.cancle_icon);
                            ll_jxz.setVisibility(View.VISIBLE);
                            break;
                        case 5002:
                            tv_status.setText("退款完成");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.cancle_icon);
                            ll_jxz.setVisibility(View.GONE);
                            break;
                        case 5003:
                            tv_status.setText("退款被拒");
                            tv_status.setTextColor(getResources().getColor(R.color.black));
                            iv_status_icon.setImageResource(R.drawable.cancle_icon);
                            ll_jxz.setVisibility(View.GONE);
                            break;

                    }

                    // The refund panel appears only when the response has a refund object. Inside
                    // it, each text view is written only when its value is non-empty, so an empty
                    // field keeps the text from a previous load.
                    if (result.getData().getOrderRefund()!=null){
                        ll_refuse.setVisibility(View.VISIBLE);
                        GoodsDetailResp.DataBean.OrderRefund orderRefund = result.getData().getOrderRefund();
                        if (!TextUtils.isEmpty(orderRefund.getRefundApplyType())){
                            // Any non-empty apply type other than "1" is shown as
                            // return-and-refund, so "2" or an unexpected value both take the else
                            // branch.
                            if (orderRefund.getRefundApplyType().equals("1")){
                                tv_refuse_type.setText("退款");
                            }else {
                                tv_refuse_type.setText("退货退款");
                            }
                        }
                        if (!TextUtils.isEmpty(orderRefund.getRefundReasonName())){
                            tv_reson.setText(orderRefund.getRefundReasonName());
                        }
                        if (!TextUtils.isEmpty(orderRefund.getRefundMoney())){
                            tv_refuse_money.setText(orderRefund.getRefundMoney());
                        }
                        if (!TextUtils.isEmpty(orderRefund.getRefundExplain())){
                            tv_refuse_reson.setText(orderRefund.getRefundExplain());
                        }
                        if(!TextUtils.isEmpty(orderRefund.getCreateTime())){
                            tv_refuse_time.setText(orderRefund.getCreateTime());
                        }

                    }else {
                        ll_refuse.setVisibility(View.GONE);
                    }


                    // The goods list is copied into mGoodsList rather than handed to the adapter,
                    // which keeps the single list instance the adapter was built with.
                    List<GoodsDetailResp.DataBean.ShopOrderDetailListBean> shopOrderDetailList = result.getData().getShopOrderDetailList();
                    // the detail is reloaded after every action, so drop the previous goods first
                    mGoodsList.clear();
                    mGoodsList.addAll(shopOrderDetailList);
                    goodsAdapter.notifyDataSetChanged();
                    tv_takeFoodCode.setText(result.getData().getTakeFoodCode());
                    tv_orderSn.setText(result.getData().getOrderSn());
                    tv_contactName.setText(result.getData().getContactName());
                    tv_contactTel.setText(result.getData().getContactPhone());
                    tv_createTime.setText(result.getData().getCreateTime());
                    tv_receivedAddressDetail.setText(result.getData().getReceivedAddressDetail());
                    // An empty or null discount name falls back to the "no discount" text, so the
                    // field never shows a stale or blank value.
                    if (!TextUtils.isEmpty(result.getData().getDiscountName())){
                        tv_discountPrice.setText(result.getData().getDiscountName());
                    }else {
                        tv_discountPrice.setText("无优惠");
                    }

                    tv_payMoney.setText(result.getData().getPayMoney());
                    if (TextUtils.isEmpty(result.getData().getRemark())){
                        tv_remark.setHint("无");
                    }else {
                        tv_remark.setText(result.getData().getRemark());
                    }
                    // Stored last, after all views are filled; from here on the action buttons
                    // send this id.
                    orderId = result.getData().getOrderId();

                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // Network or server failure only shows the message. The views and orderId keep
                // their earlier values.
                ToastUtils.show(mContext,msg);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Posts an order status change with the current orderId. On code 0, status "2" (accept) or "3"
     * (verify, complete) updates the header at once, hides the take-type text and accept button,
     * and broadcasts a list refresh. Any other status sends the request but changes no views. The
     * reload at the end then overwrites these local changes with server data.
     */
    public void takeOrder(final String status){
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        GoodsDetailReq req = new GoodsDetailReq();
        req.setOrderStatus(status);
        req.setOrderId(orderId);
        service.goodsTakeOrder(req).enqueue(new MyCallback<Result<GoodsDetailResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<GoodsDetailResp.DataBean> result) {
                if (result.getCode()==0){
                    if (TextUtils.equals(status,"2")){
                        ToastUtils.show(mContext,"接单成功");
                        tv_status.setText("已接单");
                        tv_status.setTextColor(getResources().getColor(R.color.colorShow));
                        iv_status_icon.setImageResource(R.drawable.ordering_icon);
                        tv_takeType.setVisibility(View.GONE);
                        tv_djd.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(status,"3")){
                        ToastUtils.show(mContext,"核销成功");
                        tv_status.setText("已完成");
                        tv_status.setTextColor(getResources().getColor(R.color.black));
                        iv_status_icon.setImageResource(R.drawable.complete_icon);
                        tv_takeType.setVisibility(View.GONE);
                        tv_djd.setVisibility(View.GONE);
                        ll_jxz.setVisibility(View.GONE);
                    }
                    // Posts a plain String event on the default EventBus, so any subscriber
                    // registered for String events (such as an order list screen) can reload.
                    EventBus.getDefault().post("event_refresh_goods_order_list");
                }else {
                    ToastUtils.show(mContext,""+result.getMsg());
                }
                // Reloads whether the code was 0 or not, so a rejected change also shows the
                // server's current state.
                onRefresh();
            }
            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext,msg);
            }
        });
    }
    /**
     * Like takeOrder but also sends the shop id read from SPUtils under "shop_id". Only status "4"
     * updates the header locally, and here the reload and list event happen only on code 0, so a
     * rejected cancel leaves the screen as it was.
     */
    public void cancleOrder(final String status){
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        GoodsDetailReq req = new GoodsDetailReq();
        req.setOrderStatus(status);
        req.setOrderId(orderId);
        req.setShopId(SPUtils.get("shop_id"));
        service.goodsCancleOrder(req).enqueue(new MyCallback<Result<GoodsDetailResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<GoodsDetailResp.DataBean> result) {
                if (result.getCode()==0){
                    if (TextUtils.equals(status,"4")){
                        ToastUtils.show(mContext,"取消成功");
                        tv_status.setText("已取消");
                        tv_status.setTextColor(getResources().getColor(R.color.black));
                        iv_status_icon.setImageResource(R.drawable.cancle_icon);
                        tv_takeType.setVisibility(View.GONE);
                        tv_djd.setVisibility(View.GONE);
                        ll_jxz.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post("event_refresh_goods_order_list");
                    onRefresh();
                }else {
                    ToastUtils.show(mContext,""+result.getMsg());
                }
            }
            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The accept button checks orderId and calls takeOrder with "2". The other two buttons go
        // to httpApproval without that check: tv_cancle_order sends refund status "2" (refuse) and
        // tv_verification_order sends "1" (agree), each with orderId as it stands.
        switch (v.getId()) {
            case R.id.tv_djd:
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showToast(mContext, "订单ID为空");
                    return;
                }
                takeOrder("2");
                break;
            case R.id.tv_cancle_order:
                httpApproval(orderId,"2");
                break;

            case R.id.tv_verification_order:
                httpApproval(orderId,"1");
                break;
        }

    }


    /**
     * Sends a refund decision for the given order. Status must be a numeric string, because
     * Integer.valueOf throws NumberFormatException otherwise. The toast text is picked from the
     * status, or is the server message when the result code is not 0.
     */
    public void httpApproval(String orderId, final String status) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        OrderRefundReq req = new OrderRefundReq();
        req.setOrderId(orderId);
        // The status string becomes the refund apply status number, so "1" gives 1 and "2" gives
        // 2.
        req.setRefundApplyStatus(Integer.valueOf(status));
        service.approval(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result result) {
                // A non-null result with a non-zero code shows the server message. A null result
                // or code 0 falls through to the status text, so "1" shows agree-refund success
                // and "2" shows the refused message. Any other status shows nothing.
                if (result != null && result.getCode() != 0) {
                    ToastUtils.show(mContext, "" + result.getMsg());
                } else if (status.equals("1")) {
                    ToastUtil.showToast(mContext, "同意退款成功");
                } else if (status.equals("2")) {
                    ToastUtil.showToast(mContext, "不同意退款");
                }
                // The detail is reloaded after every response, success or error code, so the
                // refund panel and status reflect the server's decision.
                onRefresh();
                if (result != null && result.getData() == null) {

                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // A failed call also reloads before showing the message, so the screen is
                // refreshed even when the decision may not have reached the server.
                onRefresh();
                ToastUtils.show(mContext, msg);
            }
        });
    }
    /**
     * Reload is simply a full rerun of initData. It clears and refills the goods list and rewrites
     * every view that the response covers.
     */
    private void onRefresh() {
        initData();
    }
}
