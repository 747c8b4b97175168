/*
 * Creates one tag view per park for a FlowLayout, showing the park name. Selected parks
 * (isSelected true) get white text on the blue shape, and the others get grey text on the grey
 * shape.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comview.view.tag.FlowLayout;
import com.elvivia.lib_comview.view.tag.TagAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.CityParkListBean;

import java.util.List;

public class ParkFlowAdapter extends TagAdapter<CityParkListBean.ParkBean> {

    Context mContext;

    public ParkFlowAdapter(Context context, List<CityParkListBean.ParkBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CityParkListBean.ParkBean parkBean) {
        // The root of layout_park_select_item must be a TextView for this cast to succeed. It is
        // inflated unattached because FlowLayout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_park_select_item, parent, false);
        tv.setText(getItem(position).getParkName());
        //设置默认背景
        if (getItem(position).isSelected()) {
            tv.setSelected(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_blue_park_item));
        } else {
            tv.setSelected(false);
            tv.setTextColor(mContext.getResources().getColor(R.color.text666));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_grey_park_item));
        }
        return tv;
    }
}
