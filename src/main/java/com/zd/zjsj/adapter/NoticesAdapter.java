/*
 * Binds one message-service entry per row: name, message text, logo loaded through Glide, an
 * unread badge and a shortened timestamp. The divider is hidden on the last row. Tapping a row
 * opens MyNoticeListActivity and passes it the adapter's whole list plus the tapped position. Only
 * the three-argument convert does this work, because it needs the position for the divider and for
 * the click.
 */
package com.zd.zjsj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.MyNoticeListActivity;
import com.zd.zjsj.bean.MsgSerListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的适配器
 */
public class NoticesAdapter extends MyBaseAdapter<MsgSerListResp.DataBean> {

    private Context context;

    public NoticesAdapter(Context context, List<MsgSerListResp.DataBean> list) {
        super(context, list, R.layout.item_notices);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MsgSerListResp.DataBean dataBean) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(ViewHolder holder, MsgSerListResp.DataBean dataBean, int position) {
        // Rows are reused, so both branches must set visibility; otherwise a recycled last row
        // would keep its divider hidden further up the list.
        if (position == mList.size() - 1) {
            holder.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }

        ((TextView) holder.getView(R.id.tv_title)).setText(dataBean.getServiceName());
        ((TextView) holder.getView(R.id.tv_theme)).setText(dataBean.getMsg());
        Glide.with(context).load(dataBean.getAppLogoUrl()).into((ImageView) holder.getView(R.id.iv_photo));
        // Badge rule: 0 or less hides it, 1 to 99 shows the number (5 shows "5"), and anything
        // above 99 (120, say) shows "..." instead.
        if (dataBean.getMsgNum() > 0) {
            ((TextView) holder.getView(R.id.unreadTv)).setVisibility(View.VISIBLE);
            if (dataBean.getMsgNum() > 99) {
                ((TextView) holder.getView(R.id.unreadTv)).setText("...");
            } else {
                ((TextView) holder.getView(R.id.unreadTv)).setText(dataBean.getMsgNum() + "");
            }
        } else {
            ((TextView) holder.getView(R.id.unreadTv)).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyNoticeListActivity.class);
                // The cast needs mList to be an ArrayList at runtime, and each element must be
                // Parcelable for the extra to be written.
                intent.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        // Turns an input shaped "Y-M-D h:m:s" into "M-D h:m" by dropping the year and seconds. If
        // the time is empty, or any part is missing and indexing throws, timeAgo is never
        // reassigned and the label shows an empty string.
        String timeAgo = "";
        try {
            if (!TextUtils.isEmpty(dataBean.getMsgTime())) {
                String[] times = dataBean.getMsgTime().split(" ");
                String ymd = times[0];
                String[] split = ymd.split("-");
                String ymd2 = split[1] + "-" + split[2];

                String hms = times[1];
                String[] split2 = hms.split(":");
                String hms2 = split2[0] + ":" + split2[1];

                timeAgo = ymd2 + " " + hms2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) holder.getView(R.id.tv_time_ago)).setText(timeAgo);

    }


}
