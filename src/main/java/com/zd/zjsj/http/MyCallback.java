/*
 * Wraps a Retrofit Callback whose body is a Result and routes each outcome to onSuccess or onFail,
 * which subclasses implement, or to a forced logout. onResponse checks for HTTP 401 or 403 first,
 * then the body's code, success flag and data. onFailure maps transport errors to a code that
 * depends on whether the network is up. onTokenOut clears stored preferences and restarts at the
 * login screen.
 */
package com.zd.zjsj.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.NetworkUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T extends Result> implements Callback<T> {
    private Context mContext;
    private final int CODE_FAIL = -1;//返回失败
    private final int CODE_SUCCESS = 0;//返回成功
    private final int CODE_LOGIN_OVERDUE = 5;//登陆过期
    private final int CODE_NETWORK_DISCONNECT=3;//网络中断

    public MyCallback(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Matches the text form of the response, which carries the HTTP status as "code=NNN". A
        // 401 or 403 logs the user out before the body is read.
        if (response.toString().contains("code=401")|| response.toString().contains("code=403")) {
            onTokenOut();
            return;
        }
        Result bean =response.body();
        if (bean == null) {
            onFail("服务器异常", CODE_FAIL);
            return;
        }
        LogUtils.LogD("onResponse","Response = "+response.body().toString());
        // Any one of the three tests marks success; for example, a body with code 5 but non-null
        // data still goes to onSuccess. An exception thrown inside onSuccess is only printed.
        if (bean.getCode() == CODE_SUCCESS || bean.isSuccess() || bean.getData() != null) {
            try{
                onSuccess((T)bean);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (bean.getCode() == CODE_LOGIN_OVERDUE) {
            onTokenOut();
        } else if (bean.getCode() == 401 || bean.getCode() == 403) {
            onTokenOut();
        } else {
            // The message field wins when it is non-empty; otherwise msg is passed, even if it is
            // null.
            onFail(!TextUtils.isEmpty(bean.getMessage())?bean.getMessage():bean.getMsg(), bean.getCode());
        }
    }

    public void onTokenOut() {
        SPUtils.clear(mContext);
        ToastUtils.show(mContext,"登录过期，请重新登录");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // This flag is needed because mContext may not be an Activity. The login screen is started
        // before the tracked activities are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("AAA_onFailure", "t: " + t.toString());
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.show(mContext,"当前网络异常");
            // Passes no message, since the toast above has already reported the problem.
            onFail(null,CODE_NETWORK_DISCONNECT);
        } else {
            onFail("服务器异常",CODE_FAIL);
        }
        t.printStackTrace();
    }

    private void postError() {


    }


    protected abstract void onFail(String error, int code);

    protected abstract void onSuccess(T result);

}
