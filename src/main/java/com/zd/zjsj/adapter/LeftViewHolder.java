/*
 * Renders one sort category row with its name. The selected row shows the indicator view, a
 * color_109 background and color_002 text; unselected rows hide the indicator and use color_107
 * with color_100 text.
 */
package com.zd.zjsj.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.SortBean;

public class LeftViewHolder extends SimpleViewHolder<SortBean> {
    private final TextView tvName;
    private final View view;
    /**
     * Field initialisers run after the superclass constructor returns, so getContext() is called
     * on a holder already set up by SimpleViewHolder.
     */
    int yellowColor = ContextCompat.getColor(getContext(), R.color.color_002);
    int blackColor = ContextCompat.getColor(getContext(), R.color.color_100);

    public LeftViewHolder(View itemView, SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = (TextView) itemView.findViewById(R.id.tv_left);
        view = itemView.findViewById(R.id.view);
    }

    @Override
    protected void refreshView(SortBean data, String payloadsTag) {
        tvName.setText(data.bigSortName);
        view.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
        tvName.setBackgroundResource(data.isSelected ? R.color.color_109 : R.color.color_107);
        tvName.setTextColor(data.isSelected ? yellowColor : blackColor);
    }
}
