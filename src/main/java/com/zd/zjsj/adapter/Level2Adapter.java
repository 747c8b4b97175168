/*
 * Lists second-level goods categories (TwoLevelBean.Child) in item_goods_cate3 rows; each
 * TextView's selected state mirrors the child's isSelected flag for state-based styling.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.TwoLevelBean;

import java.util.List;

public class Level2Adapter extends MyBaseAdapter<TwoLevelBean.Child> {
    public Level2Adapter(Context context, List<TwoLevelBean.Child> list) {
        super(context, list, R.layout.item_goods_cate3);
    }

    @Override
    protected void convert(ViewHolder holder, TwoLevelBean.Child child) {
        TextView textView = (TextView) holder.getView(R.id.tv_item);
        textView.setText(child.getName());
        textView.setSelected(child.isSelected());
    }
}
