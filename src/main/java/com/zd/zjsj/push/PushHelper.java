/*
 * Sets up Umeng push together with the Xiaomi, Huawei, vivo and OPPO vendor channels, reading most
 * credentials from manifest meta-data keyed by the package name. preInit runs first: it configures
 * the ACCS connection, pre-initialises Umeng, and outside the main process goes straight on to
 * init. init fills the static credential fields, registers the vendor channels, fully initialises
 * Umeng and registers the device, storing the returned token in UM_TOKEN for getDeviceToken. Two
 * private helpers register vendor channels from PushConstants and attach logging message and click
 * handlers.
 */
package com.zd.zjsj.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.elvivia.lib_comview.utils.LogUtils;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 消息推送SDK 初始化
 */

public class PushHelper {
    /**
     * Log tag used by the handlers built in pushAdvancedFunction.
     */
    private static final String TAG = PushHelper.class.getSimpleName();


    /**
     * Credentials filled in by init; they stay empty strings until init runs, and stay empty if
     * the package lookup there fails, because that lookup throws before any assignment.
     */
    private static String UM_CODE1 = "";
    private static String UM_CODE2 = "";
    private static String XIAOMI_ID = "";
    private static String XIAOMI_KEY = "";
    private static String OPPO_KEY = "";
    private static String OPPO_SECRET = "";
    private static String APP_NAME = "";

    /**
     * 友盟推送 UmengToken
     */
    public static String UM_TOKEN;

    /**
     * Must run before init; it configures ACCS with the Umeng app key prefixed by "umeng:" plus
     * the secret, then pre-initialises Umeng under PushConstants.CHANNEL.
     */
    public static void preInit(Application mApplication) {

        ApplicationInfo appInfo = null;//获取应用信息
        try {
            appInfo = mApplication.getPackageManager().getApplicationInfo(mApplication.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // Meta-data keys are the package name plus a suffix, e.g. package com.example.app
            // reads com.example.app.UM_CODE1, and the key sent becomes "umeng:" followed by that
            // value.
            builder.setAppKey("umeng:" + appInfo.metaData.get(mApplication.getPackageName() + ".UM_CODE1").toString());//app key
            builder.setAppSecret(appInfo.metaData.get(mApplication.getPackageName() + ".UM_CODE2").toString());//app secret
            builder.setTag("default");
            ACCSClient.init(mApplication, builder.build());
            // Uses the same "default" tag given to the ACCS builder above, so the registration
            // matches that config.
            TaobaoRegister.setAccsConfigTag(mApplication, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try above, so an ACCS setup failure still lets Umeng pre-initialise
        // with the same app key.
        UMConfigure.preInit(mApplication, appInfo.metaData.get(mApplication.getPackageName() + ".UM_CODE1").toString(), PushConstants.CHANNEL);

        // Non-main processes finish initialisation here at once; in the main process init is left
        // to another caller.
        if (!isMainProcess(mApplication)) {
            init(mApplication);
        }
    }

    /**
     * PushSDK 初始化
     */
    public static void init(final Application mApplication) {
        // Looks up the manifest again because preInit keeps none of what it read.
        try {
            ApplicationInfo appInfo = mApplication.getPackageManager().getApplicationInfo(mApplication.getPackageName(), PackageManager.GET_META_DATA);
            UM_CODE1 = appInfo.metaData.get(mApplication.getPackageName() + ".UM_CODE1").toString();
            UM_CODE2 = appInfo.metaData.get(mApplication.getPackageName() + ".UM_CODE2").toString();
            // Xiaomi credentials come from PushConstants, while OPPO credentials and the app name
            // come from the manifest.
            XIAOMI_ID = PushConstants.MI_ID;
            XIAOMI_KEY = PushConstants.MI_KEY;
            OPPO_KEY = appInfo.metaData.get(mApplication.getPackageName() + ".OPPO_KEY").toString();
            OPPO_SECRET = appInfo.metaData.get(mApplication.getPackageName() + ".OPPO_SECRET").toString();
            APP_NAME = appInfo.metaData.get(mApplication.getPackageName() + ".app_name").toString();
            LogUtils.LogE("UM_CODE1-", UM_CODE1);
            LogUtils.LogE("XIAOMI_ID-", XIAOMI_ID);
            LogUtils.LogE("OPPO_KEY-", OPPO_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.e("OVU","-----initPushSDK---- ");

        UMConfigure.setLogEnabled(true);

        // 小米
        MiPushRegistar.register(mApplication, XIAOMI_ID, XIAOMI_KEY);
        // 华为
        HuaWeiRegister.register(mApplication);
        // VIVO
        VivoRegister.register(mApplication);
        // OPPO
        OppoRegister.register(mApplication, OPPO_KEY, OPPO_SECRET);


        // Full Umeng initialisation with the app key and message secret read above; the channel
        // passed here is the literal "OVU", not PushConstants.CHANNEL as in preInit.
        UMConfigure.init(mApplication, UM_CODE1, "OVU", UMConfigure.DEVICE_TYPE_PHONE, UM_CODE2);
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(mApplication);
        // 注册推送服务,每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e("onSuccess:  ", "友盟注册成功UmengToken token---- " + deviceToken);
                // Stores the token in the static field that getDeviceToken returns; before this
                // callback fires, that field is still null.
                setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Only a fixed message is logged; both callback arguments are dropped and UM_TOKEN
                // keeps its previous value.
                Log.e("onFailure:  ", "友盟注册失败UmengToken token---- ");
            }
        });

        // Caps the notifications shown at five; pushAdvancedFunction passes 0 instead.
        mPushAgent.setDisplayNotificationNumber(5);
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        // Hands incoming messages to MyPushIntentService.
        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        mPushAgent.setPushCheck(true);//检查集成配置
    }


    /**
     * Called only from the registration success callback.
     */
    private static void setDeviceToken(String deviceToken) {
        UM_TOKEN = deviceToken;
    }

    /**
     * Returns null until registration succeeds in this process.
     */
    public static String getDeviceToken() {
        return UM_TOKEN;
    }

    /**
     * 多渠道注册 小米、华为、OPPO、VIVO
     */
    private static void registerDeviceChannel(Context mContext) {
        //参数一：当前上下文context；参数二：应用申请的小米推送appId；参数三：应用申请的小米推送appKey；
        MiPushRegistar.register(mContext, PushConstants.MI_ID, PushConstants.MI_KEY);
        //参数一：当前上下文context
        HuaWeiRegister.register((Application) mContext.getApplicationContext());
        //参数一：当前上下文context；参数二：应用申请的Oppo推送appKey；参数三：应用申请的Oppo推送appSecret；
        OppoRegister.register(mContext, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        //参数一：当前上下文context
        VivoRegister.register(mContext);
    }

    /**
     * Delegates to UMUtils; preInit uses the result to decide whether to call init straight away.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * 推送高阶功能
     * 1、自定义消息处理行为
     * 2、自定义通知点击行为
     */
    private static void pushAdvancedFunction(Context mContext) {
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        // Passing 0 here replaces the cap of five set by init if this helper runs after it.
        mPushAgent.setDisplayNotificationNumber(0);
        //创建自定义消息处理类
        final UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Calls super first so the SDK's default handling still happens, then only logs
                // the raw payload.
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        };
        //设置自定义消息处理
        mPushAgent.setMessageHandler(messageHandler);
        //创建自定义通知点击处理类
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage msg) {
                // Each click override keeps the default behaviour through super and adds one log
                // line with the raw message.
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }
        };
        //设置自定义通知点击处理
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }
}
