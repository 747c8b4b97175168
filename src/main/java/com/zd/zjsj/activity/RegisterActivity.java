/*
 * Runs phone registration in two steps. A tap on the code button checks the number, disables the
 * button and asks for an SMS code; the reply starts a one-second countdown that mHandler runs on
 * mCountDownNum until the button is restored. A tap on confirm runs validateForm and then
 * httpRegister. On success the reply's data goes into SPUtils, a second request fetches
 * judge_account_info, the string "finish_login" is posted on the default EventBus, HomeActivity
 * starts and this screen finishes. Each onFail re-enables the button that was disabled before its
 * request.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.GetSmsCodeResp;
import com.zd.zjsj.bean.RegisterReq;
import com.zd.zjsj.bean.RegisterResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.GetSmsCodeReq;
import com.zd.zjsj.http.response.JudgeAppAccountInfo;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration with phone, SMS code and password; a successful registration signs the user in.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * What of a countdown tick; onDestroy uses it to cancel pending ticks.
     */
    private static final int HANDLER_COUNTDOWN_SMS_CODE = 1;
    private EditText etTel, etSmsCode, etPwd;
    private TextView tvGetCode, tvConfirm;

    /**
     * Seconds left on the resend button. Each tick shows the value and then decrements it, so the
     * countdown ends once it drops below zero.
     */
    private int mCountDownNum;
    /**
     * Created during construction on the main thread, so ticks run there and may touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_COUNTDOWN_SMS_CODE) {
                // Postfix decrement: the current value is shown first. With mCountDownNum 60, this
                // tick shows 60 and leaves 59.
                tvGetCode.setText(String.format(getString(R.string.sms_code_format), String.valueOf(mCountDownNum--)));
                // On the tick that shows 0, the count becomes -1, so the same tick restores the
                // enabled "get code" text at once. With 60, the button comes back about 60 seconds
                // after the first tick.
                if (mCountDownNum < 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(getString(R.string.get_sms_code));
                    return true;
                }
                // The next tick is queued one second later. Returning false then lets the
                // Handler's own handleMessage run as well.
                mHandler.sendEmptyMessageDelayed(HANDLER_COUNTDOWN_SMS_CODE, 1000);
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        etTel = (EditText) findViewById(R.id.et_tel);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("注册");
    }

    @Override
    protected void initData() {
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the countdown chain stops once the screen is destroyed.
        mHandler.removeMessages(HANDLER_COUNTDOWN_SMS_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // An invalid number only shows a toast; the button stays enabled.
                if (!AppUtils.isMobile(etTel.getText().toString())) {
                    ToastUtils.show(mContext, "请输入11位有效手机号");
                    return;
                }
                // Disabled before the request so repeated taps cannot send several code requests.
                // It comes back only through onFail or the end of the countdown.
                tvGetCode.setEnabled(false);
                httpGetSmsCode();
                break;
            case R.id.tv_confirm:
                if (validateForm()) {
                    httpRegister();
                }
                break;
        }
    }

    /** Requests a registration SMS code (type "1") and starts the resend countdown. */
    private void httpGetSmsCode() {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        GetSmsCodeReq getSmsCodeReq = new GetSmsCodeReq();
        getSmsCodeReq.setType("1");
        getSmsCodeReq.setMobile(etTel.getText().toString());
        requestService.getSmsCode(getSmsCodeReq).enqueue(new MyCallback<Result<GetSmsCodeResp>>(this) {
            @Override
            protected void onSuccess(Result<GetSmsCodeResp> result) {
                // intervalSec arrives as a String. Integer.parseInt throws NumberFormatException
                // unless it is a plain integer such as "60".
                String intervalTime = result.getData().getIntervalSec();
                mCountDownNum = Integer.parseInt(intervalTime);
                tvGetCode.setText(String.format(getString(R.string.sms_code_format), intervalTime));
                tvGetCode.setEnabled(false);
                // The first tick is sent with no delay and shows the same number onSuccess just
                // wrote. Later ticks count down from there.
                mHandler.sendEmptyMessage(HANDLER_COUNTDOWN_SMS_CODE);
            }

            @Override
            protected void onFail(String name, int errcode) {
                tvGetCode.setEnabled(true);
                ToastUtils.show(mContext, name);
            }
        });
    }

    private void httpRegister() {
        // Disabled for the length of the request so confirm cannot be submitted twice. Both
        // onSuccess and onFail enable it again.
        tvConfirm.setEnabled(false);
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        RegisterReq registerReq = new RegisterReq();
        registerReq.setLoginName(etTel.getText().toString());
        registerReq.setVerifyCode(etSmsCode.getText().toString());
        // The password is sent Base64-encoded. NO_WRAP keeps it on one line with no trailing
        // newline, and getBytes uses the platform default charset. For example, "abc12345" becomes
        // "YWJjMTIzNDU=".
        registerReq.setPassword(Base64.encodeToString(etPwd.getText().toString().getBytes(), Base64.NO_WRAP));
        requestService.register(registerReq).enqueue(new MyCallback<Result<RegisterResp>>(this) {
            @Override
            protected void onSuccess(Result<RegisterResp> result) {
                tvConfirm.setEnabled(true);
                // Runs before HomeActivity is started, so the stored session values already exist
                // when the next screen opens.
                saveLoginInfo(result.getData().getData());
                // Fire-and-forget: its reply arrives after this method has moved on and may come
                // after finish.
                httpGetJudgeAppAccountInfo(result.getData().getData());
                ToastUtils.show(mContext, "注册成功");
                // The login screen closes itself on this event, as after the WeChat binding.
                EventBus.getDefault().post("finish_login");
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
            }

            @Override
            protected void onFail(String name, int errcode) {
                tvConfirm.setEnabled(true);
                ToastUtils.show(mContext, name);
            }
        });
    }

    /** Stores the session under the same keys as LoginActivity after a login. */
    private void saveLoginInfo(RegisterResp.DataBean data) {
        // The stored password is the text the user typed, not the Base64 form sent in the request.
        // login_name and login_pwd are written through both save and saveStringNotClear.
        SPUtils.save("login_pwd", etPwd.getText().toString());
        SPUtils.save("login_name", data.getLoginName());
        SPUtils.saveStringNotClear("login_name", data.getLoginName());
        SPUtils.saveStringNotClear("login_pwd", etPwd.getText().toString());
        SPUtils.save("user_icon", data.getUserIcon());
        SPUtils.save("park_id", data.getParkId());
        SPUtils.save("park_name", data.getParkName());
        SPUtils.save("ems_userid", data.getEmsUserId());
        SPUtils.save("ems_personid", data.getEmsPersonId());
        SPUtils.save("park_user_id", data.getParkUserId());
        SPUtils.save("customer_user_id", data.getParkUserId());
        SPUtils.save("user_type", data.getUserType());
        SPUtils.save("token", data.getToken());
        SPUtils.save("domain_id", data.getDomainId());
        SPUtils.save("person_id", data.getPersonId());
        SPUtils.save("person_name", data.getPersonName());
        SPUtils.save("nick_name", data.getNickName());
        SPUtils.save("phone", data.getPhone());
        SPUtils.save("isVirtual", data.getIsVirtual());
        SPUtils.save("company_name", data.getCompanyName());
        SPUtils.save("company_id", data.getCompanyId());
        SPUtils.save("is_admin", data.getIsAdmin());
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. With an empty
     * code and an empty password, only the code message appears.
     */
    private boolean validateForm() {
        if (!AppUtils.isMobile(etTel.getText().toString())) {
            ToastUtils.show(mContext, "请输入11位有效手机号");
            return false;
        }
        if (etSmsCode.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_sms_code);
            return false;
        }
        if (etPwd.getText().length() == 0) {
            ToastUtils.show(mContext, R.string.please_input_new_pwd);
            return false;
        }
        // Needs at least 8 characters with at least one digit and at least one ASCII letter.
        // "abc12345" and "1234567a" pass; "abcdefgh", "12345678" and "ab1" fail.
        if (!etPwd.getText().toString().matches("^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$")) {
            ToastUtils.show(mContext, "密码必须至少8个字符，而且同时包含字母和数字");
            return false;
        }
        return true;
    }

    /** As after a login: stores SP judge_account_info. */
    private void httpGetJudgeAppAccountInfo(RegisterResp.DataBean data) {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        // userType and isVirtual must be numeric strings, because Integer.parseInt throws on null
        // or non-numeric text before any request is sent.
        requestService.judgeAppAccountInfo(Integer.parseInt(data.getUserType()), data.getPersonId(),
                Integer.parseInt(data.getIsVirtual())).enqueue(new MyCallback<Result<JudgeAppAccountInfo>>(this) {
            @Override
            protected void onSuccess(Result<JudgeAppAccountInfo> result) {
                SPUtils.save("judge_account_info", result.getData().getValue());
            }

            // A failure is ignored, so any judge_account_info already stored stays as it was.
            @Override
            protected void onFail(String name, int errcode) {
            }
        });
    }
}
