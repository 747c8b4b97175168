/*
 * Lists industry entries from IndustryInfoResp, inflating item_comp_type for each and putting the
 * entry's dictionary item text into its name view; nothing else is bound, and no click handling is
 * set here.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.IndustryInfoResp;

import java.util.List;

public class CompIndustryAdapter extends MyBaseAdapter<IndustryInfoResp.Item> {

    public CompIndustryAdapter(Context mContext, List<IndustryInfoResp.Item> list) {
        super(mContext, list, R.layout.item_comp_type);
    }


    @Override
    protected void convert(ViewHolder holder, IndustryInfoResp.Item item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getDicItem());
    }
}
