package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

public class TabHotAdapter extends MyBaseRvAdapter<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> {

    public TabHotAdapter(Context context, List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> list) {
        super(context, list);
    }

    @Override
    protected MyViewHolder getNormalViewHolder(ViewGroup parent) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_tab_padding, parent, false));
    }

    public class NormalViewHolder extends MyViewHolder {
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
            final MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean serviceGridItem = mList.get(position);
            tv.setText(serviceGridItem.getMap().getServiceName());
            tv.setVisibility(View.VISIBLE);
            //加载图片
            if (!TextUtils.isEmpty(serviceGridItem.getMap().getAppLogoUrl())) {
                ImageUtils.displayImage(serviceGridItem.getMap().getAppLogoUrl(), iv, null);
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
                        new AllService(mContext).toNextPageByAppUrl(serviceGridItem.getMap().getAppServiceUrl(),
                                serviceGridItem.getMap().getServiceName(), serviceGridItem.getMap().getAppH5Url());
                    }
                }
            });

        }
    }
}
