/*
 * Turns one incoming push message into a posted system notification and decides what tapping it
 * opens. handleMsg reads the payload, either from an intent's "body" JSON or from a UMessage, into
 * a NotificationModel with title, text, type, id and a per-type MsgPushBean, and returns early for
 * a suppressed login reminder. Otherwise createNotification fills the shared static builder for
 * the running Android version, JumpAty attaches a content intent chosen by type, app state and
 * stored token, and the result is posted under an increasing id. httpGetMineCount then fetches an
 * unread count asynchronously and applies it as a badge.
 */
package com.zd.zjsj.utils;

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
import com.zd.zjsj.push.LogoutPushBean;
import com.zd.zjsj.push.MsgPushBean;
import com.zd.zjsj.push.NotificationModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds only static members. The notification manager, builder, id counter, saved notification and
 * main-thread handler are therefore shared by every push handled in the process.
 */
public class NoticeUtils {

    /**
     * handleMsg looks this up again for every push it shows, before calling createNotification, so
     * createNotificationUpO finds it set on that path. showLogoutDialog uses it to cancel
     * notifications, and the badge callback uses it to post again.
     */
    private static NotificationManager notificationManager;
    /**
     * Set by setBuild to the notification that handleMsg posted most recently.
     */
    private static Notification buildSave;
    /**
     * createNotification replaces this builder for each push. handleMsg then passes it to JumpAty
     * and builds it, so for one push these three steps must run in that order. A content intent
     * set on it applies only to the current push.
     */
    private static Notification.Builder builder;

    /**
     * Bound to the main looper, so the login redirect and overlay dialog that JumpAty posts run on
     * the main thread whichever thread calls handleMsg.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Entry point for one push. When intent is non-null, its "body" extra must hold the message
     * JSON, and that JSON replaces msg. When intent is null, msg itself must be non-null. Any
     * exception while parsing or building ends up in the final catch, which only logs it, so a
     * payload that fails to parse posts nothing.
     */
    public static void handleMsg(Intent intent, UMessage msg, Context context) {
        try {
            if (intent != null) {
                // getStringExtra returns null when the extra is absent. The JSONObject constructor
                // then throws, and the outer catch ends the call before any notification exists.
                String body = intent.getStringExtra("body");
                Log.e("OVU", body + "-=-=-=-=");
                JSONObject jsonObject = new JSONObject(body);
                // The UMessage is rebuilt from the JSON, so the title, text and extra map used
                // below come from the intent payload and not from the msg argument.
                UMessage msg2 = new UMessage(jsonObject);
                msg = msg2;
            }
            Log.e("OVU", "msg=" + new Gson().toJson(msg));
            Log.e("OVU", "custom=" + msg.custom);
            Log.e("OVU", "title=" + msg.title);
            Log.e("OVU", "text=" + msg.text);
            Log.e("OVU", "extra=" + msg.extra);
            //可以根据自己的需求来自定义Notification如何显示
            NotificationModel model = new NotificationModel();
            // Title and text come from the message itself. createNotification shows them, and
            // getContent later supplies the text of the logout dialog.
            model.setTitle(msg.title);
            model.setContent(msg.text);
            // With no extra map, this method sets no type, id or MsgPushBean. If the model's type
            // is then empty, JumpAty matches none of its typed branches, because each one needs an
            // exact or non-empty type.
            if (msg.extra != null) {
                String type = msg.extra.get("type");
                String id = msg.extra.get("id");
                model.setType(type);
                model.setId(id);
                // The raw content string is kept as contents. JumpAty parses it again with Gson
                // into PushCommentBean, separately from the JSONObject parsing done here.
                model.setContents(msg.extra.get("content"));
                // For this type both detailId and id are required. JSONObject.getString throws
                // when a key is missing, which ends the whole push in the outer catch before
                // anything is posted.
                if (TextUtils.equals(model.getType(), "通知")) {
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    // getString also turns a non-string value into text, so a numeric id such as
                    // 42 is stored as "42".
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "登录提醒")) {
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    LogoutPushBean content = new LogoutPushBean();
                    content.setLoginName(JsonObj.getString("loginName"));
                    model.setLogoutPushBean(content);
                    Log.e("OVU", "APP登录账号=" + SPUtils.get("login_name"));
                    Log.e("OVU", "服务器登录账号=" + content.getLoginName());
                    // Example: stored login_name "a" with payload loginName "a" gives dontShow
                    // false, and the push goes on to JumpAty. Payload loginName "b" gives dontShow
                    // true, and nothing is posted.
                    if (TextUtils.equals(SPUtils.get("login_name"), content.getLoginName())) {
                        model.setDontShow(false);
                    } else {
                        model.setDontShow(true);
                    }
                } else if (TextUtils.equals(model.getType(), "officeMessage")) { //会议室消息
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "flowMessage")) { //工作流消息
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "decorateMessage")) { //装修申请消息
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "yardMessage")) { //运动中心消息
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "orderAdd")) { //订单新增
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "orderUserCancel")) { //订单用户取消
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "orderShopCancel")) { //订单商家取消
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "orderComment")) { //订单评价
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "shopReply")) { //商家回复
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "orderReceive")) { //商家接单
                    // Unlike the branches above, a missing detailId or id is tolerated here: the
                    // catch falls back to an empty detailId and the id from the extras. The catch
                    // parses the content again, so content that is not JSON at all throws a second
                    // time and the outer catch still ends the push.
                    try {
                        JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId(JsonObj.getString("detailId"));
                        content.setId(JsonObj.getString("id"));
                        model.setMsgPushBean(content);
                    } catch (Exception ex) {
                        JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId("");
                        content.setId(model.getId());
                        model.setMsgPushBean(content);
                    }
                } else if (TextUtils.equals(model.getType(), "shopMessage")) { //商业街通知消息
                    // Only a log marker. The id that follows in the message is empty.
                    Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        // The first attempt parses getContent, which holds msg.text, not the
                        // extras content. When that text is not JSON with both keys, the catch
                        // parses the extras content and uses an empty detailId and the extras id.
                        // A failure of that second parse ends the push.
                        JSONObject JsonObj = new JSONObject(model.getContent());
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId(JsonObj.getString("detailId"));
                        content.setId(JsonObj.getString("id"));
                        model.setMsgPushBean(content);
                    } catch (Exception ex) {
                        // The parsed object is not read. The parse only requires the extras
                        // content to be valid JSON before the fallback bean is built.
                        JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId("");
                        content.setId(model.getId());
                        model.setMsgPushBean(content);
                    }
                } else if (TextUtils.equals(model.getType(), "museumMessage")) { //核销订单消息
                    // This type reads the extras content strictly, with no fallback, like the
                    // plain branches above it.
                    JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId(JsonObj.getString("detailId"));
                    content.setId(JsonObj.getString("id"));
                    model.setMsgPushBean(content);
                } else if (TextUtils.equals(model.getType(), "parkCarMessage")) { //停车消息
                    // Same two-step parse as shopMessage: message text first, then the extras
                    // content, with the extras id as the final id on fallback.
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                    try {
                        JSONObject JsonObj = new JSONObject(model.getContent());
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId(JsonObj.getString("detailId"));
                        content.setId(JsonObj.getString("id"));
                        model.setMsgPushBean(content);
                    } catch (Exception ex) {
                        JSONObject JsonObj = new JSONObject(msg.extra.get("content"));
                        MsgPushBean content = new MsgPushBean();
                        content.setDetailId("");
                        content.setId(model.getId());
                        model.setMsgPushBean(content);
                    }
                } else {
                    // Types with no branch here, such as billMessage, suggestMessage, PARK_MSG,
                    // ORDER_MSG, INDUSTRIAL_MSG, HOUSE_RESOURCE_MSG and MARKET_MSG, still get a
                    // MsgPushBean with an empty detailId and the extras id. JumpAty's log lines
                    // for those types read it.
                    MsgPushBean content = new MsgPushBean();
                    content.setDetailId("");
                    content.setId(model.getId());
                    model.setMsgPushBean(content);
                }
            }
            // These logs run before the dontShow check, so they also appear for suppressed login
            // reminders.
            Log.e("OVU", "model----title=" + model.getTitle());
            Log.e("OVU", "model----content=" + model.getContent());
            Log.e("OVU", "model----id=" + model.getId());
            Log.e("OVU", "model----type=" + model.getType());

            // Within this method only the login-reminder branch sets dontShow to true. Returning
            // here skips the notification, the content-intent routing, the badge request and both
            // tracking calls.
            if (model.isDontShow()) {
                return;
            }

            // Fetched before createNotification so that createNotificationUpO can register the
            // channel and notify below has a manager.
            notificationManager = (NotificationManager) MyApplication.getgAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // Replaces the static builder with a fresh one for this model. JumpAty then adds the
            // content intent to that same builder before it is built.
            createNotification(MyApplication.getgAppContext(), model);
            // JumpAty runs before the increment below, so a message-detail PendingIntent created
            // there uses the same number this notification is posted under.
            JumpAty(builder, model);
            Notification build = builder.build();
            // The notification is posted under the current counter value, and the counter then
            // moves on. Example: the first push after the process starts is posted as id 1 and
            // leaves the counter at 2. The counter lives only in memory, so it starts again at 1
            // in a new process.
            notificationManager.notify(notidicationId++, build);
            // Runs asynchronously. It takes the counter minus one as the id just posted, so it
            // must stay after the notify line above.
            httpGetMineCount(build);
            // Keeps this notification in buildSave. Each later push replaces it.
            setBuild(build);
            Log.e("OVU", "notidicationId = " + notidicationId);

            // Both tracking calls run for every posted push at posting time, one right after the
            // other. A suppressed login reminder returns before reaching them.
            UTrack.getInstance(MyApplication.getgAppContext()).trackMsgClick(msg);
            UTrack.getInstance(MyApplication.getgAppContext()).trackMsgDismissed(msg);
        } catch (Exception e) {
            Log.e("OVU", "推送解析报错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The next notification id. It is also the request code for message-detail PendingIntents.
     * JumpAty reads it before the increment in handleMsg, and httpGetMineCount reads it after.
     */
    private static int notidicationId = 1;

    /**
     * 兼容通知
     *
     * @param context
     */
    private static void createNotification(Context context, NotificationModel model) {
        // Notification channels exist only from Android 8.0 (API 26), so from that version the
        // builder needs a channel id. Older versions build without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every push uses the same "push" channel and the app logo as its small icon.
            createNotificationUpO(context,
                    "push",
                    "推送",
                    NotificationManager.IMPORTANCE_HIGH, model, R.mipmap.app_logo);
        } else {
            createNotificationDownO(context,
                    model, R.mipmap.app_logo);
        }
    }

    /**
     * Registers the channel and builds a MessagingStyle notification for Android 8.0 and above.
     * The channel is registered again on each push. For an existing id the platform does not apply
     * a raised importance, so changing the level passed here does not alter installs that already
     * have the "push" channel.
     */
    private static void createNotificationUpO(Context context,
                                              String channelID,
                                              String channelName,
                                              int channelLevel,
                                              NotificationModel model, int smallIconId) {
        Log.e("DDW", "createNotificationUpO");
        // 创建通知渠道
        NotificationChannel channel = null;
        // The channel object is built before the null check, so the builder below gets its channel
        // id even if registration is skipped. On the handleMsg path the manager is set first, so
        // registration takes place.
        channel = new NotificationChannel(channelID, channelName, channelLevel);

        if (null != notificationManager) {
            // noinspection ConstantConditions
            notificationManager.createNotificationChannel(channel);
        }

        Notification.MessagingStyle notification = null;
        // The constructor argument is the style's user display name, so the channel name "推送" is
        // used for it.
        notification = new Notification.MessagingStyle(channelName);
        // The message uses the content as its text, the title as its sender, and the fixed value
        // 2000 as its timestamp in milliseconds since the epoch, not the current time.
        Notification.MessagingStyle.Message message = new Notification.MessagingStyle.Message(model.getContent(), 2000, model.getTitle());
        // Builder(Context, String) requires API 26, which the caller's version check ensures. The
        // id must match the channel registered above, or Android 8.0+ will not display the
        // notification.
        builder = new Notification.Builder(context, channelID); // 不要忘记指定channelID
        // Auto-cancel removes the notification once its content intent is used. Title and text are
        // also set directly, for views that do not render the style.
        builder
                .setSmallIcon(smallIconId)
                .setStyle(notification.addMessage(message))
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent()).setAutoCancel(true);
    }

    /**
     * Path for versions below Android 8.0: same title, text, icon and auto-cancel, with
     * BigTextStyle so long text can expand, and no channel.
     */
    private static void createNotificationDownO(Context context,
                                                NotificationModel model, int smallIconId) {
        Log.e("DDW", "createNotificationDownO");
        Notification.BigTextStyle notification = new Notification.BigTextStyle()
                .setBigContentTitle(model.getTitle())
                .bigText(model.getContent());

        // The one-argument constructor is the form usable below API 26, where channels do not
        // exist.
        builder = new Notification.Builder(context);
        builder
                .setSmallIcon(smallIconId)
                .setStyle(notification)
                .setContentTitle(model.getTitle())
                .setContentText(model.getContent()).setAutoCancel(true);
    }

    /**
     * Chooses what tapping the notification does by setting a content intent on mBuilder. The
     * choice depends on the model type, on whether the app is running and on whether a token is
     * stored. It must run after createNotification and before build. Most typed branches parse
     * contents with Gson into PushCommentBean and pick the target from isWeb and androidUrl.
     * PARK_MSG and 通知 work differently.
     */
    public static void JumpAty(Notification.Builder mBuilder, NotificationModel mModel) {
        Log.e("JumpAty", "app是否在前台：AppIsRunning = " + MyApplication.checkAppIsRunning(MyApplication.getgAppContext()));

        // This block does not return, so a login reminder goes on into the running-app check
        // below. That check reads the token from preferences after the clear here.
        if ("登录提醒".equals(mModel.getType())) {
            Log.e("登录提醒", "-=-=-=-=-=-=-=-=-=-=-=-=-=");
            // The clear runs at once, before the posted runnable. Stored values are therefore gone
            // even if the later redirect or dialog fails.
            SPUtils.clear(MyApplication.getgAppContext());
            // Posted to the main-thread handler because the runnable starts an activity and adds a
            // dialog window.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The login screen is started first, and the dialog is then added on top
                        // as an overlay window.
                        toLoginAty();
                        /**判断是否有权限**/
                        if (Build.VERSION.SDK_INT >= 23) {
                            // From API 23 the overlay dialog is shown only when the user has
                            // granted draw-over-apps permission. Without it, only the login screen
                            // appears. Below API 23 there is no runtime check, so the dialog is
                            // shown directly.
                            boolean isAllowd = Settings.canDrawOverlays(MyApplication.getgAppContext());
                            if (isAllowd) {
                                showLogoutDialog(mModel.getContent());
                            }
                        } else {
                            showLogoutDialog(mModel.getContent());
                        }
                    } catch (Exception e) {
                        // A failure in the redirect or dialog is only printed. The notification is
                        // still built and posted by handleMsg.
                        e.printStackTrace();
                    }
                }
            });
        }
        // When the app is not running, every type, including a login reminder, falls through to
        // the final else. Tapping then opens the app's launcher entry.
        if (MyApplication.checkAppIsRunning(MyApplication.getgAppContext())) {
            // An empty or missing token takes priority over the message type: the notification
            // opens the login screen whatever its type.
            if (TextUtils.isEmpty(SPUtils.get("token"))) {
                Log.e("登录", "-=-=-=-=-=-=-=-=-=-=-=-=-=");

                Intent notificationIntent = new Intent(MyApplication.getgAppContext(), LoginActivity.class);
                // Message-detail intents use the notification id as request code, so each opens its
                // own message. The others use request code 0 and FLAG_UPDATE_CURRENT, so intents
                // for the same activity resolve to one PendingIntent and open with the newest extras.
                mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                // Posts a plain string event on the default EventBus when the notification is
                // built, not when it is tapped.
                EventBus.getDefault().post("event_refresh_sign_inquire");

            } else if (TextUtils.equals("yardMessage", mModel.getType())) { //运动中心消息推送
                // The log line reads getMsgPushBean, which handleMsg sets whenever the extras
                // exist. The intents below use PushCommentBean instead.
                Log.e("运动中心", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    // Gson.fromJson returns null for a null string. A missing content therefore
                    // makes bean.getIsWeb throw, which reaches the catch below like malformed JSON
                    // does.
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), com.zd.zjsj.bean.PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    // Example: contents {"isWeb":1,"androidUrl":"a/b"} opens CommH5WithTitleAty at
                    // BASE_URL followed directly by "a/b", since plain concatenation adds no
                    // slash. {"isWeb":0,"androidUrl":""} opens MyMsgDetailsActivity with mid and
                    // detailId. {"isWeb":0,"androidUrl":"x"} opens FoodCenterActivity on tab "2".
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        // The web screen gets an empty string as its second argument. The URL
                        // carries all the routing information.
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("orderAdd", mModel.getType())) { //订单新增
                // Routing is the same as for yardMessage. Only the log tag differs.
                Log.e("订单新增", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), com.zd.zjsj.bean.PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("orderUserCancel", mModel.getType())) { //订单用户取消
                // Same PushCommentBean routing as yardMessage, including the FoodCenterActivity
                // fallback on any error.
                Log.e("订单用户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), com.zd.zjsj.bean.PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("orderShopCancel", mModel.getType())) { //订单商家取消
                // Same routing again. The id and detailId logged here come from handleMsg's strict
                // parse, so if this branch runs, both keys were present.
                Log.e("订单商户取消", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), com.zd.zjsj.bean.PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("orderComment", mModel.getType())) { //订单评价
                // Same routing. This branch names PushCommentBean through its import rather than
                // its full package name, which does not change the class used.
                Log.e("订单评价", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("shopReply", mModel.getType())) { //商家回复
                // Same routing as the order branches above.
                Log.e("商家回复", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("orderReceive", mModel.getType())) { //商家接单
                // For this type MsgPushBean may hold the fallback values from handleMsg, an empty
                // detailId and the extras id, but only the log line reads them.
                Log.e("商家接单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("officeMessage", mModel.getType())) { //会议室消息
                // handleMsg reads only id for this type, so the detailId in this log line is
                // whatever the unassigned bean field returns.
                Log.e("会议室", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("shopMessage", mModel.getType())) { //商业街通知消息
                // handleMsg may have built MsgPushBean from the message text. Routing here still
                // uses the extras content through getContents.
                Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:");
                Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        LogUtils.LogD("body", "body -url--------------------" + afterUrl);
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }

            } else if (TextUtils.equals("museumMessage", mModel.getType())) { //核销订单消息
                // From here on, the isWeb branches skip the debug log of the final URL. Otherwise
                // routing is unchanged.
                Log.e("核销订单", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("billMessage", mModel.getType())) { //账单提醒消息
                // handleMsg has no branch for this type, so the bean logged here is the default
                // one with an empty detailId and the extras id. The same holds for suggestMessage,
                // INDUSTRIAL_MSG, ORDER_MSG, HOUSE_RESOURCE_MSG and MARKET_MSG below.
                Log.e("账单提醒消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("suggestMessage", mModel.getType())) { //反馈建议消息
                // Same routing. The type string must match exactly, since TextUtils.equals is
                // case-sensitive.
                Log.e("反馈建议消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("decorateMessage", mModel.getType())) { //装修申请消息
                // Same routing as the other PushCommentBean branches.
                Log.e("装修申请消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("flowMessage", mModel.getType())) { //工作流消息
                // Same routing. The workflow ids parsed strictly in handleMsg are only logged
                // here.
                Log.e("工作流消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("INDUSTRIAL_MSG", mModel.getType())) {//产业消息
                // Upper-case type names such as this one are matched exactly as sent, by the same
                // case-sensitive comparison.
                Log.e("产业消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("ORDER_MSG", mModel.getType())) { //订单消息
                // Distinct from the lower-case order types above. It uses the same routing, but
                // handleMsg gives it the default bean.
                Log.e("订单消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("HOUSE_RESOURCE_MSG", mModel.getType())) { //房源消息
                // Same routing, with the default bean from handleMsg.
                Log.e("房源消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("MARKET_MSG", mModel.getType())) {//推广消息
                // Same routing, with the default bean from handleMsg.
                Log.e("推广消息", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("商业街通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (TextUtils.equals("PARK_MSG", mModel.getType())) {//园区通知
                // Ignores the content entirely. Tapping opens MyNoticeListActivity with no extras.
                Log.e("园区通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());

                Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyNoticeListActivity.class);
                mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            } else if (TextUtils.equals("通知", mModel.getType())) {
                // Starts the detail activity immediately while the push is handled, with NEW_TASK
                // because the start comes from the application context. No content intent is set
                // on mBuilder in this branch. The extras come from the MsgPushBean that handleMsg
                // parsed strictly, not from PushCommentBean.
                Log.e("通知", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                notificationIntent.putExtra("id", mModel.getMsgPushBean().getId());
                notificationIntent.putExtra("detailId", mModel.getMsgPushBean().getDetailId());
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getgAppContext().startActivity(notificationIntent);
            } else if (TextUtils.equals("parkCarMessage", mModel.getType())) { //停车消息
                // Same PushCommentBean routing. The bean logged here may hold the fallback values
                // from handleMsg's two-step parse.
                Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("停车", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (!TextUtils.isEmpty(mModel.getType())) {
                // Catches any other non-empty type with the same routing. An empty or null type
                // matches nothing in this chain, so the notification gets no content intent.
                Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getMsgPushBean().getId() + "----detailId:" + mModel.getMsgPushBean().getDetailId());
                try {
                    PushCommentBean bean = new Gson().fromJson(mModel.getContents(), PushCommentBean.class);
                    Log.e("其他", "-=-=-=-=-=-=-=-=-=-=-=-=-=id:" + mModel.getContent());
                    if (bean.getIsWeb() == 1) {
                        String afterUrl = HttpUrl.BASE_URL + bean.getAndroidUrl();
                        Intent notificationIntent = CommH5WithTitleAty.createIntent(MyApplication.getgAppContext(), afterUrl, "");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else if (TextUtils.isEmpty(bean.getAndroidUrl())) {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), MyMsgDetailsActivity.class);
                        notificationIntent.putExtra("id", bean.getMid());
                        notificationIntent.putExtra("detailId", bean.getDetailId());
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), notidicationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                        notificationIntent.putExtra("tab", "2");
                        mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } catch (Exception ex) {
                    Intent notificationIntent = new Intent(MyApplication.getgAppContext(), FoodCenterActivity.class);
                    notificationIntent.putExtra("tab", "2");
                    mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            }
        } else {
            // getLaunchIntentForPackage returns the package's launcher entry, so tapping opens the
            // app normally, not a message-specific screen.
            Intent launchIntent = MyApplication.getgAppContext().getPackageManager().getLaunchIntentForPackage(MyApplication.getgAppContext().getPackageName());
            mBuilder.setContentIntent(PendingIntent.getActivity(MyApplication.getgAppContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Requests the unread counts for the stored customer_user_id and park_id, and applies the
     * customer message count as a badge when the response arrives. The request is enqueued, so
     * handleMsg returns before the badge changes. A failure only shows the server's message as a
     * toast.
     */
    private static void httpGetMineCount(Notification build) {
        // Captured now because the counter keeps moving. If push A is posted as id 1 (counter 2)
        // and push B as id 2 before A's response arrives, A's callback still posts id 1 again and
        // not id 2.
        final int postedId = notidicationId - 1;
        RequestService service = RetrofitFactory.getInstance(MyApplication.getgAppContext()).create(RequestService.class);
        MineCountReq req = new MineCountReq();

        // For a login reminder, JumpAty has already cleared preferences by the time these values
        // are read.
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));

        service.getMineCount(req).enqueue(new MyCallback<Result<MineCountResp>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<MineCountResp> ret) {
                // A null result or null data leaves the badge as it was.
                if (ret != null && ret.getData() != null) {
                    MineCountResp data = ret.getData();

                    // The count arrives as a string. An empty one leaves the badge unchanged.
                    // Otherwise it is parsed as a decimal integer, so "12" gives 12.
                    if (!TextUtils.isEmpty(data.getCountCustomerMessage())) {
                        int num = Integer.valueOf(data.getCountCustomerMessage());

                        // When RomUtil.isMiui() is true, the count is stored on the notification
                        // itself through reflection. Other ROMs get a launcher badge through
                        // ShortcutBadger instead.
                        if (RomUtil.isMiui()) {
                            Field field;
                            try {
                                // getDeclaredField finds only a field declared on the
                                // notification's own class. If the field or setMessageCount is
                                // absent, the lookup throws, and the catch only prints it. No
                                // count is applied and the notification is not posted again.
                                field = build.getClass().getDeclaredField("extraNotification");
                                Object extraNotification = field.get(build);
                                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                                method.invoke(extraNotification, num);
                                // The notification is posted again under the id used in handleMsg,
                                // so the count is applied to that same notification.
                                notificationManager.notify(postedId, build);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Parses the same string again and applies it to the launcher icon,
                            // separately from any single notification.
                            ShortcutBadger.applyCount(MyApplication.getgAppContext(), Integer.parseInt(data.getCountCustomerMessage()));
                        }
                    }
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // Shows the failure message as a toast using the application context. The request
                // is not retried.
                ToastUtils.show(MyApplication.getgAppContext(), msg);
            }
        });
    }

    private static void setBuild(Notification build) {
        // Replaces the previously saved notification. Only the latest one is kept.
        buildSave = build;
    }

    /**
     * 登出设置充重登录页面
     */
    private static void toLoginAty() {
        // Finishes the app's tracked activities before the login screen opens, so it starts on its
        // own.
        LogUtils.LogE("devuser", "点击跳转登录页面");
        ActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent(MyApplication.getgAppContext(), LoginActivity.class);
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getgAppContext().startActivity(intent);
    }

    private static void showLogoutDialog(String content) {
        //显示通知内容
        LogoutTipsDialog dialog = new LogoutTipsDialog(MyApplication.getgAppContext());

        // Hiding cancel leaves confirm as the only button.
        dialog.setCancelVisible(View.GONE);
        dialog.setConfirmText("确定");
        dialog.setContent(content);
        dialog.setOnConfirmClickListener(new LogoutTipsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Confirming removes every notification this app has posted, not only the login
                // reminder.
                notificationManager.cancelAll();
            }
        });

        // From Android 8.0, app overlays must use TYPE_APPLICATION_OVERLAY. Earlier versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        // Shown only after the window type is set, since the window is added when show runs.
        dialog.show();
    }
}
