/*
 * Binds park activity items into item_activities rows with a date label, title, status badge,
 * photo and a report button whose text, colour and visibility come from several flags on the item,
 * then makes the whole row open ActivityDetailsActivity. The isMe value passed to the constructor
 * switches three things together: which time fields feed the date label, the final report button
 * text, and which id is sent to the details screen. All flags are compared as strings such as "0",
 * "1" and "2", not as numbers.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.ActivityDetailsActivity;
import com.zd.zjsj.bean.ParkActivityListResp;

import java.util.List;

/**
 * Des: 活动
 */

public class ActivitiesAdapter extends MyBaseAdapter<ParkActivityListResp.Item> {

    private Context context;
    /**
     * Only the value 1 changes behaviour; any other value takes the default path in every branch
     * below.
     */
    private int isMe;

    public ActivitiesAdapter(Context context, List<ParkActivityListResp.Item> datas, int isMe) {
        super(context, datas, R.layout.item_activities);
        this.context = context;
        this.isMe = isMe;
    }

    @Override
    protected void convert(ViewHolder holder, final ParkActivityListResp.Item item) {
        Log.e("devlog: ", "--" + item.getCreateTime() + "---");
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // Keeps only the text before the first space, so a date-time value "D T" shows as "D";
            // a value with no space is shown whole.
            String createTime = item.getCreateTime().split(" ")[0];
            ((TextView) holder.getView(R.id.tv_time_pan)).setText(createTime);
        }
        // For isMe 1 the label is overwritten by the first non-empty of begin, enroll and end
        // time; if all three are empty, the creation date set above stays.
        if (isMe == 1) {
            if (!TextUtils.isEmpty(item.getBeginTime())) {
                String createTime = item.getBeginTime().split(" ")[0];
                ((TextView) holder.getView(R.id.tv_time_pan)).setText(createTime);
            } else if (!TextUtils.isEmpty(item.getEnrollTime())) {
                String createTime = item.getEnrollTime().split(" ")[0];
                ((TextView) holder.getView(R.id.tv_time_pan)).setText(createTime);
            } else if (!TextUtils.isEmpty(item.getEndTime())) {
                String createTime = item.getEndTime().split(" ")[0];
                ((TextView) holder.getView(R.id.tv_time_pan)).setText(createTime);
            }
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        // Only activity type "1" shows a live status, with status "2", "1" and "0" mapping to
        // ended, in progress and not started; an empty or other status leaves the badge unchanged.
        // Any other type is shown as "已下架" (taken down).
        if (item.getActivityType().equals("1")) {
            if (!TextUtils.isEmpty(item.getStatus()))
                if (item.getStatus().equals("2")) {
                    ((TextView) holder.getView(R.id.tv_registered_count)).setText("已结束");
                    holder.getView(R.id.tv_registered_count).setBackgroundResource(R.mipmap.home_activity_sign_bg05);
                } else if (item.getStatus().equals("1")) {
                    holder.getView(R.id.tv_registered_count).setBackgroundResource(R.mipmap.home_activity_sign_bg);
                    ((TextView) holder.getView(R.id.tv_registered_count)).setText("进行中");
                } else if (item.getStatus().equals("0")) {
                    holder.getView(R.id.tv_registered_count).setBackgroundResource(R.mipmap.home_activity_sign_bg05);
                    ((TextView) holder.getView(R.id.tv_registered_count)).setText("未开始");
                }
        } else {
            holder.getView(R.id.tv_registered_count).setBackgroundResource(R.mipmap.home_activity_sign_bg05);
            ((TextView) holder.getView(R.id.tv_registered_count)).setText("已下架");
        }
        ImageUtils.displayImage(item.getPhoto(), (ImageView) holder.getView(R.id.iv_photo));
        // The report button is only used for canApply "1"; otherwise it is removed from the layout
        // with GONE. An empty isEnroll skips the enrollment block and leaves the button's text and
        // background as they were.
        if (item.getCanApply().equals("1")) {
            if (!TextUtils.isEmpty(item.getIsEnroll())) {
                if (item.getIsEnroll().equals("1")) {
                    ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                    ((TextView) holder.getView(R.id.tv_report)).setText("已报名");
                    ((TextView) holder.getView(R.id.tv_report)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.getView(R.id.tv_report)).setText("可报名");
                    // For an item not yet enrolled, the button turns green only when
                    // noRegistration is "0" and enrollStatus is "1"; any other combination keeps
                    // it gray.
                    if (!TextUtils.isEmpty(item.getNoRegistration()) && item.getNoRegistration().equals("0")) {
                        if (TextUtils.equals(item.getEnrollStatus(), "2")) {
                            ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                        } else if (TextUtils.equals(item.getEnrollStatus(), "1")) {
                            ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_green_btn);
                        } else {
                            ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                        }
                        ((TextView) holder.getView(R.id.tv_report)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                    }
                }
            }
            // Runs after the enrollment branch, so for isMe 1 it overrides that text: dataStatus
            // "0" gives "已取消" (cancelled), anything else gives "已报名" (signed up), both gray.
            if (isMe == 1) {
                if (item.getDataStatus().equals("0")) {
                    ((TextView) holder.getView(R.id.tv_report)).setText("已取消");
                    ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                } else {
                    ((TextView) holder.getView(R.id.tv_report)).setText("已报名");
                    ((TextView) holder.getView(R.id.tv_report)).setBackgroundResource(R.drawable.border_shape_btn_gray);
                }
            }
        } else {
            ((TextView) holder.getView(R.id.tv_report)).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                // With isMe 1 the details screen receives the activity id, otherwise the item's
                // own id, under the same "id" key.
                if (isMe == 1) {
                    intent.putExtra("id", item.getActivityId());
                } else {
                    intent.putExtra("id", item.getId());

                }
                // can_comment is always true from this list, and canApply is passed on as the raw
                // string.
                intent.putExtra("can_comment", true);
                Log.e("devlog: ", item.getCanApply());
                intent.putExtra("canApply", item.getCanApply());
                mContext.startActivity(intent);
            }
        });

    }


}
