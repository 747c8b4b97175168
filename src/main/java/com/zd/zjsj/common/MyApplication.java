package com.zd.zjsj.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elvivia.lib_comview.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.GlobalResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.push.MyPreferences;
import com.zd.zjsj.push.PushHelper;
import com.zd.zjsj.utils.RealmHelper;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import retrofit2.Call;

/**
 * Sets up process-wide services in onCreate, before any screen starts. Realm and ImageLoader must
 * be ready before their first use.
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    /** The timeout toast is shown at most once in this many milliseconds. */
    private static final long TIMEOUT_TOAST_INTERVAL = 5000;

    /** Size of the "recently used" row in ApplicationSetActivity (a 4-column grid). */
    private static final int RECENTLY_APPLICATION_MAX = 4;

    /**
     * Both statics are null until onCreate has run.
     */
    private static MyApplication instance;
    private static Context gAppContext;

    /** Display name of the app, from R.string.app_name. */
    public static String APP_NAME;

    /** City of the last location fix (set by StartupPageActivity). */
    public static String locationCity;

    /** The province/city/area picker screens, closed together once an area is picked. */
    private static List<Activity> activityList = new ArrayList<>();

    /**
     * Starts at 0, so the first timeout toast of the process always shows.
     */
    private long lastTimeoutToastTime;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gAppContext = getApplicationContext();
        APP_NAME = getString(R.string.app_name);

        HttpUrl.initH5();

        // Realm.init must come before setDefaultConfiguration and before any default Realm is
        // opened.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(RealmHelper.DB_NAME)
                .build());

        // The universal image loader must be initialised before any screen asks it to display an
        // image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // preInit runs on every start. The full push init runs only once the privacy agreement is
        // recorded as accepted.
        PushHelper.preInit(this);
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            PushHelper.init(this);
        }
    }

    public static Context getgAppContext() {
        return gAppContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Loads the global configuration from the server.
     */
    public void getGlobal() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        Call<Result<GlobalResp>> call = service.getGlobal();
        call.enqueue(new MyCallback<Result<GlobalResp>>(this) {
            @Override
            protected void onSuccess(Result<GlobalResp> result) {
                // The payload is only logged. Nothing is stored.
                LogUtils.LogD(TAG, "getGlobal: " + new Gson().toJson(result.getData()));
            }

            @Override
            protected void onFail(String error, int code) {
                LogUtils.LogE(TAG, "getGlobal failed: " + code + " " + error);
            }
        });
    }

    /**
     * Shows the page-load timeout toast, unless it was shown within the last few seconds.
     */
    public void canShowTimeoutToast() {
        // Example: a toast shown at 10 000 ms blocks one at 14 000 (a gap of 4 000) but not one at
        // 15 001. The gap must be strictly more than 5000.
        long now = System.currentTimeMillis();
        if (now - lastTimeoutToastTime > TIMEOUT_TOAST_INTERVAL) {
            lastTimeoutToastTime = now;
            ToastUtils.show(this, "网络连接超时，请检查网络后重试");
        }
    }

    /**
     * Puts the item first in the "recently used" list kept in SP "recently_application_list"
     * (read by ApplicationSetActivity), removing an older entry with the same id.
     */
    public void saveRecentlyApplication(ThreeLevelItemBean item) {
        Gson gson = new Gson();
        // Gson returns null when nothing is stored yet. That case is handled below.
        List<ThreeLevelItemBean> list = gson.fromJson(SPUtils.get("recently_application_list"),
                new TypeToken<List<ThreeLevelItemBean>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Runs backwards so a removal cannot shift an entry that has not been checked yet. Every
        // older copy goes, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            // TextUtils.equals also treats two null ids as the same.
            if (TextUtils.equals(list.get(i).getId(), item.getId())) {
                list.remove(i);
            }
        }
        // Example: [A,B,C,D] plus C gives [C,A,B,D]. Then adding E gives [E,A,B,C,D], which is
        // trimmed to [E,A,B,C].
        list.add(0, item);
        while (list.size() > RECENTLY_APPLICATION_MAX) {
            list.remove(list.size() - 1);
        }
        SPUtils.save("recently_application_list", gson.toJson(list));
    }

    /**
     * @return true when this app's process is in the foreground
     */
    public static boolean checkAppIsRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The system may return null here. That is reported as not running.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the main process, whose name equals the package name, is checked. Other
            // processes are ignored.
            if (process.processName.equals(packageName)) {
                // Only IMPORTANCE_FOREGROUND counts. A visible but lower-importance process
                // returns false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The static list keeps each screen until finishActivity is called, even after the screen has
     * closed.
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every screen registered with addActivity.
     */
    public static void finishActivity() {
        // Screens that are already finishing are skipped. Clearing afterwards makes the next
        // picker flow start with an empty list.
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
