package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThreeLevelHomeAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private Context mContext;
    private List<ThreeLevelItemBean> mList;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_ADD = 1;

    public ThreeLevelHomeAdapter(Context context) {
        mContext = context;
    }

    public ThreeLevelHomeAdapter(Context context, List<ThreeLevelItemBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_grid_padding, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_add_padding, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size() + 1;
    }

    private class NormalViewHolder extends MyViewHolder {
        TextView tv;
        ImageView iv;
        View itemView;
        ImageView ivHandle;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ivHandle = itemView.findViewById(R.id.iv_handle);
        }

        @Override
        public void updateViewData(int position) {
            final ThreeLevelItemBean serviceGridItem = mList.get(position);
            tv.setText(serviceGridItem.getMap().getServiceName());
            tv.setVisibility(View.VISIBLE);
            //加载图片
            if (!TextUtils.isEmpty(serviceGridItem.getMap().getAppLogoUrl())) {
                ImageUtils.displayImage(serviceGridItem.getMap().getAppLogoUrl(), iv, null);
            } else if (!TextUtils.isEmpty(serviceGridItem.getMap().getAppLogo2())){
                ImageUtils.displayImage(serviceGridItem.getMap().getAppLogo2(), iv, null);
            }
            tv.setTextColor(Color.parseColor("#333333"));
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ivHandle.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(SPUtils.get("judge_account_info")) && "2".equals(serviceGridItem.getParentId())) {
                        ToastUtils.show(mContext, R.string.no_permission);
                    } else {
                        MyApplication.getInstance().saveRecentlyApplication(serviceGridItem);
                        new AllService(mContext).toNextPageByAppUrl(serviceGridItem.getMap().getAppServiceUrl(), serviceGridItem.getMap().getServiceName(), serviceGridItem.getMap().getAppH5Url());
                    }
                }
            });
        }
    }

    private class AddViewHolder extends MyViewHolder {
        TextView tv;
        ImageView iv;

        public AddViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            iv = view.findViewById(R.id.iv);
        }

        @Override
        public void updateViewData(int position) {
            tv.setTextColor(Color.parseColor("#333333"));
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            iv.setImageResource(R.drawable.all_application_color);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("event_pay_to_application_activity");
                }
            });
        }
    }
}
