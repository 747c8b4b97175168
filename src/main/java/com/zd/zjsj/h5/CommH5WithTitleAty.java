/*
 * Hosts an H5 page in a WebView with a title bar and bridges it to native features through
 * CustJSHook. The bridge lets the page read session values, open other pages, pick a park and
 * start a WeChat payment. goWXPay records billId and calls toWeiXinPay, which fetches signed
 * parameters and sends a PayReq through api. A payment status event handled in onEventMainThread
 * then starts a countdown dialog and, when a bill id is known, asks the server for the status and
 * forwards the result to the page's wxPayStatusChange. recLen, timer, task and isGetStatus are
 * shared between that countdown and the status callback.
 */
package com.zd.zjsj.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.StringUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zd.zjsj.activity.SelectProjectNewActivity2;
import com.zd.zjsj.bean.H5MessageBean;
import com.zd.zjsj.bean.WeiXinPayResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.dialog.LoadingDialog;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommH5WithTitleAty extends BaseH5Aty {
    private LoadingDialog loadingDialog;
    /**
     * Countdown for the payment feedback dialog, reset to 6 when a new timer is built and lowered
     * by one on each tick.
     */
    private int recLen = 6;
    /**
     * Non-null while a countdown is scheduled; the tick sets it back to null when it cancels, so
     * the next success event builds a fresh timer and task.
     */
    Timer timer = null;
    /**
     * Set by the status check's success callback; it lets the countdown close early once recLen is
     * 3 or below.
     */
    private boolean isGetStatus = false;
    TimerTask task = null;
    /**
     * Bill id from the last goWXPay call, echoed back to the page in the payment status message.
     */
    private String billId;

    /**
     * Builds the launch intent without starting it; FLAG_ACTIVITY_NEW_TASK lets callers start it
     * from a context that is not an Activity.
     */
    public static Intent createIntent(Context mContext, String htmlPath, String title) {
        Intent intent = new Intent(mContext, CommH5WithTitleAty.class);
        intent.putExtra("key_url", htmlPath);
        intent.putExtra("key_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void startCommonH5(Context mContext, String htmlPath, String title) {
        startCommonH5(mContext, htmlPath, title, false);
    }

    /**
     * isZoom goes into the static mIsZoom rather than the intent, so it stays set for later
     * launches until another call changes it; the three-argument overload passes false.
     */
    public static void startCommonH5(Context mContext, String htmlPath, String title, boolean isZoom) {
        mIsZoom = isZoom;
        Intent intent = new Intent(mContext, CommH5WithTitleAty.class);
        intent.putExtra("key_url", htmlPath);
        intent.putExtra("key_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        initLoadingDialog();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The page with this exact title gets title bar type 2; every other title keeps the base
        // style.
        if (TextUtils.equals("找政策", titleName)) {
            setTitleBarType(2);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected JSHook getJSClass() {
        return new CustJSHook(this);
    }

    /**
     * Shows the loading dialog and requests signed payment parameters for billId and the current
     * park. On code 0 it copies the parameters into a PayReq and sends it through api; any other
     * code shows a missing-parameters toast. The method does not wait for the payment outcome.
     */
    public void toWeiXinPay(String billId) {
        loadingDialog.setText("拉起微信支付中...");
        loadingDialog.show();
        RetrofitFactory.getInstance(mContext).create(RequestService.class).getWeiXinPayInfo(billId, SPUtils.get("park_id")).enqueue(new MyCallback<Result<WeiXinPayResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<WeiXinPayResp.DataBean> response) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    PayReq request = new PayReq();
                    request.appId = response.getData().getAppid();
                    request.partnerId = response.getData().getPartnerid();
                    request.prepayId = response.getData().getPrepayid();
                    request.nonceStr = response.getData().getNoncestr();
                    request.timeStamp = response.getData().getTimestamp();
                    request.packageValue = response.getData().getPackageX();
                    request.sign = response.getData().getSign();
                    api.sendReq(request);
                } else {
                    Toast.makeText(mContext, "缺少支付参数", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFail(String message, int code) {
                loadingDialog.dismiss();
                ToastUtil.showToast(mContext, "" + message);
            }
        });
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // The text is preset here; toWeiXinPay sets it again because the countdown overwrites it
        // with its own text.
        loadingDialog.setText("拉起微信支付中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 306 is the request code used by the bridge's selectPark; only result code 2 with data
        // carries a chosen park.
        if (requestCode == 306 && resultCode == 2 && data != null) {
            String parkName = data.getStringExtra("parkName");
            String parkId = data.getStringExtra("parkId");
            if (webView != null) {
                H5MessageBean h5MessageBean = new H5MessageBean();
                h5MessageBean.setParkId(parkId);
                h5MessageBean.setParkName(parkName);
                // The chosen park reaches the page's selectPark function as a JSON string inside
                // single quotes.
                webView.loadUrl(
                        "javascript:selectPark('" + new Gson().toJson(h5MessageBean) + "')");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(Object obj) {
        if (obj instanceof BaseEvent) {
            BaseEvent event = (BaseEvent) obj;
            // The two redirect events and the pay-done event share one URL rule. An http or https
            // URL is used as is; otherwise a leading slash is dropped and the stored base url is
            // prefixed, so base B with "/x/y" gives B + "x/y". An empty value shows an
            // unsupported-feature toast.
            if (TextUtils.equals(event.id, "event_pay_redirect_h5_order")) {
                String redirectUrl = event.data;
                if (!StringUtils.isEmpty(redirectUrl)) {
                    if (!redirectUrl.startsWith("http:") && !redirectUrl.startsWith("https:")) {
                        if (redirectUrl.startsWith("/")) {
                            redirectUrl = redirectUrl.substring(1, redirectUrl.length());
                        }
                        redirectUrl = SPUtils.getStringNotClear("url") + redirectUrl;
                    }
                } else {
                    ToastUtil.showToast(mContext, "该版本不支持该功能");
                }
                Log.e(TAG, "onEventMainThread:1 " + redirectUrl);
                webView.loadUrl(redirectUrl);
            } else if (TextUtils.equals(event.id, "event_pay_redirect_h5_home")) {
                String redirectUrl = event.data;
                if (!StringUtils.isEmpty(redirectUrl)) {
                    if (!redirectUrl.startsWith("http:") && !redirectUrl.startsWith("https:")) {
                        if (redirectUrl.startsWith("/")) {
                            redirectUrl = redirectUrl.substring(1, redirectUrl.length());
                        }
                        redirectUrl = SPUtils.getStringNotClear("url") + redirectUrl;
                    }
                } else {
                    ToastUtil.showToast(mContext, "该版本不支持该功能");
                }
                Log.e("samdev", "onEventMainThread:2 " + redirectUrl);
                webView.loadUrl(redirectUrl);
            }
            // These branches are not chained with else, but the event ids are distinct strings, so
            // at most one branch runs per event.
            if (TextUtils.equals(event.id, "event_pay_done")) {
                String url = event.data;
                if (!StringUtils.isEmpty(url)) {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        if (url.startsWith("/")) {
                            url = url.substring(1, url.length());
                        }
                        url = SPUtils.getStringNotClear("url") + url;
                    }
                } else {
                    ToastUtil.showToast(mContext, "该版本不支持该功能");
                }
                Log.e("samdev", "EVENT_PAY_DONE:2 " + url);
                webView.loadUrl(url);
            }
            // Builds the page message from the bill id saved by goWXPay and the result fields
            // carried by the event; only errCode 0 goes on to the countdown and status check.
            if (TextUtils.equals(event.id, "event_weixin_pay_status_notify")) {
                int errCode = event.errCode;
                String errStr = event.errStr;
                String transaction = event.transaction;
                String openId = event.openId;
                Gson gson = new Gson();
                H5MessageBean h5MessageBean = new H5MessageBean();
                h5MessageBean.setBillId(billId);
                h5MessageBean.setErrCode(errCode);
                h5MessageBean.setErrStr(errStr);
                h5MessageBean.setTransaction(transaction);
                h5MessageBean.setOpenId(openId);
                String msg = gson.toJson(h5MessageBean);
                if (errCode == 0) {
                    // A running timer is reused; a new timer and task are built only after the
                    // previous countdown has cancelled and cleared timer.
                    if (timer == null || task == null) {
                        recLen = 6;
                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on a background thread, so dialog and field
                                // updates are posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each tick lowers recLen from 6. Ticks at 5 and 4 show
                                        // the countdown. At 3, 2 or 1 the dialog closes with a
                                        // success toast if the status check has succeeded;
                                        // otherwise the countdown continues. At 0 the last count
                                        // is shown, and at -1 the timer is cancelled and the
                                        // dialog closed, seven ticks after scheduling.
                                        recLen--;
                                        if (recLen > 0) {
                                            if (isGetStatus && recLen <= 3) {
                                                loadingDialog.dismiss();
                                                timer.cancel();
                                                timer = null;
                                                ToastUtil.showToast(mContext, "支付成功！");
                                            } else {
                                                loadingDialog.setText("等待支付反馈(" + recLen + "秒)");
                                                loadingDialog.show();
                                            }
                                        }
                                        if (recLen == 0) {
                                            loadingDialog.setText("等待支付反馈(" + recLen + "秒)");
                                            loadingDialog.show();
                                        }
                                        if (recLen < 0) {
                                            timer.cancel();
                                            timer = null;
                                            // 超时操作
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        };
                    }
                    // With a bill id the server status is checked alongside the countdown; without
                    // one only the countdown runs. Both paths start after 1 second and repeat
                    // every second.
                    if (!TextUtils.isEmpty(h5MessageBean.getBillId())) {
                        timer.schedule(task, 1000, 1000);
                        httpCheckPayStatus(billId, msg);
                    } else {
                        Log.e("OVU-WeiXinPay", "receiveMessage : msg = " + msg);
                        timer.schedule(task, 1000, 1000);
                    }
                }
            }
        }
    }

    /**
     * Compares the host of url with the host of the stored base url, ignoring case; a missing host
     * on either side counts as different.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(SPUtils.getStringNotClear("url")).getHost();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * The page's wxPayStatusChange receives the same msg from the payment event whatever the
     * server answers. Only isGetStatus differs: true on success, so the countdown may close early,
     * and false on failure.
     */
    private void httpCheckPayStatus(String billId, String msg) {
        RetrofitFactory.getInstance(mContext).create(RequestService.class)
                .checkPayStatus(billId).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result response) {
                isGetStatus = true;
                Log.e("samdev: ", response.toString() + "--" + recLen);
                webView.evaluateJavascript("javascript:wxPayStatusChange('" + msg + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        Log.v("Native", value);
                    }
                });
            }

            @Override
            protected void onFail(String message, int code) {
                isGetStatus = false;
                Log.e("samdev: ", msg + "---" + code);
                webView.evaluateJavascript("javascript:wxPayStatusChange('" + msg + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        Log.v("Native", value);
                    }
                });
            }
        });
    }

    private class CustJSHook extends JSHook {

        public CustJSHook(Activity mActivity) {
            super(mActivity);
        }

        @Override
        @JavascriptInterface
        public void startScan() {
            super.startScan();
        }


        @JavascriptInterface
        public void LoadWebUrl(String data) {
            LogUtils.LogE("alexdev","跳转到H5页面");
            // Passes the page's data to AllService with an H5 target type.
            new AllService(mContext).toNextPageByAppUrl("H5","",data);
        }


        @JavascriptInterface
        public void selectPark() {
            LogUtils.LogE("alexdev","切换项目（园区）");
            Intent intent = new Intent(mActivity, SelectProjectNewActivity2.class);
            intent.putExtra("isH5", true);
            // The chosen park comes back in onActivityResult under request code 306.
            mActivity.startActivityForResult(intent, 306);
        }


        @JavascriptInterface
        @Override
        public void sendMessage(final String msg) {
            Log.d("OVU", "sendMessage : msg = " + msg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only nextPage "default" is acted on; any other value leaves intent null, so
                    // nothing starts.
                    H5MessageBean h5MessageBean = new Gson().fromJson(msg, H5MessageBean.class);
                    Intent intent = null;
                    if ("default".equals(h5MessageBean.getNextPage())) {
                        String url = h5MessageBean.getUrl();
                        String title = h5MessageBean.getTitle();
                        if (!StringUtils.isEmpty(url)) {
                            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                if (url.startsWith("/")) {
                                    url = url.substring(1, url.length());
                                }
                                url = SPUtils.getStringNotClear("url") + url;
                            }
                            intent = new Intent(mActivity, CommH5WithTitleAty.class);
                            intent.putExtra("key_title", title);
                            intent.putExtra("key_url", url);
                            intent.putExtra("key_fullscreen", h5MessageBean.getHideSatusBar());
                            intent.putExtra("key_titleStyle", h5MessageBean.getTitleStyle());
                            // A same-host URL opens in a new instance of this activity with the
                            // page's title, fullscreen and title-style options. Any other host
                            // replaces that intent with ACTION_VIEW, so the system picks the
                            // handler.
                            if (!isSameHost(url)) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            }
                        } else {
                            ToastUtil.showToast(mContext, "该版本不支持该功能");
                        }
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
            Gson gson = new Gson();
            H5MessageBean h5MessageBean = new H5MessageBean();
            h5MessageBean.setToken(SPUtils.get("token"));
            h5MessageBean.setParkId(SPUtils.get("park_id"));
            h5MessageBean.setParkName(SPUtils.get("park_name"));
            h5MessageBean.setParkUserId(SPUtils.get("customer_user_id"));
            h5MessageBean.setPhone(SPUtils.get("phone"));
            h5MessageBean.setUserType(SPUtils.get("user_type"));
            h5MessageBean.setNickName(SPUtils.get("nick_name"));
            h5MessageBean.setLoginName(SPUtils.get("login_name"));
            h5MessageBean.setPersonName(SPUtils.get("person_name"));
            h5MessageBean.setCompanyId(SPUtils.get("company_id"));
            h5MessageBean.setCompanyName(SPUtils.get("company_name"));
            h5MessageBean.setUserId(SPUtils.get("customer_user_id"));
            h5MessageBean.setYqtPersonId(SPUtils.get("yqtPersonId"));
            h5MessageBean.setUrl(SPUtils.getStringNotClear("url"));
            h5MessageBean.setPersonId(SPUtils.get("person_id"));
            h5MessageBean.setVersionCode("1.2.5");
            h5MessageBean.setEmsUserId(SPUtils.get("ems_userid"));
            h5MessageBean.setEmsPersonId(SPUtils.get("ems_personid"));
            h5MessageBean.setShopId(SPUtils.get("shop_id"));
            String msg = gson.toJson(h5MessageBean);
            // The message carries the login token, so its content is not logged
            Log.e("OVU", "receiveMessage");
            return msg;
        }

        @JavascriptInterface
        public void goWXPay(String msg) {
            // Stored before the UI-thread post so the later payment status event can pair its
            // result with this bill.
            billId = msg;
            Log.e("alexdev", "H5调起微信支付功能");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // toWeiXinPay shows a dialog, so it must run on the UI thread.
                    toWeiXinPay(msg);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void jumpWx(String type, String url) {
            super.jumpWx(type, url);
        }
    }


}
