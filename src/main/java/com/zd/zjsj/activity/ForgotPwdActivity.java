/*
 * Resets a password using an SMS code. The phone number is prefilled from the launching Intent, a
 * code is requested, and a countdown blocks new requests until it ends. The new password pair is
 * then validated and sent Base64-encoded. mHandler drives the countdown by re-posting one message
 * each second, and onDestroy stops it. After a successful change, the "from" extra picks the next
 * step: when it holds PwdSettingActivity's class name, close events go out over EventBus and a
 * logout call follows; otherwise LoginActivity is opened.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.GetSmsCodeResp;
import com.zd.zjsj.bean.LogoutReq;
import com.zd.zjsj.bean.ModifyPwdReq;
import com.zd.zjsj.bean.ModifyPwdResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.GetSmsCodeReq;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ForgotPwdActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ForgotPwdActivity";
    private EditText etTel, etSmsCode, etNewPwd, etPwdConfirm;
    private TextView tvGetCode, tvConfirm;
    private ImageView ivNewPwdShow, ivConfirmPwdShow;
    /**
     * Message id shared by the countdown post, the handler's check and the removal in onDestroy.
     */
    private final int HANDLER_COUNTDOWN_SMS_CODE = 1;
    private String mFrom;

    /**
     * Seconds left before another code may be requested; set from the server's interval and
     * decremented once per handled tick.
     */
    private int mCountDownNum;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_COUNTDOWN_SMS_CODE) {
                // Shows the current value, then decrements it. With an interval of 60, the first
                // tick shows 60 and leaves 59. The tick that shows 0 leaves -1, so the button
                // resets after 61 ticks.
                tvGetCode.setText(String.format(getString(R.string.sms_code_format), String.valueOf(mCountDownNum--)));
                if (mCountDownNum < 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(getString(R.string.get_sms_code));
                    return true;
                }
                // Re-posting one delayed message per tick is what keeps the countdown running;
                // returning true above ends the chain.
                mHandler.sendEmptyMessageDelayed(HANDLER_COUNTDOWN_SMS_CODE, 1000);
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected void initView() {
        etTel = (EditText) findViewById(R.id.et_tel);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etPwdConfirm = (EditText) findViewById(R.id.et_pwd_confirm);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivNewPwdShow = (ImageView) findViewById(R.id.iv_new_pwd_show);
        ivConfirmPwdShow = (ImageView) findViewById(R.id.iv_confirm_pwd_show);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the handler stops updating tvGetCode once the activity is
        // destroyed.
        mHandler.removeMessages(HANDLER_COUNTDOWN_SMS_CODE);
    }

    @Override
    protected void initData() {
        // Prefills the number passed by the caller.
        etTel.setText(getIntent().getStringExtra("telephone"));
        // Checked after a successful change against PwdSettingActivity's class name to decide
        // between logout and plain login.
        mFrom = getIntent().getStringExtra("from");
        // Relies on initView having already filled the view fields.
        initListener();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText(R.string.found_pwd);
    }

    void initListener() {
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivNewPwdShow.setOnClickListener(this);
        ivConfirmPwdShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code://获取验证码
                // Disabled at once to block repeat taps while the request is pending; onFail
                // re-enables it, while on success it stays disabled until the countdown ends.
                tvGetCode.setEnabled(false);
                httpGetSmsCode();
                break;
            case R.id.tv_confirm:
                if (validateForm()) {
                    httpModifyPwd();
                }
                break;
            case R.id.iv_new_pwd_show:
                // The icon's selected state tracks whether the password is shown; when selected,
                // the text is masked again and the state cleared.
                if (ivNewPwdShow.isSelected()) {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivNewPwdShow.setSelected(false);
                } else {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivNewPwdShow.setSelected(true);
                }
                break;
            case R.id.iv_confirm_pwd_show:
                if (ivConfirmPwdShow.isSelected()) {
                    etPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivConfirmPwdShow.setSelected(false);
                } else {
                    etPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivConfirmPwdShow.setSelected(true);
                }
                break;
        }
    }


    private void httpGetSmsCode() {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        GetSmsCodeReq getSmsCodeReq = new GetSmsCodeReq();
        getSmsCodeReq.setType("2");
        // The number is sent as typed; it is not checked on this side.
        getSmsCodeReq.setMobile(etTel.getText().toString());
        requestService.getSmsCode(getSmsCodeReq)
                .enqueue(new MyCallback<Result<GetSmsCodeResp>>(this) {
                    @Override
                    protected void onSuccess(Result<GetSmsCodeResp> result) {
                        String intervalTime = result.getData().getIntervalSec();
                        // The interval arrives as a string and is parsed into whole seconds.
                        mCountDownNum = Integer.parseInt(intervalTime);
                        tvGetCode.setText(String.format(getString(R.string.sms_code_format), intervalTime));
                        //count down
                        tvGetCode.setEnabled(false);
                        // Sends the first tick immediately, so the handler repeats the starting
                        // value before counting down.
                        mHandler.sendEmptyMessage(HANDLER_COUNTDOWN_SMS_CODE);

                    }

                    @Override
                    protected void onFail(String name, int errcode) {
                        tvGetCode.setEnabled(true);
                        ToastUtils.show(ForgotPwdActivity.this.mContext, name);
                    }
                });
    }

    private void httpModifyPwd() {
        // Stays disabled for the whole request; both callbacks re-enable it.
        tvConfirm.setEnabled(false);
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        ModifyPwdReq modifyPwdReq = new ModifyPwdReq();
        modifyPwdReq.setLoginName(etTel.getText().toString());
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etPwdConfirm.getText().toString();
        // NO_WRAP keeps the encoded values free of line breaks; for example "abc12345" becomes
        // "YWJjMTIzNDU=". getBytes uses the platform default charset.
        String encodedPwd = Base64.encodeToString(newPwd.getBytes(), Base64.NO_WRAP);
        String encodedConfirmPwd = Base64.encodeToString(confirmPwd.getBytes(), Base64.NO_WRAP);
        modifyPwdReq.setNewPwd(encodedPwd);
        modifyPwdReq.setRePwd(encodedConfirmPwd);
        modifyPwdReq.setVerifyCode(etSmsCode.getText().toString());
        requestService.modifyPwd(modifyPwdReq).enqueue(new MyCallback<Result<ModifyPwdResp>>(this) {
            @Override
            protected void onSuccess(Result<ModifyPwdResp> result) {
                // On success, the flow branches on where this screen was opened from.
                tvConfirm.setEnabled(true);
                //judge whether modify pwd at settings or not,
                if (PwdSettingActivity.class.getName().equals(mFrom)) {
                    //here need finish the Settings activity
                    EventBus.getDefault().post("event_close_settings");
                    // Together with the post above, asks the settings screens listening on
                    // EventBus to close before logging out.
                    EventBus.getDefault().post("event_close_pwd_settings");
                    //then logout
                    httpLogout();
                } else {
                    // On this path the activity itself is not finished; LoginActivity opens on top
                    // of it.
                    ToastUtils.show(ForgotPwdActivity.this.mContext, R.string.pwd_modify_success);
                    startActivity(new Intent(ForgotPwdActivity.this.mContext, LoginActivity.class));
                }
            }

            @Override
            protected void onFail(String name, int errcode) {
                //enable button
                tvConfirm.setEnabled(true);
                ToastUtils.show(ForgotPwdActivity.this.mContext, name);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message: code
     * present, new password present, password pattern, confirmation present, then both passwords
     * equal.
     */
    boolean validateForm() {
        if (etSmsCode.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_sms_code);
            return false;
        }
        if (etNewPwd.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_new_pwd);
            return false;
        }
        // Needs at least 8 characters with at least one digit and one letter. "abcd1234" passes,
        // "abcdefgh" fails for lack of a digit, and "abc123" fails on length.
        if (!etNewPwd.getText().toString().matches("^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$")) {
            ToastUtils.show(mContext, "密码必须至少8个字符，而且同时包含字母和数字");
            return false;
        }
        if (etPwdConfirm.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_new_pwd_again);
            return false;
        }

        // Compares the text content of the two fields; the earlier checks already ensure both are
        // non-empty.
        if (!TextUtils.equals(etPwdConfirm.getText().toString(), etNewPwd.getText().toString())) {
            ToastUtils.show(mContext, R.string.input_pwd_diff);
            return false;
        }

        return true;
    }

    /**
     * Ends the session after a password change made from settings. Only success navigates: it
     * opens login, finishes this screen, asks home to close and clears the stored preferences.
     */
    private void httpLogout() {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        requestService.logout(new LogoutReq()).enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> result) {
                //jump to login activity
                startActivity(new Intent(ForgotPwdActivity.this.mContext, LoginActivity.class));
                //finish self
                finish();
                //finish the home activity
                EventBus.getDefault().post("event_close_home");
                // Preferences are cleared last, after the navigation and close event are issued.
                SPUtils.clear(ForgotPwdActivity.this.mContext);
            }

            // A failed logout is ignored, so the user stays on this screen.
            @Override
            protected void onFail(String name, int errcode) {

            }
        });
    }


}
