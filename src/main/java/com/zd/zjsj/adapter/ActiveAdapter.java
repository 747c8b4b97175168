/*
 * Binds each activity entry from an ActiveListRsp response into an item_active row, showing its
 * title, a deadline-and-place line, a photo loaded through Glide with the stored context, and a
 * status badge and report button whose look depends on the numeric status.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ActiveListRsp;

import java.util.List;

public class ActiveAdapter extends MyBaseAdapter<ActiveListRsp.DataBeanX.DataBean> {

    private Context context;

    public ActiveAdapter(Context context, List<ActiveListRsp.DataBeanX.DataBean> datas) {
        super(context, datas, R.layout.item_active);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holders, ActiveListRsp.DataBeanX.DataBean item, int position) {
        ((TextView) holders.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holders.getView(R.id.tv_theme)).setText(item.getDeadline() + " " + item.getPlace());
        Glide.with(context).load(item.getPhoto()).into((ImageView) holders.getView(R.id.iv_photo));
        // Only status 2 gives the "已结束" (ended) gray badge and gray report button; every other
        // value, including unknown codes, falls to the "进行中" (in progress) yellow badge and green
        // button.
        if (item.getStatus() == 2) {
            ((TextView) holders.getView(R.id.tv_status)).setText("已结束");
            ((TextView) holders.getView(R.id.tv_status)).setBackgroundResource(R.drawable.border_shape_gray_btn);
            ((TextView) holders.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
        } else {
            ((TextView) holders.getView(R.id.tv_status)).setText("进行中");
            ((TextView) holders.getView(R.id.tv_status)).setBackgroundResource(R.drawable.border_shape_yellow_btn);
            ((TextView) holders.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_green_btn);
        }
    }

    /**
     * This two-argument overload leaves the row untouched; all binding is in the overload that
     * takes a position.
     */
    @Override
    protected void convert(ViewHolder holders, ActiveListRsp.DataBeanX.DataBean view) {

    }


}
