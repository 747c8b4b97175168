/*
 * Fills each item_comp_type row with the house name of one FindHouseItem, while the base adapter
 * holds the list and recycles the views.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FindHouseResp;

import java.util.List;

public class RoomListAdapter extends MyBaseAdapter<FindHouseResp.FindHouseItem> {
    public RoomListAdapter(Context context, List<FindHouseResp.FindHouseItem> mList) {
        super(context, mList, R.layout.item_comp_type);
    }

    @Override
    protected void convert(ViewHolder holder, FindHouseResp.FindHouseItem findHouseItem) {
        // Only the tv_name view is bound; the layout's other views are left as inflated.
        TextView comp_name = (TextView) holder.getView(R.id.tv_name);
        comp_name.setText(findHouseItem.getHouseName());
    }
}
