/*
 * Base screen that shows one web page in a progress web view, with a native title bar, a loading
 * animation and a retry panel; subclasses supply only the script bridge object. Launch extras
 * choose the title-bar layout and the URL, and initView wires settings, bridge, clients and
 * cookies before the first load. The web view client decides for each clicked link whether to hand
 * it to another app, to the pay screen, to a Referer-carrying payment load, or to the WebView
 * itself. Page file uploads go through take(), which waits for camera permission, opens a
 * camera-plus-gallery chooser, and answers the stored upload callback in onActivityResult. The
 * upload callbacks, imageUri and firstVisitWXH5PayUrl are shared state that these callbacks hand
 * between each other.
 */
package com.zd.zjsj.h5;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.StringUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.elvivia.lib_comview.view.selview.MyProgressWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.CheckPermissionActivity;
import com.zd.zjsj.bean.JDPayResp;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.pay.PayActivity;
import com.zd.zjsj.utils.NetStateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseH5Aty extends CheckPermissionActivity{

    @BindView(R.id.id_webview)
    public MyProgressWebView webView;
    @BindView(R.id.id_error_ulr_txt)
    TextView mTxtErrorUrl;
    //设别是否是文件
    protected boolean isFile = false;
    //传过来的url路径
    protected String urlPath = "";
    /**
     * The same value is used literally in take() and onActivityResultAboveL, so all three must
     * change together.
     */
    private static final int FILECHOOSER_RESULTCODE = 1112;
    private static final int PAY_RESULTCODE = 100;
    private static final int WX_PAY_KEYTO_REQUEST_CODE = 512;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.failLinear)
    LinearLayout failLinear;
    @BindView(R.id.reloadBtn)
    Button reloadBtn;
    /**
     * Single-Uri callback kept by the openFileChooser overloads; each stored callback is answered
     * once and then nulled.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback kept by onShowFileChooser, answered either in onActivityResultAboveL or with
     * null on the fallback branch.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File URI that take() gives to every camera app as its output; it is returned to the page
     * when the result carries no data.
     */
    private Uri imageUri;
    protected String titleName;
    //是否全屏，"1"为全屏（隐藏原生标题栏）
    private String fullScreen = "0";
    /**
     * Becomes true at the first onPageFinished and is never reset; the 6-second check in onCreate
     * reads it.
     */
    private boolean loadingFinish = false;
    //原生标题栏的样式："1"、"2"、"3"对应setTitleBarType的类型
    private String titleStyle = "1";

    /**
     * Found by id in initView; setTitleBarType needs all three non-null, so it can only run after
     * that lookup.
     */
    private View layoutTitle, statusBarView, navigationBarView;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Request code 101 is handled in onActivityResult, which passes the scanned text to the page's
     * scanCodeBack function.
     */
    public void startScan() {
        LogUtils.LogE("missmo", "开始二维码扫描1");
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, 101);
    }
    /**
     * 请求拍照权限的code
     */
    private static final int REQUES_CAMERA_AND_WRITE_EXTERNAL_STORAGE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the superclass's onCreate, so the values are in place for any setup it
        // starts. If key_titleStyle is missing, titleStyle becomes null, no titleStyle branch in
        // initView matches, and the fullScreen choice stands.
        if (getIntent().hasExtra("key_fullscreen")) {
            fullScreen = getIntent().getStringExtra("key_fullscreen");
            titleStyle = getIntent().getStringExtra("key_titleStyle");
            LogUtils.LogE("missmo", "收到全屏通知，fullScreen：" + fullScreen + "，titleStyle：" + titleStyle);
        }

        super.onCreate(savedInstanceState);
        // When NetStateUtils reports type 0, the timeout-toast helper is called at once; otherwise
        // the delayed check below calls it only if no page has finished within 6000 ms.
        if (NetStateUtils.getAPNType(getApplicationContext()) == 0) {
            MyApplication.getInstance().canShowTimeoutToast();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadingFinish) {
                    MyApplication.getInstance().canShowTimeoutToast();
                }
            }
        }, 6000);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);

    }

    public IWXAPI api;

    @Override
    protected void onGrant() {
        // hasPermission is the superclass's flag; the permission callbacks below keep it in step
        // with the user's answer.
        hasPermission = true;
    }

    @Override
    protected void onDenied() {
        hasPermission = false;
    }

    @Override
    protected void initView() {
        layoutTitle = findViewById(R.id.layout_common_title);
        statusBarView = findViewById(R.id.statusBarView);
        navigationBarView = findViewById(R.id.navigationBarView);
        // fullScreen is applied first and titleStyle second, so a matching titleStyle wins. For
        // example, fullScreen "1" with titleStyle "1" hides the bar and then shows it again.
        if (TextUtils.equals(fullScreen, "1")) {
            setTitleBarType(2);
        } else {
            setTitleBarType(1);
        }

        if (TextUtils.equals(titleStyle, "1")) {
            setTitleBarType(1);
        } else if (TextUtils.equals(titleStyle, "2")) {
            setTitleBarType(2);
        } else if (TextUtils.equals(titleStyle, "3")) {
            setTitleBarType(3);
        }

        // Accepts either a full http(s) URL or a path relative to HttpUrl.BASE_URL; see the branch
        // below.
        urlPath = getIntent().getStringExtra("key_url");
        failLinear.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        initWebViewSettings(webView);

        //添加js接口进去
        webView.addJavascriptInterface(getJSClass(), "nativeMethod");

        webView.setWebChromeClient(new CustWebChromeClient());
        webView.setWebViewClient(webViewClient);

        /**
         * 隐藏滚动条
         */
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The token cookie is stored for the raw value first; a relative path gets it again under
        // the prefixed URL at load time.
        setCookie(urlPath);
        LogUtils.LogE("missmo", "webview,url = " + urlPath);

        // An empty value shows an error text and hides the web view, with nothing loaded. A value
        // without an http: or https: prefix is appended to BASE_URL, so "h5/index" loads BASE_URL
        // + "h5/index". Anything else loads as given.
        if (StringUtils.isEmpty(urlPath) || (!urlPath.startsWith("http:") && !urlPath.startsWith("https:"))) {
            if (StringUtils.isEmpty(urlPath)) {
                mTxtErrorUrl.setText("跳转链接为空");
                mTxtErrorUrl.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                setCookie(HttpUrl.BASE_URL + urlPath);
                webView.loadUrl(HttpUrl.BASE_URL + urlPath);
            }
        } else {
            webView.loadUrl(urlPath);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view stays hidden until onPageFinished makes it visible again, so a
                // failing reload leaves only the animation and then the failure panel.
                webView.reload();
                webView.setVisibility(View.GONE);
            failLinear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Routes page title, geolocation, progress, file-chooser and alert events to the native
     * screen.
     */
    private class CustWebChromeClient extends MyProgressWebView.WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String str) {
            super.onReceivedTitle(webView, str);
            Log.d("ANDROID_LAB", "TITLE=" + str);
            tvTitle.setText(str);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Every origin is granted location access, and the third argument asks the WebView to
            // remember that grant.
            callback.invoke(origin, true, true);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("missco", "progress:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        /**
         * An earlier callback still pending is answered with null first, so that request is closed
         * before the new one is stored. Returning true promises the WebView that filePath will be
         * answered later from onActivityResult.
         */
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
            super.onShowFileChooser(view, filePath, fileChooserParams);
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            mUploadCallbackAboveL = filePath;
            take();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            take();
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.e("DDW", "onJsAlert: message = " + message);
            Log.e("DDW", "onJsAlert: result = " + result);
            return super.onJsAlert(view, url, message, result);
        }

    }


    /**
     * Acts only on URLs containing "#/payMent/pay". After URL-decoding, the text after the last
     * '/' must be Base64 (flag 0) of JSON for JDPayResp. The pay screen opens with the bill id
     * under PAY_RESULTCODE, whose result reloads the page, while an order-detail page built from
     * the access key and order id is loaded behind it. If decoding throws
     * UnsupportedEncodingException, the URL is split as received.
     */
    private boolean loadJDpay(String url) {
        if (url.contains("#/payMent/pay")) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String[] strings = url.split("/");
            String s = strings[strings.length - 1];
            String decoded = new String(Base64.decode(s.getBytes(), 0));
            JDPayResp jdPayResp = new Gson().fromJson(decoded, JDPayResp.class);
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("id", jdPayResp.getBillId());
            startActivityForResult(intent, PAY_RESULTCODE);
            webView.loadUrl("https://mes.jd.com/" + jdPayResp.getAccessKey() + "/order/orderDetail?erpOrderId=" + jdPayResp.getOrderId());
            return true;
        }
        return false;
    }


    boolean isKeyTo = true;
    private boolean loadKeytop(String url) {
        String keyToUrl;
        if (urlPath.contains("https://cloud.keytop.cn")) {
            keyToUrl = "https://cloud.keytop.cn";
        } else if (urlPath.contains("http://www.portal.example")) {
            keyToUrl = "http://www.portal.example";
        } else if (urlPath.contains("https://www.portal.example")) {
            keyToUrl = "https://www.portal.example";
        } else {
            keyToUrl = "https://cloud.keytop.cn";
        }

        if (url.startsWith("weixin://")) {
            try {
                Log.e("DDW", "跳转微信支付");
                // After one launch the flag stays false until WX_PAY_KEYTO_REQUEST_CODE comes
                // back, so repeated redirects open the external app only once. A missing handler
                // lands in the catch and shows a toast.
                if (isKeyTo && firstVisitWXH5PayUrl) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivityForResult(intent, WX_PAY_KEYTO_REQUEST_CODE);
                    firstVisitWXH5PayUrl = false;
                }
            } catch (Exception e) {
                ToastUtils.show(mContext, "该手机没有安装微信");
            }
            return true;
        } else if (url.contains("wx.tenpay.com")) {
            // On releases 4.4.3 and 4.4.4, a one-line script page is loaded with the referer as
            // its base URL, and the script navigates to the pay URL. This branch still returns
            // false at the end, so shouldOverrideUrlLoading goes on with its later checks.
            if ("4.4.3".equals
                    (android.os.Build.VERSION.RELEASE) || "4.4.4".equals(android.os.Build.VERSION.RELEASE)) {
                if (firstVisitWXH5PayUrl) {
                    // 4.4.3/4.4.4系统：以referer为baseUrl加载一段脚本，再由脚本跳转到微信支付地址
                    String referer = keyToUrl;
                    webView.loadDataWithBaseURL(referer, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
                    firstVisitWXH5PayUrl = false;
                }
            } else {
                // 加载微信H5支付地址时带上Referer请求头
                Log.e("DDW","firstVisitWXH5PayUrl = " + firstVisitWXH5PayUrl);
                Log.e("DDW","referer = " + keyToUrl);
                // With the flag set, the pay URL is loaded with the Referer header and the click
                // is consumed, leaving the flag set. Once the flag is false, the click falls
                // through to the WebView's own loading.
                if (firstVisitWXH5PayUrl) {
                    Map<String, String> headers = new HashMap<>(1);
                    headers.put("Referer", keyToUrl);
                    webView.loadUrl(url, headers);
                    firstVisitWXH5PayUrl = true;
                    return true;
                } else {
                    firstVisitWXH5PayUrl = false;
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Read and written by loadKeytop, and set back to true when the WX_PAY_KEYTO_REQUEST_CODE
     * result arrives.
     */
    boolean firstVisitWXH5PayUrl = true;

    @Override
    protected void initTitle() {
        titleName = getIntent().getStringExtra("key_title");
        tvTitle.setText(titleName);
        // The title-bar back button steps back through web history and finishes the screen only
        // when there is none; onBackPressed below follows the same rule.
        setH5OnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 是否可以缩放
     */
    protected static boolean mIsZoom = false;

    /**
     * Built with the instance, but it reaches the bound views only inside callbacks, which begin
     * after initView has loaded a URL.
     */
    WebViewClient webViewClient = new WebViewClient() {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lottieAnimationView.setVisibility(View.VISIBLE);
            failLinear.setVisibility(View.GONE);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            lottieAnimationView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            loadingFinish = true;
        }

        // Older error callback. On API 23 and above it only hides the animation and leaves the
        // panel to the request-based overload below. On lower levels every error shows the retry
        // panel.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            lottieAnimationView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            LogUtils.LogE("missmo", "onReceivedError1");
            failLinear.setVisibility(View.VISIBLE);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            lottieAnimationView.setVisibility(View.GONE);
            LogUtils.LogE("missmo", "onReceivedError2");
            //判断是否为web主页面的资源
            if (request.isForMainFrame()) failLinear.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.LogE("missmo", "shouldOverrideUrlLoading");
            String title = view.getTitle();
            // The page's current title replaces the bar text unless it is empty or contains
            // "http".
            if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                tvTitle.setText(title);
            }
            LogUtils.LogE("missmo2", "shouldOverrideUrlLoading：" + url + ",title:" + title);

            // The suffix match is case-sensitive and must sit at the very end, so "a.pdf" opens
            // externally but "a.pdf?x=1" or "a.PDF" does not. With no viewer installed, the click
            // is still consumed and nothing opens.
            if (url.endsWith(".docx") || url.endsWith(".doc") || url.endsWith(".pdf") || url.endsWith(".xls") || url.endsWith(".xlsx")) {
                Uri uri = Uri.parse(url);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            //判断点击的链接是否为拨号事件，如果是则打开拨号界面
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }


            if (loadJDpay(url)) {
                return true;
            }
            if (loadKeytop(url)) {
                return true;
            }

            if (url.startsWith("weixin://")) {
                try {
                    Log.e("DDW", "跳转微信支付");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(mContext, "该手机没有安装微信");
                }
                return true;
            } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            // Any other scheme is consumed without opening anything, for example "mailto:x"
            // returns true. http and https return false, so the WebView loads them itself.
            return !url.startsWith("http:") && !url.startsWith("https:");
        }
    };

    private void initWebViewSettings(WebView self) {
        WebSettings webSettings = self.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //是否允许获取用户当前位置
        webSettings.setGeolocationEnabled(true);
        // Zoom support and the built-in controls both follow mIsZoom, while the on-screen zoom
        // buttons stay hidden either way.
        webSettings.setSupportZoom(mIsZoom);//是否支持缩放
        webSettings.setBuiltInZoomControls(mIsZoom);
        webSettings.setAllowContentAccess(true);
        //是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //自适应屏幕
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, mixed content is loaded in compatibility mode rather than the
            // platform's stricter default.
            self.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);  //打开js支持
        webSettings.setDomStorageEnabled(true);  //打开DOM存储
        // Pages may read local files, but both cross-origin file permissions are turned off.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Fixed at 100 so the system font-size setting does not rescale page text.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        // The database files live in the app-private "db" directory.
        webSettings.setDatabasePath(this.getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());

        //通过反射再次设置禁止文件URL跨域访问
        try {
            // Repeats the call at 567 through reflection; any failure is only printed and the
            // setup carries on.
            webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class)
                    .invoke(webSettings, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once in initView; the returned object is exposed to pages as nativeMethod.
     */
    protected abstract JSHook getJSClass();

    @Override
    public void onDestroy() {
        // The web view is destroyed after the superclass teardown; the null check covers a view
        // that was never bound.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Returns this so it can be chained; isFile is stored but not read anywhere in this class.
     */
    protected BaseH5Aty setType(boolean isFile) {
        this.isFile = isFile;
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera/storage request started by take() is handled. On denial, the loop stops
        // at the first requested permission for which no rationale should be shown and passes that
        // flag to the dialog. On grant, take() runs again to resume the picker.
        if (requestCode == REQUES_CAMERA_AND_WRITE_EXTERNAL_STORAGE) {
            if (!verifyPermissions(grantResults)) {
                onDenied();
                boolean hasPermanentlyDenied = false;
                for (String deniedPermission : permissions) {
                    boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission);
                    if (!rationale) {
                        hasPermanentlyDenied = true;
                        break;
                    }
                }
                showRequestPermissionDialog(hasPermanentlyDenied);

            } else {
                onGrant();
                take();//取照片相关的操作
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("DDW", "resultCode = " + resultCode + "; requestCode = " + requestCode);
        // A cancelled chooser does not enter this branch. It reaches the final else, where both
        // upload callbacks are answered with null so the page can ask again.
        if (requestCode == FILECHOOSER_RESULTCODE
                && resultCode == Activity.RESULT_OK) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The camera file URI is converted to a path and back to a Uri here, so both callback
            // paths fall back to the same form.
            imageUri = ImageUtils.file2Uri(mContext, new File(ImageUtils.transformForMiUI(mContext, imageUri)));

            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // The single-Uri form prefers the picked content Uri (converted) and falls back to
                // the camera output when the intent carries no data.
                if (result != null) {
                    mUploadMessage.onReceiveValue(ImageUtils.transformForMiUIbyUri(mContext, result));
                } else {
                    mUploadMessage.onReceiveValue(imageUri);
                }
                mUploadMessage = null;
            }
        } else if (requestCode == PAY_RESULTCODE) {
            // Reloads after the pay screen whatever its result code, so the page can refresh its
            // own payment state.
            webView.reload();
        } else if (requestCode == WX_PAY_KEYTO_REQUEST_CODE) {
            firstVisitWXH5PayUrl = true;
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK && intent != null) {
                // Gson turns the text into a quoted, escaped JS string literal, so abc"d arrives
                // as "abc\"d" and cannot break the script.
                webView.loadUrl("javascript:scanCodeBack(" + new Gson().toJson(intent.getStringExtra("result")) + ")");
            }
        } else {
            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }


    /**
     * Builds the Uri array for the newer callback. A null intent means the camera wrote to
     * imageUri. A ClipData gives one entry per item, and a data string then replaces that array
     * with a single entry. When nothing is found, imageUri is sent, so the callback is always
     * answered and cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1112 || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        File file = new File(ImageUtils.transformForMiUI(mContext, item.getUri()));
                        results[i] = ImageUtils.file2Uri(mContext, file);
                    }
                }
                if (dataString != null) {
                    File file = new File(ImageUtils.transformForMiUI(mContext, Uri.parse(dataString)));
                    results = new Uri[]{ImageUtils.file2Uri(mContext, file)};
                }
            }
        }
        if (results != null) {
            Log.e("DDW", "results = " + results);
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            Log.e("DDW", "imageUri = " + imageUri);
            results = new Uri[]{imageUri};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }


    /**
     * 取照片相关的操作
     */
    private void take() {
        // Only CAMERA is checked, but both permissions are requested; the picker resumes from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(mContext, "请打开存储权限");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUES_CAMERA_AND_WRITE_EXTERNAL_STORAGE);
            return;
        }


        // The camera output goes to Pictures/MyApp/IMG_<current millis>.jpg; the directory is
        // created on first use.
        final String imageFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "MyApp";
        File imageStorageDir = new File(imageFilePath);

        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each camera app gets its own explicit capture intent carrying EXTRA_OUTPUT, so every one
        // of them writes to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        // The gallery picker is the main choice and the camera intents are added as extra entries
        // in the same chooser; 1112 must match FILECHOOSER_RESULTCODE.
        Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, 1112);
    }

    //设置cookie到webview
    private void setCookie(String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl)) {
            HashSet<String> cookieSet = (HashSet<String>) SPUtils.getStringSet("pref_cookies");
            if (cookieSet != null) {
                StringBuilder cookies = new StringBuilder();
                for (String cookie : cookieSet) {
                    if (cookie.contains("token")) {
                        cookies.append(cookie);
                        Log.e("OkHttp", "Adding Header: token cookie");
                    }
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setCookie(targetUrl, cookies.toString());
            }
        }
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Type 2 hides only the title bar and leaves the status and navigation views as they were. Any
     * value other than 1 or 2 acts as type 3, so 0 also hides the navigation view.
     */
    public void setTitleBarType(int type) {
        if (type == 1) {//显示标题栏、状态栏和导航栏
            layoutTitle.setVisibility(View.VISIBLE);
            statusBarView.setVisibility(View.VISIBLE);
            navigationBarView.setVisibility(View.VISIBLE);
        } else if (type == 2) {//隐藏标题栏
            layoutTitle.setVisibility(View.GONE);
        } else {//显示标题栏和状态栏，隐藏导航栏
            layoutTitle.setVisibility(View.VISIBLE);
            statusBarView.setVisibility(View.VISIBLE);
            navigationBarView.setVisibility(View.GONE);
        }

    }


    /**
     * Title, description and link are checked in that order, and the first empty one stops with a
     * toast. The image may be empty. The four values are saved to preferences under the share_
     * keys before the share board opens with its indicator hidden.
     */
    public void openShare(String title, String des, String url, String imgNet) {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(mContext, "分享标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(des)) {
            ToastUtil.showToast(mContext, "分享描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mContext, "分享链接不能为空");
            return;
        }
        SPUtils.save("share_title", title);
        SPUtils.save("share_des", des);
        SPUtils.save("share_url", url);
        SPUtils.save("share_img", imgNet);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        mShareAction.open(config);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(Object o) {
        if (o instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) o;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        // This layout must hold the five bound ids plus layout_common_title, statusBarView and
        // navigationBarView, which initView looks up.
        return R.layout.activity_base_h5;
    }
}
