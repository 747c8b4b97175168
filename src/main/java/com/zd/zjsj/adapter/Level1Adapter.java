/*
 * Lists first-level goods categories in item_goods_cate rows; each TextView's selected state
 * mirrors the bean's isSelected, so state-based resources in the layout can mark the current
 * category.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.TwoLevelBean;

import java.util.List;

public class Level1Adapter extends MyBaseAdapter<TwoLevelBean> {
    public Level1Adapter(Context context, List<TwoLevelBean> list) {
        super(context, list, R.layout.item_goods_cate);
    }

    @Override
    protected void convert(ViewHolder holder, TwoLevelBean twoLevelBean) {
        TextView textView = (TextView) holder.getView(R.id.tv_item);
        textView.setText(twoLevelBean.getName());
        textView.setSelected(twoLevelBean.isSelected());
    }
}
