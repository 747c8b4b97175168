/*
 * Binds each shop order into one list row: the delivery type picks the row title and which panels
 * show, the order status picks a coloured status label and whether the pickup note and refund
 * panel appear, and the count, pickup code, time and total are copied in. Tapping the row opens
 * OrderDetailActivity with the order's orderSn extra. The agree and refuse buttons make no server
 * call themselves; they post a BaseEvent on the default EventBus and leave the action to whichever
 * subscriber handles event_refresh_cancel.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.OrderDetailActivity;
import com.zd.zjsj.bean.ShopOrderListResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllOrdersAdapter extends MyBaseAdapter<ShopOrderListResp.DataBeanX.DataBean> {

    private Context context;

    public AllOrdersAdapter(Context context, List<ShopOrderListResp.DataBeanX.DataBean> datas) {
        super(context, datas, R.layout.activity_all_orders_item);
        this.context = context;
    }

    /**
     * Fills one row from one order bean. Every view this row can change should be set on each
     * bind, because rows are reused. The item count line uses the size of
     * getShopOrderDetailList(), so three entries give "一共3件", and that list must not be null.
     */
    @Override
    protected void convert(final ViewHolder viewHolder, final ShopOrderListResp.DataBeanX.DataBean item) {
        // TextUtils.equals is null-safe, so a null or unknown distribution type throws nothing but
        // matches no branch, leaving the title and both panels as the reused row had them. Only
        // type "3" shows the eat-time panel and fills tv_eat_time.
        if (TextUtils.equals(item.getDistributionType(), "1")) {
            ((TextView) viewHolder.getView(R.id.tv_title)).setText("自提订单");
            ((LinearLayout) viewHolder.getView(R.id.tv_ziti)).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.getView(R.id.tv_tangshi)).setVisibility(View.GONE);
        } else if (TextUtils.equals(item.getDistributionType(), "2")) {
            ((TextView) viewHolder.getView(R.id.tv_title)).setText("配送订单");
            ((LinearLayout) viewHolder.getView(R.id.tv_ziti)).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.getView(R.id.tv_tangshi)).setVisibility(View.GONE);
        } else if (TextUtils.equals(item.getDistributionType(), "3")) {
            ((TextView) viewHolder.getView(R.id.tv_title)).setText("堂食订单");
            ((LinearLayout) viewHolder.getView(R.id.tv_ziti)).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.getView(R.id.tv_tangshi)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_eat_time)).setText(item.getEatTime());
        }

        // Starts empty, so a status that matches no case renders as empty text through
        // Html.fromHtml.
        String content = "";
        ((RelativeLayout) viewHolder.getView(R.id.rl_refuse_agree)).setVisibility(View.GONE);
        // A switch on a String throws NullPointerException when the value is null, so
        // getOrderStatus() must always return a value. The refund panel was hidden just above, so
        // only "5" and "5001" end up showing it.
        switch (item.getOrderStatus()) {
            case "1":
                ((TextView) viewHolder.getView(R.id.tv_receive)).setVisibility(View.GONE);
                content = "<font color='#FF6B33'>待接单</font>";
                break;
            case "2":
                ((TextView) viewHolder.getView(R.id.tv_receive)).setVisibility(View.GONE);
                content = "<font color='#03AF8F'>进行中</font>";
                break;
            // Only completed orders show the pickup-done note; statuses "1", "2" and "5" hide it.
            case "3":
                ((TextView) viewHolder.getView(R.id.tv_receive)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.getView(R.id.tv_receive)).setText("已完成取餐");
                content = "<font color='#B3B5BC'>已完成</font>";
                break;
            // Statuses "4" and "6" leave tv_receive untouched, so a recycled
            // row keeps whatever visibility an earlier item gave it.
            case "4":
                content = "<font color='#FF6B33'>已取消</font>";
                break;
            case "6":
                content = "<font color='#FF6B33'>待付款</font>";
                break;
            // Status "5" hides the pickup note and shows the agree/refuse panel whose buttons post
            // the events below.
            case "5":
                ((TextView) viewHolder.getView(R.id.tv_receive)).setVisibility(View.GONE);
                ((RelativeLayout) viewHolder.getView(R.id.rl_refuse_agree)).setVisibility(View.VISIBLE);
                content = "<font color='#B3B5BC'>退款/售后</font>";
                break;
            // Unlike "5", this case shows the refund panel but does not touch tv_receive.
            case "5001":
                ((RelativeLayout) viewHolder.getView(R.id.rl_refuse_agree)).setVisibility(View.VISIBLE);
                content = "<font color='#B3B5BC'>退款中</font>";
                break;
            case "5002":
                ((RelativeLayout) viewHolder.getView(R.id.rl_refuse_agree)).setVisibility(View.GONE);
                content = "<font color='#B3B5BC'>退款完成</font>";
                break;
            case "5003":
                ((RelativeLayout) viewHolder.getView(R.id.rl_refuse_agree)).setVisibility(View.GONE);
                content = "<font color='#B3B5BC'>退款被拒</font>";
                break;
        }
        ((TextView) viewHolder.getView(R.id.tv_status)).setText(Html.fromHtml(content));
        ((TextView) viewHolder.getView(R.id.tv_total)).setText("一共" + item.getShopOrderDetailList().size() + "件");
        ((TextView) viewHolder.getView(R.id.tv_takeFoodCode)).setText(item.getTakeFoodCode());
        ((TextView) viewHolder.getView(R.id.tv_time)).setText(item.getCreateTime());
        // The amount sits inside a font tag, so a totalMoney of "25.00" renders as "总计25.00元" with
        // only 25.00 coloured.
        String content1 = "总计<font color='#FF6D21'>" + item.getTotalMoney() + "</font>元";
        ((TextView) viewHolder.getView(R.id.tv_money)).setText(Html.fromHtml(content1));

        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this reused row.
        viewHolder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent faceIncomeIntent = new Intent(mContext, OrderDetailActivity.class);
                faceIncomeIntent.putExtra("orderSn", item.getOrderSn());
                mContext.startActivity(faceIncomeIntent);
            }
        });

        // Agree and refuse post the same event id with the order id; only data1 tells them apart,
        // "1" for agree and "2" for refuse (the refundApplyStatus codes), so subscribers must read data1.
        viewHolder.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent agreeEvent = new BaseEvent();
                agreeEvent.id = "event_refresh_cancel";
                agreeEvent.data = item.getOrderId();
                agreeEvent.data1 = "1";
                EventBus.getDefault().post(agreeEvent);
            }
        });

        viewHolder.getView(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent refuseEvent = new BaseEvent();
                refuseEvent.id = "event_refresh_cancel";
                refuseEvent.data = item.getOrderId();
                refuseEvent.data1 = "2";
                EventBus.getDefault().post(refuseEvent);
            }
        });
    }

}
