/*
 * Shows a single web page whose URL and heading come from the "appH5Url" and "title" Intent
 * extras. It runs inside the BaseActivity hooks getContentView, initView, initData and initTitle.
 * The WebView is set up with JavaScript and DOM storage on, zoom and scrollbars off, and file-URL
 * cross-origin access denied. The title button and the system back key step back through the page
 * history first. Every finish opens the login or home screen according to the saved
 * customer_user_id.
 */
package com.zd.zjsj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zd.zjsj.R;
import com.zd.zjsj.utils.SPUtils;

import java.lang.reflect.InvocationTargetException;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private String appH5Url;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_start_h5;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        initWebViewSettings(webView);
        //禁止滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        //不显示滑动到边缘的效果
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // These extras are what the caller supplies; title is kept in a field for initTitle to
        // use.
        appH5Url = getIntent().getStringExtra("appH5Url");
        title = getIntent().getStringExtra("title");

        webView.loadUrl(appH5Url);
    }

    private void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // 支持viewport属性
        settings.setUseWideViewPort(true);

        //禁止缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // 适应Webview的大小
        settings.setLoadWithOverviewMode(true);

        // From KitKat on, NARROW_COLUMNS is used; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Lollipop and later let an https page load some http content, such as images, instead of
        // blocking it all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //(21以上)混合内容按兼容模式: http图片可加载, http脚本不加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptEnabled(true);                //支持运行js方法
        settings.setDomStorageEnabled(true);  //开启DOM属性存储机制(localStorage)
        settings.setAllowFileAccess(true);           //允许访问文件
        settings.setAllowUniversalAccessFromFileURLs(false);//不允许使用file协议访问的js跨域访问其他协议的资源
        settings.setAllowFileAccessFromFileURLs(false);//不允许使用file协议访问的js跨域访问file协议的资源

        settings.setDatabaseEnabled(true);                      //打开数据库存储

        // Web database storage goes into the app-private "db" directory.
        settings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());



        // Repeats the earlier setAllowUniversalAccessFromFileURLs(false) through reflection. If
        // the method is missing or the call fails, the exception is only printed and setup carries
        // on.
        try {
            settings.getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class)
                    .invoke(settings, false);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void finish() {
        // Opening login or home before super.finish means every way this page closes through
        // finish leads to one of those two screens.
        startLoginOrHome();
        super.finish();
    }

    private void startLoginOrHome() {
        try {
            // mContext comes from BaseActivity; when it is null nothing is opened. Any exception
            // is printed instead of thrown, so finish still completes.
            if (mContext != null) {
                if (TextUtils.isEmpty(SPUtils.get("customer_user_id"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, HomeActivity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // title is filled in initView. The "h5链接" fallback appears whenever the extra is absent or
        // initTitle runs before initView.
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("h5链接");
        }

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
        // Pops the WebView history first, and only lets the activity handle back once there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
