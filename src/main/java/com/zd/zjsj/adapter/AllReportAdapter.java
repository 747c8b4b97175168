/*
 * Shows one row per daily shop business record with its turnover and date, and lets the user
 * submit or withdraw it. The record's business status decides which of two buttons is visible, and
 * tapping the row opens DataReportActivity with the record's fields as extras. Both buttons go
 * through httpSubmitResetShopData, which sends the record id, the new status and the shop id
 * stored in SPUtils to the server. On a code of 0 it shows a toast and posts the string
 * event_refresh_shop_data_list on EventBus, so a subscriber can reload the list.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.DataReportActivity;
import com.zd.zjsj.bean.ShopSellerDetailListResp;
import com.zd.zjsj.bean.ShopTodayResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllReportAdapter extends MyBaseAdapter<ShopSellerDetailListResp.DataBeanX.PageBean.DataBean> {

    private Context context;

    public AllReportAdapter(Context context, List<ShopSellerDetailListResp.DataBeanX.PageBean.DataBean> datas) {
        super(context, datas, R.layout.activity_all_report_item);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final ShopSellerDetailListResp.DataBeanX.PageBean.DataBean item) {
        ((TextView) viewHolder.getView(R.id.tv_title)).setText("营业额（元）");
        ((TextView) viewHolder.getView(R.id.tv_price)).setText(item.getBusinessMoney());
        ((TextView) viewHolder.getView(R.id.tv_time)).setText(item.getBusinessTime());

        // Status "1" shows only the reset button, "2" only the submit button, and "3" neither. Any
        // other value matches no branch and leaves both buttons as the reused row had them.
        if (TextUtils.equals(item.getBusinessStatus(), "1")) {
            //待复核
            ((TextView) viewHolder.getView(R.id.tv_reset_btn)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_submit_btn)).setVisibility(View.GONE);

        } else if (TextUtils.equals(item.getBusinessStatus(), "2")) {
            //待提交
            ((TextView) viewHolder.getView(R.id.tv_reset_btn)).setVisibility(View.GONE);
            ((TextView) viewHolder.getView(R.id.tv_submit_btn)).setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(item.getBusinessStatus(), "3")) {
            //已提交
            ((TextView) viewHolder.getView(R.id.tv_reset_btn)).setVisibility(View.GONE);
            ((TextView) viewHolder.getView(R.id.tv_submit_btn)).setVisibility(View.GONE);
        }

        viewHolder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent faceIncomeIntent = new Intent(mContext, DataReportActivity.class);
                faceIncomeIntent.putExtra("shopId", item.getShopId());
                faceIncomeIntent.putExtra("shopName", item.getShopName());
                faceIncomeIntent.putExtra("businessTime", item.getBusinessTime());
                faceIncomeIntent.putExtra("businessMoney", item.getBusinessMoney());
                faceIncomeIntent.putExtra("dealNum", item.getDealNum());
                faceIncomeIntent.putExtra("guestUnitPrice", item.getGuestUnitPrice());
                faceIncomeIntent.putExtra("businessDataId", item.getBusinessDataId());
                // Submitted records (status "3") open the report screen with isAdd "2"; every
                // other status passes "0". The raw status is also passed, so DataReportActivity
                // receives both.
                if (TextUtils.equals(item.getBusinessStatus(), "3")) {
                    faceIncomeIntent.putExtra("isAdd", "2");

                } else {
                    faceIncomeIntent.putExtra("isAdd", "0");
                }
                faceIncomeIntent.putExtra("businessStatus", item.getBusinessStatus());

                mContext.startActivity(faceIncomeIntent);
            }
        });

        // The reset button, visible for status "1", sends new status "2".
        viewHolder.getView(R.id.tv_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSubmitResetShopData(item.getBusinessDataId(), "2");
            }
        });

        // The submit button, visible for status "2", sends new status "1".
        viewHolder.getView(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSubmitResetShopData(item.getBusinessDataId(), "1");
            }
        });

    }

    /**
     * Sends the status change asynchronously; the list refresh happens only through the EventBus
     * post after a success reply, not by changing this adapter's data.
     */
    private void httpSubmitResetShopData(String businessDataId, final String businessStatus) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);

        SubmitResetShopDataReq req = new SubmitResetShopDataReq();
        req.setBusinessDataId(businessDataId);
        req.setBusinessStatus(businessStatus);
        // The shop id comes from the value stored under "shop_id", not from the row's own shopId.
        req.setShopId(SPUtils.get("shop_id"));

        service.SumbitResetShopData(req).enqueue(new MyCallback<Result<ShopTodayResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<ShopTodayResp.DataBean> data) {
                // A code of 0 counts as success. Both branches post the same refresh event and
                // differ only in the toast, chosen by the status that was sent.
                if (data.getCode() == 0) {
                    if (TextUtils.equals(businessStatus, "1")) {
                        ToastUtils.show(mContext, "提交成功");

                        EventBus.getDefault().post("event_refresh_shop_data_list");

                    } else {
                        ToastUtils.show(mContext, "撤回成功");

                        EventBus.getDefault().post("event_refresh_shop_data_list");
                    }
                } else {
                    // Any non-zero code shows the server message. Concatenating with "" turns a
                    // null message into the text "null" instead of passing null.
                    ToastUtils.show(mContext, "" + data.getMsg());
                }
            }

            @Override
            protected void onFail(String message, int code) {
                // Transport or callback failures are logged and shown as a toast, and no refresh
                // event is posted.
                Log.e("onFail", "msg: " + message);
                ToastUtils.show(mContext, "" + message);
            }
        });
    }

}
