/*
 * Runs the app's bottom-tab home screen. It builds tab fragments from AppBottomData and fetches
 * the main service menu from the server. It then caches that menu through RealmHelper, rebuilds
 * the tabs and selects a default one. On creation it also requests runtime permissions, may prompt
 * the user to turn on notifications, and asks the server whether a newer version exists. An update
 * answer opens mConfirmDialog; confirming goes through prepareDownload and startDownload to
 * installAPK, which checks the downloaded package's signatures against the installed app before
 * starting the system installer. String events from EventBus can close the screen or switch tabs,
 * and connectivity changes are toasted while the activity is registered with the network monitor.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvivia.lib_comgrids.bean.MainSerListResp2;
import com.elvivia.lib_comgrids.utils.AppUtils;
import com.elvivia.lib_comview.statusbarutil.StatusBarUtil;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.base.PermissionListener;
import com.zd.zjsj.bean.MainSerListReq;
import com.zd.zjsj.bean.MenuBean;
import com.zd.zjsj.common.AppBottomData;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.dialog.PushDialog;
import com.zd.zjsj.fragment.ApplicationFragment;
import com.zd.zjsj.fragment.FindFragment;
import com.zd.zjsj.fragment.HomeFragment;
import com.zd.zjsj.fragment.MineFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.CheckVersionReq;
import com.zd.zjsj.http.response.CheckVersionResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.NetStateUtils;
import com.zd.zjsj.utils.NetWorkMonitorManager;
import com.zd.zjsj.utils.NetWorkState;
import com.zd.zjsj.utils.NoticeUtil;
import com.zd.zjsj.utils.ProgressDialog;
import com.zd.zjsj.utils.RealmHelper;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.T;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.utils.UpdateDownloader;
import com.zd.zjsj.view.CustomTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PermissionListener so it can pass itself to checkPermissions, whose synchronous
 * all-granted case calls onGranted here.
 */
public class HomeActivity extends FragmentActivity implements PermissionListener {

    /**
     * Request code that onActivityResult answers by running checkPermissions again; it is final,
     * so the constructor must assign it (103).
     */
    private final int REQUEST_CODE_UNKNOWN_APP;

    private CustomTabLayout mTabLayout;
    /**
     * Tab fragments in the same order as the tabs in mTabLayout. onHttpGetMainSerListSuccess
     * replaces the whole array, and it removes the previous instances from the fragment manager
     * first.
     */
    private Fragment[] mFragments;
    /**
     * Replaced by a new instance in each successful menu response before the cached menu is
     * rewritten.
     */
    private RealmHelper mRealmHelper;
    /**
     * Download URL from the latest version response; startDownload reads it when it builds the
     * downloader.
     */
    private String mApkUrl;
    private ConfirmDialog mConfirmDialog; // 安装包下载，提示更新按钮
    /**
     * True only when the server's isforce is "1". While true, cancelling the update dialog or the
     * download error dialog finishes the activity.
     */
    private boolean mIsForceUpdate;  //强制更新，默认否
    private ProgressDialog mProgressDialog;
    private ConfirmDialog mWifiConfirmDialog;
    /**
     * Code used by requestRuntimePermissions. onRequestPermissionsResult matches only 123, so a
     * result for this code (1) takes its other branch.
     */
    private final int REQUEST_CODE_PERMISSION_APPLY;
    private ConfirmDialog networkErrorDialog;
    private LinearLayout ll_fail;
    private LinearLayout ll_loading;
    /**
     * Zero-based index of the tab to open, derived from the server's one-based default id in
     * onHttpGetMainSerListSuccess.
     */
    private int defalutMainId = 0;
    private Button bt_reload;

    /**
     * Both request codes are final instance fields, so they get their values here, before onCreate
     * runs.
     */
    public HomeActivity() {
        REQUEST_CODE_UNKNOWN_APP = 103;
        REQUEST_CODE_PERMISSION_APPLY = 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFirst();
    }

    private void initFirst() {

        // The layout has to be set before the findViewById calls below and in initError, and
        // before any tab build touches ll_fail or mTabLayout.
        setContentView(R.layout.activity_main);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        // Needed for onEventMainThread to receive events; onDestroy unregisters.
        EventBus.getDefault().register(HomeActivity.this);
        mTabLayout = (CustomTabLayout) findViewById(R.id.bottom_tab_layout);
        // Must run before onHttpGetMainSerListSuccess, which sets ll_fail's visibility.
        initError();
        mRealmHelper = new RealmHelper(MyApplication.getgAppContext());
        // If AppBottomData can already supply fragments, the tabs are built at once with id 0. 0 -
        // 1 = -1 is below zero, so the first tab is chosen. The network request below then
        // rebuilds them.
        if (AppBottomData.getFragments().length > 0) {
            onHttpGetMainSerListSuccess(0);
        }

        // Asynchronous; its callback rebuilds the tabs again with the server's menu and default
        // tab.
        httpGetMainSerList();

        // checkVersion assigns a new ConfirmDialog to mConfirmDialog, so after these two calls the
        // field holds the update dialog.
        initConfirmDialog();
        checkVersion();

        // On API 23 and above, the permissions are requested under code 123.
        // onRequestPermissionsResult only logs the outcome.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission
                            .GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                            .ACCESS_COARSE_LOCATION}, 123);
        }

        // 判断推送的对话框
        String persion = "body::::::用户设置的推送状态：" + SPUtils.getBooleanNotClear("first_push");
        LogUtils.LogD("body", persion);
        // The prompt appears only while notifications are off and the user has not dismissed it
        // before. Cancelling stores "first_push" as true in storage that is not cleared, so later
        // launches skip the dialog.
        if (!NoticeUtil.areNotificationsEnabled(this)) {

            PushDialog dialog = new PushDialog(this);
            if (!SPUtils.getBooleanNotClear("first_push")) {
                LogUtils.LogD("body", "用户没有开启推送，弹框");
                dialog.show();
            } else {
                LogUtils.LogD("body", "用户没有开启推送，用户自己拒绝的,不弹框");
            }

            dialog.setOnCancelClickListener(new PushDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    SPUtils.saveBooleanNotClear("first_push", true);

                }
            });
            dialog.setOnConfirmClickListener(new PushDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // Opens the system notification settings for this app; see gotoSet.
                    gotoSet();
                }
            });
        } else {

            LogUtils.LogD("body", "用户开启了推送");
        }
        // Set here only when no cached build above made the tab fragments, so gotoTab and other
        // callers see the fragments that are actually added.
        if (mFragments == null) {
            mFragments = AppBottomData.getFragments();
        }
        initView();
    }

    private void initView() {


    }

    private void initError() {
        // Binds the loading and failure views; the reload button sends the menu request again.
        ll_fail = findViewById(R.id.ll_fail);
        ll_loading = findViewById(R.id.ll_loading);
        bt_reload = findViewById(R.id.bt_reload);
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpGetMainSerList();
            }
        });
    }


    /**
     * Asks only for storage and location, and hands the listener on so it hears back when nothing
     * needs to be requested.
     */
    public void checkPermissions(PermissionListener listener) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        requestRuntimePermissions(permissions, listener);
    }

    /**
     * Collects only the permissions that are not yet granted. If every one is granted,
     * listener.onGranted runs right away. Otherwise only the missing ones are requested and the
     * listener is not called here. For example, with storage granted and both location permissions
     * missing, only the two location permissions are requested.
     */
    protected void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.
                    toArray(new String[permissionList.size()]), REQUEST_CODE_PERMISSION_APPLY);
        } else {
            listener.onGranted();
        }
    }

    /**
     * Builds the overlay permission prompt. Confirm opens the overlay settings screen for this
     * package under request code 111. Cancel records "has_show_xfc" in storage that is not
     * cleared.
     */
    private void initConfirmDialog() {
        mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setContent("请打开悬浮窗权限，以便APP能正常使用");
        mConfirmDialog.setConfirmText("去打开");
        mConfirmDialog.setCancelText("取消");
        mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                mConfirmDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 111);
            }
        });
        mConfirmDialog.setOnCancelClickListener(new ConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancel() {
                SPUtils.saveBooleanNotClear("has_show_xfc", true);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under REQUEST_CODE_UNKNOWN_APP runs the permission check again, with this
        // activity as the listener.
        if (REQUEST_CODE_UNKNOWN_APP == requestCode) {
            this.checkPermissions(this);
        }

        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= 23) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and ActivityManager registrations from initFirst and the monitor
        // registration from onStart.
        EventBus.getDefault().unregister(HomeActivity.this);
        ActivityManager.getInstance().removeActivity(this);
        NetWorkMonitorManager.getInstance().unregister(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The matching unregister is in onDestroy, not onStop, so the registration lasts until the
        // activity is destroyed.
        NetWorkMonitorManager.getInstance().register(this);
    }

    //网络状态改变时调用
    public void onNetWorkStateChange(NetWorkState netWorkState) {
        LogUtils.LogE("devlog", "onNetWorkStateChange >>> :" + netWorkState.name());
        // For NONE the toast waits 1500 ms, then checks again with NetStateUtils.getAPNType and
        // warns only if that still returns 0. GPRS and WIFI are toasted at once; any other state
        // shows nothing.
        if (netWorkState == NetWorkState.NONE) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int APNType = NetStateUtils.getAPNType(getApplicationContext());
                    if (APNType == 0) {
                        T.getInstance().show("网络连接失败");
                    }
                }
            }, 1500);
        } else if (netWorkState == NetWorkState.GPRS) {
            T.getInstance().show("当前正在使用移动网络");
        } else if (netWorkState == NetWorkState.WIFI) {
            T.getInstance().show("当前正在使用wifi网络");
        }
    }

    /**
     * 清空所有Fragment
     */
    private void clearFragment() {
        // Removes every current tab fragment in a single transaction. commitAllowingStateLoss lets
        // this run even if the activity state has already been saved, since network callbacks can
        // arrive then. Exceptions are printed and swallowed, so a failed removal never stops the
        // tab rebuild.
        try {
            if (null != mFragments && mFragments.length > 0) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < mFragments.length; i++) {
                    Fragment fragment = mFragments[i];
                    ft.remove(fragment);
                }
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index must be a valid position in mFragments. On first use the fragment is added to
     * home_container with its index as tag, for example tag "2" for index 2. Later selections only
     * switch visibility, so the other tabs' fragments stay alive but hidden.
     */
    private void onTabItemSelected(int index) {

        LogUtils.LogE("devlog", "mFragments.length:" + mFragments.length);

        Fragment fragment = mFragments[index];
        LogUtils.LogE("devlog", "fragment:" + fragment.getClass().getSimpleName());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            if (!fragment.isAdded()) {
                LogUtils.LogE("devlog", "add,fragment:" + fragment.getClass().getSimpleName());
                ft.hide(fragment);
                ft.add(R.id.home_container, fragment, "" + index);
            }
        }
        // 隐藏所有Fragment
        for (Fragment fragment1 : mFragments) {
            ft.hide(fragment1);
        }
        // 显示需要切换的
        ft.show(fragment);
        // 提交事务
        ft.commitAllowingStateLoss();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String key) {
        // "event_close_home" clears the stored customer_user_id before finishing. The two payment
        // events move to the home tab or the service tab through gotoTab.
        if ("event_close_home".equals(key)) {
            SPUtils.save("customer_user_id", null);
            finish();
        } else if (TextUtils.equals(key, "event_pay_to_home_activity")) {
            gotoTab("MAIN_HOME");
        }
        else if (TextUtils.equals(key, "event_pay_to_application_activity")) {
            gotoTab("MAIN_SERVICE");
        }
    }

    private void checkVersion() {
        // Builds the update dialog, the progress dialog and the Wi-Fi warning dialog before the
        // request is sent, because the response callback and the download flow use all three.
        mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setConfirmText("开始下载");
        mConfirmDialog.setCancelText("暂不更新");
        mConfirmDialog.setLeftGravity();
        mConfirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Read when the dialog is cancelled, so it reflects the latest server response,
                // not the value at build time.
                if (mIsForceUpdate) {
                    finish();
                }
                else
                {
                    LogUtils.LogE("devlog", "则放行");
                }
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
                LogUtils.LogE("devlog", "则放行");
            }
        });

        mProgressDialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed with back or an outside touch; it closes only
        // from the download callbacks.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        mWifiConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setLeftGravity();
        mWifiConfirmDialog.setConfirmText("继续下载");
        mWifiConfirmDialog.setCancelText("暂不更新");
        mWifiConfirmDialog.setContent("您未开启WIFI,继续下载将消耗流量");


        httpCheckVersion();
    }

    private void httpCheckVersion() {

        // Sends the installed version name with type "android" and source "1".
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);

        CheckVersionReq request = new CheckVersionReq();
        request.setVersion(AppUtils.getVersionName(this));
        request.setType("android");
        request.setSource("1");
        requestService.checkVersion(request).enqueue(new MyCallback<Result<CheckVersionResp>>(HomeActivity.this) {
            @Override
            protected void onSuccess(Result<CheckVersionResp> response) {
                if (response != null && response.getData() != null) {
                    CheckVersionResp responseData = response.getData();
                    mApkUrl = responseData.getUrl();
                    // Stored before the status check, so later dialogs see the force flag even
                    // though only status "0" shows the update prompt.
                    mIsForceUpdate = "1".equals(responseData.getIsforce());
                    String status = responseData.getStatus();
                    // Any status other than "0", including null, means no update prompt.
                    if (!"0".equals(status)) {
                        LogUtils.LogE("devlog", "则放行");
                        return;
                    }
                    // isforce "0" keeps the cancel button. Any other value hides it, but the
                    // dialog stays cancelable with back. For example, isforce "1" hides the
                    // button, sets mIsForceUpdate to true, and back then finishes the activity
                    // through the cancel listener.
                    if ("0".equals(responseData.getIsforce())) {
                        mConfirmDialog.setContent(responseData.getDesc());
                        mConfirmDialog.setCancelVisible(View.VISIBLE);
                        mConfirmDialog.show();
                        mConfirmDialog.setCancelable(true);
                        mConfirmDialog.setCanceledOnTouchOutside(false);
                    } else {
                        mConfirmDialog.setContent(responseData.getDesc());
                        mConfirmDialog.setCancelVisible(View.GONE);
                        mConfirmDialog.show();
                        mConfirmDialog.setCancelable(true);
                        mConfirmDialog.setCanceledOnTouchOutside(false);
                    }
                }
            }

            @Override
            protected void onFail(String error, int code) {
                LogUtils.LogE("devlog", "则放行");
            }
        });
    }

    private void prepareDownload() {
        // On Wi-Fi the download starts at once. Otherwise the warning dialog asks first: confirm
        // downloads, and cancel finishes the activity whether or not the update is forced. Its
        // listeners are set again on every call.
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
                    finish();
                }
            });
            mWifiConfirmDialog.show();
        }
    }

    private boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and also for any network type other than
        // Wi-Fi.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Each call makes a new UpdateDownloader from the current mApkUrl. Progress values go straight
     * to the dialog; a failure or a missing server file closes the dialog and offers a retry.
     */
    private void startDownload() {
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        UpdateDownloader downloader = new UpdateDownloader(this, mApkUrl);
        downloader.setDownloadListener(new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownload(int progress) {
                mProgressDialog.updateProgress(progress);
            }

            @Override
            public void onFinish() {
                // The install intent is started before the activity finishes, so the installer
                // screen comes up as this screen closes.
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

    public void installAPK() {
        // Reads the package from a fixed path on external storage. A missing file only logs, and a
        // file whose signatures do not match is deleted before returning.
        File apkFile = new File("/sdcard/ovu_temp/ovupark.apk");
        if (!apkFile.exists()) {
            LogUtils.LogE("devlog", "APK文件丢失");
            return;
        }
        if (!hasMatchingSignature(apkFile)) {
            LogUtils.LogE("devlog", "APK签名校验失败");
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(HomeActivity.this, getApplicationContext()
                    .getPackageName() + ".fileprovider", apkFile);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The intent starts only if some activity can handle it, which avoids
        // ActivityNotFoundException. The activity finishes only in that case.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfoList.size() > 0) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns false if the archive cannot be parsed, carries no signatures, or has a package name
     * different from this app's. It then compares the installed and archive signatures as sets, so
     * order does not matter. The same single certificate on both sides gives true; an extra
     * certificate on either side gives false. A lookup failure for the installed package also
     * gives false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showNetworkErrorDialog(String message) {
        // An error dialog that is still showing is dismissed first, so a repeated failure never
        // stacks two dialogs.
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }
        networkErrorDialog = new ConfirmDialog(HomeActivity.this);
        networkErrorDialog.setCancelable(true);
        networkErrorDialog.setCanceledOnTouchOutside(false);
        networkErrorDialog.setCancelVisible(View.GONE);
        networkErrorDialog.setContent(message);
        networkErrorDialog.setConfirmText("重试");
        networkErrorDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Retry asks for the version info again and restarts the download flow, including
                // the Wi-Fi check.
                httpGetUpdateApkUrl();
                prepareDownload();
            }
        });
        networkErrorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back cancels this dialog; when the update is forced, that closes the activity.
                if (mIsForceUpdate) {
                    finish();
                }
                else
                {
                    LogUtils.LogE("devlog", "则放行");
                }
            }
        });
        networkErrorDialog.show();
    }

    /**
     * defalutMainId is the server's one-based tab id. 3 becomes index 2. 0 becomes -1, which falls
     * back to 0. 5 fails the "> 4" check and also falls back to 0. With only two fragments, 3
     * gives index 2, and 2 + 1 > 2 resets it to 0. The failed request passes 1, which gives index
     * 0.
     */
    private void onHttpGetMainSerListSuccess(int defalutMainId) {
        // The shown fragments are removed before mFragments takes the new instances.
        this.clearFragment();
        mFragments = AppBottomData.getFragments();
        LogUtils.LogE("devlog", "mFragments：" + mFragments.length);
        if (null == mFragments || mFragments.length == 0) {
            // An empty fragment array shows the failure view with its reload button; the tab data
            // is still set below.
            ll_fail.setVisibility(View.VISIBLE);
        } else {
            ll_fail.setVisibility(View.GONE);
            this.defalutMainId = defalutMainId - 1;
            if (this.defalutMainId < 0 || defalutMainId > 4)   //首页
            {
                this.defalutMainId = 0;
            }
            if (this.defalutMainId + 1 > mFragments.length)  //下标
            {
                this.defalutMainId = 0;
            }
        }

        // Each tab selection goes to onTabItemSelected, which adds and shows the fragment at that
        // index.
        mTabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                onTabItemSelected(index);
            }
        });
        // The tab entries come from AppBottomData.menuBeanList and must match mFragments position
        // by position.
        mTabLayout.setData(AppBottomData.menuBeanList);
        if (mFragments.length > 0) {
            // setSelect ignores the tab already selected, so its new fragment is shown directly.
            if (mTabLayout.getSelected() == this.defalutMainId) {
                onTabItemSelected(this.defalutMainId);
            } else {
                mTabLayout.setSelect(this.defalutMainId);
            }
        }
    }

    public void httpGetMainSerList() {
        // The loading view appears only when no tabs can be built yet; when they can, the refresh
        // runs without it.
        if (AppBottomData.getFragments().length == 0) {
            ll_loading.setVisibility(View.VISIBLE);
        }
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        MainSerListReq request = new MainSerListReq();
        // The menu depends on the stored park id and the app version; main type is fixed at 1.
        request.setParkId(SPUtils.get("park_id"));

        request.setAppVersion(AppUtils.getVersionName(this));
        request.setMainType(1);
        // Uses the application context, not the activity, for the callback's context.
        MyCallback<Result<MainSerListResp2.DataBean>> callback = new MyCallback<Result<MainSerListResp2.DataBean>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<MainSerListResp2.DataBean> response) {
                ll_loading.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    LogUtils.LogE("devlog", "主菜单服务获取成功");
                    mRealmHelper = new RealmHelper(MyApplication.getgAppContext());
                    // All cached menu entries are deleted before the new list is written, so the
                    // cache mirrors only the latest response. An empty list leaves the cache
                    // empty.
                    mRealmHelper.deleteAllMenu();

                    List<MainSerListResp2.DataBean.MainListBean> list = response.getData().getMainList();
                    if (null != list && list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            MenuBean bean = new MenuBean();
                            bean.setId(list.get(i).getId());
                            bean.setAppLogo2(list.get(i).getAppLogo2());
                            bean.setAppLogoUrl(list.get(i).getAppLogoUrl());
                            bean.setAppServiceUrl(list.get(i).getAppServiceUrl());
                            bean.setMainType(list.get(i).getMainType());
                            bean.setOrderNo(list.get(i).getOrderNo());
                            bean.setPermission(list.get(i).getPermission());
                            bean.setServiceName(list.get(i).getServiceName());
                            bean.setAppH5Url(list.get(i).getAppH5Url());
                            mRealmHelper.addMemu(bean);
                        }
                    }
                    // Rebuilds the tabs with the server's default tab id; see
                    // onHttpGetMainSerListSuccess for how it becomes an index.
                    onHttpGetMainSerListSuccess(response.getData().getDefalutMainId());
                } else {
                    // Without data, only the failure view appears; the existing tabs stay as they
                    // are.
                    ll_fail.setVisibility(View.VISIBLE);

                }

            }

            @Override
            protected void onFail(String error, int code) {
                ll_loading.setVisibility(View.GONE);
                ToastUtils.show(MyApplication.getgAppContext(), "菜单请求失败");
                // After a failed request, the tabs are built from whatever AppBottomData supplies,
                // with id 1, which opens the first tab.
                onHttpGetMainSerListSuccess(1);
            }
        };
        requestService.getMainSerList(request).enqueue(callback);

    }

    private void httpGetUpdateApkUrl() {
        // Sends the same request as httpCheckVersion, but only refreshes mApkUrl and
        // mIsForceUpdate; it shows no dialog and ignores failures.
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);

        CheckVersionReq request = new CheckVersionReq();
        request.setVersion(AppUtils.getVersionName(this));
        request.setType("android");
        request.setSource("1");
        requestService.checkVersion(request).enqueue(new MyCallback<Result<CheckVersionResp>>(HomeActivity.this) {
            @Override
            protected void onSuccess(Result<CheckVersionResp> response) {
                if (response != null && response.getData() != null) {
                    CheckVersionResp responseData = response.getData();
                    mApkUrl = responseData.getUrl();
                    mIsForceUpdate = "1".equals(responseData.getIsforce());
                }
            }

            @Override
            protected void onFail(String error, int code) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Decides only by request code and never reads grantResults, so code 123 always logs the
        // granted message, whatever the user chose.
        if (requestCode == 123) {
            LogUtils.LogD("notice-status", "同意了授权");
        } else {
            LogUtils.LogD("notice-status", "没有同意授权");
        }
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
    }

    /**
     * API 26+ passes EXTRA_APP_PACKAGE, API 21–25 use the "app_package" and "app_uid" extras, and
     * older versions open the app details screen. NEW_TASK is set in every case.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Finds the tab by fragment type, not by position, because the tab order comes from the
     * server. Unknown types leave the selection unchanged. mFragments must be set, which initFirst
     * ensures.
     */
    public void gotoTab(String type) {
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] instanceof HomeFragment) {
                if (type.equals("MAIN_HOME")) {
                    mTabLayout.setSelect(i);
                }
            }
            if (mFragments[i] instanceof ApplicationFragment) {
                if (type.equals("MAIN_SERVICE")) {
                    mTabLayout.setSelect(i);
                }
            }
            if (mFragments[i] instanceof FindFragment) {
                if (type.equals("MAIN_DISCOVER")) {
                    mTabLayout.setSelect(i);
                }
            }
            if (mFragments[i] instanceof MineFragment) {
                if (type.equals("MAIN_MINE")) {
                    mTabLayout.setSelect(i);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // A font scale other than 1 makes getResources reset the configuration before the
        // superclass handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Forces a default configuration, whose fontScale is 1, onto the resources whenever the
        // system font scale differs. This keeps the app's text at its default size whatever the
        // user's font size setting. For example, at scale 1.3 the configuration is replaced before
        // res is returned.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }
}
