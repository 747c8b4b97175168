package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ShopListResp;
import com.zd.zjsj.utils.HtmlUtils;

import java.util.List;

/**
 *
 *  Description: 看商家
 */

public class FootSellerListAdapter extends MyBaseAdapter<ShopListResp.DataBeanX.DataBean> {

    public FootSellerListAdapter(Context mContext, List<ShopListResp.DataBeanX.DataBean> list) {
        super(mContext, list, R.layout.food_seller_item);
    }


    @Override
    protected void convert(ViewHolder holder, ShopListResp.DataBeanX.DataBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getShopName());

        ImageView iv = holder.getView(R.id.iv_pic);
        ImageUtils.displayImage(item.getShopLogo(), R.mipmap.app_logo, iv);

        // An empty business type hides the tag; an item that has a type shows it again,
        // so a recycled row that was hidden becomes visible when bound to such an item.
        if (TextUtils.isEmpty(item.getBusinessFromName())) {
            holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        }else{
            TextView  tv_tag = holder.getView(R.id.tv_tag);//商家类型的name 行业类型
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(item.getBusinessFromName());
        }
        //商家简介
        if (!TextUtils.isEmpty(item.getShopIntroduce())) {
            TextView tv_desc = holder.getView(R.id.tv_desc);
            tv_desc.setText(HtmlUtils.delHTMLTag(item.getShopIntroduce()));
        } else {
            TextView tv_desc = holder.getView(R.id.tv_desc);
            tv_desc.setText("");
        }
    }
}
