/*
 * Base RecyclerView adapter that adds an optional load-more footer after the data rows. The footer
 * is counted in getItemCount and recognised in getItemViewType. Subclasses supply the holder for
 * normal rows. Every bind is passed to the holder's updateViewData. A single footer holder is
 * created lazily and shared, so callers can switch it between loading and no-more-data through
 * getLoadMoreViewHolder.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.zd.zjsj.R;

import java.util.List;

public abstract class MyBaseRvAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {

    //正常类型
    public static final int TYPE_ITEM = 0;
    //上拉加载更多类型
    public static final int TYPE_FOOTER = 1;

    protected Context mContext;

    protected List<T> mList;

    //是否显示加载更多
    protected boolean mShowFooter = true;
    //是否显示加载中(尾部)
    protected boolean mShowLoading = true;

    /**
     * Single shared footer holder. It is created either by onCreateViewHolder or by
     * getLoadMoreViewHolder, whichever runs first.
     */
    protected LoadMoreViewHolder mLoadMoreViewHolder;


    public MyBaseRvAdapter(Context context, List<T> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The first footer holder is reused for every later footer request. With 5 items and
            // the footer on, the count is 6 and position 5 always returns this holder.
            if (mLoadMoreViewHolder == null) {
                mLoadMoreViewHolder = new LoadMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_load_more, parent, false));
            }
            return mLoadMoreViewHolder;
        } else {
            return getNormalViewHolder(parent);
        }
    }

    protected abstract MyViewHolder getNormalViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Footer and normal rows alike redraw themselves from the position, so subclasses put
        // their binding logic in their holders.
        holder.updateViewData(position);
    }

    @Override
    public int getItemViewType(int position) {
        //如果是最下方的一个，那么就显示尾部的（上拉加载更多）
        if (position == getItemCount() - 1 && mShowFooter) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        //如果传过来的是null
        if (mList == null) {
            // A null list gives no rows at all, not even the footer.
            return 0;
        }
        //(是否显示加载更多时，加一)
        return mShowFooter ? mList.size() + 1 : mList.size();
    }

    public LoadMoreViewHolder getLoadMoreViewHolder() {
        if (mLoadMoreViewHolder == null) {
            // Inflated without a parent when asked for before the RecyclerView needs a footer.
            // onCreateViewHolder then returns this same instance.
            mLoadMoreViewHolder = new LoadMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_load_more, null));
        }
        return mLoadMoreViewHolder;
    }


    public class LoadMoreViewHolder extends MyViewHolder {

        /**
         * Remembers the no-more-data state so a rebind through updateViewData restores it.
         */
        private boolean mShow = false;

        private LinearLayout llLoading;
        private LinearLayout llNoMoreData;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            llLoading = (LinearLayout) itemView.findViewById(R.id.ll_loading);
            llNoMoreData = (LinearLayout) itemView.findViewById(R.id.ll_no_more_data);
        }

        @Override
        public void updateViewData(int position) {
            // The loading row is left as it is on rebind; only the no-more-data row follows mShow.
            if (mShow) {
                llNoMoreData.setVisibility(View.VISIBLE);
            } else {
                llNoMoreData.setVisibility(View.GONE);
            }
        }

        public void showLoading() {
            // mShowLoading is read when the call runs, so turning it off hides the spinner on the
            // next showLoading.
            llLoading.setVisibility(mShowLoading ? View.VISIBLE : View.GONE);
            llNoMoreData.setVisibility(View.GONE);
        }

        public void showNoMoreData(boolean show) {
            mShow = show;
            llLoading.setVisibility(View.GONE);
            if (mShow) {
                llNoMoreData.setVisibility(View.VISIBLE);
            } else {
                llNoMoreData.setVisibility(View.GONE);
            }
        }

    }

}
