/*
 * RecyclerView adapter for a second-level service grid. It holds a list of child service beans and
 * inflates item_service_hot_grid_item2 for each row. ChildViewHolder caches the row's icon, title,
 * description, tag and container views when the row is created.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.zd.zjsj.R;

import java.util.List;

/**
 * 类的介绍：二级适配器
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {
    /**
     * Held by reference, so the caller's list and this adapter see the same rows.
     */
    private List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> data;
    private Context context;
    private int mainType;
    private String path;

    /**
     * Callback shape for click handling that reports the clicked view and its adapter position.
     */
    public interface onClickListener {
        void onClick(View v, int position);
    }

    public ChildAdapter(Context context, List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> data, int mainType, String path) {
        this.data = data;
        this.context = context;
        this.mainType = mainType;
        this.path = path;

    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; true would add it to
        // the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_hot_grid_item2, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
    }

    /**
     * Static nested holder that looks each view up once, when the row is created, so binding does
     * not repeat findViewById.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_icon;        //图标
        public TextView tv_title;        //名称
        public TextView tv_des;        //简介
        public TextView tv_tag;        //标签
        public LinearLayout ll_hot_item;        //布局

        public ChildViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            ll_hot_item = (LinearLayout) view.findViewById(R.id.ll_hot_item);
        }
    }
}
