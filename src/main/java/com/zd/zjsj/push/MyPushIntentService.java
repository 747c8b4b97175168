/*
 * Turns each Umeng push into a system notification. onMessage parses the "body" JSON into a
 * UMessage and copies its title, text and extra map into a NotificationModel. It then parses the
 * extra "content" by type into a MsgPushBean or LogoutPushBean. A login reminder meant for another
 * account is dropped at that point. Otherwise createNotification fills the shared builder field,
 * and JumpAty attaches the click intent chosen by foreground state, stored token and type. Only
 * then is the notification built, posted under a rising id, used for the badge request and
 * reported to UTrack.
 */
package com.zd.zjsj.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.elvivia.lib_comview.utils.LogUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.activity.MyMsgDetailsActivity;
import com.zd.zjsj.activity.MyNoticeListActivity;
import com.zd.zjsj.bean.PushCommentBean;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.dialog.LogoutTipsDialog;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.MineCountReq;
import com.zd.zjsj.http.response.MineCountResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.RomUtil;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;

public class MyPushIntentService extends UmengMessageService {
    /**
     * Process-wide counter that each message reads twice. JumpAty uses its current value as the
     * request code of detail-page PendingIntents, and onMessage then posts under that same value
     * before incrementing it. Example: on the first message the request code is 1 and the notify
     * id is 1, and the counter becomes 2. Distinct ids keep earlier notifications on screen
     * instead of replacing them. Distinct request codes keep FLAG_UPDATE_CURRENT from rewriting an
     * earlier detail intent's extras.
     */
    private static int notidicationId = 1;
    /**
     * Assigned in onMessage just before createNotification. createNotificationUpO registers the
     * channel through it only when it is non-null, and the logout dialog's confirm button calls
     * cancelAll on it.
     */
    private NotificationManager notificationManager;
    /**
     * Bound to the main looper in onCreate so that JumpAty can start the login activity and show
     * the overlay dialog on the UI thread.
     */
    private Handler mHandler;
    /**
     * Shared between the steps of one message. createNotificationUpO or createNotificationDownO
     * replaces it, JumpAty adds the content intent, and onMessage builds it. Calling JumpAty or
     * build before createNotification would work on the previous message's builder or on null.
     */
    private Notification.Builder builder;
    /**
     * The last notification posted, stored by setBuild and returned by getBuildSave. It is null
     * until a message has been shown.
     */
    private Notification buildSave;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the main looper rather than the calling thread's, so runnables posted from
        // onMessage run on the UI thread whatever thread delivers the push.
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Any exception while parsing, building or posting ends in the catch at the bottom. A
     * malformed push is then only logged and produces no notification, badge request or tracking
     * call.
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // 取得消息体
            String message = intent.getStringExtra("body");
            Log.e("OVU", message + "-=-=-=-=");
            // 获取消息内容
            UMessage msg = new UMessage(new JSONObject(message));
            Log.e("OVU", "msg=" + new Gson().toJson(msg));
            Log.e("OVU", "custom=" + msg.custom);
            Log.e("OVU", "title=" + msg.title);
            Log.e("OVU", "text=" + msg.text);
            Log.e("OVU", "extra=" + msg.extra);
            // Title and content come straight from the message. Type, id, raw content and the
            // parsed bean are filled only when the extra map exists.
            NotificationModel model = new NotificationModel();
            model.setTitle(msg.title);
            model.setContent(msg.text);
            // Without an extra map the model has no type and no bean. If the app is in the
            // foreground with a token, JumpAty then sets no content intent, because every type
            // test there fails, including its final non-empty check.
            if (msg.extra != null) {
                // The same type strings are tested again in JumpAty. A type missing from either
                // chain falls to that chain's generic last branch.
                String type = msg.extra.get("type");
                // The extra's top-level id is kept on the model. The tolerant parses below fall
                // back to it when content has no usable "id".
                String id = msg.extra.get("id");
                model.setType(type);
                model.setId(id);
                // The raw "content" string is also kept unparsed, because JumpAty deserialises it
                // again with Gson into a PushCommentBean.
                model.setContents(msg.extra.get("content"));
                // There is no inner try here. Content must be JSON containing "detailId" and "id";
                // otherwise getString throws JSONException and the outer catch drops the whole
                // message.
                if (TextUtils.equals(model.getType(), "通知")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "登录提醒")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    LogoutPushBean pushBean = new LogoutPushBean();
                    // loginName must be present in content, otherwise getString throws and the
                    // reminder is dropped before any comparison.
                    pushBean.setLoginName(json.getString("loginName"));
                    model.setLogoutPushBean(pushBean);

                    Log.e("OVU", "APP登录账号=" + SPUtils.get("login_name"));
                    Log.e("OVU", "服务器登录账号=" + pushBean.getLoginName());

                    // Example: stored "a01" with payload "a01" gives dontShow false, and JumpAty
                    // later clears preferences and forces the login screen. Stored "a01" with
                    // payload "b02" gives dontShow true, and onMessage returns before building
                    // anything.
                    if (!TextUtils.equals(SPUtils.get("login_name"), pushBean.getLoginName())) {
                        model.setDontShow(true);
                    } else {
                        model.setDontShow(false);
                    }
                } else if (TextUtils.equals(model.getType(), "officeMessage")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "flowMessage")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "decorateMessage")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "yardMessage")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "orderAdd")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "orderUserCancel")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "orderShopCancel")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "orderComment")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "shopReply")) {
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "orderReceive")) {
                    // Tolerant parse: if content is JSON but lacks "detailId" or "id", the catch
                    // leaves detailId empty and takes id from the extra's top-level "id". The
                    // catch parses content again, so content that is not JSON at all still reaches
                    // the outer catch.
                    try {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId(json.getString("detailId"));
                        pushBean.setId(json.getString("id"));
                        model.setMsgPushBean(pushBean);
                    } catch (Exception e) {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId("");
                        pushBean.setId(model.getId());
                        model.setMsgPushBean(pushBean);
                    }
                } else if (TextUtils.equals(model.getType(), "shopMessage")) {
                    Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        // Unlike the other branches, the first attempt parses model.getContent(),
                        // which is the notification text, rather than the extra. When that text is
                        // not JSON with both keys, the catch builds the bean from the extra's "id"
                        // with an empty detailId.
                        JSONObject json = new JSONObject(model.getContent());
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId(json.getString("detailId"));
                        pushBean.setId(json.getString("id"));
                        model.setMsgPushBean(pushBean);
                    } catch (Exception e) {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId("");
                        pushBean.setId(model.getId());
                        model.setMsgPushBean(pushBean);
                    }
                } else if (TextUtils.equals(model.getType(), "museumMessage")) {
                    // museumMessage uses the strict two-key parse without a fallback.
                    JSONObject json = new JSONObject(msg.extra.get("content"));
                    MsgPushBean pushBean = new MsgPushBean();
                    pushBean.setDetailId(json.getString("detailId"));
                    pushBean.setId(json.getString("id"));
                    model.setMsgPushBean(pushBean);
                } else if (TextUtils.equals(model.getType(), "parkCarMessage")) {
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    // Parking messages use the same tolerant parse as orderReceive.
                    try {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId(json.getString("detailId"));
                        pushBean.setId(json.getString("id"));
                        model.setMsgPushBean(pushBean);
                    } catch (Exception e) {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId("");
                        pushBean.setId(model.getId());
                        model.setMsgPushBean(pushBean);
                    }
                } else {
                    Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId(json.getString("detailId"));
                        pushBean.setId(json.getString("id"));
                        model.setMsgPushBean(pushBean);
                    } catch (Exception e) {
                        JSONObject json = new JSONObject(msg.extra.get("content"));
                        MsgPushBean pushBean = new MsgPushBean();
                        pushBean.setDetailId("");
                        pushBean.setId(model.getId());
                        model.setMsgPushBean(pushBean);
                    }

                }
            }
            Log.e("OVU", "model----title=" + model.getTitle());
            Log.e("OVU", "model----content=" + model.getContent());
            Log.e("OVU", "model----id=" + model.getId());
            Log.e("OVU", "model----type=" + model.getType());
            // A reminder meant for another account stops here, with no notification, no badge
            // request and no UTrack report.
            if (model.isDontShow()) {
                return;
            }
            // Must be set before createNotification, because createNotificationUpO registers the
            // channel through this field.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建通知
            createNotification(context, model);
            // 设置通知点击事件
            JumpAty(builder, model);
            // Built only after JumpAty, so that the content intent becomes part of the
            // notification.
            Notification notification = builder.build();
            // Posts under the current counter value and then increments it. JumpAty has already
            // used this same value as the detail intent's request code.
            notificationManager.notify(notidicationId++, notification);
            //请求接口，刷新小圆点
            httpGetMineCount(notification);
            // Kept so that getBuildSave can return the notification that was just posted.
            setBuild(notification);
            Log.e("OVU", "notidicationId = " + notidicationId);
            // 手动统计该设备收到/打开通知的消息
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
        } catch (Exception e) {
            Log.e("OVU", "推送解析报错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void setBuild(Notification build) {
        buildSave = build;
    }

    /**
     * Returns the last notification posted by this service instance, or null if none has been
     * posted yet.
     */
    public Notification getBuildSave() {
        return buildSave;
    }

    /**
     * 创建通知
     *
     * @param model 通知内容
     */
    private void createNotification(Context context, NotificationModel model) {
        // Notification channels exist only from API 26, so the newer path creates one and builds
        // with its id. Older releases use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationUpO(context, "push", "推送", NotificationManager.IMPORTANCE_HIGH, model, R.mipmap.app_logo);
        } else {
            createNotificationDownO(context, model, R.mipmap.app_logo);
        }
    }

    /**
     * Called only from createNotification, when SDK_INT is at least 26. The same name value serves
     * as both the channel id and the builder's channel id, which keeps the two matched.
     * channalName is the user-visible channel label and also the MessagingStyle display name.
     */
    @TargetApi(26)
    private void createNotificationUpO(Context context, String name, String channalName, int importance, NotificationModel model, int iconId) {
        Log.e("DDW", "createNotificationUpO");

        // Creating a channel whose id already exists is accepted by the platform and does not add
        // a second channel, so this can run on every message.
        NotificationChannel mChannel = new NotificationChannel(name, channalName, importance);
        if (null != notificationManager) {
            notificationManager.createNotificationChannel(mChannel);
        }

        // The style shows a single message. Its text is the push content, its sender is the push
        // title, and its long argument is the message timestamp, passed as the fixed value 2000
        // rather than the time of receipt.
        Notification.MessagingStyle style = new Notification.MessagingStyle(channalName);
        Notification.MessagingStyle.Message msgObj = new Notification.MessagingStyle.Message(model.getContent(), 2000, model.getTitle());
        // The channel id passed here must match the one registered above for the notification to
        // land in that channel.
        builder = new Notification.Builder(context, name);
        // Auto-cancel removes the notification from the shade once its content intent is used.
        builder.setSmallIcon(iconId)
                .setStyle(style.addMessage(msgObj))
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent())
                .setAutoCancel(true);
    }

    /**
     * Android 8.0以下创建notification的方法
     *
     * @param context 上下文
     */
    private void createNotificationDownO(Context context, NotificationModel model, int iconId) {
        Log.e("DDW", "createNotificationDownO");
        // BigTextStyle lets the full content expand on releases below API 26, where no channel is
        // involved.
        Notification.BigTextStyle style = new Notification.BigTextStyle()
                .setBigContentTitle(model.getTitle())
                .bigText(model.getContent());
        // This constructor without a channel is deprecated from API 26 but is only reached below
        // it.
        builder = new Notification.Builder(context);
        builder.setSmallIcon(iconId).setStyle(style)
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent())
                .setAutoCancel(true);
    }

    /**
     * 跳转页面
     *
     * @param builder
     * @param model
     */
    public void JumpAty(Notification.Builder builder, NotificationModel model) {
        // Runs before build on the thread that called onMessage. It only sets the builder's
        // content intent, plus side effects for login reminders. There are three cases. In the
        // foreground without a token, the tap opens LoginActivity. In the foreground with a token,
        // the target is picked by type. In the background, the tap opens the app's launcher
        // activity.
        Log.e("JumpAty", "app是否在前台：AppIsRunning = " + MyApplication.checkAppIsRunning(MyApplication.getgAppContext()));
        // onMessage has already filtered this reminder to the current account. Preferences are
        // cleared at once, then the main thread closes activities, opens login and, when allowed,
        // shows the overlay dialog with the push text. Execution then continues into the checks
        // below, which still set a content intent.
        if (("登录提醒").equals(model.getType())) {
            Log.e("登录提醒", "-=-=-=-=-=-=-=-=-=-=-=-=-=");
            // Cleared synchronously, before the posted runnable runs, so the token check below
            // reads the cleared preferences.
            SPUtils.clear(MyApplication.getgAppContext());
            // The runnable captures the model parameter and runs later on the main looper,
            // independent of when the notification is posted.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        toLoginAty();
                        // From API 23 an overlay window needs the draw-over-apps permission.
                        // Without it the dialog is skipped but the login screen is still opened.
                        // Below 23 the dialog is shown directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(getApplicationContext())) {
                                showLogoutDialog(model.getContent());
                            }
                        } else {
                            showLogoutDialog(model.getContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Foreground state is checked when the push arrives, not when the user taps. The chosen
        // target therefore reflects the app's state at receipt.
        if (MyApplication.checkAppIsRunning(MyApplication.getgAppContext())) {//App运行在前台
            if (TextUtils.isEmpty(SPUtils.get("token"))) {//App在前台但是未登录，退到登录页
                Log.e("登录", "-=-=-=-=-=-=-=-=-=-=-=-=-=");
                // Uses request code 0 and no extras, so every notification of this kind shares one
                // PendingIntent for LoginActivity.
                builder.setContentIntent(PendingIntent.getActivity(this, 0,
                        new Intent(this, LoginActivity.class), FLAG_UPDATE_CURRENT));
                // Posts a plain string event on the default EventBus, which subscribers elsewhere
                // react to.
                EventBus.getDefault().post("event_refresh_sign_inquire");
            } else {//App在前台已经登录，跳转对应的页面
                // Each typed branch below applies one rule to the raw content, parsed by Gson as a
                // PushCommentBean. isWeb 1 opens the web page at BASE_URL plus androidUrl.
                // Otherwise an empty androidUrl opens the message detail with mid and detailId,
                // and any other androidUrl opens FoodCenterActivity on tab "2". A Gson or other
                // failure inside the try also opens that tab.
                if (TextUtils.equals("yardMessage", model.getType())) {//运动中心
                    // yardMessage had a strict parse in onMessage, and a failure there drops the
                    // message. So by the time JumpAty runs, this bean is set.
                    Log.e("运动中心", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        // Gson maps the same content string onto PushCommentBean fields such as
                        // isWeb, androidUrl, mid and detailId. This is separate from the
                        // JSONObject parse in onMessage.
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            // Plain string concatenation, so androidUrl must be a path relative to
                            // BASE_URL. Example: "page/x" becomes BASE_URL followed by "page/x".
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            // Within JumpAty, only the detail-page targets use the counter as
                            // request code. Each such notification therefore keeps its own id and
                            // detailId extras.
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            // The detail page's "id" extra comes from Gson's mid field, not from
                            // the bean id parsed in onMessage.
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            // A non-empty androidUrl that is not a web link always lands on tab
                            // "2". The url value itself is not passed on.
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        // Malformed content, or any exception while choosing a target, falls back
                        // to the same food center tab.
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("orderAdd", model.getType())) {//订单新增
                    // Uses the same decision rule as the yardMessage branch. The bean logged here
                    // was set by the strict parse in onMessage.
                    Log.e("订单新增", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("orderUserCancel", model.getType())) {//订单用户取消
                    // Order cancelled by the user: the target is selected the same way, and only
                    // the log tag differs.
                    Log.e("订单用户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("orderShopCancel", model.getType())) {//订单商户取消
                    // The same rule again: the content decides the target, and the type only
                    // chooses the log tag.
                    Log.e("订单商户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("orderComment", model.getType())) {//订单评价
                    // Here too, as in every Gson-driven branch, the mid field rather than the
                    // onMessage bean id becomes the detail page's "id" extra.
                    Log.e("订单评价", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                }  else if (TextUtils.equals("shopReply", model.getType())) {//商家回复
                    // Shop replies follow the shared rule, with FoodCenterActivity tab "2" as the
                    // fallback.
                    Log.e("商家回复", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("orderReceive", model.getType())) {//商家接单
                    // orderReceive used the tolerant parse in onMessage, so the logged bean may
                    // hold an empty detailId and the extra's id. The tap target still comes only
                    // from the Gson view of content.
                    Log.e("商家接单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("officeMessage", model.getType())) {//会议室
                    // The meeting-room bean never had detailId set in onMessage. The detail page
                    // still gets detailId from Gson's PushCommentBean.
                    Log.e("会议室", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("shopMessage", model.getType())) {//商业街通知
                    // shopMessage's bean may have come from the fallback, because onMessage first
                    // tried to parse the notification text. The target here reads the raw extra
                    // content, as the other branches do.
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            LogUtils.LogD("body", "body -url--------------------" + url);
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("museumMessage", model.getType())) {//核销订单
                    // Museum orders follow the same rule, without the debug URL log.
                    Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("billMessage", model.getType())) {//账单提醒消息
                    // billMessage got its bean from the generic tolerant branch in onMessage,
                    // since that chain has no billMessage case.
                    Log.e("账单提醒消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("suggestMessage", model.getType())) {//反馈建议消息
                    // suggestMessage was likewise parsed by the generic tolerant branch in
                    // onMessage.
                    Log.e("反馈建议消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("decorateMessage", model.getType())) {//装修申请消息
                    // decorateMessage had a strict parse, so its bean always holds both keys here.
                    Log.e("装修申请消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("flowMessage", model.getType())) {//工作流消息
                    // flowMessage had a strict parse too, so both bean values are set by the time
                    // it reaches this log.
                    Log.e("工作流消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("INDUSTRIAL_MSG", model.getType())) {//产业消息
                    // The upper-case types from here on reach the generic tolerant branch in
                    // onMessage. The target rule is unchanged.
                    Log.e("产业消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("ORDER_MSG", model.getType())) {//订单消息
                    // ORDER_MSG shares the rule, including the FoodCenterActivity tab "2" fallback
                    // when content cannot be read.
                    Log.e("订单消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("HOUSE_RESOURCE_MSG", model.getType())) {//房源消息
                    // House-resource messages follow the same content-driven selection as the
                    // branches above.
                    Log.e("房源消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("MARKET_MSG", model.getType())) {//推广消息
                    // Promotion messages follow the same rule. A web link here opens the page at
                    // BASE_URL plus androidUrl.
                    Log.e("推广消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (TextUtils.equals("PARK_MSG", model.getType())) {//园区通知
                    // PARK_MSG ignores content and always opens the notice list with no extras,
                    // under request code 0.
                    Log.e("园区通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    builder.setContentIntent(PendingIntent.getActivity(this, 0,
                            new Intent(this, MyNoticeListActivity.class), FLAG_UPDATE_CURRENT));
                } else if (TextUtils.equals("通知", model.getType())) {//通知
                    // Plain notices skip Gson and open the detail page straight from the bean
                    // parsed in onMessage. Its strict parse guaranteed both id and detailId.
                    Log.e("通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                    intent.putExtra("id", model.getMsgPushBean().getId());
                    intent.putExtra("detailId", model.getMsgPushBean().getDetailId());
                    // The request code is the counter, so each notice keeps its own id and
                    // detailId.
                    builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                            intent, FLAG_UPDATE_CURRENT));
                } else if (TextUtils.equals("parkCarMessage", model.getType())) {//停车
                    // Parking follows the shared rule. Its bean came from the tolerant parse, so
                    // detailId may be empty in this log.
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                } else if (!TextUtils.isEmpty(model.getType())) {
                    Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getMsgPushBean().getId() + "----detailId:" + model.getMsgPushBean().getDetailId());
                    try {
                        PushCommentBean pushCommentBean = new Gson().fromJson(model.getContents(), PushCommentBean.class);
                        Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + model.getContent());
                        Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=isweb:" + pushCommentBean.getIsWeb());
                        if (pushCommentBean.getIsWeb() == 1) {
                            String url = HttpUrl.BASE_URL + pushCommentBean.getAndroidUrl();
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    CommH5WithTitleAty.createIntent(this, url, ""), FLAG_UPDATE_CURRENT));
                        } else if (TextUtils.isEmpty(pushCommentBean.getAndroidUrl())) {
                            Intent intent = new Intent(this, MyMsgDetailsActivity.class);
                            intent.putExtra("id", pushCommentBean.getMid());
                            intent.putExtra("detailId", pushCommentBean.getDetailId());
                            builder.setContentIntent(PendingIntent.getActivity(this, notidicationId,
                                    intent, FLAG_UPDATE_CURRENT));
                        } else {
                            Intent intent = new Intent(this, FoodCenterActivity.class);
                            intent.putExtra("tab", "2");
                            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                    intent, FLAG_UPDATE_CURRENT));
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(this, FoodCenterActivity.class);
                        intent.putExtra("tab", "2");
                        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                                intent, FLAG_UPDATE_CURRENT));
                    }
                }
            }
        } else {
            // In the background, the tap uses the package's launch intent, bringing up the app's
            // entry activity whatever the type. Nothing type-specific is passed.
            builder.setContentIntent(PendingIntent.getActivity(this, 0,
                    MyApplication.getgAppContext().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()), FLAG_UPDATE_CURRENT));
        }

    }

    /**
     * 跳转到登陆界面
     */
    private void toLoginAty() {
        LogUtils.LogE("pushdev", "点击跳转登录页面");
        // Order matters: the finishing call comes first and LoginActivity starts afterwards. If
        // login were started first, the finish-all call could close it as well.
        com.zd.zjsj.utils.ActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//从Service启动Activity需要新任务栈
        startActivity(intent);
    }

    private void httpGetMineCount(Notification notification) {
        // Fetches the unread count for the stored customer user and park and applies it as a
        // launcher badge. The notification object is used only on MIUI.
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        MineCountReq req = new MineCountReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        // The callback runs after onMessage has returned, so the captured notification has already
        // been posted.
        requestService.getMineCount(req).enqueue(new MyCallback<Result<MineCountResp>>(getApplicationContext()) {
            @Override
            protected void onSuccess(Result<MineCountResp> result) {
                // A missing result or missing data leaves the badge unchanged.
                if (result == null || result.getData() == null)
                    return;
                MineCountResp resp = result.getData();
                // An empty count string also leaves the badge untouched. Example: "7" parses to 7
                // and becomes the badge, through the notification on MIUI or through
                // ShortcutBadger elsewhere.
                if (!TextUtils.isEmpty(resp.getCountCustomerMessage())) {
                    int count = Integer.valueOf(resp.getCountCustomerMessage());
                    // On MIUI the count is carried on the notification itself, reached by
                    // reflection on its extraNotification field and setMessageCount method. Any
                    // reflection failure is only printed.
                    if (RomUtil.isMiui()) {
                        try {
                            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, count);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Other launchers take the count directly, and ShortcutBadger picks the
                        // launcher-specific mechanism.
                        ShortcutBadger.applyCount(getApplicationContext(), Integer.parseInt(resp.getCountCustomerMessage()));
                    }
                }
            }

            @Override
            protected void onFail(String error, int errorCode) {
                // A network or server failure shows the error message as a toast, using the
                // service's application context.
                ToastUtils.show(getApplicationContext(), error);
            }
        });
    }

    private void showLogoutDialog(String content) {
        // Built on the application context because a service has no activity window. That is why
        // the window type is switched to an overlay type below.
        LogoutTipsDialog logoutTipsDialog = new LogoutTipsDialog(getApplicationContext());
        // Only the confirm button remains, so the user can only acknowledge the logout.
        logoutTipsDialog.setCancelVisible(View.GONE);
        logoutTipsDialog.setConfirmText("确定");
        logoutTipsDialog.setContent(content);
        logoutTipsDialog.setOnConfirmClickListener(new LogoutTipsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirm removes every notification this app has posted, not only the login
                // reminder.
                notificationManager.cancelAll();
            }
        });
        // From API 26, app overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT. On API 23 and above, the caller checks the overlay permission before
        // this runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上使用
            logoutTipsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            logoutTipsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The dialog is shown from the main thread, because JumpAty reaches this method only
        // through the main-looper handler.
        logoutTipsDialog.show();
    }
}
