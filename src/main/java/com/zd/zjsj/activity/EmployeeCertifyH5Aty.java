/*
 * Shows the employee certification web page and intercepts finish to decide how the screen closes.
 * With type 1 it shows a dialog that can only be confirmed. Confirming logs out, opens
 * LoginActivity and closes. Any other type posts a refresh BaseEvent and closes normally.
 * CustJSHook is the page's bridge: it returns session values read from SPUtils as JSON and opens
 * another titled web page when asked.
 */
package com.zd.zjsj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.bean.H5MessageBean;
import com.zd.zjsj.bean.LogoutReq;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.h5.BaseH5Aty;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class EmployeeCertifyH5Aty extends BaseH5Aty {

    private ConfirmDialog mConfirmDialog;
    /**
     * Set to -1 once the logout dialog is confirmed, so the following finish call takes the
     * plain-close branch.
     */
    private int type = 2;// 1:员工认证完成回到登录界面

    public static void startCommonH5(Context context, String url, String title,int type) {
        startCommonH5(context, url, title, false,type);
    }

    /**
     * mIsZoom is a static field, so it is assigned before the launch as shared state rather than
     * passed as an extra.
     */
    public static void startCommonH5(Context context, String url, String title, boolean isFullScreen, int type) {
        mIsZoom = isFullScreen;
        Intent intent = new Intent(context, EmployeeCertifyH5Aty.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // When no "type" extra is present, type keeps its default of 2 and the screen closes
        // normally.
        if (getIntent().getExtras().containsKey("type")) {
            type = getIntent().getExtras().getInt("type");
        }
    }

    /**
     * With type 1 this does not close the screen; it only shows the dialog, and the real close
     * happens from the confirm handler.
     */
    @Override
    public void finish() {
        if (type == 1) {
            mConfirmDialog = new ConfirmDialog(this);
            mConfirmDialog.setContent("员工认证成功！需要您再次登录来切换身份");
            mConfirmDialog.setConfirmText("确定");
            mConfirmDialog.setCancelVisible(View.GONE);
            mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // Must come before the finish call below: otherwise that call would see type 1
                    // again and reopen the dialog instead of closing.
                    type = -1;
                    httpLogout();
                    EmployeeCertifyH5Aty.this.finish();
                    mConfirmDialog.dismiss();
                }
            });
            mConfirmDialog.setOnCancelClickListener(new ConfirmDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    SPUtils.saveBooleanNotClear("has_show_xfc", true);
                }
            });
            mConfirmDialog.show();
            // Back presses and outside touches cannot close the dialog, so confirm is the only way
            // out.
            mConfirmDialog.setCancelable(false);
            mConfirmDialog.setCanceledOnTouchOutside(false);
        } else {
            BaseEvent mBaseEvent=new BaseEvent();
            mBaseEvent.id= "EVENT_REFRESH_staffacount_activity";
            EventBus.getDefault().post(mBaseEvent);
            super.finish();
        }
    }

    /**
     * 登出
     */
    private void httpLogout() {
        //退出登录后，直接跳转到登录界面
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Order: open login, tell the home screen to close via the "event_close_home" string,
        // clear SPUtils on a background thread, then send the logout request. Its result is
        // ignored either way.
        startActivity(intent);
        //关闭主页
        EventBus.getDefault().post("event_close_home");
        //清空所有的sp数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                SPUtils.clear(mContext);
            }
        }).start();
        // Builds the logout call with an empty LogoutReq; both callbacks are empty, so a failed
        // logout does not stop the move to the login screen.
        RequestService api = RetrofitFactory.getInstance(this).create(RequestService.class);
        api.logout(new LogoutReq()).enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> data) {
            }

            @Override
            protected void onFail(String message, int code) {
            }
        });
    }

    @Override
    protected JSHook getJSClass() {
        return new CustJSHook(this);
    }

    private class CustJSHook extends JSHook {

        public CustJSHook(Activity activity) {
            super(activity);
        }

        @Override
        @JavascriptInterface
        public void sendMessage(final String msg) {
            // JavascriptInterface methods are called off the UI thread, so the parsing and the
            // activity launch below are posted to the main thread.
            Log.d("OVU", "sendMessage : msg = " + msg);
            //使用runOnUiThread方法确保在主线程中执行
            // 跳转到指定 title 和 url 的 H5页面
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    H5MessageBean messageBean = new Gson().fromJson(msg, H5MessageBean.class);
                    Intent intent = null;
                    // Only a nextPage of exactly "default" opens CommH5WithTitleAty with the
                    // page's title, url and status-bar flag; any other value leaves intent null
                    // and nothing opens.
                    if (!TextUtils.isEmpty(messageBean.getNextPage()) && "default".equals(messageBean.getNextPage())) {
                        intent = new Intent(mActivity, CommH5WithTitleAty.class);
                        intent.putExtra("key_title", messageBean.getTitle());
                        intent.putExtra("key_url", messageBean.getUrl());
                        //如果隐藏不隐藏状态栏
                        intent.putExtra("key_fullscreen", messageBean.getHideSatusBar());
                    }
                    if (intent != null) {
                        mActivity.startActivity(intent);
                    }

                }
            });
        }

        @Override
        @JavascriptInterface
        public String receiveMessage() {
            //h5调用方法获取到对应信息
            Gson gson = new Gson();
            H5MessageBean hmb = new H5MessageBean();
            hmb.setToken(SPUtils.get("token"));
            hmb.setParkId(SPUtils.get("park_id"));
            hmb.setParkName(SPUtils.get("park_name"));
            hmb.setParkUserId(SPUtils.get("customer_user_id"));
            hmb.setPhone(SPUtils.get("phone"));
            hmb.setUserType(SPUtils.get("user_type"));
            hmb.setNickName(SPUtils.get("nick_name"));
            hmb.setLoginName(SPUtils.get("login_name"));
            hmb.setCompanyName(SPUtils.get("company_name"));
            hmb.setPersonId(SPUtils.get("person_id"));
            String json = gson.toJson(hmb);
            Log.e("OVU","receiveMessage");
            return json;
        }
    }
}
