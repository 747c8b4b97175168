/*
 * Bare RecyclerView view holder that other holders here, such as ChildViewHolder, extend.
 */
package com.zd.zjsj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
