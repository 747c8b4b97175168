/*
 * Shows the level-one groups as a row of navigation labels and reports taps by position. Each
 * label's selected state comes from `FirstNode.isSelected()`, so the caller changes that flag and
 * rebinds to move the highlight. The click listener is read when a tap happens, so it can be set
 * or replaced after binding.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.NodeInfo;

import java.util.List;

public class ServiceNavAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private List<FirstNode> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ServiceNavAdapter(Context context, List<FirstNode> list) {
        mContext = context;
        this.mList = list;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_nav, parent, false));
    }

    public class NormalViewHolder extends MyViewHolder {

        private TextView tvServiceName;

        public NormalViewHolder(View itemView) {
            super(itemView);
            tvServiceName = itemView.findViewById(R.id.tv_service_name);
        }

        @Override
        public void updateViewData(int position) {
            FirstNode firstNode = mList.get(position);
            NodeInfo rootInfo = firstNode.getMap();
            // A group without node info returns before its text, selected state or click listener
            // is set.
            if (rootInfo == null) {
                return;
            }
            tvServiceName.setSelected(firstNode.isSelected());
            tvServiceName.setText(rootInfo.getServiceName());
            // The position captured here is the adapter position at bind time; the listener is not
            // called when none has been set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
