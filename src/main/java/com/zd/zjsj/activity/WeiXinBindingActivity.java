/*
 * Binds a phone number through an SMS code and logs the user in with the result. Tapping "get
 * code" sends the number to getSmsCode and starts a countdown on the button, using the interval
 * the server returns. Tapping bind checks the form and calls appOneKeyLogin with the phone, code,
 * the Intent's "code" extra and the push token. On success it saves the returned user fields
 * through SPUtils, posts "finish_login" on EventBus, opens HomeActivity and finishes.
 * mCountDownNum and mHandler are shared by the SMS callback and the countdown loop, and onDestroy
 * clears any pending tick.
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
import com.zd.zjsj.bean.RegisterResp;
import com.zd.zjsj.bean.WeiXinLoginReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.GetSmsCodeReq;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.push.PushHelper;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信绑定手机号
 */
public class WeiXinBindingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WinXinBindingActivity";
    private EditText etTel;
    private EditText etSmsCode;
    private TextView tvGetCode;
    private TextView tv_binding;

    /**
     * Written by the SMS success callback and counted down by mHandler. It holds the next value
     * the button label will show.
     */
    private int mCountDownNum;

    private final int HANDLER_COUNTDOWN_SMS_CODE = 1;

    /**
     * Each message shows the current number, then decrements it and reschedules itself one second
     * later. With an interval of "60", the label shows 60 (set in onSuccess), 60 again, 59, and so
     * on down to 0. At that point the count becomes -1, the button is re-enabled and the label
     * resets, about 61 seconds in all.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_COUNTDOWN_SMS_CODE) {
                tvGetCode.setText(String.format(getString(R.string.sms_code_format), String.valueOf(mCountDownNum--)));
                if (mCountDownNum < 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(getString(R.string.get_sms_code));
                    return true;
                }
                mHandler.sendEmptyMessageDelayed(HANDLER_COUNTDOWN_SMS_CODE, 1000);
            }
            return false;
        }
    });

    private String umengToken;

    @Override
    protected int getContentView() {
        return R.layout.activity_weixin_binding;
    }

    @Override
    protected void initView() {
        etTel = findViewById(R.id.et_tel);
        etSmsCode = findViewById(R.id.et_sms_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tv_binding = findViewById(R.id.tv_binding);
    }

    @Override
    protected void initData() {
        initTitle();
        initListener();

        // Reads PushHelper.UM_TOKEN once. A value that arrives later is not picked up by this
        // screen.
        umengToken = PushHelper.UM_TOKEN;
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("绑定手机号");
    }

    private void initListener() {
        tvGetCode.setOnClickListener(this);
        tv_binding.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so the handler does not update views after the screen is
        // destroyed.
        mHandler.removeMessages(HANDLER_COUNTDOWN_SMS_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Disabled until the request fails or the countdown ends, so only one code request
                // can be in flight. The number is sent as typed; validateForm runs only for
                // binding.
                tvGetCode.setEnabled(false);
                httpGetSmsCode();
                break;
            case R.id.tv_binding:  //绑定手机号  +微信AppId + AppSecret
                if (!validateForm()) {
                    return;
                }
                httpBinding();
                break;
        }
    }

    /**
     * 提交绑定验证码请求
     */
    private void httpGetSmsCode() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        GetSmsCodeReq req = new GetSmsCodeReq();
        req.setMobile(etTel.getText().toString());

        service.getSmsCode(req).enqueue(new MyCallback<Result<GetSmsCodeResp>>(this) {
            @Override
            protected void onSuccess(Result<GetSmsCodeResp> result) {
                ToastUtils.showLong(mContext, result.getMessage());
                // intervalSec is parsed as an int. A non-numeric value makes Integer.parseInt
                // throw a NumberFormatException.
                String intervalSec = result.getData().getIntervalSec();
                mCountDownNum = Integer.parseInt(intervalSec);
                tvGetCode.setText(String.format(getString(R.string.sms_code_format), intervalSec));
                mHandler.sendEmptyMessage(HANDLER_COUNTDOWN_SMS_CODE);
            }

            @Override
            protected void onFail(String msg, int stateCode) {
                tvGetCode.setEnabled(true);
                ToastUtils.showLong(mContext, msg);
            }
        });
    }

    /**
     * 提交绑定请求
     */
    private void httpBinding() {
        // Disabled during the request to block repeat submissions; both callbacks re-enable it.
        tv_binding.setEnabled(false);

        String id = "YOUR_WECHAT_APP_ID";
        // NO_WRAP produces one Base64 line with no trailing newline.
        String appId = Base64.encodeToString(id.getBytes(), Base64.NO_WRAP);
        String secret = "YOUR_WECHAT_APP_SECRET";
        String appSecret = Base64.encodeToString(secret.getBytes(), Base64.NO_WRAP);

        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        WeiXinLoginReq req = new WeiXinLoginReq();


        req.setPhone(etTel.getText().toString());
        req.setAuthCode(etSmsCode.getText().toString());
        req.setOpenId(getIntent().getStringExtra("openId"));

        req.setUmToken(umengToken);
        req.setAppId(appId);
        req.setAppSecret(appSecret);

        // The call takes four separate values: the phone, the SMS code, the "code" extra handed
        // over by the starting Intent, and the push token.
        service.appOneKeyLogin(etTel.getText().toString(), etSmsCode.getText().toString(), getIntent().getStringExtra("code"), umengToken).enqueue(new MyCallback<Result<RegisterResp.DataBean>>(this) {
            @Override
            protected void onSuccess(Result<RegisterResp.DataBean> result) {
                tv_binding.setEnabled(true);
                ToastUtils.show(mContext,"绑定成功");
                // 将用户信息保存手机本地
                SPUtils.save("login_name", result.getData().getLoginName());
                SPUtils.save("user_icon", result.getData().getUserIcon());
                SPUtils.save("park_id", result.getData().getParkId());//园区id
                SPUtils.save("park_name", result.getData().getParkName());//园区名称
                // customer_user_id gets the park user id here. StartupAdvActivity2 and
                // WebViewActivity read this key to choose HomeActivity over LoginActivity.
                SPUtils.save("customer_user_id", result.getData().getParkUserId());
                SPUtils.save("park_user_id", result.getData().getParkUserId());
                SPUtils.save("user_type", result.getData().getUserType());
                SPUtils.save("token", result.getData().getToken());
                SPUtils.save("domain_id", result.getData().getDomainId());
                SPUtils.save("person_id", result.getData().getPersonId());
                SPUtils.save("person_name", result.getData().getPersonName());
                SPUtils.save("nick_name", result.getData().getNickName());
                SPUtils.save("phone", result.getData().getPhone());
                SPUtils.save("isVirtual", result.getData().getIsVirtual());
                SPUtils.save("company_name", result.getData().getCompanyName());
                SPUtils.save("company_id", result.getData().getCompanyId());
                SPUtils.save("is_admin", result.getData().getIsAdmin());
                SPUtils.save("ems_userid", result.getData().getEmsUserId());
                SPUtils.save("ems_personid", result.getData().getEmsPersonId());
                // 通过EventBus 发送登录完成事件
                EventBus.getDefault().post("finish_login");
                //跳转到Home
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
            }

            @Override
            protected void onFail(String msg, int stateCode) {
                tv_binding.setEnabled(true);
                ToastUtils.show(mContext,msg);
            }
        });
    }

    private boolean validateForm() {
        // Checks stop at the first failure, so only one toast is shown per attempt.
        if (!AppUtils.isMobile(etTel.getText().toString())) {
            ToastUtils.show(mContext,"请输入11位有效手机号");
            return false;
        }
        if (etSmsCode.getText().length() == 0) {
            ToastUtils.show(mContext,R.string.please_input_sms_code);
            return false;
        }
        return true;
    }

}
