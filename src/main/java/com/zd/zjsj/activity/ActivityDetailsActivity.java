/*
 * Shows one activity's details by loading its H5 page into a WebView and, in parallel, fetching
 * the same activity's data over Retrofit to drive the header image, the status badge, the
 * favourite star and the enroll button. Intent extras set the activity id, the title and whether
 * the enroll button is shown at all. The details response sets buttonState, which decides what a
 * tap on the enroll button does: open the enroll dialog or cancel the enrollment. Cancelling, and
 * any other "event_refresh_hod_details" string on the EventBus, makes onEventMainThread(String)
 * reload both the page and the details, so the button follows the server state.
 */
package com.zd.zjsj.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ActivityDetailsReq;
import com.zd.zjsj.bean.ActivityDetailsResp;
import com.zd.zjsj.bean.CollectHodReq;
import com.zd.zjsj.bean.WhetherColletReq;
import com.zd.zjsj.bean.WhetherColletResp;
import com.zd.zjsj.dialog.ActivityEnrollDialog;
import com.zd.zjsj.dialog.ImageDialog;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ActivityDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ADF";

    private ImageView mIvActivityStatus;
    private Fragment mDetailsFragment;
    private Fragment mCommentFragment;
    private String mActivityId;
    private boolean hideBottom;
    /**
     * Server-supplied enroll state, starting as "" so taps on the enroll button do nothing until
     * updateStatus has stored a value from the details response.
     */
    private String buttonState = "";
    /**
     * Raw "canApply" intent extra; only the value "1" lets the enroll button appear.
     */
    private String canApply;

    private ImageDialog mImageDialog;
    /**
     * Header photo URL kept from the last details response so a tap on ivPic can show it enlarged
     * in mImageDialog.
     */
    private String mPhotoUrl;

    /**
     * Status code from the details response ("0" not started, "1" ongoing, "2" ended), switched on
     * in updateStatus to pick the badge image.
     */
    private String mActivityStatus = "1";
    private TextView tvEnroll;
    private ImageView ivPic;
    private boolean showComment;
    private WebView webView;


    @Override
    protected int getContentView() {
        // Layout that has to contain iv_pic, iv_activity_status, web_view and tv_enroll, which
        // initView looks up.
        return R.layout.activity_activity_details;
    }

    @Override
    protected void initView() {
        // Views found here are used by initData and the HTTP callbacks, so this lookup has to run
        // before them.
        ivPic = findViewById(R.id.iv_pic);
        mIvActivityStatus = findViewById(R.id.iv_activity_status);
        webView = findViewById(R.id.web_view);
        tvEnroll = findViewById(R.id.tv_enroll);
        tvEnroll.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("活动详情");
        // The selector drawable shows the favourite state through the view's selected flag, which
        // onClick and onHttpWhetherCollectionsSuccess set.
        ivRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_collect));
        ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        showComment = getIntent().getBooleanExtra("can_comment", false);
        mActivityId = getIntent().getStringExtra("id");
        hideBottom = getIntent().getBooleanExtra("hide_bottom", false);
        canApply = getIntent().getStringExtra("canApply");
        String title_name = getIntent().getStringExtra("title_name");
        tvTitle.setText(TextUtils.isEmpty(title_name) ? "活动详情" : title_name);
        initImageDialog();
        initListener();
        // The details request is only queued here; its result arrives later and may override the
        // enroll button text and enabled state set just below.
        httpGetActivityDetails("1");
        // With canApply "1" the button shows as a disabled "报名" until the details response sets
        // its real state; hideBottom still hides it, and any other value hides it outright.
        if (canApply.equals("1")) {
            tvEnroll.setVisibility(View.VISIBLE);
            //如果是从报名界面进入详情的则隐藏按钮
            if (hideBottom) {
                tvEnroll.setVisibility(View.GONE);
            } else {
                tvEnroll.setText("报名");
                tvEnroll.setEnabled(false);
                tvEnroll.setVisibility(View.VISIBLE);
            }
        } else {
            tvEnroll.setVisibility(View.GONE);
        }
        //设置webView
        WebSettings settings = webView.getSettings();
        //设置网页是否支持js
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);

        // Page JavaScript can call nativeMethod.toActivity() to open the people list for this
        // activity.
        webView.addJavascriptInterface(this, "nativeMethod");
        //设置网页视图客户端
        webView.setWebViewClient(new MyWebViewClient());
        //加载网页
        loadH5();
    }

    private void loadH5() {
        // Clearing history before loading means the back stack does not grow when a refresh event
        // calls this again.
        webView.clearHistory();//清除历史记录
        // The page URL is the H5 base plus the raw activity id, with nothing between them.
        webView.loadUrl(HttpUrl.H5_ACTIVITY_DETAILS + mActivityId);
    }

    /**
     * Called from page JavaScript through the "nativeMethod" bridge, not on the UI thread; it only
     * starts HodPeopleListActivity with the current id.
     */
    @JavascriptInterface
    public void toActivity() {
        Intent intent = new Intent(mContext, HodPeopleListActivity.class);
        intent.putExtra("id", mActivityId);
        startActivity(intent);
    }

    /**
     * Stops favicon requests from going to the network and logs page and HTTP errors; every other
     * request is left to the WebView.
     */
    public class MyWebViewClient extends WebViewClient {
        //网址拦截，在shouldInterceptRequest中对网址进行拦截完成替换
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String s) {
            //网址拦截，在shouldInterceptRequest中对网址进行拦截完成替换
            if (s.toLowerCase().contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        //网址拦截，在shouldInterceptRequest中对网址进行拦截完成替换
        //每一个图片，文件以及新的请求与打开网页都触发这个方法
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only subresource requests whose path ends in "/favicon.ico" are answered locally, so
            // a main-frame page at such a path still loads normally.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                try {
                    //这里可以返回一个处理后的流程，这样该文件请求就被拦截了
                    return new WebResourceResponse("image/png", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            //返回null，走客户端请求其他文件
            return null;
        }

        //网页开始
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e(TAG, "onPageStarted: ");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e(TAG, "onPageFinished: " + "view.title=" + view.getTitle() + ",url=" + url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Favicon HTTP failures are logged with status code and reason phrase; every HTTP
            // error then gets the generic log below.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                Log.e(TAG, "favicon.ico 请求错误" + errorResponse.getStatusCode() + errorResponse.getReasonPhrase());
            }
            super.onReceivedHttpError(view, request, errorResponse);
            Log.e(TAG, "onReceivedHttpError:" + "errorResponse");
        }
    }

    private void initImageDialog() {
        mImageDialog = new ImageDialog(mContext);
    }

    private void initListener() {
        ivPic.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:

                // mPhotoUrl is whatever the last details response held, or null if it has not
                // arrived yet.
                mImageDialog.setImageUrl(mPhotoUrl);
                mImageDialog.show();
                break;

            case R.id.iv_right:
                // A tap that AppUtils.isFastClick flags as too quick is ignored, so the selected
                // flag is not flipped twice by a double tap.
                if (AppUtils.isFastClick(R.id.iv_right)) {
                    return;
                }
                // The flag is flipped first, and its new value chooses the request: selected sends
                // collectHod and unselected sends deleteHod.
                ivRight.setSelected(!ivRight.isSelected());
                httpCollect(ivRight.isSelected());
                break;

            //tvEnroll click
            case R.id.tv_enroll:
                //如果是可报名，则弹出报名对话框
                if (buttonState.equals("2")) {
                    ActivityEnrollDialog dialog = new ActivityEnrollDialog(mContext);
                    dialog.setActivityId(mActivityId);
                    dialog.show();
                }
                //如果是已报名，则取消报名
                if (buttonState.equals("5") || buttonState.equals("6")) {
                    showLoading();
                    httpCancelAct();
                }
                break;
        }
    }

    //取消报名活动
    private void httpCancelAct() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        ActivityDetailsReq req = new ActivityDetailsReq();
        req.setActivityId(mActivityId);
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        service.cancelEnroll(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result data) {
                hideLoading();
                // This string is handled by onEventMainThread(String) below, which reloads the
                // page and the details so the button shows the new state.
                EventBus.getDefault().post("event_refresh_hod_details");
            }

            @Override
            protected void onFail(String msg, int code) {
                hideLoading();
                ToastUtil.showToast(mContext, "取消报名失败");
            }
        });
    }

    /**
     * http请求是否被收藏接口
     */
    private void httpWhetherCollection() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        WhetherColletReq req = new WhetherColletReq();
        req.setActivityId(mActivityId);
        req.setCustomerUserId((String) SPUtils.get("customer_user_id"));
        Call<Result<WhetherColletResp>> call = service.whetherCollection(req);
        call.enqueue(new MyCallback<Result<WhetherColletResp>>(mContext) {
            @Override
            protected void onSuccess(Result<WhetherColletResp> data) {
                if (data == null) {
                    return;
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * whetherCollectionSuccess
     *
     * @param data
     */
    private void onHttpWhetherCollectionsSuccess(ActivityDetailsResp data) {
        // Any collection value other than "0", null included, marks the star as selected.
        if ("0".equals(data.getCollection())) {
            ivRight.setSelected(false);
        } else {
            ivRight.setSelected(true);
        }
    }

    /**
     * Http收藏活动
     *
     * @param isCollect
     */
    private void httpCollect(final boolean isCollect) {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        CollectHodReq req = new CollectHodReq();
        req.setActivityId(mActivityId);
        req.setCustomerUserId((String) SPUtils.get("customer_user_id"));
        // Two endpoints share one request body and callback; isCollect alone picks which one is
        // sent.
        Call<Result<Void>> call = isCollect ? service.collectHod(req) : service.deleteHod(req);
        call.enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> data) {
                if (data == null) {
                    return;
                }
                onHttpCollectSuccess(isCollect);
                // Lets other screens that list favourites know they should refresh.
                EventBus.getDefault().post("event_refresh_collection");
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 收藏活动成功的处理
     *
     * @param isCollect true: 收藏，false：取消收藏
     */
    private void onHttpCollectSuccess(boolean isCollect) {
        if (isCollect) {
            ToastUtils.show(mContext, "收藏成功");
        } else {
            ToastUtils.show(mContext, "取消收藏成功");
        }
    }

    /**
     * http获取活动的详细信息
     */
    private void httpGetActivityDetails(String id) {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        ActivityDetailsReq req = new ActivityDetailsReq();
        // The request uses mActivityId rather than the id argument, so calls with "1" or null ask
        // for the same activity.
        req.setId(mActivityId);
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        service.getActivityDetails(req).enqueue(new MyCallback<Result<ActivityDetailsResp>>(mContext) {
            @Override
            protected void onSuccess(Result<ActivityDetailsResp> data) {
                if (data == null) {
                    return;
                }
                // data.getData() is passed on without a null check; the handler reads fields from
                // it straight away.
                onHttpGetActivityDetailsSuccess(data.getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 处理获取活动详情成功
     *
     * @param data
     */
    private void onHttpGetActivityDetailsSuccess(ActivityDetailsResp data) {

        // Status and button state are applied first so the enroll button is correct before the
        // image starts loading.
        updateStatus(data);

        onHttpWhetherCollectionsSuccess(data);

        mPhotoUrl = data.getPhoto();
        LogUtils.LogD(TAG, "mPhotoUrl = " + mPhotoUrl);

        ImageLoader.getInstance().displayImage(data.getPhoto(), ivPic, ImageUtils.getDefaultOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Once the image has loaded, it shrinks from 5x to normal size over 1000 ms while
                // fading from transparent to opaque over 2000 ms, all three animators starting
                // together.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ivPic, "scaleX", 5.0f, 1f);
                objectAnimatorX.setDuration(1000);

                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ivPic, "scaleY", 5.0f, 1f);
                objectAnimatorY.setDuration(1000);

                ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(ivPic, "alpha", 0f, 1f);
                objectAnimatorA.setDuration(2000);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorA);
                animatorSet.start();
            }
        });

        // The whole response object is posted on the EventBus for any subscriber, including
        // onEventMainThread(Object) in this class.
        EventBus.getDefault().post(data);
    }

    /**
     * 更新界面上活动状态
     *
     * @param data
     */
    private void updateStatus(ActivityDetailsResp data) {

        mActivityStatus = data.getActivityStatus();
        buttonState = data.getButtonState();
        LogUtils.LogD("updateStatus", "mActivityStatus = " + mActivityStatus);
        // Any code other than "0", "1" or "2" shows the ongoing badge, the same as "1".
        switch (mActivityStatus) {
            // 1:进行中 2:已截止 0:未开始
            case "0":
                mIvActivityStatus.setImageResource(R.drawable.event_details_sign_nostart);
                break;
            case "1":
                mIvActivityStatus.setImageResource(R.drawable.event_details_sign_ongoing);
                break;
            case "2":
                mIvActivityStatus.setImageResource(R.drawable.event_details_sign_ended);
                break;
            default:
                mIvActivityStatus.setImageResource(R.drawable.event_details_sign_ongoing);
                break;
        }

        // 1:未到报名时间 2:可报名 3:报名已截止 4:活动已结束 5、6:可取消报名
        if (!TextUtils.isEmpty(buttonState)) {
            switch (buttonState) {
                case "1":
                    tvEnroll.setText("未到报名时间");
                    tvEnroll.setEnabled(false);
                    break;
                case "2":
                    tvEnroll.setText("报名");
                    tvEnroll.setEnabled(true);
                    break;
                case "3":
                    tvEnroll.setText("报名已截止");
                    tvEnroll.setEnabled(false);
                    break;
                case "4":
                    tvEnroll.setText("活动已结束");
                    tvEnroll.setEnabled(false);
                    break;
                // Both "5" and "6" turn the button into an enabled "取消报名", which onClick answers
                // with httpCancelAct.
                case "5":
                    tvEnroll.setText("取消报名");
                    tvEnroll.setEnabled(true);
                    break;
                case "6":
                    tvEnroll.setText("取消报名");
                    tvEnroll.setEnabled(true);
                    break;
                default:
                    tvEnroll.setText("报名");
                    tvEnroll.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        // A refresh request does two things: it reloads the H5 page and then refetches the
        // details, which updates the badge, the star and the button.
        if ("event_refresh_hod_details".equals(msg)) {
            loadH5();
        }
        if ("event_refresh_hod_details".equals(msg)) {
            httpGetActivityDetails(null);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        ActivityDetailsResp data = null;
        if (event instanceof ActivityDetailsResp) {
            data = (ActivityDetailsResp) event;
        }
        if (data == null) {
            return;
        }
    }
}
