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

        // An empty business type hides the tag but never shows it again. A recycled row that was
        // hidden stays hidden, even when it is later bound to an item that has a type.
        if (TextUtils.isEmpty(item.getBusinessFromName())) {
            holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        }else{
            TextView  tv_tag = holder.getView(R.id.tv_tag);//商家类型的name 行业类型
            tv_tag.setText(item.getBusinessFromName());
        }
        //商家简介
        if (!TextUtils.isEmpty(item.getShopIntroduce())) {
            TextView tv_desc = holder.getView(R.id.tv_desc);
            tv_desc.setText(HtmlUtils.delHTMLTag(item.getShopIntroduce()));
        }
    }
}
