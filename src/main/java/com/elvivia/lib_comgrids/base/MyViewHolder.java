package com.elvivia.lib_comgrids.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that binds itself for a given adapter position.
 */
public abstract class MyViewHolder extends RecyclerView.ViewHolder {

    public MyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds this row to the adapter data at the given position.
     */
    public abstract void updateViewData(int position);
}
