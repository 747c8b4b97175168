/*
 * Runs the login screen: it fills in saved credentials, validates the form and the agreement
 * checkbox, then posts account and password through Retrofit. On success it writes the returned
 * user and session fields into SPUtils and opens HomeActivity. A second path sends a WeChat auth
 * request; the result comes back as a WeiXin event on EventBus, and its code goes to
 * getAppUserInfo, which either logs in the same way or opens the binding screen. The hasNameAndPwd
 * flag links restored passwords to later edits. EventBus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.zd.zjsj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ansen.http.net.HTTPCaller;
import com.ansen.http.net.RequestDataCallback;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.WeiXin;
import com.zd.zjsj.bean.WeiXinInfo;
import com.zd.zjsj.bean.WeiXinToken;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.LoadingDialog;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.LoginReq;
import com.zd.zjsj.http.response.JudgeAppAccountInfo;
import com.zd.zjsj.http.response.LoginResp;
import com.zd.zjsj.http.response.weiXinLoginResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.push.PushHelper;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ShareUtil;
import com.zd.zjsj.utils.ToastUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 登录页面
 */

public class LoginActivity extends Activity implements View.OnClickListener, TextWatcher{
    private static final String TAG = "LoginActivity";
    EditText etAccount;
    EditText etPwd;
    TextView tvLogin;
    TextView tvRegister;
    TextView tvPwdForgot;
    ImageView ivAccountDel;
    ImageView ivPwdDel;
    ImageView ivPwdShowHide;
    private TextView tvServiceTerm;
    private TextView tvPrivacyPolicy;

    /**
     * True only when initData restored both name and password from the "sp_login_name" store; the
     * first later edit of either field, or showing the password, empties the password field and
     * clears this flag through delPwd.
     */
    private boolean hasNameAndPwd;

    private LinearLayout ll_login;
    private ProgressBar pb_loadding;
    private String umengToken;
    ImageView iv_wechat_login;

    /**
     * Set in initData; the key is used to create and register the IWXAPI instance, and both are
     * put into the token URL in getAccessToken.
     */
    private String weixin_key = "";
    private String weixin_secret = "";

    //微信
    private IWXAPI wxAPI;
    private LoadingDialog loadingDialog;
    private ImageView iv_app_logo;
    private LinearLayout ll_change_http;
    private TextView tv_userinfo;
    private CheckBox cb_agree;
    /**
     * Holds the most recent binding-screen Intent built in getAppUserInfo's failure callback.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into the views it looks up
        // and attaches listeners to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        initLoadingDialog();
    }

    protected void initView(){
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        pb_loadding = (ProgressBar) findViewById(R.id.pb_loadding);

        etAccount = (EditText)findViewById(R.id.et_account);
        etPwd = (EditText)findViewById(R.id.et_pwd);
        ivPwdShowHide = (ImageView)findViewById(R.id.iv_pwd_show_hide);

        tvLogin = (TextView)findViewById(R.id.tv_login);
        tvRegister = (TextView)findViewById(R.id.tv_register);
        tvPwdForgot = (TextView)findViewById(R.id.tv_pwd_forgot);

        ivAccountDel = (ImageView)findViewById(R.id.iv_account_del);
        ivPwdDel = (ImageView)findViewById(R.id.iv_pwd_del);

        tvServiceTerm = findViewById(R.id.tv_service_term);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        iv_wechat_login = findViewById(R.id.iv_wechat_login);
        ll_change_http = findViewById(R.id.ll_change_http);
        iv_app_logo = findViewById(R.id.iv_app_logo);
        tv_userinfo = findViewById(R.id.tv_userinfo);
        cb_agree = findViewById(R.id.cb_agree);

        // Clears the launcher icon badge count each time the login screen is created.
        ShortcutBadger.applyCount(this,0);
        // The server-switch row is hidden here, though initListener still attaches the click
        // handler that opens ChangeHttpActivity.
        ll_change_http.setVisibility(View.GONE);
    }

    private void initLoadingDialog(){
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("正在登录中...");
    }

    protected void initData(){
        // First fill comes from the not-clear store, which onHttpLoginSuccess writes; the block
        // below then overwrites the fields when the "sp_login_name" store also has a name.
        String name = SPUtils.getStringNotClear("login_name");
        String pwd = SPUtils.getStringNotClear("login_pwd");
        if(!TextUtils.isEmpty(name)){
            etAccount.setText(name);
        }

        if(!TextUtils.isEmpty(pwd)){
            etPwd.setText(pwd);
        }

        weixin_key = "YOUR_WEIXIN_APP_ID";
        weixin_secret = "YOUR_WEIXIN_APP_SECRET";

        // 注册eventbus
        EventBus.getDefault().register(this);

        //微信
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxAPI = WXAPIFactory.createWXAPI(this, weixin_key, true);
        // 将应用的appId注册到微信
        wxAPI.registerApp(weixin_key);

        umengToken = PushHelper.getDeviceToken();

        SPUtils.putStringSet("pref_cookies", null);
        // Only this second source sets hasNameAndPwd, and only when both name and password are
        // non-empty, for example name "138..." and a saved password.
        String login_name = SPUtils.get("login_name", "sp_login_name");
        String login_pwd = SPUtils.get("login_pwd", "sp_login_name");
        if(!TextUtils.isEmpty(login_name)){

            ivAccountDel.setVisibility(View.VISIBLE);
            etAccount.setText(login_name);
            if(!TextUtils.isEmpty(login_pwd)){
                etPwd.setText(login_pwd);
                hasNameAndPwd = true;
            }
        }

        // validateForm writes "1" under this key after the first fully valid submit, so the
        // checkbox comes back pre-checked on later launches.
        String argreenment = SPUtils.getStringNotClear("argreenment");
        if (argreenment.equals("1") || argreenment == "1"){
            cb_agree.setChecked(true);
        }

        // Listeners are attached last, so the setText calls above do not fire the watchers;
        // otherwise delPwd would run at once and wipe the password just restored.
        initListener();
    }

    /**
     * The account field uses this activity as its TextWatcher, while the password field gets an
     * anonymous one; both call delPwd(false) before toggling their clear icon.
     */
    void initListener(){
        tvPrivacyPolicy.setOnClickListener(this);
        tvServiceTerm.setOnClickListener(this);

        ivPwdShowHide.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvPwdForgot.setOnClickListener(this);

        etAccount.addTextChangedListener(this);
        ivAccountDel.setOnClickListener(this);
        ivPwdDel.setOnClickListener(this);
        ll_change_http.setOnClickListener(this);
        iv_wechat_login.setOnClickListener(this);
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing the keyboard's Go action runs the same validate-then-login path as the
                // login button, without hiding the keyboard; returning false leaves the event to
                // the default handling.
                if (i==EditorInfo.IME_ACTION_GO) {
                    if(validateForm()){
                        MyApplication.getInstance().getGlobal();
                        httpLogin();
                    }
                }
                return false;
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // delPwd sets the text to "", which re-enters this watcher; because delPwd clears
                // the flag before that, the nested call does nothing and the recursion stops after
                // one level.
                delPwd(false);
                if(etPwd.getText().length() == 0)
                    ivPwdDel.setVisibility(View.GONE);
                else
                    ivPwdDel.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * clearStored is true only from the show-password click, where the saved "login_pwd" in the
     * "sp_login_name" store is also removed. The flag is cleared before setText so the re-entrant
     * watcher call returns at once.
     */
    private void delPwd(boolean clearStored){
        if(hasNameAndPwd){
            hasNameAndPwd = false;
            etPwd.setText("");
            if(clearStored)
                SPUtils.save("login_pwd", null,"sp_login_name");
        }
    }

    void httpLogin(){
        // The button stays disabled, showing the in-progress text, until onHttpLoginSuccess or
        // onHttpLoginFail re-enables it.
        tvLogin.setEnabled(false);
        tvLogin.setText(getString(R.string.login_ing));
        RequestService userService = RetrofitFactory.getInstance(this).create(RequestService.class);

        LoginReq info = new LoginReq();
        String loginName = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        info.setUmengToken(PushHelper.getDeviceToken());
        info.setLoginName(loginName);
        // The password is sent Base64-encoded with NO_WRAP so no trailing newline is added; for
        // example "abc" becomes "YWJj".
        info.setPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));

        userService.login(info).enqueue(new MyCallback<Result<LoginResp>>(this){
            @Override
            protected void onSuccess(Result<LoginResp> data) {
                // An empty response or missing data is treated as a failure with errorCode 0,
                // which also clears the password field in onHttpLoginFail.
                if(data == null || data.getData() == null) {
                    onHttpLoginFail(data == null ? null : data.getMsg(),0);
                    return;
                }
                onHttpLoginSuccess(data.getData());
            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {
                onHttpLoginFail(errorMsg, errorCode);
            }
        });
    }

    void onHttpLoginSuccess(LoginResp data){
        // Name and password are written to both the default store and the not-clear store;
        // initData reads both back on the next launch to pre-fill the form.
        SPUtils.save("login_pwd", etPwd.getText().toString());
        SPUtils.save("login_name", data.getLoginName());
        SPUtils.saveStringNotClear("login_name",data.getLoginName());
        SPUtils.saveStringNotClear("login_pwd",etPwd.getText().toString());
        SPUtils.save("user_icon", data.getUserIcon());
        SPUtils.save("park_id",data.getParkId());
        SPUtils.save("park_name",data.getParkName());
        SPUtils.save("ems_userid",data.getEmsUserId());
        SPUtils.save("ems_personid",data.getEmsPersonId());
        SPUtils.save("park_user_id",data.getParkUserId());
        // customer_user_id is given the same park user id as park_user_id.
        SPUtils.save("customer_user_id",data.getParkUserId());
        SPUtils.save("user_type",data.getUserType());
        SPUtils.save("token",data.getToken());
        SPUtils.save("domain_id",data.getDomainId());
        SPUtils.save("person_id",data.getPersonId());
        SPUtils.save("person_name",data.getPersonName());
        SPUtils.save("nick_name",data.getNickName());
        SPUtils.save("phone",data.getPhone());
        SPUtils.save("isVirtual",data.getIsVirtual());
        SPUtils.save("company_name",data.getCompanyName());
        SPUtils.save("company_id",data.getCompanyId());
        SPUtils.save("yqtPersonId",data.getYqtPersonId());
        SPUtils.save("is_admin",data.getIsAdmin());


        // Fire-and-forget: its result is stored asynchronously under "judge_account_info", usually
        // after finish() below has run.
        httpGetJudgeAppAccountInfo(data.getUserType(),data.getPersonId(),data.getIsVirtual());

        tvLogin.setEnabled(true);
        tvLogin.setText(getString(R.string.login));
        ToastUtils.show(this, R.string.login_success);
        // finish() only schedules the close, so this activity is still a usable context for the
        // startActivity call that follows.
        finish();
        startActivity(new Intent(this, HomeActivity.class));

    }

    private void httpGetJudgeAppAccountInfo(String userType, String personId, String isParkVirtual) {
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        // Integer.parseInt throws NumberFormatException on null or non-numeric text; for example
        // "1" becomes 1.
        Call<Result<JudgeAppAccountInfo>> result = requestService.judgeAppAccountInfo(Integer.parseInt(userType),personId,Integer.parseInt(isParkVirtual));
        result.enqueue(new MyCallback<Result<JudgeAppAccountInfo>>(this) {
            @Override
            protected void onSuccess(Result<JudgeAppAccountInfo> data) {
                // Missing data leaves any previously saved "judge_account_info" value in place;
                // the failure callback also leaves it unchanged.
                if(data == null || data.getData() == null) {
                    return;
                }
                SPUtils.save("judge_account_info", data.getData().getValue());
            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {

            }
        });

    }

    void onHttpLoginFail(String errorMsg, int errorCode){
        ToastUtils.show(this, errorMsg);
        // errorCode 0 includes the empty-response case from httpLogin; clearing the field fires
        // the password watcher, which hides the clear icon.
        if(errorCode == 0) etPwd.setText(null);
        tvLogin.setEnabled(true);
        tvLogin.setText(getString(R.string.login));
        // The stored company_id is reset to null on every failed login.
        SPUtils.save("company_id",null);
    }

    /**
     * Checks run in order, account, then password, then agreement, and only the first failing one
     * shows a toast. The agreement flag is saved only when all three pass.
     */
    boolean validateForm(){
        if(etAccount.length() == 0){
            ToastUtils.show(this, R.string.please_input_account);
            return false;
        }else if(etPwd.length() == 0){
            ToastUtils.show(this, R.string.please_input_pwd);
            return false;
        }

        if (!cb_agree.isChecked()){
            ToastUtils.show(this, "请先同意协议");
            return false;
        }

        SPUtils.saveStringNotClear("argreenment","1");

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any account edit clears a restored password but keeps the stored copy, because delPwd
        // gets false here.
        delPwd(false);
        if(etAccount.getText().length() == 0)
            ivAccountDel.setVisibility(View.GONE);
        else
            ivAccountDel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_account_del:
                // Clearing the field fires afterTextChanged, which hides this icon and calls
                // delPwd.
                etAccount.setText(null);
                break;
            case R.id.iv_pwd_del:
                etPwd.setText(null);
                break;
            case R.id.iv_pwd_show_hide:
                // The selected state means the password is currently shown as plain text; this
                // branch masks it again.
                if(ivPwdShowHide.isSelected()){
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwdShowHide.setSelected(false);
                }else{
                    // Before a restored password can be shown, it is emptied and its stored copy
                    // removed; typed passwords (flag false) are shown unchanged.
                    delPwd(true);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwdShowHide.setSelected(true);
                }
                break;
            case R.id.tv_login:
                if(validateForm()){
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                    MyApplication.getInstance().getGlobal();
                    httpLogin();
                }
                break;
            case R.id.tv_privacy_policy:
                CommH5WithTitleAty.startCommonH5(this, HttpUrl.H5_PRIVACY_POLICY,"隐私政策");
                break;
            case R.id.tv_pwd_forgot:
                Intent it = new Intent(this, ForgotPwdActivity.class);
                // Passes the current account text as the "telephone" extra, or an empty string
                // when the field is blank.
                it.putExtra("telephone",TextUtils.isEmpty(etAccount.getText().toString())?"":etAccount.getText().toString());
                startActivity(it);
                break;
            case R.id.tv_register://注册
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_service_term:
                CommH5WithTitleAty.startCommonH5(this, HttpUrl.H5_SERVICE_TERMS,"用户协议");
                break;
            case R.id.iv_wechat_login:
                //微信登录
                wxLogin();
                break;
            case R.id.ll_change_http:
                startActivity(new Intent(LoginActivity.this,ChangeHttpActivity.class));
                break;
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin(){
        // The check looks for the WeChat package name; without it a toast is shown and no request
        // is sent.
        if(!ShareUtil.isWeixinAvilible(this,"com.tencent.mm")){
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, giving each auth request a distinct
        // value.
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
        Log.i("ansen","微信登录.....");
        // The dialog opened here is closed in getAppUserInfo's callbacks once the WeChat code has
        // gone to the backend.
        showLoading();
    }

    /**
     * 显示loading弹窗
     */
    public void showLoading(){
        LogUtils.LogE("missmo",loadingDialog.isShowing()+"");
        if(loadingDialog!= null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    /**
     * 隐藏loading弹窗
     */
    public void hideLoading(){
        if(loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 监听微信登录回调
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        //1.微信回调结果
        if(object instanceof WeiXin) {
            // Because the subscriber takes Object, every event posted on the default bus reaches
            // it. WeiXin type 1 carries an auth code, types 2 and 3 (share and pay) are only
            // logged, and the String "finish_login" closes this screen.
            WeiXin weiXinMessage = (WeiXin) object;
            Log.i("ansen","收到eventbus请求 type:"+weiXinMessage.getType());

            //微信授权回调
            if(weiXinMessage.getType() == 1){
                LogUtils.LogD("missco","微信登录code："+weiXinMessage.getCode());
                // The auth code is passed directly to the backend lookup in getAppUserInfo.
                getAppUserInfo(weiXinMessage.getCode());
            }else if(weiXinMessage.getType() == 2){
                //分享的回调
                switch (weiXinMessage.getErrCode())
                {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝
                        Log.i("ansen","微信分享被拒绝.....");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL: //取消
                        Log.i("ansen","微信分享取消.....");
                        break;
                    case BaseResp.ErrCode.ERR_OK://成功
                        Log.i("ansen","微信分享成功.....");
                        break;
                }
            }else if(weiXinMessage.getType() == 3){
                //支付的回调
                switch (weiXinMessage.getErrCode()) {
                    case BaseResp.ErrCode.ERR_OK:  // 成功
                        Log.i("ansen","微信支付成功.....");
                        break;
                    default:
                        break;
                }
            }
            //2.关闭Activity
        } else if(object instanceof String) {
            // Lets another screen close this one by posting "finish_login" on EventBus.
            if("finish_login".equals((String)object)){
                finish();
            }
        }
    }

    /**
     * 获取token
     * @param code
     */
    public void getAccessToken(String code){
        // Builds the OAuth access-token request from app id, secret and auth code. On success
        // getWeiXinUserInfo uses the returned token and openid, and then passes the openid to
        // getAppUserInfo.
        String token_url ="https://api.weixin.qq.com/sns/oauth2/access_token?appid="+weixin_key+"&secret="+weixin_secret
                +"&code="+code+"&grant_type=authorization_code";
        HTTPCaller.getInstance().get(WeiXinToken.class, token_url, null, new RequestDataCallback<WeiXinToken>() {
            @Override
            public void dataCallback(WeiXinToken obj) {
                // An errcode of 0 means the token request succeeded; any other value is only
                // logged and the chain stops.
                if(obj.getErrcode() == 0){
                    //获取到token
                    getWeiXinUserInfo(obj);
                }else{
                    Log.i("ansen","获取微信token失败");
                }
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    public void getWeiXinUserInfo(WeiXinToken weiXinToken){
        // Requests the WeChat profile using the access token and openid from getAccessToken.
        String user_url = "https://api.weixin.qq.com/sns/userinfo?access_token="+weiXinToken.getAccess_token()
                +"&openid="+weiXinToken.getOpenid();
        HTTPCaller.getInstance().get(WeiXinInfo.class, user_url, null, new RequestDataCallback<WeiXinInfo>() {
            @Override
            public void dataCallback(WeiXinInfo obj) {
                LogUtils.LogD("Weixin-UserInfo","昵称:"+obj.getNickname()+"\n"+"年龄:"+obj.getAge()+"\n"+"头像地址:"+obj.getHeadimgurl());

                // The openid, not an auth code, goes to the backend lookup on this path.
                getAppUserInfo(obj.getOpenid());
            }
        });
    }

    /**
     * 根据微信code查询对应的手机账号。找到则登录成功，未绑定则跳转到绑定页面
     * @param code
     */
    public void getAppUserInfo(String code){
        //先调用接口判断是否有对应的手机账号
        RequestService userService = RetrofitFactory.getInstance(this).create(RequestService.class);
        LoginReq info = new LoginReq();
        info.setUmengToken(PushHelper.getDeviceToken());

        // Sends the code with the push device token. Success mirrors onHttpLoginSuccess but writes
        // neither password nor not-clear values, and adds a slide transition to HomeActivity.
        userService.getAppUserInfo(code,PushHelper.getDeviceToken()).enqueue(new MyCallback<Result<weiXinLoginResp.DataBean>>(this) {
            @Override
            protected void onSuccess(Result<weiXinLoginResp.DataBean> data) {
                // The loading dialog is hidden first in both callbacks, so it closes whatever the
                // outcome.
                hideLoading();
                // An empty result returns silently, and the user stays on the login screen.
                if(data == null || data.getData() == null) {
                    return;
                }
                LogUtils.LogD("weixin-login-success","微信登录获取用户手机号失败");

                SPUtils.save("login_name", data.getData().getLoginName());

                SPUtils.save("user_icon", data.getData().getUserIcon());
                SPUtils.save("ems_userid",data.getData().getEmsUserId());
                SPUtils.save("ems_personid",data.getData().getEmsPersonId());
                SPUtils.save("park_user_id",data.getData().getParkUserId());
                SPUtils.save("park_id",data.getData().getParkId());
                SPUtils.save("park_name",data.getData().getParkName());
                SPUtils.save("customer_user_id",data.getData().getParkUserId());
                SPUtils.save("user_type",data.getData().getUserType());
                SPUtils.save("token",data.getData().getToken());
                SPUtils.save("domain_id",data.getData().getDomainId());
                SPUtils.save("person_id",data.getData().getPersonId());
                SPUtils.save("person_name",data.getData().getPersonName());
                SPUtils.save("nick_name",data.getData().getNickName());
                SPUtils.save("phone",data.getData().getPhone());
                SPUtils.save("isVirtual",data.getData().getIsVirtual());
                SPUtils.save("company_name",data.getData().getCompanyName());
                SPUtils.save("company_id",data.getData().getCompanyId());
                // String concatenation stores the admin value as text, for example 1 becomes "1".
                SPUtils.save("is_admin",""+data.getData().getIsAdmin());

                httpGetJudgeAppAccountInfo(data.getData().getUserType(),data.getData().getPersonId(),data.getData().getIsVirtual());

                tvLogin.setEnabled(true);
                tvLogin.setText(getString(R.string.login));
                ToastUtils.show(LoginActivity.this, R.string.login_success);
                finish();
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {
                hideLoading();
                LogUtils.LogD("weixin-login-error","微信登录获取用户手机号失败,微信用户未绑定手机号");
                // With a non-empty code, errorCode 2 means the WeChat user has no bound phone
                // account, so the binding screen is opened with that code; other codes show the
                // server message.
                if (!TextUtils.isEmpty(code)){
                    //微信用户，但未绑定
                    if (errorCode == 2){
                        intent = new Intent(LoginActivity.this, WeiXinBindingActivity.class);
                        intent.putExtra("code",code);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }else{
                        ToastUtil.showToast(LoginActivity.this,""+errorMsg);
                    }
                }else {
                    //提示微信登录授权
                    ToastUtil.showToast(LoginActivity.this,"请微信登录授权");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initData, so the bus stops delivering
        // events to this finished activity.
        super.onDestroy();

        // 注销退出eventbus
        EventBus.getDefault().unregister(this);
    }
}
