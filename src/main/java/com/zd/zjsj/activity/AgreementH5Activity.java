/*
 * Puts an agreement page, loaded from a bundled HTML asset, in front of a target screen.
 * showActivity saves the target class in a static field; if a merchant id is stored it opens the
 * target straight away, otherwise it opens this screen. The agree button then starts the saved
 * target and finishes. initView sets up the WebView with scrollbars off and scripts and local file
 * access on, and onDestroy destroys it.
 */
package com.zd.zjsj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.utils.SPUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 互利免责协议
 */
public class AgreementH5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Static because showActivity runs with no instance of this activity, and onClick in the new
     * instance must read the class it saved; it holds the last class passed in.
     */
    private static Class mNextActivity;
    private WebView webView;
    private TextView tvAgree;

    public static void showActivity(Context context, Class nextActivity) {
        mNextActivity = nextActivity;
        // A null or empty merchant id sends the user to the agreement first; any other value skips
        // it.
        if (!TextUtils.isEmpty(SPUtils.get("merchant_id"))) {
            context.startActivity(new Intent(context, nextActivity));
        } else {
            context.startActivity(new Intent(context, AgreementH5Activity.class));
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);

        webView.setVisibility(View.VISIBLE);
        // Settings are applied before loadUrl so the first load of the asset page already uses
        // them.
        initWebViewSettings(webView);
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false); // 水平不显示滚动条
        webView.setHorizontalScrollbarOverlay(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.loadUrl("file:///android_asset/web/agreement.html");
    }


    private void initWebViewSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport plus overview mode scale the page to fit the screen width, and zoom is
        // turned off so the layout stays fixed.
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // webview从5.0开始默认不允许混合模式,https当中不能加载http资源,需要设置开启。
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);//set to false if you want to disable this feature.
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setDatabaseEnabled(true); //enable sqlite
        // Web database files go in the app-private "db" directory.
        webSettings.setDatabasePath(getApplicationContext().getDir("db", MODE_PRIVATE).getPath());
        try {
            // The same setting is also applied through reflection; any reflection failure is only
            // printed and the page still loads.
            Method m = webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            m.invoke(webSettings, true);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is torn down.
        webView.destroy();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("《互利免责协议》");
    }

    @Override
    public void onClick(View v) {
        // The field is null if this screen was opened without showActivity; then the button only
        // closes the page.
        if (mNextActivity != null) {
            startActivity(new Intent(mContext, mNextActivity));
        }
        // Finishing takes the agreement off the back stack, so Back from the target does not come
        // back here.
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement_h5;
    }
}
