package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a SimpleRecyclerAdapter. Subclasses override one of the refreshView forms: the
 * two-argument form is the one called on binding and by default hands over to the one-argument
 * form.
 */
public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * adapter is not kept.
     */
    public SimpleViewHolder(View itemView, SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected void refreshView(T data) {
    }

    /**
     * An override that does not call super skips the one-argument form.
     */
    protected void refreshView(T data, String type) {
        refreshView(data);
    }
}
