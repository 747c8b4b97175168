/*
 * Shows a full-screen startup advert and then leaves for the login or home screen. initData picks
 * the image from values saved through SPUtils. A timer rewrites the "立即进入" label once a second,
 * and a Handler posted in initView jumps on after 3 seconds. The isCancle flag is shared by the
 * Handler callback, the click handler and finish, so that the 3-second jump does nothing once the
 * user has already left. isBack makes onResume move on after the user returns from the advert's H5
 * page.
 */
package com.zd.zjsj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.StringUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.UpdateDownloader;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App广告页
 */
public class StartupAdvActivity2 extends FragmentActivity implements View.OnClickListener {
    private Context mContext;

    private ImageView iv_adv;
    private TextView tv_right_now;

    private String photo,appH5Url,appServiceUrl,parkName;
    private boolean isGif; //广告图是否动图

    /**
     * Starts at 3 and drops by one on each tick. The label shows the value while it is above zero,
     * shows plain text at zero, and below zero the timer stops and the label is hidden.
     */
    private int recLen =3;    //倒计时秒数
    Timer timer = new Timer();
    private Handler handler; //倒计时跳转登入
    private Runnable runnable;
    /**
     * isCancle turns the delayed 3-second jump into a no-op. isBack tells onResume to navigate
     * after the advert image has been tapped.
     */
    private boolean isCancle = false, isBack = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_adv2);
        mContext = this;

        initView();
        initData();
    }

    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        iv_adv = findViewById(R.id.iv_adv);
        tv_right_now = findViewById(R.id.tv_right_now);

        // task is a field initializer, so it already exists here although it is declared further
        // down. Ticks at 1s, 2s, 3s and 4s take recLen 3→2, 1, 0, -1, so the label reads "(2秒)",
        // then "(1秒)", then "立即进入", and then it is hidden.
        timer.schedule(task, 1000, 1000);//1秒后开始调度，每秒调度一次

        //3秒后 直接跳转登录页,同时取消倒计时
       handler = new Handler();
       // This callback is never removed from the Handler. If the user has already navigated away,
       // the isCancle check is the only thing that stops a second jump at 3 seconds.
       handler.postDelayed(runnable = new Runnable() {          //跳转登入页
            @Override
            public void run() {
                if(!isCancle)
                startLoginOrHome();
            }
        }, 3000);
    }

    protected void initData() {
        photo = SPUtils.get("photo");
        appH5Url = SPUtils.get("appH5Url");
        appServiceUrl = SPUtils.get("appServiceUrl");
        parkName = SPUtils.get("park_name");
        isGif = SPUtils.getBoolean("isGif"); //上次保存的广告图是否GIF

        // Both branches fall back to the bundled startup2 image when no photo URL has been saved.
        if(isGif){ //加载动图
            if(StringUtils.isEmpty(photo)){
                iv_adv.setImageDrawable(getDrawable(R.mipmap.startup2)); //异常静态图 显示默认
                LogUtils.LogD("showAdvImg", "没开定位，静态图，显示默认集团图");
            }else {
                // DATA caches the downloaded source bytes on disk, so the animated image can be
                // replayed from the cache without fetching it again.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA); // 缓存原始数据
                Glide.with(this).load(photo).apply(options).into(iv_adv);//网络动图
                LogUtils.LogD("showAdvImg", "显示网络动态图:"+photo);
            }

        }else{  //加载静态图
            if(StringUtils.isEmpty(photo)){
                iv_adv.setImageDrawable(getDrawable(R.mipmap.startup2)); //异常静态图 显示默认
                LogUtils.LogD("showAdvImg", "没开定位，动态图，显示默认集团图");
            }else {
                // A static advert is read from the fixed local file whenever that file exists. The
                // saved URL is loaded over the network only when the file is absent.
                if (UpdateDownloader.fileIsExists("/sdcard/zjsj_pic/adv.png")) { //静态图先放本地缓存
                    Bitmap b = BitmapFactory.decodeFile("/sdcard/zjsj_pic/adv.png");
                    iv_adv.setImageBitmap(b);
                    LogUtils.LogD("showAdvImg", "显示本地静态图");
                } else {
                    Glide.with(this).load(photo).into(iv_adv);//网络静态图
                    LogUtils.LogD("showAdvImg", "显示网络静态图:"+photo);
                }
            }
        }

        initListener();  //后setOnClickListener设置点击
    }

    private void initListener() {
        iv_adv.setOnClickListener(this);
        tv_right_now.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_adv:  //点击广告图
                // This is set before the link is checked. So even a tap with no link makes any
                // later onResume go on to login or home.
                isBack = true;
                if(!StringUtils.isEmpty(appH5Url)){ //有链接可跳转H5
                    isCancle = true; //先取消倒计时
                    timer.cancel(); //取消倒计时
                    task.cancel();
                    LogUtils.LogD("showAdvImg", "跳转H5:"+appH5Url);
                    toH5Page();  //跳转广告页设置的H5   appH5Url
                }else{ //没有设置H5，点广告图无效
                    // Leaving isCancle false keeps the pending 3-second jump active, so the screen
                    // still moves on by itself.
                    isCancle = false; //可以倒计时
                    LogUtils.LogD("showAdvImg", "没有可跳转H5:");
                }
                break;

            case R.id.tv_right_now:  //点击立即进入
                // Skipping the countdown means stopping the timer and disarming the delayed jump
                // before navigating now.
                isCancle = true; //先取消倒计时
                timer.cancel(); //取消倒计时
                task.cancel();
                startLoginOrHome();
                break;
        }
    }

    //跳入login或home
    private void startLoginOrHome() {
        Log.d("DDW", "startLoginOrHome : " +
                "CUSTOMER_USER_ID = "+SPUtils.get("customer_user_id"));
        // An empty saved customer_user_id opens LoginActivity; any value opens HomeActivity.
        // WeiXinBindingActivity writes this key after a successful bind.
        if (TextUtils.isEmpty(SPUtils.get("customer_user_id"))) {
            overridePendingTransition(R.anim.dialog_slide_right_enter, R.anim.dialog_slide_right_exit);
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            overridePendingTransition(R.anim.dialog_slide_right_enter, R.anim.dialog_slide_right_exit);
            startActivity(new Intent(mContext, HomeActivity.class));
        }
        finish();
    }

    /**
     * 跳转H5页面
     *
     */
    private void toH5Page() {
        new AllService(mContext).toNextPageByAppUrl(1, appServiceUrl, "详情", appH5Url);
    }


    //接收事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        switch (message) {
            case "event_startup_adv3_finish":
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isBack is false on the first resume after onCreate, so navigation here happens only
        // after the advert image has been tapped.
        if (isBack) {
            startLoginOrHome();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the flag and cancelling both timer pieces stops any countdown tick or delayed
        // jump from firing after the screen ends. startLoginOrHome relies on this because it calls
        // finish.
        isCancle = true;
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }


    TimerTask task = new TimerTask() {  //倒计时
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    if (recLen > 0) {
                        tv_right_now.setText("立即进入("+recLen + "秒)");
                    }
                    if (recLen == 0) {
                        tv_right_now.setText("立即进入");
                    }
                    if (recLen < 0) {
                        timer.cancel();
                        tv_right_now.setVisibility(View.GONE);
                    }
                }
            });
        }
    };


}
