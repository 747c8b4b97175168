/*
 * Shows each OneLevelItem's text in an item_activity_range row, coloured blue when the item is
 * checked and gray otherwise.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.OneLevelItem;

import java.util.ArrayList;

public class ActivityRangeAdapter extends MyBaseAdapter<OneLevelItem> {

    public ActivityRangeAdapter(Context context, ArrayList<OneLevelItem> datas) {
        super(context, datas, R.layout.item_activity_range);
    }

    @Override
    protected void convert(ViewHolder holder, OneLevelItem item) {
        TextView tvRange = (TextView) holder.getView(R.id.tv_range);
        tvRange.setText(item.getText());
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if (item.isChecked()) {
            tvRange.setTextColor(mContext.getResources().getColor(R.color.blue_FF00A8FF));
        } else {
            tvRange.setTextColor(mContext.getResources().getColor(R.color.text666));
        }
    }
}
