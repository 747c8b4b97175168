/*
 * Backs a RecyclerView with a list of HolidayListResp.DataBean entries, one activity_holiday_item
 * row per entry and no footer; a null list yields zero rows.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.HolidayListResp;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private List<HolidayListResp.DataBean> mList;

    /**
     * The list reference is stored as given, so later changes made to it by the caller appear
     * after a notify call on this adapter.
     */
    public HolidayAdapter(Context mContext, List<HolidayListResp.DataBean> maintenanceTripList) {
        this.mContext = mContext;
        mList = maintenanceTripList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_holiday_item, parent, false);
        return new NormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    private class NormalViewHolder extends MyViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }

        public void updateViewData(final int position) {
          HolidayListResp.DataBean bean = mList.get(position);
        }
    }
}
