/*
 * Fills each row of a building-picker list with the building name from a FindBuildingResp item,
 * using the item_position layout.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FindBuildingResp;

import java.util.List;

/**
 * 类的介绍：选择楼栋
 */
public class BuildingListAdapter extends MyBaseAdapter<FindBuildingResp.Item> {

    public BuildingListAdapter(Context context, List<FindBuildingResp.Item> datas) {
        super(context, datas, R.layout.item_position);
    }

    /**
     * Only the name is shown, and it is set on every bind, so a reused row never keeps the
     * previous name.
     */
    @Override
    protected void convert(ViewHolder viewHolder, FindBuildingResp.Item item) {
        ((TextView)viewHolder.getView(R.id.tv_position)).setText(item.getBuildName());
    }

}
