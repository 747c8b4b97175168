/*
 * Binds one ordered goods line per row: name, quantity shown as "x" plus the count, discounted
 * price after a "￥" sign, and the original price. The original price is drawn struck through and
 * hidden when it is empty.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.GoodsDetailResp;

import java.util.List;

/*
 *订单商品数据适配器
 */
public class OrderGoodsAdapter extends MyBaseAdapter<GoodsDetailResp.DataBean.ShopOrderDetailListBean> {
    private Context context;

    public OrderGoodsAdapter(Context context, List<GoodsDetailResp.DataBean.ShopOrderDetailListBean> list) {
        super(context, list, R.layout.activity_order_goods_item);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetailResp.DataBean.ShopOrderDetailListBean bean) {
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(bean.getGoodsName());
        ((TextView) holder.getView(R.id.tv_order_num)).setText("x" + bean.getGoodsNum());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText("￥" + bean.getDiscountPrice());
        ((TextView) holder.getView(R.id.tv_old_price)).setText(bean.getGoodsPrice() + "");
        // TextUtils.isEmpty is true for both null and "", so a null price is hidden even though
        // the concatenation above would set the text "null".
        if (TextUtils.isEmpty(bean.getGoodsPrice())) {
            ((TextView) holder.getView(R.id.tv_old_price)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tv_old_price)).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
