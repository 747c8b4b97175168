package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.FoodMsgDetailActivity;
import com.zd.zjsj.bean.MyMsgDetailsReq;
import com.zd.zjsj.bean.MyMsgDetailsResp;
import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnReadMsgAdapter extends MyBaseAdapter<MyNoticeListResp.DataBeanX.DataBean> {
    private Context context;

    public UnReadMsgAdapter(Context context, List<MyNoticeListResp.DataBeanX.DataBean> list) {
        super(context, list, R.layout.activity_un_read_msg_item);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MyNoticeListResp.DataBeanX.DataBean item) {
        TextView tt = holder.getView(R.id.tv_title);
        tt.setText(item.getTitle());
        TextView tv = holder.getView(R.id.tv_time);
        tv.setText(item.getTime());

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpGetMyMsgList(item.getDetailId(), item.getId());
            }
        });

    }


    /**
     * 获取消息详情并跳转对应页面
     */
    public void httpGetMyMsgList(final String mDetailId, final String mId) {
        RequestService mRequestService = RetrofitFactory.getInstance(mContext)
                .create(RequestService.class);
        MyMsgDetailsReq req = new MyMsgDetailsReq();
        req.setDetailId(mDetailId);
        req.setId(mId);
        mRequestService.getMyMsgDetails(req).enqueue(new MyCallback<Result<MyMsgDetailsResp>>(mContext) {
            @Override
            protected void onSuccess(Result<MyMsgDetailsResp> model) {

                if (model != null && model.getData() != null) {
                    if (model.getData().getIsWeb() == 1) {
                        new AllService(mContext).toNextPageByAppUrl(1, "H5", "", model.getData().getAndroidUrl());
                    } else {
                        if (!TextUtils.isEmpty(model.getData().getAndroidUrl())) {
                            if (model.getData().getAndroidUrl().equals("sellerOrderList")) {

                                Intent intent = new Intent(mContext, FoodCenterActivity.class);
                                intent.putExtra("tab","2");
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, FoodMsgDetailActivity.class);
                                intent.putExtra("id", mId);
                                intent.putExtra("detailId", mDetailId);
                                mContext.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, FoodMsgDetailActivity.class);
                            intent.putExtra("id", mId);
                            intent.putExtra("detailId", mDetailId);
                            mContext.startActivity(intent);
                        }
                    }
                    //通知刷新消息列表
                    EventBus.getDefault().post("event_refresh_notice_list");
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }
}
