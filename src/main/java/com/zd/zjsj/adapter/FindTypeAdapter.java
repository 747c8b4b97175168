/*
 * Shows activity-type filter chips, tracks which one is chosen and announces the choice on
 * EventBus. A tap records the row's position and rebinds every row. During binding the chosen row
 * gets the highlighted background and posts an event carrying that type's dictionary value, while
 * the other rows get the plain background. Before any tap, mposition is -1 and the first row is
 * drawn highlighted.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ParkActivityTypeListResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindTypeAdapter extends RecyclerView.Adapter<FindTypeAdapter.ViewHolder> {

    private List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList;
    private Context mContex;
    /**
     * Position of the tapped row, or -1 while nothing has been tapped yet.
     */
    private int mposition = -1;
    /**
     * Set to true when any row but the first is tapped and back to false when the first one is.
     * While it is false, row 0 is drawn highlighted.
     */
    private boolean firstClick = false;

    public FindTypeAdapter(List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList, Context mContex) {
        this.mList = mList;
        this.mContex = mContex;
    }

    public void setmList(List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_type_item, parent, false);
        final ViewHolder view = new ViewHolder(holder);
        view.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewType equals the row position because getItemViewType returns the position,
                // so 0 here means the first row was tapped.
                if(viewType==0){
                    firstClick=false;
                }else{
                    firstClick=true;
                }
                mposition = view.getAdapterPosition();
                view.tv_type.setBackgroundResource(R.drawable.selector_filter_item3);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean bean = mList.get(position);
        holder.tv_type.setText(bean.getDicItem());

        // The event is posted whenever the chosen row is bound. So it fires after each tap's full
        // refresh, and again on any later rebind of that row, for example when it scrolls back
        // into view.
        if (position == mposition) {
            holder.tv_type.setBackgroundResource(R.drawable.selector_filter_item3);
            //发送本地广播
            BaseEvent event = new BaseEvent();
            event.id = "event_park_activities_refresh";
            event.data = bean.getDicVal();
            EventBus.getDefault().post(event);

        } else {
            if (position == 0 && !firstClick) {
                holder.tv_type.setBackgroundResource(R.drawable.selector_filter_item3);
            } else {
                holder.tv_type.setBackgroundResource(R.drawable.selector_filter_item4);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView never reuses a holder for another
        // position, and the viewType seen at creation stands for the row's position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
