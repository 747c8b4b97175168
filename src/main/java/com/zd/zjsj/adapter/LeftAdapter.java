/*
 * Left-hand list of sort categories, each row a LeftViewHolder, tracking one selected row whose
 * SortBean flag drives its highlight.
 */
package com.zd.zjsj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.SortBean;

public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {

    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false);
        return new LeftViewHolder(view, this);
    }

    /**
     * Clears the flag on the previously selected row and sets it on the new one, notifying both so
     * only those rows rebind. mSelectedPosition starts at 0, so the first call clears row 0.
     */
    public void setSelectedPosition(int position){
        mListData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);

        mListData.get(position).isSelected = true;
        notifyItemChanged(position);

        mSelectedPosition = position;
    }
}
