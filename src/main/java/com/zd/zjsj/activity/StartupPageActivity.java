/*
 * Runs the launch screen: it stores startup preferences, asks for privacy consent until it is
 * accepted, then starts a session request and a one-shot location request. The location result
 * triggers a launch-image request that fills photo. startAdv reads photo 1000 ms after the session
 * call answers and opens the ad screen, login or home. When onMessage gets a push intent,
 * pushLaunch stops startAdv from scheduling that jump. pushHandler then parses the message, lets
 * JumpAty pick a click target on a Notification.Builder, sends that target and finishes.
 * isFinishing() checks keep the next screen from opening twice.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.elvivia.lib_comview.utils.LogUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.zd.zjsj.R;
import com.zd.zjsj.base.PermissionListener;
import com.zd.zjsj.bean.PushCommentBean;
import com.zd.zjsj.bean.SessionInfoReq;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.ConfirmTermsDialog;
import com.zd.zjsj.dialog.LogoutTipsDialog;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.LaunchImgReq;
import com.zd.zjsj.http.request.MineCountReq;
import com.zd.zjsj.http.response.LaunchImgResp2;
import com.zd.zjsj.http.response.MineCountResp;
import com.zd.zjsj.http.response.SessionInfoResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.push.LogoutPushBean;
import com.zd.zjsj.push.MsgPushBean;
import com.zd.zjsj.push.MyPreferences;
import com.zd.zjsj.push.NotificationModel;
import com.zd.zjsj.push.PushHelper;
import com.zd.zjsj.service.DownLoadTask;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.DataCleanManageUtils;
import com.zd.zjsj.utils.RomUtil;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 启动广告页
 */
public class StartupPageActivity extends UmengNotifyClickActivity {
    private static final String TAG = StartupPageActivity.class.getSimpleName();
    private final int REQUEST_CODE_UNKNOWN_APP = 103;
    /**
     * Request code passed to ActivityCompat.requestPermissions when requestRuntimePermissions
     * still has permissions to ask for.
     */
    private final int REQUEST_CODE_PERMISSION_APPLY = 1;
    /**
     * Set by onMessage before pushHandler runs. startAdv reads it at the moment it is called and
     * schedules nothing once it is true, so a push launch is routed by pushHandler,
     * startLoginOrHome or JumpAty instead of the delayed ad, login or home jump.
     */
    private boolean pushLaunch;
    /**
     * Assigned in pushHandler just before createNotification. createNotificationUpO registers the
     * channel through it only when it is non-null, and the logout dialog's confirm button uses it
     * to cancel the app's notifications.
     */
    private NotificationManager notificationManager;
    private Context mContext;
    /**
     * Launch-image URL from the latest successful launch-image response. It stays null until that
     * request succeeds, and startAdv opens StartupAdvActivity2 only when it is non-empty at the
     * moment the delayed task runs.
     */
    private String photo;
    private Notification buildSave;
    /**
     * Data of the most recent successful launch-image response; the fields the screen needs are
     * copied from it into preferences inside the same callback that assigns it.
     */
    private LaunchImgResp2.DataBean launchImgResp2;
    /**
     * Made by createNotificationUpO or createNotificationDownO, then given a content intent by
     * JumpAty. pushHandler reads that intent back through builder.build(), so createNotification
     * has to run before JumpAty for each message.
     */
    private Notification.Builder builder;
    private static int notidicationId = 1;
    /**
     * Created while the activity object is constructed, so it posts to that thread's looper.
     * JumpAty uses it to run the login-reminder steps as a separate task from the push handling
     * call.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every launch, so from this point of startup on the "url" key holds
        // HttpUrl.BASE_URL_HTTPS.
        SPUtils.saveStringNotClear("url", HttpUrl.BASE_URL_HTTPS);
        // The key carries the version name, so each new version gets its own first-launch flag.
        // For version name 2.1.0 the key is start_time2.1.0, which reads false until the block
        // below sets it.
        Boolean firstOpen = SPUtils.getBoolean("start_time"+AppUtils.getVersionName(this));
        Log.e("startup:start ",firstOpen+"");
        // First launch of this version: the flag is stored before the cache is cleared, so the
        // clearing runs once per version name rather than on every start.
        if (!firstOpen) {
            SPUtils.saveBoolean("start_time"+AppUtils.getVersionName(this),true);
            // Clears the app cache through DataCleanManageUtils before the layout is set, only on
            // that first launch of the version.
            DataCleanManageUtils.clearAllCache(this);
            MyApplication.getInstance().getGlobal();
        }

        // Switched on for as long as this screen is open; the finish() override switches it off
        // again, so requests started from this screen run while it is set.
        RetrofitFactory.threeSecondTimeout = true;
        // Drops the window background before the layout is inflated, leaving activity_startup_page
        // to paint the screen.
        getWindow().setBackgroundDrawable(null);
        LogUtils.LogD(TAG, "onCreate start");
        setContentView(R.layout.activity_startup_page);
        // style_int gets the value "1" only when nothing is stored yet; a value already present is
        // kept.
        if(TextUtils.isEmpty(SPUtils.get("style_int"))){
            SPUtils.save("style_int","1");
        }
        // Runs on every launch; on the first launch of a version MyApplication.getGlobal() has
        // already been called once in the block above.
        MyApplication.getInstance().getGlobal();

        // Registers this screen with ActivityManager; toLoginAty later calls finishAllActivity on
        // the same manager.
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        // Called last because its callbacks start httpGetSessionInfo and the location request, and
        // the MyCallback instances those create take mContext, which must already be assigned.
        initDialog();
    }

    @Override
    public void onMessage(final Intent intent) {
        super.onMessage(intent);
        // A null intent only logs; pushLaunch stays false, so the normal startAdv path still
        // decides the next screen.
        if (intent == null) {
            Log.e("onMessage: ","收到离线 intent null");
        }else {
            // Set before pushHandler so that a session response arriving later finds it true and
            // startAdv schedules no jump. pushHandler itself ends in finish() or in
            // startLoginOrHome.
            pushLaunch = true;
            pushHandler(intent);
            Log.e("onMessage: ","收到离线 intent no null");
        }

    }

     /**
     * 请求最新广告图
     *
     * @param latitudes
     * @param longitude
     */
    private void httpGetNearestParkImage2(String latitudes,String longitude) {
        // The launch-image call sends latitude and longitude as the two strings built in
        // onLocationChanged.
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        LaunchImgReq req=new LaunchImgReq();
        req.setLatitudes(latitudes);
        req.setLongitude(longitude);
        Call<Result<LaunchImgResp2.DataBean>> result = service.getNearestParkImage2(latitudes,longitude);
        result.enqueue(new MyCallback<Result<LaunchImgResp2.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<LaunchImgResp2.DataBean> result) {
                // A null result or null data leaves photo and every cached key untouched, so
                // startAdv sees no ad unless an earlier response in this screen set photo.
                if (result != null && result.getData() != null) {
                    launchImgResp2 = result.getData();
                    // Written on every successful response, so the stored isGif flag matches the
                    // photo saved a few lines below.
                    SPUtils.saveBoolean("isGif",launchImgResp2.isGif());
                    //入园登录后就不在更改园区
                    if(TextUtils.isEmpty(SPUtils.get("park_id"))){
                        // park_id and park_name are only written while park_id is empty, and each
                        // only from a non-empty value. Once a park is stored, later responses do
                        // not replace it in this callback.
                        if(!TextUtils.isEmpty(launchImgResp2.getParkId())){
                            SPUtils.save("park_id",launchImgResp2.getParkId());
                        }
                        if(!TextUtils.isEmpty(launchImgResp2.getParkName())){
                            SPUtils.save("park_name",launchImgResp2.getParkName());
                        }

                    }
                    // Assigning this field is what routes the delayed startAdv task to
                    // StartupAdvActivity2. The response has to arrive before that task runs, about
                    // 1000 ms after the session call answers, or the launch goes to login or home
                    // instead.
                    photo=launchImgResp2.getPhoto();
                    // 缓存广告图：photo
                    SPUtils.save("photo",launchImgResp2.getPhoto());
                    // The download runs only for a non-empty URL; an empty one still overwrites
                    // the cached photo key with that empty value just above.
                    if (!TextUtils.isEmpty(launchImgResp2.getPhoto())) {
                        new DownLoadTask().execute(launchImgResp2.getPhoto());
                    }
                    // Both URLs are saved on every successful response, whatever the response
                    // holds, so they mirror the latest server reply.
                    SPUtils.save("appH5Url",launchImgResp2.getAppH5Url());
                    SPUtils.save("appServiceUrl",launchImgResp2.getAppServiceUrl());

                }
            }

            @Override
            protected void onFail(String message, int code) {
                // Only the cached preference is emptied. The photo field keeps its value, and that
                // field is what startAdv reads.
                SPUtils.save("photo","");
            }

            @Override
            public void onTokenOut() {
                // The user and company ids are cleared before startLoginOrHome reads
                // customer_user_id, so that read sees the cleared value.
                SPUtils.save("customer_user_id", null);
                SPUtils.save("company_id",null);
                SPUtils.save("photo", "");
                // Opens the next screen right away instead of waiting for startAdv. Whichever of
                // the two runs first calls finish(), and the other then returns on its
                // isFinishing() check.
                startLoginOrHome();
            }
        });
    }

    /**
     * Created by startLocation and released in onDestroy. It stays null while the consent dialog
     * is waiting for an answer, which is why onDestroy checks it.
     */
    public AMapLocationClient mLocationClient;

    private void initDialog() {
        // Local dialog captured by both listeners below; the cancel listener dismisses it through
        // this reference.
        ConfirmTermsDialog confirmDialog = new ConfirmTermsDialog(this);
        confirmDialog.setOnCancelClickListener(new ConfirmTermsDialog.OnCancelClickListener() {
            @Override
            public void onCancel() {
                // Declining still starts the session request and the location request, but
                // first_install_new stays false, so the dialog is shown again on the next launch.
                confirmDialog.dismiss();
                httpGetSessionInfo();
                startLocation();
            }
        });
        confirmDialog.setOnConfirmClickListener(new ConfirmTermsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirming starts the same two requests as declining, then records consent,
                // marks the privacy agreement in MyPreferences and initializes push.
                httpGetSessionInfo();
                startLocation();
                // This is the flag checked below; once true, later launches skip the dialog and
                // start location and session at once.
                SPUtils.saveBooleanNotClear("first_install_new", true);
                MyPreferences.getInstance(MyApplication.getInstance()).setAgreePrivacyAgreement(true);
                // PushHelper.init is called from this screen only on the confirm path; declining,
                // or a later launch with consent stored, does not call it here.
                PushHelper.init(MyApplication.getInstance());
            }
        });
        // false, the state before consent, shows the dialog and holds back both requests until the
        // user answers one way or the other.
        if (!(boolean) SPUtils.getBooleanNotClear("first_install_new")) {
            confirmDialog.show();
        } else {
            // Consent already stored: both requests start at once. Both are asynchronous, so their
            // order here does not decide which one answers first.
            startLocation();
            httpGetSessionInfo();
        }
    }

    private void startLocation() {

        // A new client is made on each call, built on the application context, and stored in
        // mLocationClient for onDestroy to release.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Two option objects are used. mOption, with the SignIn purpose, is applied and started
        // first; option, set up further down, then replaces it and starts the client a second
        // time.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mOption);
            // stopLocation runs before startLocation so the client restarts with mOption applied.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Asks for a single result in battery-saving mode and gives network lookups 3000 ms.
        option.setOnceLocation(true);
        option.setHttpTimeOut(3000);
        //设置定位参数
        mLocationClient.setLocationOption(option);
        // This second start runs with option in place of mOption; each result reaches
        // mAMapLocationListener, which sends the launch-image request.
        mLocationClient.startLocation();
    }


    /**
     * Each location result clears the cached photo and sends a new launch-image request, so the ad
     * choice follows the latest location.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The city from the result is stored in the static MyApplication.locationCity.
            MyApplication.locationCity= aMapLocation.getCity();
            LogUtils.LogD("showAdvImg","showAdvImg定位的城市："+aMapLocation.getCity());
            // The cached photo is emptied before the request, so a failed or empty response leaves
            // no photo from an earlier run in preferences.
            SPUtils.save("photo","");
            // Coordinates go out as String.valueOf of the doubles; for example 30.25 and 120.16
            // become "30.25" and "120.16".
            httpGetNearestParkImage2(String.valueOf(aMapLocation.getLatitude()),String.valueOf(aMapLocation.getLongitude()));

        }
    };

    /**
     * 请求权限回调
     *
     * @param permissionListener
     */
    public void checkPermissions(PermissionListener permissionListener) {
        // Storage plus fine and coarse location; requestRuntimePermissions drops the ones already
        // granted.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
            // The listener hears onGranted from here only when all three are already granted.
            requestRuntimePermissions(permissions, permissionListener);
    }

    /**
     * 启动广告
     *
     * @param extra 1000ms
     */
    private void startAdv(final long extra) {
        // The flag is read when startAdv is called. A task queued before onMessage set it is held
        // back only by the isFinishing() check inside run().
        if(!pushLaunch){
            // new Handler() binds to the calling thread's looper, and extra is the delay in
            // milliseconds; httpGetSessionInfo passes 1000.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A screen already closed by a token-out has opened the next screen itself.
                    if (isFinishing()) {
                        return;
                    }
                    // No launch image: the stored token chooses the target, with an empty token
                    // going to LoginActivity and any other value to HomeActivity. Example: photo
                    // null and token "abc" open HomeActivity.
                    if (TextUtils.isEmpty(photo)) {
                        if(TextUtils.isEmpty(SPUtils.get("token"))){
                            Log.e("startup", "login: ");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Log.e("startup", "home: ");
                            Intent intent = new Intent(mContext, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // A non-empty photo opens StartupAdvActivity2 whatever the token holds.
                        Intent intent = new Intent(mContext, StartupAdvActivity2.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, extra);
        }
    }

    /**
     * Unlike startAdv, this chooses on customer_user_id rather than token and does not open the ad
     * screen.
     */
    private void startLoginOrHome() {
        Log.d("DDW","startLoginOrHome : CUSTOMER_USER_ID = " + SPUtils.get("customer_user_id"));
        // The delayed start may have gone on already; the next screen is opened once.
        if (isFinishing()) {
            return;
        }
        // An empty customer_user_id opens LoginActivity and any other value opens HomeActivity.
        if (TextUtils.isEmpty(SPUtils.get("customer_user_id"))) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(mContext, HomeActivity.class));
        }
        // finish() marks the screen as finishing, which the queued startAdv task and any later
        // call here check before opening anything.
        finish();
    }

    /**
     * 请求权限
     *
     * @param permissions
     * @param permissionListener
     */
    protected void requestRuntimePermissions(String[] permissions, PermissionListener permissionListener) {
        // Collects only the permissions not yet granted, so a call after a grant asks for fewer.
        // Example: storage granted and both location permissions missing give a two-entry list.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        if (!needRequestPermissionList.isEmpty()) {
            // The missing permissions are requested under REQUEST_CODE_PERMISSION_APPLY. On this
            // path the method does not call the listener; the outcome arrives through the
            // activity's permission result callback.
            ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), REQUEST_CODE_PERMISSION_APPLY);
        } else {
            // Nothing to ask: the listener is told at once, on the caller's thread.
            permissionListener.onGranted();
        }
    }


    private void httpGetSessionInfo() {
        // Success, failure and token expiry all end in startAdv(1000), so the delayed jump waits
        // for this call to answer.
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        Call<Result<SessionInfoResp>> result = service.getSessionInfo(new SessionInfoReq());
        result.enqueue(new MyCallback<Result<SessionInfoResp>>(mContext) {
                @Override
                protected void onSuccess(Result<SessionInfoResp> result) {
                    // The session fields are saved before startAdv is called, so the screen that
                    // opens after the 1000 ms delay finds them in preferences.
                    SPUtils.save("customer_user_id", result.getData().getParkUserId());
                    SPUtils.save("company_id",result.getData().getCompanyId());
                    SPUtils.save("merchant_id",result.getData().getMid());
                    SPUtils.save("company_name", result.getData().getCompanyName());
                    SPUtils.save("user_icon", result.getData().getUserIcon());
                    SPUtils.save("person_name", result.getData().getPersonName());
                    SPUtils.save("domain_id", result.getData().getDomainId());
                    startAdv(1000);
                }

                @Override
                protected void onFail(String message, int code) {
                    // A failed session call still moves on after 1000 ms, routed by whatever token
                    // and photo hold at that time.
                    startAdv(1000);
                }

                /**
                 * Token不存在，清除数据
                 */
                @Override
                public void onTokenOut() {
                    // Seven user keys are cleared before startAdv is called, so the delayed task
                    // routes on the cleared token when no launch image is set.
                    SPUtils.save("token", null);
                    SPUtils.save("customer_user_id", null);
                    SPUtils.save("company_id", null);
                    SPUtils.save("merchant_id",null);
                    SPUtils.save("company_name", null);
                    SPUtils.save("user_icon", null);
                    SPUtils.save("person_name", null);
                    startAdv(1000);
                }
            });

    }


    @Override
    protected void onDestroy() {
        // Releases the location client only if startLocation created it; while the consent dialog
        // is still open it is null.
        super.onDestroy();
        if(mLocationClient!=null){
            // Stopped before onDestroy so the client ends its updates before it is released.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void finish() {
        // startAdv, startLoginOrHome and pushHandler all leave through finish(), so this override
        // clears threeSecondTimeout on each of those paths after the superclass marks the screen
        // finishing.
        super.finish();
        RetrofitFactory.threeSecondTimeout = false;
    }






    /**
     * Turns the push intent into a NotificationModel, gets a click target from createNotification
     * and JumpAty, sends it, reports the message to UTrack and finishes. Example: type "通知" with
     * content {"detailId":"7","id":"3"} gives a MsgPushBean with detailId 7 and id 3. JumpAty then
     * opens MyMsgDetailsActivity directly and leaves the content intent unset, so nothing is sent
     * here.
     */
    private void pushHandler(Intent intent) {

        // The "body" extra must be a JSON object string. A parse failure lands in the outer catch,
        // which logs it and goes on to login or home.
        String body = intent.getStringExtra("body");
        try {
            Log.e("OVU", body + "-=-=-=-=");
            // UMessage is built from the parsed body; its title, text and extra map feed the model
            // below.
            UMessage msg = new UMessage(new JSONObject(body));
            Log.e("OVU", "msg=" + new Gson().toJson(msg));
            Log.e("OVU", "custom=" + msg.custom);
            Log.e("OVU", "title=" + msg.title);
            Log.e("OVU", "text=" + msg.text);
            Log.e("OVU", "extra=" + msg.extra);
            // Title and text are set before the extra check, so a message whose extra is null
            // still carries them, with type, id and MsgPushBean left unset.
            NotificationModel model = new NotificationModel();
            model.setTitle(msg.title);
            model.setContent(msg.text);
            // A null extra leaves type null. In JumpAty that matches no typed branch, so only the
            // login intent (empty token) or the launcher intent (app not running) can become the
            // click target.
            if (msg.extra != null) {
                String type = msg.extra.get("type");
                String id = msg.extra.get("id");
                model.setType(type);
                model.setId(id);
                // The raw content string is kept as contents; JumpAty parses it again with Gson
                // into PushCommentBean, separately from the JSONObject reads here.
                model.setContents(msg.extra.get("content"));
                if (TextUtils.equals(model.getType(), "通知")) {
                    // Branches without an inner try need content to be a JSON object whose
                    // detailId and id can be read as strings. A missing key makes getString throw,
                    // and the outer catch sends the launch to startLoginOrHome.
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                } else if (TextUtils.equals(model.getType(), "登录提醒")) {
                    // The login reminder carries loginName instead of ids, so this branch fills
                    // logoutPushBean and leaves msgPushBean unset.
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    LogoutPushBean logoutPushBean = new LogoutPushBean();
                    //设置内部所存在的字段
                    logoutPushBean.setLoginName(jsonObject.getString("loginName"));
                    model.setLogoutPushBean(logoutPushBean);
                    Log.e("OVU", "APP登录账号=" + SPUtils.get("login_name"));
                    Log.e("OVU", "服务器登录账号=" + logoutPushBean.getLoginName());
                    // dontShow is true when the stored login_name differs from the pushed
                    // loginName. For example, stored "a" and pushed "b" suppress the reminder, and
                    // the check after the branches sends the launch to startLoginOrHome.
                    if (!TextUtils.equals(SPUtils.get("login_name"), logoutPushBean.getLoginName())) {
                        model.setDontShow(true);
                    } else {
                        model.setDontShow(false);
                    }
                }else if (TextUtils.equals(model.getType(), "officeMessage")) {
                    // officeMessage reads only id from content; detailId is not set on its
                    // MsgPushBean.
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "flowMessage")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "decorateMessage")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "yardMessage")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "orderAdd")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "orderUserCancel")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "orderShopCancel")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "orderComment")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "shopReply")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "orderReceive")) {
                    // orderReceive tolerates content without detailId or id: the catch keeps an
                    // empty detailId and takes the id from the extra map.
                    try {
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId(jsonObject.getString("detailId"));
                        msgPushBean.setId(jsonObject.getString("id"));
                        model.setMsgPushBean(msgPushBean);

                    } catch (Exception e) {
                        // This repeated parse throws again when content is not a JSON object, so
                        // only a missing key is absorbed here. The fallback's id is model.getId(),
                        // the id from the extra map.
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId("");
                        msgPushBean.setId(model.getId());
                        model.setMsgPushBean(msgPushBean);
                    }
                }else if (TextUtils.equals(model.getType(), "shopMessage")) {
                    Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        // Unlike the other branches, the first attempt parses model.getContent(),
                        // which holds msg.text, not the content extra. On failure the catch uses
                        // an empty detailId and the extra's id.
                        JSONObject jsonObject = new JSONObject(model.getContent());
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId(jsonObject.getString("detailId"));
                        msgPushBean.setId(jsonObject.getString("id"));
                        model.setMsgPushBean(msgPushBean);
                    } catch (Exception e) {
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId("");
                        msgPushBean.setId(model.getId());
                        model.setMsgPushBean(msgPushBean);
                    }
                }else if (TextUtils.equals(model.getType(), "museumMessage")) {
                    JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                    MsgPushBean msgPushBean = new MsgPushBean();
                    //设置内部所存在的字段
                    msgPushBean.setDetailId(jsonObject.getString("detailId"));
                    msgPushBean.setId(jsonObject.getString("id"));
                    model.setMsgPushBean(msgPushBean);
                }else if (TextUtils.equals(model.getType(), "parkCarMessage")) {
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        // Same two-step parse as shopMessage: msg.text first, then the extra's id
                        // with an empty detailId.
                        JSONObject jsonObject = new JSONObject(model.getContent());
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId(jsonObject.getString("detailId"));
                        msgPushBean.setId(jsonObject.getString("id"));
                        model.setMsgPushBean(msgPushBean);
                    } catch (Exception e) {
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId("");
                        msgPushBean.setId(model.getId());
                        model.setMsgPushBean(msgPushBean);
                    }
                }  else {
                    Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    // Every type not listed above gets its MsgPushBean here, by the same two-step
                    // rule as orderReceive. That includes billMessage, suggestMessage, PARK_MSG
                    // and the other upper-case types JumpAty handles.
                    try {
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId(jsonObject.getString("detailId"));
                        msgPushBean.setId(jsonObject.getString("id"));
                        model.setMsgPushBean(msgPushBean);
                    } catch (Exception e) {
                        JSONObject jsonObject = new JSONObject(msg.extra.get("content"));
                        MsgPushBean msgPushBean = new MsgPushBean();
                        //设置内部所存在的字段
                        msgPushBean.setDetailId("");
                        msgPushBean.setId(model.getId());
                        model.setMsgPushBean(msgPushBean);
                    }
                }
            }
            Log.e("OVU", "model----title=" + model.getTitle());
            Log.e("OVU", "model----content=" + model.getContent());
            Log.e("OVU", "model----id=" + model.getId());
            Log.e("OVU", "model----type=" + model.getType());

            // A suppressed login reminder returns here without tracking; the start goes on to
            // login or home.
            if (model.isDontShow()) {
                startLoginOrHome();
                return;
            }
            // Fetched before createNotification because createNotificationUpO registers the
            // channel through this field and skips that step when it is null.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Assigns the builder field on every SDK level; JumpAty and the read of the content
            // intent below need it non-null.
            createNotification(this, model);
            // JumpAty receives the same builder object the field holds. It either sets the content
            // intent, starts an activity itself for "通知", or schedules the login-reminder steps.
            JumpAty(builder, model);
            // The user has already tapped the vendor notification, so the click target JumpAty
            // attached is opened at once (the login reminder opens LoginActivity itself).
            PendingIntent target = builder.build().contentIntent;
            // A null target sends nothing and the screen just finishes. This happens for "通知", or
            // for an untyped message in a running app with a token.
            if (target != null && !"登录提醒".equals(model.getType())) {
                target.send();
            }

            Log.e("OVU", "notidicationId = " + notidicationId);
            // Both the click and the dismissal are reported to UTrack for the same message, after
            // the target has been sent.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            // finish() lets a startAdv task that is already queued see isFinishing() and stop.
            finish();
        } catch (Exception e) {
            // Failures in the type branches, JumpAty or the send also land here, and the launch
            // falls back to login or home by customer_user_id.
            Log.e("OVU", "推送解析报错：" + e.getMessage());
            e.printStackTrace();
            startLoginOrHome();
        }
    }

    private void createNotification(Context context, NotificationModel model) {
        // O and later need a channel, so the channel-based builder is used there and the legacy
        // constructor below O. Both use R.mipmap.app_logo as the small icon and write the builder
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //channelId也可以将其设置为类的常量方便多次调用
            String channelId = "push";
            String channelName = "推送";

            /**
             * IMPORTANCE_NONE 关闭通知
             * IMPORTANCE_MIN 开启通知，不会弹出，但没有提示音，状态栏中无显示
             * IMPORTANCE_LOW开启通知，不会弹出，不发出提示音，状态栏中显示
             * IMPORTANCE_DEFAULT 开启通知，不会弹出，发出提示音，状态栏中显示
             * IMPORTANCE_HIGH 开启通知，会弹出，发出提示音，状态栏中显示
             */
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Android keeps a channel's importance once the channel exists, so changing this value
            // does not affect devices where channel "push" was already created.
            createNotificationUpO(context, channelId, channelName, importance, model, R.mipmap.app_logo);
        } else {
            createNotificationDownO(context, model, R.mipmap.app_logo);
        }

    }

    /**
     * android O之前创建Notification
     *
     * @param context 上下文
     * @param model   要推送的内容
     * @param smlIcon 小图标
     */
    private void createNotificationDownO(Context context, NotificationModel model, int smlIcon) {
        Log.e("DDW", "createNotificationDownO");
        // Below O the body goes into BigTextStyle, so long text can expand under the same title.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle()
                .setBigContentTitle(model.getTitle())
                .bigText(model.getContent());
        // The channel-less Builder constructor; setAutoCancel(true) makes a posted notification
        // disappear when tapped.
        builder = new Notification.Builder(context);
        builder.setSmallIcon(smlIcon)
                .setStyle(bigTextStyle)
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent())
                .setAutoCancel(true);
    }

    /**
     * android O创建Notification
     *
     * @param context     上下文
     * @param id          channelid
     * @param name        channelName
     * @param importance
     * @param model       要推送的内容
     * @param smlIcon     小图标
     */
    private void createNotificationUpO(Context context, String id, String name, int importance, NotificationModel model, int smlIcon) {
        Log.e("DDW", "createNotificationUpO");
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        // Skipped when notificationManager is null. pushHandler assigns it before calling
        // createNotification, so the channel exists when the builder below refers to it by id.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
        // MessagingStyle carries the content as one message with the title as its sender, under
        // the channel name as user name.
        Notification.MessagingStyle messagingStyle =
                new Notification.MessagingStyle(name);
        Notification.MessagingStyle.Message message =
                new Notification.MessagingStyle.Message(model.getContent(),
                        2000,
                        model.getTitle());


        // The builder is bound to the channel id passed in, "push" from createNotification.
        builder = new Notification.Builder(context, id);
        builder.setSmallIcon(smlIcon)
                .setStyle(messagingStyle.addMessage(message))
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent())
                .setAutoCancel(true);

    }

    /**
     * Chooses the click target for a parsed push and stores it as the builder's content intent. It
     * checks the login reminder first, then whether the app is running, then the token, then the
     * message type. Only "通知" starts an activity directly, and the login reminder also clears
     * preferences and schedules the logout steps.
     */
    public void JumpAty(Notification.Builder builder,NotificationModel model) {
        Log.e("JumpAty", "app是否在前台：AppIsRunning = " + MyApplication.checkAppIsRunning(MyApplication.getgAppContext()));
        if ("登录提醒".equals(model.getType())) {
            Log.e("登录提醒", "-=-=-=-=-=-=-=-=-=-=-=-=-=");
            // SPUtils.clear runs before the running and token checks below, so the token check
            // reads the store after it was cleared.
            SPUtils.clear(MyApplication.getgAppContext());
            // Posted to mHandler, so toLoginAty and the dialog run on that handler's thread as a
            // task separate from this call.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // toLoginAty runs first. The dialog then goes up in an overlay window: on
                        // M and later only when overlay drawing is allowed, and unconditionally
                        // below M.
                        toLoginAty();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(getApplicationContext())) {
                                showLogoutDialog(model.getContent());
                            }
                        } else {
                            showLogoutDialog(model.getContent());
                        }
                    } catch (Exception e) {
                        // A failure in either step is only printed; the rest of the push handling
                        // goes on.
                        e.printStackTrace();
                    }
                }
            });

        }

        // When checkAppIsRunning reports false, the else branch at the end points the click at the
        // app's launcher intent whatever the type.
        if(MyApplication.checkAppIsRunning(MyApplication.getgAppContext())){
            // No token: every type, the login reminder included, gets LoginActivity as its target,
            // and the string event event_refresh_sign_inquire is posted on the default EventBus.
            if(TextUtils.isEmpty(SPUtils.get("token"))){
                Log.e("登录", "-=-=-=-=-=-=-=-=-=-=-=-=-=");
                Intent intent = new Intent(this, LoginActivity.class);
                builder.setContentIntent(PendingIntent.getActivity(this, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                EventBus.getDefault().post("event_refresh_sign_inquire");
            }else{
                // From here on each type branch follows one pattern. contents is parsed into
                // PushCommentBean. isWeb equal to 1 opens CommH5WithTitleAty at HttpUrl.BASE_URL
                // plus androidUrl. Otherwise an empty androidUrl opens MyMsgDetailsActivity with
                // mid and detailId, and a non-empty one opens FoodCenterActivity on tab "2".
                if(TextUtils.equals("yardMessage",model.getType())){
                    // The log reads model.getMsgPushBean(), which pushHandler's yardMessage branch
                    // has filled.
                    Log.e("运动中心", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        // Gson returns null for null contents, and the getIsWeb call then throws
                        // into the catch below, the same as malformed JSON does.
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            // Example: androidUrl "/page/a" with isWeb 1 gives HttpUrl.BASE_URL
                            // followed by "/page/a", passed to createIntent with "" as the third
                            // argument.
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            // For non-web messages an empty androidUrl selects the detail screen,
                            // keyed by the bean's mid and detailId rather than the ids pushHandler
                            // stored.
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        // Any parse or lookup failure falls back to FoodCenterActivity on tab "2",
                        // the same target as a non-web message with androidUrl set.
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("orderAdd",model.getType())){
                    // orderAdd repeats the yardMessage pattern. Its MsgPushBean comes from
                    // pushHandler's orderAdd branch, which required both detailId and id in
                    // content.
                    Log.e("订单新增", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("orderUserCancel",model.getType())){
                    Log.e("订单用户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("orderShopCancel",model.getType())){
                    Log.e("订单商户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("orderComment",model.getType())){
                    Log.e("订单评价", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } else if(TextUtils.equals("shopReply",model.getType())){
                    Log.e("商家回复", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    // shopReply gets here only if content carried detailId and id, since
                    // pushHandler's shopReply branch has no fallback.
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("orderReceive",model.getType())){
                    // For orderReceive the logged detailId can be empty: pushHandler's fallback
                    // keeps an empty detailId when content lacks those keys.
                    Log.e("商家接单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } else if(TextUtils.equals("officeMessage",model.getType())){
                    Log.e("会议室", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } else if(TextUtils.equals("shopMessage",model.getType())){
                    // For shopMessage the logged content is msg.text, the string pushHandler
                    // parsed first for this type, while the routing below uses the content extra.
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getContent());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------"+url);
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } else if(TextUtils.equals("museumMessage",model.getType())){
                    Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("billMessage",model.getType())){
                    // billMessage has no branch of its own in pushHandler; its MsgPushBean came
                    // from the catch-all branch there.
                    Log.e("账单提醒消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("suggestMessage",model.getType())){
                    Log.e("反馈建议消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("decorateMessage",model.getType())){
                    Log.e("装修申请消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("flowMessage",model.getType())){
                    Log.e("工作流消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("INDUSTRIAL_MSG",model.getType())){
                    // INDUSTRIAL_MSG, ORDER_MSG, HOUSE_RESOURCE_MSG and MARKET_MSG follow the same
                    // routing and likewise get their MsgPushBean from pushHandler's catch-all
                    // branch.
                    Log.e("产业消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("ORDER_MSG",model.getType())){
                    Log.e("订单消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("HOUSE_RESOURCE_MSG",model.getType())){
                    Log.e("房源消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("MARKET_MSG",model.getType())){
                    Log.e("推广消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }else if(TextUtils.equals("PARK_MSG",model.getType())){
                    // PARK_MSG opens MyNoticeListActivity without reading contents.
                    Log.e("园区通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0, new Intent(this, MyNoticeListActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));
                }else if(TextUtils.equals("通知",model.getType())){
                    // "通知" sets no content intent. It starts MyMsgDetailsActivity directly with
                    // the ids pushHandler read from content, so pushHandler finds no target to
                    // send.
                    Log.e("通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                    intent.putExtra("id",model.getMsgPushBean().getId());
                    intent.putExtra("detailId",model.getMsgPushBean().getDetailId());
                    startActivity(intent);
                }else if(TextUtils.equals("parkCarMessage",model.getType())){
                    // parkCarMessage logs msg.text, which pushHandler parsed first for this type;
                    // the routing below uses the content extra like the other types.
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                    try {
                        Gson gson = new Gson();
                        PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb()==1){
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                        }else{
                            if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                intent.putExtra("id",pushCommentBean.getMid());
                                intent.putExtra("detailId",pushCommentBean.getDetailId());
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                Intent intent = new Intent(this, FoodCenterActivity.class);
                                intent.putExtra("tab", "2");
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                        }
                    }catch (Exception e){
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }  else{
                    // Any other non-empty type gets the same routing. An empty or null type, as
                    // when the push had no extra, sets no content intent.
                    if(!TextUtils.isEmpty(model.getType())){
                        Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:"+model.getMsgPushBean().getId()+"----detailId:"+model.getMsgPushBean().getDetailId());
                        try {
                            Gson gson = new Gson();
                            PushCommentBean pushCommentBean = gson.fromJson(model.getContents(), PushCommentBean.class);
                            Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                            if (pushCommentBean.getIsWeb()==1){
                                String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                                builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                        CommH5WithTitleAty.createIntent(StartupPageActivity.this, url, ""), PendingIntent.FLAG_UPDATE_CURRENT));
                            }else{
                                if(TextUtils.isEmpty(pushCommentBean.getAndroidUrl())){
                                    Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                                    intent.putExtra("id",pushCommentBean.getMid());
                                    intent.putExtra("detailId",pushCommentBean.getDetailId());
                                    builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                            intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                }else{
                                    Intent intent = new Intent(this, FoodCenterActivity.class);
                                    intent.putExtra("tab", "2");
                                    builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                            intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                }
                            }
                        }catch (Exception e){
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(StartupPageActivity.this, 0,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                    }
                }
            }
        } else {
            // App not running: the click target is the launch intent for this app's own package,
            // so the type does not affect where the click goes.
            PackageManager packageManager = MyApplication.getgAppContext().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(getApplication().getPackageName());
            //设置点击之后的intent
            //创建一个pendingIntent
            PendingIntent pendingIntent = PendingIntent.getActivity(StartupPageActivity.this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

        }
    }

     /**
     * 请求我的页面菜单数
     *
     */
    private void httpGetMineCount(final Notification build) {
        // Fetches the message count for the stored user and park and shows it as a badge. It uses
        // the notification's message count when RomUtil.isMiui() is true, and ShortcutBadger
        // otherwise; build is the notification whose count is set on the first path.
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        MineCountReq req = new MineCountReq();
        // Both ids come from preferences: customer_user_id as saved by httpGetSessionInfo, and
        // park_id as saved by the launch-image response.
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        Call<Result<MineCountResp>> result = service.getMineCount(req);
        result.enqueue(new MyCallback<Result<MineCountResp>>(getApplicationContext()) {
            @Override
            protected void onSuccess(Result<MineCountResp> result) {
                if (result != null && result.getData() != null) {
                    MineCountResp model = result.getData();
                    // An empty count string leaves the badge as it is.
                    if (!TextUtils.isEmpty(model.getCountCustomerMessage())) {
                        // The count string has to parse as a decimal int, for example "12" becomes
                        // 12. Non-numeric text throws NumberFormatException, which this callback
                        // does not catch.
                        int count = Integer.valueOf(model.getCountCustomerMessage());
                        if (RomUtil.isMiui()) {
                            try {
                                // Reflection reads the notification's extraNotification field and
                                // calls setMessageCount(int) on it. If either member is absent,
                                // the exception is printed and no count is set.
                                Object miuiNotification = build.getClass().getDeclaredField("extraNotification").get(build);
                                Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                                method.invoke(miuiNotification, count);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Parses the same string again and hands the number to ShortcutBadger
                            // for the launcher icon.
                            ShortcutBadger.applyCount(getApplicationContext(), Integer.parseInt(model.getCountCustomerMessage()));
                        }
                    }

                }
            }

            @Override
            protected void onFail(String message, int code) {
                // A failure only shows the message as a toast on the application context; the
                // badge is left unchanged.
                ToastUtils.show(getApplicationContext(), message);
            }
        });

    }


    private void setBuild(Notification buildSave) {
        this.buildSave = buildSave;
    }

    private void toLoginAty() {
        LogUtils.LogE("loginjump", "点击跳转登录页面");
        // Ends the activities ActivityManager holds before LoginActivity starts; this screen was
        // added there in onCreate.
        ActivityManager.getInstance().finishAllActivity();
        Intent intentMain = new Intent(getApplicationContext(), LoginActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentMain);
    }

    private void showLogoutDialog(String content) {
        // Built on the application context, so it has no activity window. The overlay window type
        // set below lets it show anyway, and JumpAty calls this only when overlays are allowed or
        // the SDK is below M.
        LogoutTipsDialog dialog = new LogoutTipsDialog(getApplicationContext());
        // Only a confirm button is shown, labelled "确定", with the pushed text as the message.
        dialog.setCancelVisible(View.GONE);
        dialog.setConfirmText("确定");
        dialog.setContent(content);
        dialog.setOnConfirmClickListener(new LogoutTipsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirm cancels all of the app's notifications through the manager pushHandler
                // stored.
                notificationManager.cancelAll();
            }
        });

        // O and later require TYPE_APPLICATION_OVERLAY for overlay windows; earlier versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        } else {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        dialog.show();
    }

}
