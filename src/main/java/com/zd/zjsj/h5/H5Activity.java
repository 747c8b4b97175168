/*
 * Shows one web page full-screen in a WebView, with the page address taken from the starting
 * Intent's "appH5Url" extra and the title from "appH5Title". initView sets up the view through
 * initWebViewSettings and loads the address. initTitle sets the title and hooks the title-bar back
 * button. That button and the system back key both walk the WebView history before closing the
 * screen, and onDestroy releases the WebView.
 */
package com.zd.zjsj.h5;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class H5Activity extends BaseActivity {
    private WebView webView;
    /**
     * Kept from the Intent extra, and null when that extra is absent.
     */
    private String appH5Url;

    @Override
    protected void initView() {
        webView=findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        initWebViewSettings(webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        appH5Url=getIntent().getStringExtra("appH5Url");
        webView.loadUrl(appH5Url);
    }

    @Override
    protected void initData() {

    }

    /**
     * webview 的一些参数
     */
    private void initWebViewSettings(WebView webview) {
        WebSettings webSetting = webview.getSettings();
        // 使用宽视口
        webSetting.setUseWideViewPort(true);
        // 关闭缩放支持
        webSetting.setSupportZoom(false);
        // 如果设置了setSupportZoom为false 自动忽略 这里
        webSetting.setBuiltInZoomControls(false);
        // 设置隐藏掉缩放控件
        webSetting.setDisplayZoomControls(false);
        // 设置显示的宽度始终是完整的
        webSetting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Mixed-content modes exist only from Lollipop on; compatibility mode lets the WebView
        // decide which plain-HTTP resources an HTTPS page may still load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setDatabaseEnabled(true);
        // Database files go to the app's private "db" directory, since 0 is the private file mode.
        webSetting.setDatabasePath(getApplicationContext().getDir("db", 0).getPath());

        // Sets the same flag a second time by looking up the public setter by name and calling it
        // with false. Any reflection failure is only printed, so setup carries on.
        try {
            Class<?> clazz = webSetting.getClass();
            Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
            method.invoke(webSetting, false);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView having already assigned webView.
        webView.destroy();
    }

    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra("appH5Title");
        tvTitle.setText(title);
        //重写原来的返回按钮监听
        setH5OnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page while the WebView has history, and only on the first page
                // does the button close the activity.
                if(webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        });
    }

    /**
     * 重写 Android 的返回键
     * 当网页能够继续返回时，返回键刷新 web 界面 返回上一个界面
     */
    @Override
    public void onBackPressed() {
        // Same rule as the title-bar button. For example, after following two links, two presses
        // go back through them and a third leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_h5;
    }
}
