/*
 * Keeps a list, a type string and an optional click listener. setListData swaps the list and
 * rebinds everything; each bind passes the item and type to the holder's refreshView and sets a
 * row click handler. Subclasses only create holders.
 */
package com.zd.zjsj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list whose holders bind themselves through
 * SimpleViewHolder.refreshView; a row tap is reported with its item and position. The optional
 * type string is handed to every holder on binding.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    /**
     * Null until setListData is called; getItemCount then reports 0, so no bind runs against it.
     */
    protected List<T> mListData;
    /**
     * The one-argument setListData leaves this unchanged, so a type set earlier is still passed on
     * later binds.
     */
    private String mType;
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public SimpleRecyclerAdapter() {
    }

    public void setListData(List<T> listData) {
        this.mListData = listData;
        // Rebinds every row, since the adapter cannot tell what changed in the new list.
        notifyDataSetChanged();
    }

    public void setListData(List<T> listData, String type) {
        this.mType = type;
        setListData(listData);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public abstract SimpleViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final SimpleViewHolder<T> holder, int position) {
        // The item is captured at bind time. The click below reports it together with the holder's
        // position at click time.
        final T item = mListData.get(position);
        holder.refreshView(item, mType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's current position, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }
}
