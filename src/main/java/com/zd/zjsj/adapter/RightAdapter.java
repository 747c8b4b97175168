/*
 * Uses the SortItem's own viewType to choose a row layout: 0 gives a big sort header holder, and
 * any other value gives a small sort item holder.
 */
package com.zd.zjsj.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.SortItem;

public class RightAdapter extends SimpleRecyclerAdapter<SortItem> {

    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any nonzero view type, not only 1, gets the small layout.
        return (viewType == 0) ? new RightBigSortViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_big_sort, parent, false), this)
                : new RightSmallSortViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_food_manage_right_item, parent, false), this);
    }

    @Override
    public int getItemViewType(int position) {
        // mListData holds the items given to the SimpleRecyclerAdapter base.
        return mListData.get(position).viewType;
    }

}
