/*
 * Lists parks in a RecyclerView. getNormalViewHolder inflates item_park_info, and NormalViewHolder
 * reads the park at the bound position from mList to fill in the icon, name, address and city.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.bean.ParkInfoResp;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;

import java.util.List;

public class ParkListAdapter extends MyBaseRvAdapter<ParkInfoResp.Item> {
    public ParkListAdapter(Context context, List<ParkInfoResp.Item> list) {
        super(context, list);
    }

    @Override
    protected MyViewHolder getNormalViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_park_info, parent, false);
        // Child views are looked up once here and kept in fields, so binding only sets their
        // values.
        return new NormalViewHolder(view);
    }

    /**
     * 继承MyViewHolder，实现其中和数据绑定的抽象方法
     */
    public class NormalViewHolder extends MyViewHolder {
        ImageView ivPic;
        TextView tvAddressDetails;
        TextView tvCity;
        TextView tvParkName;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvAddressDetails = itemView.findViewById(R.id.tv_address_details);
            tvCity = itemView.findViewById(R.id.tv_city);
            tvParkName = itemView.findViewById(R.id.tv_park_name);
        }

        @Override
        public void updateViewData(int position) {
            // The position indexes mList directly, so it must lie within the current list.
            ParkInfoResp.Item item = mList.get(position);
            tvParkName.setText(item.getParkName());
            // Loads the park icon into ivPic, with ImageUtils.getDefaultPark() passed as the
            // default image.
            ImageUtils.displayImage(item.getParkIcon(), ivPic, ImageUtils.getDefaultPark());
            tvAddressDetails.setText(item.getAddress());
            tvCity.setText(item.getCity());
        }
    }
}
