/*
 * Shows one notice. The ids from the Intent are sent to the server, the title and send time go
 * into text views, and the HTML content is wrapped with basic styles and rendered in a WebView.
 * The WebView is configured in initView before initData requests the data. A successful load posts
 * a refresh event for the notice list on the default EventBus.
 */
package com.zd.zjsj.activity;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.MyMsgDetailsReq;
import com.zd.zjsj.bean.MyMsgDetailsResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class FoodMsgDetailActivity extends BaseActivity {

    private String mDetailId;
    private String mId;
    private TextView tvMsgTitle;
    private TextView tvTime;
    private TextView tvContent;

    private WebView webview;
    /**
     * The URL a WebView reports for content loaded with loadDataWithBaseURL and a null base URL;
     * onPageFinished compares against it.
     */
    public static final String HTML_TAG = "about:blank";
    /**
     * Raw HTML body of the notice from the server, set in onSuccess before loadContentFill reads
     * it.
     */
    private String mHtml;
    private String htmlText;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_msg_details;
    }

    @Override
    protected void initView() {
        tvMsgTitle = findViewById(R.id.tv_msg_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        htmlText = getString(R.string.html_text);
        webview = findViewById(R.id.webview);
        //去掉滚动条
        webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        // 支持js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);

        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some http content load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes this activity to page scripts under the name nativeMethod; with JavaScript
        // enabled above, its methods annotated with JavascriptInterface can be called from the
        // page.
        webview.addJavascriptInterface(this, "nativeMethod");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                int size = webview.copyBackForwardList().getSize();
                // Acts only when the finished page is about:blank, the history holds more than one
                // entry and content exists; it then clears the history and loads the notice
                // content again.
                if (webview.getUrl().equals(HTML_TAG) && size > 1 && !TextUtils.isEmpty(mHtml)) {
                    webview.clearHistory();
                    loadContentFill();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels each navigation the page starts. This overload is called
                // from API 24; older versions call the String overload, which is not overridden
                // here.
                return true;
            }
        });
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("通知详情");
    }

    @Override
    protected void initData() {
        mDetailId = getIntent().getStringExtra("detailId");
        mId = getIntent().getStringExtra("id");
        httpGetMyMsgList();
    }

    /**
     * 查询通知详情
     */
    public void httpGetMyMsgList() {
        showLoading();
        RequestService mService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        MyMsgDetailsReq req = new MyMsgDetailsReq();
        req.setDetailId(mDetailId);
        req.setId(mId);
        Call<Result<MyMsgDetailsResp>> call = mService.getMyMsgDetails(req);
        call.enqueue(new MyCallback<Result<MyMsgDetailsResp>>(mContext) {
            @Override
            protected void onSuccess(Result<MyMsgDetailsResp> result) {
                // Hidden first in both callbacks, so the loading view clears even when the
                // response is empty.
                hideLoading();
                if (result == null) return;
                MyMsgDetailsResp data = result.getData();
                if (data == null) return;
                tvMsgTitle.setText(data.getTitle());
                tvTime.setText(data.getSendTime());
                mHtml = data.getContent();
                loadContentFill();
                // Posted only after the detail is shown; a null result or null data returns before
                // this, so no refresh event is sent.
                EventBus.getDefault().post("event_refresh_notice_list");
            }

            @Override
            protected void onFail(String msg, int code) {
                hideLoading();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void loadContentFill() {
        // The stored HTML goes into the body under a style block with 15px text and images capped
        // at the view width; a null mHtml is concatenated as the text null.
        String content = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
                + mHtml + "</body></html>";
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
