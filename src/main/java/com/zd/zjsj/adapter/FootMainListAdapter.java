/*
 * Fills food-seller rows from FieldListResp items but reads only the name and photo, loading the
 * photo through ImageUtils with the app logo resource as an extra argument. The score, tag and
 * offer texts are set to the same fixed strings on every row, whatever the item holds.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FieldListResp;

import java.util.List;

/**
 *
 *  Description: 美食主页DealListAdapter
 */
public class FootMainListAdapter extends MyBaseAdapter<FieldListResp.FieldItem> {

    public FootMainListAdapter(Context mContext, List<FieldListResp.FieldItem> list) {
        super(mContext, list, R.layout.food_main_item);
    }


    @Override
    protected void convert(ViewHolder holder, FieldListResp.FieldItem item) {
        TextView  tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        ImageView iv = holder.getView(R.id.iv_pic);
        ImageUtils.displayImage(item.getPhotos(), R.mipmap.app_logo, iv);

        TextView tvAdType = holder.getView(R.id.tv_ad_type);
        tvAdType.setText("4.5分");
        TextView  tv_tag = holder.getView(R.id.tv_tag);
        tv_tag.setText("快餐简餐");

        TextView tv_desc = holder.getView(R.id.tv_desc);
        tv_desc.setText("满68减30，满100减50");
    }
}
