/*
 * Shows an activity's details as a web page loaded from HttpUrl.H5_ACTIVITY_DETAILS plus the
 * activity id, with an enroll button below it. The arguments decide whether the button is shown,
 * and an ActivityDetailsResp arriving on the bus sets its label and enabled state. Script on the
 * page can call toActivity through the "nativeMethod" bridge to open the people list. The
 * WebView's pause, resume and destroy follow the fragment's lifecycle. A
 * "event_refresh_hod_details" string event reloads the page.
 */
package com.zd.zjsj.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.HodPeopleListActivity;
import com.zd.zjsj.bean.ActivityDetailsResp;
import com.zd.zjsj.dialog.ActivityEnrollDialog;
import com.zd.zjsj.http.HttpUrl;

public class ActivityDetailsFragment extends BaseFragment
  implements View.OnClickListener {
  private static final String TAG = "ADF";
  private WebView webView;
  private String mActivityId;
  private TextView tvEnroll;
  private String canApply;

  @Override protected void initView(View v) {
    webView = (WebView) v.findViewById(R.id.web_view);
    tvEnroll = (TextView) v.findViewById(R.id.tv_enroll);
    tvEnroll.setOnClickListener(this);
  }

  @Override protected void initData() {
    mActivityId = getArguments().getString("activityId");
    boolean hideBottom = getArguments().getBoolean("hideBottom");
    canApply = getArguments().getString("canApply");

    //判断是展示报名按钮还是隐藏底部布局
    if(canApply.equals("1")){
      tvEnroll.setVisibility(View.VISIBLE);
      if(hideBottom){
        tvEnroll.setVisibility(View.GONE);
      }else{
        tvEnroll.setVisibility(View.VISIBLE);
      }

    } else{
      tvEnroll.setVisibility(View.GONE);
    }

    WebSettings webSettings = webView.getSettings();
    // JavaScript has to be on for the page to reach the methods exposed under "nativeMethod".
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowContentAccess(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);
    // The page script sees this fragment's @JavascriptInterface methods, here toActivity, under
    // the name "nativeMethod".
    webView.addJavascriptInterface(this, "nativeMethod");
    webView.setWebViewClient(new MyWebViewClient());
    loadH5();
  }

  @Override public void onDestroy() {
    // The WebView is destroyed before the fragment finishes its own teardown.
    webView.destroy();
    super.onDestroy();
  }

  public class MyWebViewClient extends WebViewClient {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      // Favicon requests get an empty image/png response instead of going to the network.
      // Returning null lets the WebView load every other URL itself.
      if (url.toLowerCase().contains("/favicon.ico")) {
        try {
          return new WebResourceResponse("image/png", null, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      // This overload answers only subresource requests whose path ends in /favicon.ico. The one
      // above matches the URL text in any letter case.
      if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
        try {
          return new WebResourceResponse("image/png", null, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      Log.e(TAG, "onPageStarted: " );
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      Log.e(TAG, "onPageFinished: view.title=" + view.getTitle() + ",url=" + url);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
      Log.e(TAG, "onReceivedHttpError:errorResponse");
    }
  }

  @Override public void onEventMainThread(String event) {
    if ("event_refresh_hod_details".equals(event)) {
      // Loads the same URL again, so the page shows its latest content.
      loadH5();
    }
  }

  private void loadH5(){
    webView.loadUrl(HttpUrl.H5_ACTIVITY_DETAILS + mActivityId);
  }

  @Override public void onResume() {
    super.onResume();
    // The WebView's processing is paused and resumed along with the fragment.
    webView.onResume();
  }


  @Override public void onPause() {
    super.onPause();
    webView.onPause();
  }

  @JavascriptInterface
  public void toActivity() {
    // Called from page script on the WebView's bridge thread. It opens the people list for this
    // activity under the "id" extra.
    Intent intent;
    intent = new Intent(getActivity(), HodPeopleListActivity.class);
    intent.putExtra("id",mActivityId);
    startActivity(intent);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // 点击我要报名
      case R.id.tv_enroll:
        // The enroll dialog is given this activity's id.
        ActivityEnrollDialog aed = new ActivityEnrollDialog(getContext());
        aed.setActivityId(mActivityId);
        aed.show();
        break;
    }
  }

  @Override public void onEventMainThread(Object entity) {
    ActivityDetailsResp adr = null;
    // Any other event type is ignored here.
    if (entity instanceof ActivityDetailsResp) {
      adr = (ActivityDetailsResp)entity;
    } else {
      return;
    }
    if (adr == null) {
      return;
    }

    // 已报名则不可点击；未报名时仅在可报名状态下可点击
    if (TextUtils.equals("1", adr.getIsEnroll())) {
      tvEnroll.setEnabled(false);
      tvEnroll.setText("已报名");
    } else if (ActivityDetailsResp.ENROLL_STATUS1
        .equals(adr.getEnrollStatus())) {
      tvEnroll.setEnabled(true);
      tvEnroll.setText("我要报名");
    } else {
      tvEnroll.setEnabled(false);
      tvEnroll.setText("我要报名");
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_activity_details;
  }
}
