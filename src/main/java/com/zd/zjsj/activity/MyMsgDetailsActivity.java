/*
 * Fetches one message's details using the id pair passed in the launching intent. It shows the
 * title and send time in text views and renders the HTML body in a WebView. The network callback
 * stores the body in mHtml and calls loadContentFill, which wraps the body in a small styled page.
 * The WebView client's page-finished hook can run that same load again, and all in-page navigation
 * is swallowed.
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

public class MyMsgDetailsActivity extends BaseActivity {

    private TextView tvMsgTitle;
    private TextView tvTime;
    private TextView tvContent;
    private String htmlText;
    private String mDetailId;
    private String mId;
    /**
     * loadDataWithBaseURL with a null base URL reports this URL for the loaded page, which is how
     * onPageFinished recognises the message body.
     */
    public static final String HTML_TAG = "about:blank";
    private WebView webview;
    /**
     * Raw HTML body from the last successful response. It stays empty until then, which stops
     * onPageFinished from reloading.
     */
    private String mHtml;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_msg_details;
    }

    @Override
    protected void initView() {
        tvMsgTitle = (TextView) findViewById(R.id.tv_msg_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        htmlText = getString(R.string.html_text);

        webview=(WebView)findViewById(R.id.webview);
        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.addJavascriptInterface(this, "nativeMethod");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                // When the finished page is the locally loaded body and the back/forward list
                // holds more than one entry, the history is cleared and the body is loaded again,
                // but only if mHtml is non-empty.
                int size = webview.copyBackForwardList().getSize();
                if (webview.getUrl().equals(HTML_TAG) && size > 1) {
                    if(!TextUtils.isEmpty(mHtml)) {
                        webview.clearHistory();
                        loadContentFill();
                    }
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView on the current page for every link tap or
                // redirect.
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
        // Both extras are passed as they are into the request; either one is null if the caller
        // did not put it in the intent.
        mDetailId = getIntent().getStringExtra("detailId");
        mId = getIntent().getStringExtra("id");
        httpGetMyMsgList();
    }

    public void httpGetMyMsgList() {
        // The loading indicator is hidden on both the success and failure paths, including the
        // early returns when the result or its data is null.
        showLoading();
        RequestService service = RetrofitFactory.getInstance(this)
                .create(RequestService.class);
        MyMsgDetailsReq req = new MyMsgDetailsReq();
        req.setDetailId(mDetailId);
        req.setId(mId);
        service.getMyMsgDetails(req).enqueue(new MyCallback<Result<MyMsgDetailsResp>>(mContext) {
            @Override
            protected void onSuccess(Result<MyMsgDetailsResp> result) {
                hideLoading();
                if (result == null) {
                    return;
                }
                MyMsgDetailsResp data = result.getData();
                if (data == null) {
                    return;
                }
                 String title = data.getTitle();
                 String sendTime = data.getSendTime();
                tvMsgTitle.setText(title);
                tvTime.setText(sendTime);
                mHtml = data.getContent();
                loadContentFill();

            }

            @Override
            protected void onFail(String message, int code) {
                hideLoading();
                ToastUtils.show(mContext,message);
            }
        });
    }
    private void loadContentFill() {
        // The style block sets a 15px font size and limits images to at most the view's width; the
        // message HTML is inserted as-is as the page body.
        String bodyHTML = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>"
                + "<body>" + mHtml + "</body></html>";
        webview.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null);
    }
}
