/*
 * Binds each PublicItem's name and drawable resource into a schedule grid row.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.PublicItem;

import java.util.List;

public class MyScheduleAdapter extends MyBaseAdapter<PublicItem> {

    public MyScheduleAdapter(Context context, List<PublicItem> list) {
        super(context, list, R.layout.item_my_schedule);
    }

    @Override
    protected void convert(ViewHolder holder, PublicItem data) {
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(data.getDrawableResId());
    }

}
