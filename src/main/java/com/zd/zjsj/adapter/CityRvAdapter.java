/*
 * Shows cities, each with an image, a name and a cover view, and tracks the choice through each
 * ParkCityRespItem's select flag. A tap clears every flag, sets the tapped item's flag, redraws
 * all rows with notifyDataSetChanged, and then reports the tapped position to the registered
 * listener, if there is one. The selection lives in the list items themselves, so it survives
 * rebinding, and after a tap exactly one item is selected.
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

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ParkCityRespItem;

import java.util.List;

/**
 * 省份列表数据
 */
public class CityRvAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private List<ParkCityRespItem> mList;
    private Context mContext;
    private OnProvinceItemClickListener mOnProvinceItemClickListener;

    public CityRvAdapter(Context context, List<ParkCityRespItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_park_province, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int pos) {
        viewHolder.updateViewData(pos);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 清除所有选中
     */
    public void clearAllSelection() {
        // A null list leaves nothing to clear. Only the flags change, so a caller outside the
        // click path must refresh the view itself.
        if (mList == null) {
            return;
        }
        for (ParkCityRespItem info : mList) {
            info.setSelect(false);
        }

    }

    private class NormalViewHolder extends MyViewHolder {
        private View vCover;
        private TextView tv;
        private ImageView ivPic;
        private LinearLayout llItem;

        public NormalViewHolder(View itemView) {
            super(itemView);
            vCover = itemView.findViewById(R.id.v_cover);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        @Override
        public void updateViewData(final int position) {
            final ParkCityRespItem item = mList.get(position);
            ImageUtils.displayImage(item.getImageUrl(), ivPic, ImageUtils.getDefaultCity());

            // The cover shows on unselected rows and is removed from the selected one, so the
            // chosen city stands out.
            vCover.setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);

            tv.setText(item.getCityName());
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first and then setting the tapped item keeps the choice single. A
                    // full refresh is needed because the previously selected row may sit anywhere
                    // in the list.
                    clearAllSelection();
                    item.setSelect(true);
                    notifyDataSetChanged();
                    if (mOnProvinceItemClickListener != null) {
                        // Passes the position captured when this row was bound, not any value read
                        // from the item.
                        mOnProvinceItemClickListener.onProvinceClick(position);
                    }

                }
            });
        }
    }

    public void setOnProvinceItemClickListener(OnProvinceItemClickListener listener) {
        this.mOnProvinceItemClickListener = listener;
    }

    public interface OnProvinceItemClickListener {
        /**
         * Receives the adapter position of the tapped row, whatever the parameter is called.
         */
        public void onProvinceClick(int id);
    }
}
