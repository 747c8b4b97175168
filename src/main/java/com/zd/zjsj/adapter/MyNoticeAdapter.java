/*
 * Binds notice rows: the logo is loaded with Glide, an unread marker appears when the read status
 * is "0", and the raw time string is shortened for display. Tapping a row opens the message detail
 * screen with the notice's detailId and id and hides the marker on that view at once.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.MyMsgDetailsActivity;
import com.zd.zjsj.bean.MsgTypeListResp;
import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.dialog.ConfirmDialog;

import java.util.List;

public class MyNoticeAdapter extends MyBaseAdapter<MyNoticeListResp.DataBeanX.DataBean> {

    private MsgTypeListResp.DataBean mCurrClickItem;
    private ConfirmDialog mDelDialog;
    private ConfirmDialog mRevokeDialog;

    public MyNoticeAdapter(Context context, List<MyNoticeListResp.DataBeanX.DataBean> dataList) {
        super(context, dataList, R.layout.item_my_notice);
    }

    @Override
    protected void convert(final ViewHolder holder, MyNoticeListResp.DataBeanX.DataBean item) {
        final MyNoticeListResp.DataBeanX.DataBean dataBean = item;
        Glide.with(mContext).load(item.getLogo()).into(((ImageView) holder.getView(R.id.iv_logo)));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        // Compared with TextUtils.equals, so a null read status counts as read and hides the
        // marker.
        if(TextUtils.equals(item.getReadStatus(), "0")){
            holder.getView(R.id.unreadView).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.unreadView).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_des)).setText(item.getContent());
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyMsgDetailsActivity.class);
                intent.putExtra("detailId",dataBean.getDetailId());
                intent.putExtra("id",dataBean.getId());
                mContext.startActivity(intent);
                // Only the view is changed here; the row's data keeps its read status.
                holder.getView(R.id.unreadView).setVisibility(View.GONE);
            }
        });
        // Stays empty when the time is missing or cannot be split, so the row shows no time
        // instead of failing.
        String time = "";
        try {
            //格式：yyyy-MM-dd HH:mm:ss
            if (!TextUtils.isEmpty(item.getTime())) {
                // Splits "yyyy-MM-dd HH:mm:ss" on the space, then on "-" and ":", to build "MM月dd
                // HH:mm". The year and seconds are dropped. A string without a time part throws an
                // index error, which the catch absorbs.
                String[] split = item.getTime().split(" ");
                String m_dStr = split[0].split("-")[1] + "月" + split[0].split("-")[2];
                String h_mStr = split[1].split(":")[0] + ":" + split[1].split(":")[1];
                time = m_dStr + " " + h_mStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) holder.getView(R.id.tv_time)).setText(time);

    }

    class RevokeConfirmImpl implements ConfirmDialog.OnConfirmClickListener {
        @Override
        public void onConfirm() {

        }
    }

    class DelConfirmImpl implements ConfirmDialog.OnConfirmClickListener {
        @Override
        public void onConfirm() {

        }
    }

}
