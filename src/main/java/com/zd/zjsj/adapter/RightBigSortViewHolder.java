/*
 * Holds a big sort row (view type 0) for RightAdapter, passing the inflated view and the adapter
 * to SimpleViewHolder.
 */
package com.zd.zjsj.adapter;

import android.view.View;

import com.zd.zjsj.bean.SortItem;

public class RightBigSortViewHolder extends SimpleViewHolder<SortItem> {

    public RightBigSortViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void refreshView(SortItem mData) {

    }

}
