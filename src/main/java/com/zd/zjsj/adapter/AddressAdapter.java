/*
 * Lists the user's delivery addresses in item_address rows and handles four actions per row.
 * Tapping the row reports the item to an OnItemClickListener, and the radio button makes that
 * address the default both locally and on the server. The edit link opens EditAddressActivity with
 * the address fields, and the delete link asks for confirmation before sending a delete request.
 * One ConfirmDialog is shared by all rows, and deletion does not touch the local list; after a
 * successful request, a string event is posted on EventBus instead.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.EditAddressActivity;
import com.zd.zjsj.bean.DelAddressReq;
import com.zd.zjsj.bean.ReceiverAddressResp;
import com.zd.zjsj.bean.SetDefaultAddrReq;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 用户收货地址
 */

public class AddressAdapter extends MyBaseAdapter<ReceiverAddressResp.DataBean> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Built once in the constructor with a fixed prompt and reused for every row's delete, so only
     * its confirm listener changes per tap.
     */
    private ConfirmDialog mAddressDialog;

    public AddressAdapter(Context context, List<ReceiverAddressResp.DataBean> datas) {
        super(context, datas, R.layout.item_address);
        mAddressDialog = new ConfirmDialog(context);
        mAddressDialog.setContent("确定删除该地址吗？");
    }

    @Override
    protected void convert(ViewHolder holders, final ReceiverAddressResp.DataBean item) {

        TextView tvReceiverName = (TextView) holders.getView(R.id.tv_receiver_name);

        TextView tvTel = (TextView) holders.getView(R.id.tv_tel);

        LinearLayout llItem = (LinearLayout) holders.getView(R.id.ll_item);

        TextView tvDetail = (TextView) holders.getView(R.id.tv_detail_address);

        RadioButton radioButton = (RadioButton) holders.getView(R.id.radio_default);

        TextView tvEdit = (TextView) holders.getView(R.id.tv_edit);

        TextView tvDel = (TextView) holders.getView(R.id.tv_del);

        tvReceiverName.setText(item.getConsigneeName());

        tvTel.setText(item.getConsigneeMobile());

        // The parts are joined with no separator, province first and detail last.
        tvDetail.setText(item.getProvinceName() + item.getCityName() + item.getCountyName() + item.getAddressDetail());

        // Both branches set the check state, so a recycled row never keeps a stale check; only
        // isDefault 1 counts as default.
        if (item.getIsDefault() == 1) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });

        // Order matters: every address is cleared, this one is marked default and the list is
        // redrawn before the request goes out, so the UI changes at once. A failed request only
        // shows a toast, and the local flag stays set.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllRadio();
                item.setIsDefault(1);
                notifyDataSetChanged();
                httpSetDefaultAddr(item.getAddressId());

            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets each field of the item under these string keys and is
                // started without waiting for a result.
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra("address_id", item.getAddressId());
                intent.putExtra("receiver_name", item.getConsigneeName());
                intent.putExtra("detail_address", item.getAddressDetail());
                intent.putExtra("telephone", item.getConsigneeMobile());
                intent.putExtra("isdefault", item.getIsDefault());
                intent.putExtra("gender", item.getGender());
                intent.putExtra("provinceCode", item.getProvinceCode());
                intent.putExtra("provinceName", item.getProvinceName());
                intent.putExtra("cityCode", item.getCityCode());
                intent.putExtra("cityName", item.getCityName());
                intent.putExtra("countyCode", item.getCountyCode());
                intent.putExtra("countyName", item.getCountyName());
                mContext.startActivity(intent);

            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and its confirm listener is then replaced, so
                // confirming deletes the address of the row tapped last.
                mAddressDialog.show();
                mAddressDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        //删除该地址
                        httpDeleteReceiveAddressById(item.getAddressId());
                    }
                });
            }
        });
    }

    //删除收货地址
    private void httpDeleteReceiveAddressById(final String addressId) {
        // Builds a RequestService from the Retrofit factory and sends the address id in a
        // DelAddressReq; the call runs asynchronously through MyCallback.
        RequestService requestService = RetrofitFactory.getInstance(mContext)
                .create(RequestService.class);
        DelAddressReq delAddressReq = new DelAddressReq();
        delAddressReq.setAddressId(addressId);
        requestService.deleteReceiveAddressById(delAddressReq)
                .enqueue(new MyCallback<Result<Void>>(mContext) {
                    @Override
                    protected void onSuccess(Result<Void> response) {
                        // The dialog is closed only on success; on failure it stays open and the
                        // server message is shown as a toast.
                        mAddressDialog.dismiss();
                        ToastUtils.show(mContext, "删除成功");
                        // The removed row stays in the local list until a subscriber to this
                        // EventBus string reloads the data.
                        EventBus.getDefault().post("event_refresh_receive_address_list");
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        ToastUtils.show(mContext, message);

                    }
                });
    }


    /**
     * A null list is skipped; otherwise every entry is set to isDefault 0, so exactly one stays
     * default once the caller marks its own item.
     */
    private void clearAllRadio() {
        if (mList == null) {
            return;
        }
        for (ReceiverAddressResp.DataBean d : mList) {
            d.setIsDefault(0);
        }
    }

    //设置默认收货地址
    private void httpSetDefaultAddr(final String addressId) {
        RequestService requestService =
                RetrofitFactory.getInstance(mContext)
                        .create(RequestService.class);
        SetDefaultAddrReq req = new SetDefaultAddrReq();
        req.setAddressId(addressId);
        requestService.setDefaultAddr(req)
                .enqueue(new MyCallback<Result<Void>>(mContext) {
                    // Success needs no work because the list was already updated before the
                    // request.
                    @Override
                    protected void onSuccess(Result<Void> response) {
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        ToastUtils.show(mContext, message);
                    }
                });

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReceiverAddressResp.DataBean item);
    }

}
