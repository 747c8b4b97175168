/*
 * Shows a centered, cancelable form dialog that collects a name and phone number and submits an
 * enrollment request for one activity. onCreate sizes the window and inflates the layout, initView
 * prefills the fields from SPUtils, and a submit click runs validateForm before the network call.
 * The caller must call setActivityId before the user submits, because the id is read only when the
 * request is built. On success the dialog posts an EventBus string event and dismisses itself; on
 * failure it shows the error and stays open.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.EnrollReq;
import com.zd.zjsj.bean.EnrollResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ActivityEnrollDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String mActivityId;
    private TextView etName;
    private TextView etTel;
    private TextView tvSubmit;

    public ActivityEnrollDialog(Context context) {
        super(context, R.style.base_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.base_dialog);
        // The 28dp left and right padding, combined with the MATCH_PARENT width below, keeps the
        // form inset from both screen edges.
        getWindow().getDecorView().setPadding(AppUtils.dp2px(mContext, 28), 0, AppUtils.dp2px(mContext, 28), 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_activity_enroll);
        initView();
        initData();
    }

    private void initView() {
        etName = findViewById(R.id.et_name);
        etTel = findViewById(R.id.et_tel);
        tvSubmit = findViewById(R.id.tv_submit);
        // Prefill from stored values happens only when the stored user_type is not "2"; otherwise
        // both fields start empty and must be typed.
        if (!SPUtils.get("user_type").equals("2")) {
            etName.setText((String) SPUtils.get("person_name"));
            etTel.setText((String) SPUtils.get("phone"));
        }
    }

    private void initData() {
        initListener();
    }

    private void initListener() {
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // 必填验证
                if (validateForm()) {
                    httpGetActivityDetailsList();
                }
                break;
        }
    }

    // 必填验证
    private boolean validateForm() {
        // The name is trimmed, so a whitespace-only name counts as empty. The phone is only
        // length-checked and not trimmed: ten characters fail, while eleven or more pass.
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(mContext, "\u8bf7\u8f93\u5165\u59d3\u540d");
            return false;
        } else if (etTel.getText().length() < 11) {
            ToastUtil.showToast(mContext, "\u8bf7\u8f93\u516511\u4f4d\u6709\u6548\u624b\u673a\u53f7");
            return false;
        }
        return true;
    }

    private void httpGetActivityDetailsList() {
        // Park and customer ids come from SPUtils, and name and phone come from the fields as they
        // read at the moment of the click.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        EnrollReq enrollReq = new EnrollReq();
        enrollReq.setActivityId(mActivityId);
        enrollReq.setParkId((String) SPUtils.get("park_id"));
        enrollReq.setCustomerUserId((String) SPUtils.get("customer_user_id"));
        enrollReq.setMobile(etTel.getText().toString());
        enrollReq.setName(etName.getText().toString());
        service.enroll(enrollReq)
                .enqueue(new MyCallback<Result<EnrollResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<EnrollResp> result) {
                        // A null result returns without a toast or dismiss, so the dialog stays
                        // open.
                        if (result == null) return;
                        ToastUtil.showToast(ActivityEnrollDialog.this.mContext, "\u62a5\u540d\u6210\u529f\uff01");
                        // Any subscriber on the default bus that handles String events receives
                        // this value and can refresh its details view.
                        EventBus.getDefault().post("event_refresh_hod_details");
                        ActivityEnrollDialog.this.dismiss();
                    }

                    @Override
                    protected void onFail(String error, int code) {
                        // The dialog is not dismissed here, so the user can correct the input and
                        // submit again.
                        ToastUtils.show(ActivityEnrollDialog.this.mContext, error);
                    }
                });
    }

    /**
     * This only stores the id; it takes effect at the next submit.
     */
    public void setActivityId(String activityId) {
        this.mActivityId = activityId;
    }
}
