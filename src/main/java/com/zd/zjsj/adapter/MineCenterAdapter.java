/*
 * Fills the mine-centre grid from ServiceGridItem entries: each cell first gets a background and
 * divider visibility chosen from its position, then loads its icon with Glide and sets its text.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.common.ServiceGridItem;

import java.util.List;

public class MineCenterAdapter extends MyBaseAdapter<ServiceGridItem> {

    private Context context;

    public MineCenterAdapter(Context context, List<ServiceGridItem> list) {
        super(context, list, R.layout.item_mine_grid);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, ServiceGridItem serviceGridItem) {
        // Even positions get the top-rounded background and odd ones the bottom-rounded background
        // with bottomView and lineView visible; a lone item, or a last item at an even index, gets
        // background_border2 instead. With 5 items, 0 and 2 are top, 1 and 3 bottom, and 4
        // border2; with 4 items, no cell uses border2.
        if (mList.size() == 1) {
            holder.getView(R.id.linear).setBackgroundResource(R.drawable.background_border2);
            holder.getView(R.id.bottomView).setVisibility(View.GONE);
            holder.getView(R.id.lineView).setVisibility(View.GONE);
        } else if (holder.mPosition == mList.size() - 1 && holder.mPosition % 2 == 0) {
            holder.getView(R.id.linear).setBackgroundResource(R.drawable.background_border2);
            holder.getView(R.id.bottomView).setVisibility(View.GONE);
            holder.getView(R.id.lineView).setVisibility(View.GONE);
        } else if (holder.mPosition % 2 == 0) {
            holder.getView(R.id.linear).setBackgroundResource(R.drawable.background_border_topradio);
            holder.getView(R.id.bottomView).setVisibility(View.GONE);
            holder.getView(R.id.lineView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.linear).setBackgroundResource(R.drawable.background_border_bottomradio);
            holder.getView(R.id.bottomView).setVisibility(View.VISIBLE);
            holder.getView(R.id.lineView).setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(serviceGridItem.getIcon()).into((ImageView) holder.getView(R.id.iv));
        TextView textView = (TextView) holder.getView(R.id.tv);
        textView.setText(serviceGridItem.getText());
    }
}
