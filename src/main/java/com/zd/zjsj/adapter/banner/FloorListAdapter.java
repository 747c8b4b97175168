/*
 * Shows FindGroundResp.Item floor entries as rows built from the item_position layout. For each
 * row, convert puts the floor name into that row's tv_position view.
 */
package com.zd.zjsj.adapter.banner;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FindGroundResp;

import java.util.List;

public class FloorListAdapter extends MyBaseAdapter<FindGroundResp.Item> {
    public FloorListAdapter(Context context, List<FindGroundResp.Item>  data) {
        super(context, data, R.layout.item_position);
    }

    @Override
    protected void convert(ViewHolder helper, FindGroundResp.Item item) {
        TextView tv_position = helper.getView(R.id.tv_position);
        tv_position.setText(item.getFloorName());
    }
}
