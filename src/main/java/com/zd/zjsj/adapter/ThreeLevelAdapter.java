package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThreeLevelAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private Context mContext;
    private List<ThreeLevelItemBean> mList;
    ThreeLevelAdapterListener listener;
    private boolean mIsBlackText;

    public ThreeLevelAdapter(Context context, List<ThreeLevelItemBean> list, boolean isBlackText) {
        mContext = context;
        mList = list;
        mIsBlackText = isBlackText;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class NormalViewHolder extends MyViewHolder {
        TextView tv;
        ImageView iv;
        View itemView;
        ImageView ivHandle;
        RotateAnimation rotateAnimation;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ivHandle = itemView.findViewById(R.id.iv_handle);
        }

        @Override
        public void updateViewData(final int position) {
            final ThreeLevelItemBean serviceGridItem = mList.get(position);
            tv.setText(serviceGridItem.getMap().getServiceName());
            //加载图片
            if (!TextUtils.isEmpty(serviceGridItem.getMap().getAppLogoUrl())) {
                ImageUtils.displayImage(serviceGridItem.getMap().getAppLogoUrl(), iv, null);
            } else if (!TextUtils.isEmpty(serviceGridItem.getMap().getAppLogo2())) {
                ImageUtils.displayImage(serviceGridItem.getMap().getAppLogo2(), iv, null);
            }
            tv.setVisibility(View.VISIBLE);
            if (mIsBlackText) {
                tv.setTextColor(Color.parseColor("#333333"));
            } else {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            }
            if (serviceGridItem.getMap().isEdit()) {
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    }
                });
            }
            if (serviceGridItem.getMap().isEdit()) {
                ivHandle.setVisibility(View.VISIBLE);
                if (serviceGridItem.getMap().isAdd()) {
                    ivHandle.setImageResource(R.drawable.service_classification_icon_add);
                } else {
                    ivHandle.setImageResource(R.drawable.service_classification_icon_del);
                }
            } else {
                ivHandle.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (serviceGridItem.getMap().isEdit()) {
                        if (serviceGridItem.getMap().isAdd()) {
                            BaseEvent eventModel = new BaseEvent();
                            eventModel.id = "event_application_edit_refresh";
                            eventModel.model = serviceGridItem;
                            EventBus.getDefault().post(eventModel);
                        } else {
                            mList.remove(position);
                            notifyDataSetChanged();
                        }
                    } else {
                        if ("0".equals(SPUtils.get("judge_account_info")) && "2".equals(serviceGridItem.getParentId())) {
                            ToastUtils.show(mContext, R.string.no_permission);
                        } else {
                            MyApplication.getInstance().saveRecentlyApplication(serviceGridItem);
                            new AllService(mContext).toNextPageByAppUrl(serviceGridItem.getMap().getAppServiceUrl(), serviceGridItem.getMap().getServiceName(), serviceGridItem.getMap().getAppH5Url());
                        }
                    }
                }
            });
        }
    }

    public void setOnThreeLevelAdapterListener(ThreeLevelAdapterListener listener) {
        this.listener = listener;
    }

    public interface ThreeLevelAdapterListener {
        void onItemClick(ThreeLevelItemBean model, int position);
    }
}
