/*
 * Shows a list of FindUnitResp.UnitItem entries as rows built from the item_comp_type layout. For
 * each row, convert puts the item's unit name into that row's tv_name text view.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FindUnitResp;

import java.util.List;

public class UnitListAdapter extends MyBaseAdapter<FindUnitResp.UnitItem> {
    public UnitListAdapter(Context context, List<FindUnitResp.UnitItem>  data) {
        super(context, data, R.layout.item_comp_type);
    }

    @Override
    protected void convert(ViewHolder helper, FindUnitResp.UnitItem item) {
        TextView tv_position = helper.getView(R.id.tv_name);
        tv_position.setText(item.getUnitName());
    }
}
