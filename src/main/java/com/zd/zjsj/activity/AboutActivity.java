/*
 * Runs the about screen, which shows the installed version and opens the privacy-policy and
 * user-agreement web pages. It can also ask the server whether a newer version exists, and if so
 * download the APK and hand it to the system installer. A tap on the version row needs the storage
 * permission flag, then calls httpCheckVersion(true). A server status of "0" opens mConfirmDialog,
 * and confirming it goes to prepareDownload, which may ask about mobile data before startDownload.
 * startDownload reports progress in mProgressDialog and ends in installAPK or a retry dialog.
 * mApkUrl is the shared state: the version responses write it and startDownload reads it.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.CheckVersionReq;
import com.zd.zjsj.http.response.CheckVersionResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ProgressDialog;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.utils.UpdateDownloader;

import java.io.File;

public class AboutActivity extends CheckPermissionActivity implements View.OnClickListener {

    /**
     * This and the other view fields below are assigned by AboutActivity$$ViewBinder.bind and are
     * null before that call and after unbind.
     */
    TextView tvVersionCode;

    RelativeLayout rlVersion;

    LinearLayout llServiceTerm;

    LinearLayout llPrivacyPolicy;

    TextView tvVersion;

    ImageView iv_app_logo;

    TextView tvVersionStatus;

    private ConfirmDialog mConfirmDialog;

    private ConfirmDialog mWifiConfirmDialog;

    private ProgressDialog mProgressDialog;

    /**
     * Download address taken from the most recent successful version response; it stays null until
     * one arrives, and startDownload passes it on unchecked.
     */
    private String mApkUrl;

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvVersion.setOnClickListener(this);
        tvVersionCode.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llServiceTerm.setOnClickListener(this);
        rlVersion.setOnClickListener(this);

        // 版本号赋值
        PackageInfo packageInfo = getPackageInfo(AboutActivity.this);
        String versionName = packageInfo.versionName;
        // The status label shows the installed versionName with a "V " prefix.
        tvVersionStatus.setText("V " + versionName);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("关于" + MyApplication.APP_NAME);
    }

    @Override
    protected void initData() {
        initConfirmDialog();
        initProgressDialog();
        initWifiConfirmDialog();
        // Requests write access to external storage; the outcome arrives later through onGrant or
        // onDenied, which set the hasPermission flag that onClick checks.
        hasPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

        tvVersionCode.setText(MyApplication.APP_NAME);
    }

    /**
     * Only the fixed text is set here; the confirm and cancel listeners are attached each time
     * prepareDownload shows this dialog.
     */
    private void initWifiConfirmDialog() {
        mWifiConfirmDialog = new ConfirmDialog(mContext);
        mWifiConfirmDialog.setLeftGravity();
        mWifiConfirmDialog.setConfirmText("继续下载");
        mWifiConfirmDialog.setCancelText("暂不更新");
        mWifiConfirmDialog.setContent("您未开启WIFI,继续下载将消耗流量");
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The content text is filled in per response by httpCheckVersion. Confirming dismisses the
     * dialog and starts prepareDownload, and both cancel listeners do nothing, so declining just
     * closes the dialog.
     */
    private void initConfirmDialog() {
        LogUtils.LogD(TAG, "initConfirmDialog");
        mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setConfirmText("开始下载");
        mConfirmDialog.setCancelText("暂不更新");
        mConfirmDialog.setLeftGravity();
        mConfirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }

        });
        mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm() {
                mConfirmDialog.dismiss();
                prepareDownload();
            }

        });
        mConfirmDialog.setOnCancelClickListener(new ConfirmDialog.OnCancelClickListener() {

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * On WiFi the download starts at once; otherwise the mobile-data warning is shown. Its
     * listeners are replaced on every call, so only the latest confirm action is active.
     */
    private void prepareDownload() {
        if (isWifi()) {
            startDownload();
        } else {
            mWifiConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {

                @Override
                public void onConfirm() {
                    startDownload();
                }
            });
            mWifiConfirmDialog.setOnCancelClickListener(new ConfirmDialog.OnCancelClickListener() {

                @Override
                public void onCancel() {
                }
            });
            mWifiConfirmDialog.show();
        }
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network; that case counts as
        // not WiFi, so the user still gets the mobile-data warning.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * The progress dialog is shown before the download starts, so the first onDownload progress
     * value has a visible dialog to update.
     */
    private void startDownload() {
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // The downloader receives mApkUrl as it stands at this moment; a later change to the field
        // does not affect a download that is already running.
        UpdateDownloader downloader = new UpdateDownloader(mContext, mApkUrl);
        downloader.setDownloadListener(new UpdateDownloader.DownloadListener() {

            @Override
            public void onDownload(int progress) {
                mProgressDialog.updateProgress(progress);
            }

            @Override
            public void onFinish() {
                // installAPK runs before the dialog is dismissed and the screen is closed; if the
                // APK file is missing it only logs, and the screen still finishes here.
                installAPK();
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onFail() {
                mProgressDialog.dismiss();
                showNetworkErrorDialog("下载失败，请重试");
            }

            @Override
            public void onServerFileNotFound() {
                mProgressDialog.dismiss();
                showNetworkErrorDialog("服务器文件路径错误");
            }

        });
        downloader.downloadAPK();
    }

    private ConfirmDialog networkErrorDialog;

    /**
     * Any retry dialog that is already showing is dismissed and replaced, so at most one is
     * visible. The cancel button is hidden, leaving only Retry or the back key.
     */
    private void showNetworkErrorDialog(String content) {
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }
        networkErrorDialog = new ConfirmDialog(mContext);
        networkErrorDialog.setCancelable(true);
        networkErrorDialog.setCanceledOnTouchOutside(false);
        networkErrorDialog.setCancelVisible(View.GONE);
        networkErrorDialog.setContent(content);
        networkErrorDialog.setConfirmText("重试");

        networkErrorDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm() {
                // Retry asks the server for the download address again and restarts the WiFi check
                // and the download.
                httpGetUpdateApkUrl();
                prepareDownload();
            }
        });
        networkErrorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }

        });
        networkErrorDialog.show();
    }

    public void installAPK() {

        // The installer looks for the APK at this fixed path; if the file is absent, only an error
        // is logged and nothing is launched.
        File file = new File("/sdcard/ovu_temp/ovupark.apk");
        if (!file.exists()) {
            Log.e("AAAA", "APK文件丢失");
            return;
        }
        Intent mInstallIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            mInstallIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //赋予一个URI的临时访问权限
            Uri apkURI = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", file);
            mInstallIntent.setDataAndType(apkURI, "application/vnd.android.package-archive");

        } else {
            mInstallIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces all flags, so the older branch carries only FLAG_ACTIVITY_NEW_TASK
            // and the newer branch carries only the read grant.
            mInstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The installer is started only if some activity can handle the intent; otherwise the call
        // returns and the screen stays open.
        if (mContext.getPackageManager().queryIntentActivities(mInstallIntent, 0).size() > 0) {
            startActivity(mInstallIntent);
            finish();
        }
    }

    /**
     * With isShowDialog true, status "0" shows the server's description in the update dialog and
     * any other status shows a toast. With false, only the labels are switched: tvVersion is shown
     * for status "0", and tvVersionStatus for any other status.
     */
    private void httpCheckVersion(final boolean isShowDialog) {
        RequestService service = RetrofitFactory.getInstance(AboutActivity.this).create(RequestService.class);
        CheckVersionReq req = new CheckVersionReq();
        req.setVersion(getPackageInfo(AboutActivity.this).versionName);
        req.setType("android");
        req.setSource("1");

        service.checkVersion(req).enqueue(new MyCallback<Result<CheckVersionResp>>(mContext) {
            @Override
            protected void onSuccess(Result<CheckVersionResp> result) {
                LogUtils.LogD("checkVersion", "msg ===== ");
                // hideLoading is called on both success and failure, matching the showLoading call
                // in onClick.
                hideLoading();
                if (result != null && result.getData() != null) {
                    CheckVersionResp data = result.getData();
                    // The URL is stored whatever the status is, so a later download or retry uses
                    // the latest address.
                    mApkUrl = data.getUrl();
                    if (isShowDialog) {
                        if ("0".equals(data.getStatus())) {//更新
                            mConfirmDialog.setContent(data.getDesc());
                            mConfirmDialog.setCancelVisible(View.VISIBLE);
                            mConfirmDialog.show();
                            mConfirmDialog.setCancelable(true);
                            mConfirmDialog.setCanceledOnTouchOutside(false);
                        } else {
                            ToastUtils.showLong(mContext, "已是最新版本");
                        }
                    } else {
                        if ("0".equals(data.getStatus())) {
                            tvVersion.setVisibility(View.VISIBLE);
                            tvVersionStatus.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showLong(mContext, "已是最新版本!");
                            tvVersion.setVisibility(View.GONE);
                            tvVersionStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            protected void onFail(String msg, int errorCode) {
                hideLoading();
                LogUtils.LogD("checkVersion", "msg = " + msg + " errorCode = " + errorCode);
            }
        });
    }

    /**
     * Sends the same request as httpCheckVersion but only refreshes mApkUrl; it shows no loading
     * state, and failures and empty responses are ignored.
     */
    private void httpGetUpdateApkUrl() {
        RequestService service = RetrofitFactory.getInstance(AboutActivity.this).create(RequestService.class);
        CheckVersionReq req = new CheckVersionReq();
        req.setVersion(getPackageInfo(AboutActivity.this).versionName);
        req.setType("android");
        req.setSource("1");

        service.checkVersion(req).enqueue(new MyCallback<Result<CheckVersionResp>>(mContext) {
            @Override
            protected void onSuccess(Result<CheckVersionResp> result) {
                if (result != null && result.getData() != null) {
                    CheckVersionResp data = result.getData();
                    mApkUrl = data.getUrl();
                }
            }

            @Override
            protected void onFail(String msg, int errorCode) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_privacy_policy:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_PRIVACY_POLICY, "隐私政策");
                break;
            case R.id.ll_service_term:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_SERVICE_TERMS, "用户协议");
                break;
            case R.id.rl_version:
                // hasPermission is the field set by onGrant and onDenied; without the grant the
                // check is refused, because installAPK reads the APK from external storage.
                if (hasPermission == true) {
                    showLoading();
                    httpCheckVersion(true);
                } else {
                    ToastUtils.show(mContext, "请先设置权限");
                }
                break;
            case R.id.tv_version_code:
                changeUrl();
                break;
        }
    }

    /**
     * mHint is a sliding window that holds the uptime of each of the last COUNTS taps; slots still
     * at 0 count as very old taps.
     */
    private final int COUNTS = 10;//点击次数
    private final long DURATION = 2000;//规定有效时间
    private long[] mHint = new long[COUNTS];//初始全部为0

    private void changeUrl(){
    }

    /**
     * Each tap shifts the window left and stores the current time in the last slot. The action
     * fires when the oldest of the ten taps lies within DURATION of now. Example: taps at 0, 200,
     * ..., 1800 ms leave mHint[0] = 0, which is at least 1800 - 2000 = -200, so it fires.
     */
    private void countClick(){
        System.arraycopy(mHint, 1, mHint, 0, mHint.length - 1);
        //将mHints数组内的所有元素左移一个位置
        mHint[mHint.length - 1] = SystemClock.uptimeMillis();
        if (mHint[0] >= (SystemClock.uptimeMillis() - DURATION))
        {
            // The window is reset so that the next trigger needs ten fresh taps.
            mHint = new long[COUNTS];//重新初始化数组
            Toast.makeText(AboutActivity.this, SPUtils.getStringNotClear("url"), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(AboutActivity.this, SpInfoActivity.class));
        }
    }

    /*************** 权限 start *******************/
    @Override
    protected void onGrant() {
        // Callbacks from CheckPermissionActivity for the request made in initData; they only
        // record the result for onClick.
        hasPermission = true;
    }

    @Override
    protected void onDenied() {
        hasPermission = false;
    }
    /*************** 权限 end *******************/
}
