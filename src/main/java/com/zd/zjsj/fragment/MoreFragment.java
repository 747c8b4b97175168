/*
 * Hosts a web page inside a fragment. A caller supplies the URL and title through the setters, and
 * initView then configures the WebView, injects a token cookie, resolves relative URLs against
 * HttpUrl.BASE_URL and loads the page. The WebViewClient switches between the loading animation,
 * the failure panel and the page. It also routes clicked links either back into this view
 * (http/https on the same host) or out to other apps through ACTION_VIEW intents. A script object
 * named "nativeMethod" lets the page read stored session values, ask for native screens, and start
 * a QR scan whose result comes back through onActivityResult and scanCodeBack. The url field is
 * shared by loading, reload, isSameHost and the error callback; loadingFinish links onPageFinished
 * to the 8-second timeout check.
 */
package com.zd.zjsj.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.google.gson.Gson;
import com.elvivia.lib_comview.statusbarutil.StatusBarUtil;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.StringUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.elvivia.lib_comview.view.selview.MyProgressWebView;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.bean.H5MessageBean;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.JSHook;
import com.zd.zjsj.utils.NetStateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment {
    TextView mTxtErrorUrl;
    LinearLayout topFixLinear;
    MyProgressWebView webView;
    LottieAnimationView lottieAnimationView;
    TextView titleTv;
    LinearLayout failLinear;
    Button reloadBtn;
    /**
     * Set to true by the first onPageFinished and never reset, so a later reload or failed reload
     * does not rearm the timeout check.
     */
    private boolean loadingFinish = false;
    @Override
    protected int getContentView() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initView(View view) {
        // The title from setTitle is only applied when it is non-empty; otherwise the view keeps
        // its layout defaults.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            titleTv.setText(title);
        }
        // When NetStateUtils reports type 0, the timeout toast hook is called at once rather than
        // waiting for the timer below.
        if (NetStateUtils.getAPNType(getActivity()) == 0) {
            MyApplication.getInstance().canShowTimeoutToast();
        }
        // The Handler posts to the thread running initView; after 8000 ms it checks loadingFinish,
        // so a page that finished at 3 s skips the hook, while one still loading at 8 s triggers
        // it.
        Handler loadTimeoutHandler = new Handler();
        loadTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadingFinish) {
                    //根据业务需求自己处理, 加载并未完成
                    MyApplication.getInstance().canShowTimeoutToast();
                }
            }
        }, 8000);
        // The composition arrives through the listener once the asset is read; playing and showing
        // the animation view are requested immediately after this call.
        LottieComposition.Factory.fromAssetFileName(getActivity(), "lottie_loading.json", new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                lottieAnimationView.setComposition(composition);
            }
        });
        lottieAnimationView.playAnimation();
        lottieAnimationView.setVisibility(View.VISIBLE);
        failLinear.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Settings, including JavaScript, are applied before any loadUrl so the first page already
        // runs with them.
        initWebViewSettings(webView);
        // Registered before loading, so page scripts can call nativeMethod.startScan(),
        // sendMessage(json) and receiveMessage() from the first page on.
        webView.addJavascriptInterface(new CustJSHook(getActivity()), "nativeMethod");
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 实现下载功能
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http/https download links are handed to another app as an ACTION_VIEW
                // intent; any other scheme or a null URL is ignored without feedback.
                if (downloadUrl != null && (downloadUrl.startsWith("http:") || downloadUrl.startsWith("https:"))) {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        // The cookie is set for the URL as given; an empty url makes setCookie skip the
        // CookieManager call.
        setCookie(url);
        LogUtils.LogE("missmo", "webview3,url = " + url);
        if ((StringUtils.isEmpty(url))) {
            mTxtErrorUrl.setText("跳转链接为空");
            mTxtErrorUrl.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            webView.loadUrl(url);
        } else {
            url = HttpUrl.BASE_URL + url;
            setCookie(url);
            webView.loadUrl(url);
        }
        webView.setWebViewClient(webViewClient);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the page and failure panel and shows the animation; onPageFinished makes
                // the page visible again and hides the animation.
                webView.loadUrl(url);
                webView.reload();
                lottieAnimationView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                failLinear.setVisibility(View.GONE);


            }
        });
        // The listener is never removed, so every layout pass resets the top padding to the status
        // bar height, keeping the header below the status bar.
        topFixLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topFixLinear.setPadding(topFixLinear.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(getActivity()), topFixLinear.getPaddingRight(), topFixLinear.getPaddingBottom());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Once progress reaches 100, runs a script aimed at the element four siblings after div#logo,
     * setting its display to none.
     */
    private WebChromeClient mSearchChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.d("SEARCH_TAG", "on page progress changed and progress is " + newProgress);
            if (newProgress == 100) {
                webView.loadUrl("JavaScript:function mFunct(){$(\"div#logo\").next().next().next().next().eq(0).style.display='none';}mFunct();");
            }
        }
    };
    /**
     * Drives the three visible states: animation while loading, page after finishing, failure
     * panel after an SSL error or a failed main page.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error, the load is cancelled through the handler and the failure
            // panel is shown; mixed content mode is set again on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 证书无效时中止加载
            handler.cancel();
            failLinear.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears any previous failure panel at each new navigation; the page's own visibility
            // is left unchanged here.
            lottieAnimationView.setVisibility(View.VISIBLE);
            failLinear.setVisibility(View.GONE);
            LogUtils.LogE("missmo", "onPageStarted");

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks loading as done for the timeout check and swaps the animation for the page.
            lottieAnimationView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadingFinish = true;
            LogUtils.LogE("missmo", "onPageFinished");
        }

        //错误时调用
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            lottieAnimationView.setVisibility(View.GONE);
            // On API 23 and later this older overload only hides the animation; showing the panel
            // there is left to the request-based overload below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            LogUtils.LogE("missmo", "onReceivedError1");
            failLinear.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            lottieAnimationView.setVisibility(View.GONE);
            LogUtils.LogE("missmo", "onReceivedError2");
            if (request.getUrl().toString().equals(getUrl())) {
                failLinear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.LogE("missmo", "shouldOverrideUrlLoading");

            // 处理下载文件
            if (url.endsWith(".docx") || url.endsWith(".doc") || url.endsWith(".pdf") || url.endsWith(".xls") || url.endsWith(".xlsx")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }


            // 处理电话拦截
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }


            // 处理微信
            if (url.startsWith("weixin://")) {
                try {
                    Log.e("DDW", "跳转微信支付");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } catch (Exception e) {
                    ToastUtils.show(mContext, "该手机没有安装微信");
                }
                return true;
            }


            /**跳转支付宝*/
            if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }


            /**
             * 跳转百度
             */
            if (url.startsWith("baidu")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            // 其他app拦截
            try {
                if ((url.startsWith("http:") || url.startsWith("https:")) && isSameHost(url)) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            } catch (Exception e) {
                //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return false;
            }
        }

    };

    // Only pages of the tab's own host stay in this view, which has the token bridge; others open outside.
    private boolean isSameHost(String link) {
        // Host comparison ignores case; a link with no host, such as "mailto:x", yields null and
        // counts as a different host.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getUrl()).getHost());
    }

    private void initWebViewSettings(WebView webView) {
        WebSettings webSetings = webView.getSettings();
        webSetings.setUseWideViewPort(true);
        webSetings.setSupportZoom(false);
        webSetings.setBuiltInZoomControls(false);
        //设置webview缩放按钮，是否隐藏
        webSetings.setDisplayZoomControls(false);
        webSetings.setLoadWithOverviewMode(true);
        // NARROW_COLUMNS is chosen from KitKat on, NORMAL on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            webSetings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript must be on for the nativeMethod bridge and for the injected javascript: calls
        // in this class to run.
        webSetings.setJavaScriptEnabled(true);
        webSetings.setDomStorageEnabled(true);
        webSetings.setAllowFileAccess(true);
        webSetings.setAllowUniversalAccessFromFileURLs(true);
        webSetings.setAllowFileAccessFromFileURLs(true);
        webSetings.setTextZoom(100);
        webSetings.setDatabaseEnabled(true);
        // Web database files are kept in a private app directory obtained through getDir with
        // MODE_PRIVATE.
        webSetings.setDatabasePath(getActivity().getDir("db", Context.MODE_PRIVATE).getPath());
        try {
            // Calls the same setter as above a second time through reflection; each of the listed
            // exceptions is only printed, so settings stay as already applied.
            webSetings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE}).invoke(webSetings, new Object[]{Boolean.valueOf(true)});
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

    private class CustJSHook extends JSHook {
        public CustJSHook(Activity mActivity) {
            super(mActivity);
        }

        // Started from the fragment so that its onActivityResult receives the code
        @JavascriptInterface
        @Override
        public void startScan() {
            // Request code 101 is the one onActivityResult matches to pass the scan result back
            // into the page.
            startActivityForResult(new Intent(mActivity, CaptureActivity.class), 101);
        }

        @JavascriptInterface
        @Override
        public void sendMessage(final String msg) {
            // Example: {"nextPage":"default","url":"/news/1","title":"N"} becomes BASE_URL +
            // "news/1" opened in CommH5WithTitleAty with title "N". "reserveYard" and "reserveAd"
            // start HomeActivity with the raw JSON and type=true. For any other or empty nextPage,
            // intent stays null and nothing starts.
            Log.d("missmo", "sendMessage : msg = " + msg);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = null;
                    H5MessageBean bean = (new Gson()).fromJson(msg, H5MessageBean.class);

                    if (!TextUtils.isEmpty(bean.getNextPage())) {
                        if ("reserveYard".equals(bean.getNextPage())) {//停车预定
                            intent = new Intent(mContext, HomeActivity.class);
                            intent.putExtra("data", msg);
                            intent.putExtra("type", true);
                        } else if ("reserveAd".equals(bean.getNextPage())) {//预订广告位
                            intent = new Intent(mContext, HomeActivity.class);
                            intent.putExtra("data", msg);
                            intent.putExtra("type", true);
                        } else if ("APPROVAL_H5_URL".equals(bean.getNextPage())) {//审批中心
                            String url = bean.getUrl();
                            if (url.startsWith("http:") || url.startsWith("https:")) {

                            } else {
                                if (url.startsWith("/")) {
                                    url = url.substring(1);
                                }
                                url = HttpUrl.BASE_URL + url;
                            }
                        } else if ("EPIDEMIC_REGISTER_H5".equals(bean.getNextPage())) {//疫情通报登记H5
                        } else if ("default".equals(bean.getNextPage())) {
                            String url = bean.getUrl();
                            String title = bean.getTitle();
                            if (!StringUtils.isEmpty(url)) {
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                } else {
                                    // Removing one leading slash makes "/a" and "a" produce the
                                    // same BASE_URL + "a".
                                    if (url.startsWith("/")) {
                                        url = url.substring(1);
                                    }
                                    url = HttpUrl.BASE_URL + url;
                                }
                                intent = new Intent(mActivity, CommH5WithTitleAty.class);
                                intent.putExtra("key_title", title);
                                intent.putExtra("key_url", url);
                                // The page's status-bar and title-style choices are forwarded
                                // unchanged from the message bean.
                                intent.putExtra("key_fullscreen", bean.getHideSatusBar());
                                intent.putExtra("key_titleStyle", bean.getTitleStyle());

                            } else {
                                // A "default" message without a URL only shows a toast; intent
                                // stays null.
                                ToastUtil.showToast(mContext, "该版本不支持该功能");
                            }
                        }
                    }
                    // Launched through the host activity, so no result returns to this fragment.
                    if (null != intent) {
                        mActivity.startActivity(intent);
                    }
                }
            });
        }

        @JavascriptInterface
        @Override
        public String receiveMessage() {
            Gson gson = new Gson();
            H5MessageBean bean = new H5MessageBean();
            bean.setToken(SPUtils.get("token"));
            bean.setParkId(SPUtils.get("park_id"));
            bean.setParkName(SPUtils.get("park_name"));
            bean.setParkUserId(SPUtils.get("customer_user_id"));
            bean.setPhone(SPUtils.get("phone"));
            bean.setUserType(SPUtils.get("user_type"));
            bean.setNickName(SPUtils.get("nick_name"));
            bean.setLoginName(SPUtils.get("login_name"));
            bean.setPersonName(SPUtils.get("person_name"));
            bean.setCompanyId(SPUtils.get("company_id"));
            bean.setCompanyName(SPUtils.get("company_name"));
            bean.setUserId(SPUtils.get("customer_user_id"));
            bean.setYqtPersonId(SPUtils.get("yqtPersonId"));
            bean.setUrl(SPUtils.getStringNotClear("url"));
            bean.setPersonId(SPUtils.get("person_id"));
            bean.setVersionCode("1.2.5");
            bean.setEmsUserId(SPUtils.get("ems_userid"));
            bean.setEmsPersonId(SPUtils.get("ems_personid"));
            bean.setShopId(SPUtils.get("shop_id"));
            bean.setUserId(SPUtils.get("customer_user_id"));
            bean.setPersonId(SPUtils.get("person_id"));
            String json = gson.toJson(bean);
            Log.e("OVU", "receiveMessage : msg = " + json);
            return json;
        }
    }

    private void setCookie(String url) {
        // Example: a stored set {"token=abc; Path=/", "lang=zh"} yields "token=abc; Path=/".
        // Entries containing "token" are joined with no separator, and if none match, or url is
        // empty, no cookie is written.
        HashSet<String> cookieList = (HashSet<String>) SPUtils.getStringSet("pref_cookies");
        StringBuilder autuCookie_tmp = new StringBuilder();
        for (String cookie : cookieList) {
            if (cookie.contains("token"))
                autuCookie_tmp.append(cookie);
        }
        if (!TextUtils.isEmpty(autuCookie_tmp.toString()) && !TextUtils.isEmpty(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, autuCookie_tmp.toString());
        }
    }

    /**
     * Starts empty, so without setUrl initView shows the empty-link message; after initView it
     * holds the absolute URL.
     */
    private String url = "";
    private String title = "";

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Read by isSameHost and onReceivedError, so both compare against the resolved URL once
     * initView has run.
     */
    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView when the fragment is destroyed.
        if (null != webView) {
            webView.destroy();
        }
    }

    /**
     * Delivered on the main thread by EventBus; only the exact string "refresh_reload_h5" reloads
     * the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(String message) {
        if (TextUtils.equals(message, "refresh_reload_h5")) {
            webView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan started by startScan (code 101) passes its "result" extra to sendCode;
        // a missing extra arrives as null.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                LogUtils.LogE("missmo2", result);
                sendCode(result);
            }
        }
        // For request 306 with result code 2, the park is sent as one quoted string. For example,
        // parkId "12" and parkName "A" run javascript:selectPark('12,A').
        if (requestCode == 306) {
            if (resultCode == 2) {
                if (data != null) {
                    String parkName = data.getStringExtra("parkName");
                    String parkId = data.getStringExtra("parkId");
                    if (null != webView) {
                        webView.loadUrl("javascript:selectPark('" + parkId + "," + parkName + "')");
                    }
                }
            }
        }

    }

    public void sendCode(String code) {
        if (null != webView) {
            // Gson encodes the code as a JSON string literal, quotes and escapes included, so ab"c
            // becomes scanCodeBack("ab\"c") and null becomes scanCodeBack(null).
            webView.loadUrl("javascript:scanCodeBack(" + new Gson().toJson(code) + ")");
        }
    }
}
