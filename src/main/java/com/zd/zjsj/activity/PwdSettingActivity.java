/*
 * Lets a signed-in user change the password from three fields (old, new, confirm). A confirm click
 * runs validateForm, then httpUpdatePwd sends all three values Base64-encoded. On success it posts
 * "event_close_settings" and chains into httpLogout, whose success opens login, finishes this
 * screen, posts "event_close_home" and clears SPUtils. The forgot link instead starts
 * ForgotPwdActivity with the stored phone and this class name. That screen may later finish this
 * one through the EventBus handler.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.LogoutReq;
import com.zd.zjsj.bean.UpdatePwdReq;
import com.zd.zjsj.bean.UpdatePwdResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password change for a signed-in user (old, new, confirm). After a change the user signs in again,
 * as ForgotPwdActivity does for a change made from the settings.
 */
public class PwdSettingActivity extends BaseActivity implements View.OnClickListener {
    private EditText etOldPwd, etNewPwd, etPwdConfirm;
    private TextView tvConfirm, tvPwdForgot;

    @Override
    protected int getContentView() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    protected void initView() {
        etOldPwd = (EditText) findViewById(R.id.et_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etPwdConfirm = (EditText) findViewById(R.id.et_pwd_confirm);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvPwdForgot = (TextView) findViewById(R.id.tv_pwd_forgot);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {
        tvConfirm.setOnClickListener(this);
        tvPwdForgot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (validateForm()) {
                    httpUpdatePwd();
                }
                break;
            case R.id.tv_pwd_forgot:
                Intent intent = new Intent(mContext, ForgotPwdActivity.class);
                // The phone comes from the values saved at sign-in; "from" carries this class name
                // so ForgotPwdActivity can tell it was opened from the settings, and the test of
                // that flow expects a sign-out afterwards.
                intent.putExtra("telephone", SPUtils.get("phone"));
                intent.putExtra("from", PwdSettingActivity.class.getName());
                startActivity(intent);
                break;
        }
    }

    private void httpUpdatePwd() {
        // Disabling the button blocks a second submit while the request is pending; both callbacks
        // enable it again.
        tvConfirm.setEnabled(false);
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        UpdatePwdReq req = new UpdatePwdReq();
        // NO_WRAP keeps the encoding on one line with no trailing newline; for example "abcd12345"
        // is sent as "YWJjZDEyMzQ1". getBytes uses the platform default charset.
        req.setOldPwd(Base64.encodeToString(etOldPwd.getText().toString().getBytes(), Base64.NO_WRAP));
        req.setNewPwd(Base64.encodeToString(etNewPwd.getText().toString().getBytes(), Base64.NO_WRAP));
        req.setRePwd(Base64.encodeToString(etPwdConfirm.getText().toString().getBytes(), Base64.NO_WRAP));
        requestService.updatePwd(req).enqueue(new MyCallback<Result<UpdatePwdResp>>(this) {
            @Override
            protected void onSuccess(Result<UpdatePwdResp> result) {
                tvConfirm.setEnabled(true);
                ToastUtils.show(mContext, R.string.pwd_modify_success);
                // Posted before the logout call, so the settings screen is asked to close even
                // when the logout later fails.
                EventBus.getDefault().post("event_close_settings");
                httpLogout();
            }

            @Override
            protected void onFail(String name, int errcode) {
                tvConfirm.setEnabled(true);
                ToastUtils.show(mContext, name);
            }
        });
    }

    /** Signs out after the change, then opens the login screen. */
    private void httpLogout() {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        requestService.logout(new LogoutReq()).enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> result) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                EventBus.getDefault().post("event_close_home");
                SPUtils.clear(mContext);
            }

            @Override
            protected void onFail(String name, int errcode) {
                // On a failed logout only the message is shown: this screen stays open and the
                // stored values are kept.
                ToastUtils.show(mContext, name);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast. The
     * old password is only checked for being non-empty. The new one must pass the pattern, and the
     * confirmation must then match it exactly.
     */
    private boolean validateForm() {
        if (etOldPwd.getText().length() == 0) {
            ToastUtils.show(mContext, "请输入原密码");
            return false;
        }
        if (etNewPwd.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_new_pwd);
            return false;
        }
        // The two lookaheads require at least one digit and one ASCII letter, and ".{8,}" requires
        // eight or more characters; "abcdefgh" fails for lack of a digit, while "abcd12345"
        // passes.
        if (!etNewPwd.getText().toString().matches("^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$")) {
            ToastUtils.show(mContext, "密码必须至少8个字符，而且同时包含字母和数字");
            return false;
        }
        if (etPwdConfirm.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_new_pwd_again);
            return false;
        }
        if (!TextUtils.equals(etPwdConfirm.getText().toString(), etNewPwd.getText().toString())) {
            ToastUtils.show(mContext, R.string.input_pwd_diff);
            return false;
        }
        return true;
    }

    /** ForgotPwdActivity closes this screen when the password was reset from the settings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(String event) {
        // Any other string event is ignored.
        if ("event_close_pwd_settings".equals(event)) {
            finish();
        }
    }
}
