/*
 * Lists activity-type labels in a RecyclerView. Tapping a label changes that row's background and
 * posts a BaseEvent carrying the item's value, so a listening screen can reload its park
 * activities. setmList swaps the data and redraws every row.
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

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList;
    private Context mContex;

    /**
     * Replaces the backing list reference and redraws all rows. The list must be non-null, because
     * getItemCount calls isEmpty on it.
     */
    public void setmList(List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MyAdapter(List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mList, Context mContex) {
        this.mList = mList;
        this.mContex = mContex;
    }

    /**
     * Last tapped adapter position; stays -1 until the first tap.
     */
    private int mposition = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_find_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean bean = mList.get(position);
        holder.tv_type.setText(bean.getDicItem());
        holder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将position保存到mposition中
                mposition = holder.getAdapterPosition();
                //位置无效（-1）时不处理
                if (mposition != -1) {
                    final ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean js = mList.get(mposition);
                    // The live adapter position equals the bind-time position unless items moved
                    // after binding. A normal tap therefore gets the stroke background. Only the
                    // tapped row is restyled, and other rows keep their current background.
                    if (mposition == position) {
                        holder.tv_type.setBackgroundResource(R.drawable.shape_stroke_ccc_r35_3);
                    } else {
                        holder.tv_type.setBackgroundResource(R.drawable.shape_solid_blue_r35_3);
                    }
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.id = "event_park_activities_refresh";
                    // The event carries the tapped item's value, not its display text. It is read
                    // at the live position, so it matches what was tapped.
                    baseEvent.data = js.getDicVal();
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 through either branch, so this is the same as returning the size.
        return mList.isEmpty() ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
