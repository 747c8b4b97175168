/*
 * Binds one row per CityParkListBean, showing the icon, name and city of its first park. Tapping a
 * row hands parkId and parkName back to SelectProjectNewActivity2 as an activity result with code
 * 2 and closes it. The work is done in the position-taking convert.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.SelectProjectNewActivity2;
import com.zd.zjsj.bean.CityParkListBean;

import java.util.List;

public class ProjectListAdapter extends MyBaseAdapter<CityParkListBean> {
    private OnParkSelectListener mOnParkSelectListener;

    public ProjectListAdapter(Context context) {
        super(context);
    }

    public ProjectListAdapter(Context context, List<CityParkListBean> list) {
        super(context, list, R.layout.activity_project_list_item);
    }


    @Override
    protected void convert(ViewHolder holder, CityParkListBean item) {
    }

    /**
     * getPark() must hold at least one entry, because only index 0 is read; an empty list throws
     * IndexOutOfBoundsException. R.mipmap.adv_pic is passed along with the icon URL to
     * ImageUtils.displayImage.
     */
    @Override
    protected void convert(ViewHolder holder, CityParkListBean item, final int position) {
        // Each row holds one park (SelectProjectNewActivity2 gives every park its own row).
        ImageUtils.displayImage(item.getPark().get(0).getParkIcon(), R.mipmap.adv_pic, ((ImageView) holder.getView(R.id.iv_park_icon)));
        ((TextView) holder.getView(R.id.tv_park_name)).setText(item.getPark().get(0).getParkName());
        ((TextView) holder.getView(R.id.tv_park_address)).setText(item.getPark().get(0).getCity());

        // The result is delivered only when the adapter's context is a SelectProjectNewActivity2.
        // In any other host the click builds the intent but does nothing with it.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("parkId", item.getPark().get(0).getId());
                intent.putExtra("parkName", item.getPark().get(0).getParkName());
                if (SelectProjectNewActivity2.class.isInstance(mContext)) {
                    SelectProjectNewActivity2 activity = (SelectProjectNewActivity2) mContext;
                    activity.setResult(2, intent);
                    activity.finish();
                }

            }
        });
    }

    public void setOnParkSelectListener(OnParkSelectListener listener) {
        mOnParkSelectListener = listener;
    }

    public interface OnParkSelectListener {
        void onParkSelect(String parkId, String parkName);
    }

}
