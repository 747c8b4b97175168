/*
 * Turns search-history entries into tag views for a FlowLayout: each TextView is inflated from
 * layout_search_history_item and shows the entry's keyword. A global layout listener on each tag
 * reports the first tag laid out to the registered OnFlowLayoutHeightChangeListener. The
 * canListener flag then blocks further reports until startListener sets it again.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.elvivia.lib_comview.view.tag.FlowLayout;
import com.elvivia.lib_comview.view.tag.TagAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.SearchHistoryListResp;

import java.util.List;

public class SearchFlowAdapter extends TagAdapter<SearchHistoryListResp.DataBeanX.DataBean> {

    Context mContext;
    private OnFlowLayoutHeightChangeListener listener;
    /**
     * Starts true so the first layout pass after construction is reported.
     */
    private boolean canListener = true;

    public SearchFlowAdapter(Context context, List<SearchHistoryListResp.DataBeanX.DataBean> datas) {
        super(datas);
        mContext = context;
    }

    public void startListener() {
        canListener = true;
    }

    @Override
    public View getView(final FlowLayout parent, int position, SearchHistoryListResp.DataBeanX.DataBean dataBean) {
        final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_history_item,
                parent, false);
        tv.setText(getItem(position).getKeyword());
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The flag is shared by every tag, so only one tag per armed cycle triggers the
                // callback; later layout passes reach this check but do nothing until
                // startListener is called.
                if (listener != null && canListener) {
                    listener.onLayoutChange(parent, tv);
                    canListener = false;
                }
            }
        });
        return tv;
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and passing null turns
     * reporting off.
     */
    public void addOnFlowLayoutHeightChangeListener(OnFlowLayoutHeightChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFlowLayoutHeightChangeListener {
        void onLayoutChange(FlowLayout parent, TextView view);
    }

}
