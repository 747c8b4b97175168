/*
 * Settings screen: it shows the app version and cache size and sends each row tap to the matching
 * screen or action. Clearing the cache goes through a confirm dialog and then shows the new size.
 * The account row chooses its target by the stored "user_type": company or personal account
 * screens, or for employees a web page given the stored session data as JSON. Logout sends the
 * request without waiting, resets the launcher badge, opens login, tells the home screen to close
 * and clears stored preferences.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.JSRequestBean;
import com.zd.zjsj.bean.LogoutReq;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.DataCleanManageUtils;
import com.zd.zjsj.utils.SPUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llPwdSettings;
    private LinearLayout llAccountInfo;
    private LinearLayout llExit;
    private LinearLayout ll_version;
    private TextView tvVersionCode;
    private LinearLayout ll_map;
    private TextView mapTv;
    private LinearLayout cacheLinear;
    private TextView cacheTv;
    private TextView tv_about;

    private ConfirmDialog confirmDialog;
    private LinearLayout ll_change_role;

    @Override
    protected int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        tvVersionCode = (TextView) findViewById(R.id.tv_version_code);
        llPwdSettings = (LinearLayout) findViewById(R.id.ll_pwd_settings);
        llAccountInfo = (LinearLayout) findViewById(R.id.ll_account_info);
        llExit = (LinearLayout) findViewById(R.id.ll_exit);
        ll_version = (LinearLayout) findViewById(R.id.ll_version);
        ll_map = (LinearLayout) findViewById(R.id.ll_map);
        mapTv = (TextView) findViewById(R.id.mapTv);
        cacheLinear = (LinearLayout) findViewById(R.id.cacheLinear);
        cacheTv = (TextView) findViewById(R.id.cacheTv);
        tv_about = (TextView) findViewById(R.id.tv_about);
        ll_change_role = (LinearLayout) findViewById(R.id.ll_change_role);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("设置");
    }

    @Override
    protected void initData() {
        String version = getPackageInfo(this).versionName;
        tvVersionCode.setText(version);
        tv_about.setText("关于" + MyApplication.APP_NAME);
        initListener();

        // The size is read once here and read again only after clearing in the dialog, so it can
        // go stale while the screen is open.
        cacheTv.setText(DataCleanManageUtils.getTotalCacheSize(this));
        initDialog();
    }

    private void initDialog() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContent("是否清除所有缓存？");
        confirmDialog.setConfirmText("清除");
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setOnCancelClickListener(new ConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Clearing and then re-reading lets the text show what is left after the clear.
                DataCleanManageUtils.clearAllCache(SettingsActivity.this);
                cacheTv.setText(DataCleanManageUtils.getTotalCacheSize(SettingsActivity.this));
                MyApplication.getInstance().getGlobal();
            }
        });
    }

    private void initListener() {
        cacheLinear.setOnClickListener(this);
        llPwdSettings.setOnClickListener(this);
        llAccountInfo.setOnClickListener(this);
        llExit.setOnClickListener(this);
        // The map row itself is not given a listener; the map text view is, and its id has no case
        // in onClick, so tapping it does nothing.
        ll_version.setOnClickListener(this);
        mapTv.setOnClickListener(this);
        ll_change_role.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pwd_settings: // 密码设置
                Intent intent = new Intent(this, PwdSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_info: // 账户信息
                // Any other "user_type", or none, makes the account row do nothing.
                if ("2".equals(SPUtils.get("user_type"))) { // 企业用户
                    Intent accountIntent = new Intent(this, CompyAccountInfoActivity.class);
                    startActivity(accountIntent);
                } else if ("1".equals(SPUtils.get("user_type"))) { //个人用户
                    Intent accountIntent = new Intent(this, PersonalAccountInfoActivity.class);
                    startActivity(accountIntent);
                } else if ("3".equals(SPUtils.get("user_type"))) { // 员工
                    String page = "app-web-h5/handzone-employee-h5/index.html";
                    String h5Url = HttpUrl.BASE_URL_HTTPS + page;
                    String token = SPUtils.get("token");
                    String user_id = SPUtils.get("person_id");
                    String phone = SPUtils.get("person_name");
                    String park_id = SPUtils.get("park_id");
                    String park_name = SPUtils.get("park_name");
                    JSRequestBean webRequestBean = new JSRequestBean();
                    // The web page gets the token, person id, phone, park id and park name from
                    // preferences, plus the "url" value read with getStringNotClear.
                    webRequestBean.setRedirect(0);
                    webRequestBean.setUserInfo(new JSRequestBean.UserInfo(token, user_id, SPUtils.getStringNotClear("url"), park_id, phone, park_name));
                    String dataStr = new Gson().toJson(webRequestBean);
                    // The whole JSON string becomes the value of the "data" query parameter.
                    h5Url = h5Url + "?data=" + dataStr;
                    // 只记录页面地址，不记录带令牌的参数
                    LogUtils.LogE("h5debug", "员工认证H5:" + HttpUrl.BASE_URL_HTTPS + page);
                    // The last argument 2 is passed on to EmployeeCertifyH5Aty unchanged; its
                    // meaning is set in that class.
                    EmployeeCertifyH5Aty.startCommonH5(mContext, h5Url, "员工信息", 2);
                }
                break;
            case R.id.ll_exit: // 退出登录
                httpLogout();
                break;
            case R.id.ll_version:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.ll_map:
                break;
            case R.id.cacheLinear:
                confirmDialog.show();
                break;
            case R.id.ll_change_role:
                changeRole();
                break;
        }
    }

    /**
     * 切换角色
     */
    private void changeRole() {
    }

    /**
     * 退出
     */
    private void httpLogout() {
        // enqueue returns at once, and both callbacks are empty, so the steps below run whatever
        // the server answers, even if it fails.
        RetrofitFactory.getInstance(this)
                .create(RequestService.class)
                .logout(new LogoutReq())
                .enqueue(new MyCallback<Result<Void>>(mContext) {
                    @Override
                    protected void onSuccess(Result<Void> data) {
                    }

                    @Override
                    protected void onFail(String message, int code) {
                    }
                });
        // The badge count is set to zero and then removed from the launcher icon.
        ShortcutBadger.applyCount(this, 0);
        ShortcutBadger.removeCount(this);
        Intent startLogin = new Intent(mContext, LoginActivity.class);
        startActivity(startLogin);
        finish();

        // Home is told to close after the login screen is started, so login is what remains.
        EventBus.getDefault().post("event_close_home");
        // Preferences are cleared last, after the logout request was built and the home event was
        // posted.
        SPUtils.clear(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(String event) {
        // Other screens can close settings by posting this string on the event bus; all other
        // strings are ignored.
        if ("event_close_settings".equals(event)) {
            finish();
        }
    }
}
