package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.bean.TwoLevelItemBean;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private Context mContext;
    private List<TwoLevelItemBean> mList;

    public TwoLevelAdapter(Context context, List<TwoLevelItemBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_two_level_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class NormalViewHolder extends MyViewHolder {
        private TextView itemTitleTv;
        private RecyclerView itemRecyclerView;
        private ThreeLevelAdapter threeLevelAdapter;
        private List<ThreeLevelItemBean> threeLevelItemBeans = new ArrayList<>();

        public NormalViewHolder(View view) {
            super(view);
            itemTitleTv = view.findViewById(R.id.itemTitleTv);
            itemRecyclerView = view.findViewById(R.id.itemRecyclerView);
            itemRecyclerView.setNestedScrollingEnabled(false);
            threeLevelAdapter = new ThreeLevelAdapter(mContext, threeLevelItemBeans, true);
            itemRecyclerView.setAdapter(threeLevelAdapter);
            itemRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//通用网格布局管理器
            itemRecyclerView.addItemDecoration(new CommonItemDecoration(0, 25));
        }

        @Override
        public void updateViewData(int position) {
            TwoLevelItemBean itemBean = mList.get(position);
            setItemTitle(itemBean.getMap().getServiceName());
            setRecyclerData(itemBean.getChildren());
        }

        private void setItemTitle(String serviceName) {
            itemTitleTv.setText(serviceName);
        }

        private void setRecyclerData(List<ThreeLevelItemBean> list) {
            threeLevelItemBeans.clear();
            if (list == null){
                threeLevelAdapter.notifyDataSetChanged();
                return;
            }
            threeLevelItemBeans.addAll(list);
            threeLevelAdapter.notifyDataSetChanged();
        }
    }
}
