/*
 * Shows each stage item's name in tv_position. The rows come from item_position.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FindStageResp;

import java.util.List;

public class PositionListAdapter extends MyBaseAdapter<FindStageResp.StageItem> {
    public PositionListAdapter(Context context, List<FindStageResp.StageItem> list) {
        super(context, list, R.layout.item_position);
    }

    /**
     * Each row shows only the stage name; no other field of the item is read.
     */
    @Override
    protected void convert(ViewHolder holder, FindStageResp.StageItem stageItem) {
        ((TextView) holder.getView(R.id.tv_position)).setText(stageItem.getStageName());
    }
}
