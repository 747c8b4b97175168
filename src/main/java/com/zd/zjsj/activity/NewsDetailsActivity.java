/*
 * Shows one news article, looked up by the "id" string extra passed in the intent. initData reads
 * that id and starts an asynchronous request through the shared Retrofit service. A successful
 * reply fills the title, creator, read count, time, photo and HTML body. A failure shows the
 * server message as a toast.
 */
package com.zd.zjsj.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.NewsDetailsReq;
import com.zd.zjsj.bean.NewsDetailsResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.UrlImageGetter;

public class NewsDetailsActivity extends BaseActivity {

    TextView tvNewsTitle;
    TextView tvCreator;
    TextView tvReadCount;
    TextView tvTime;
    ImageView ivPhoto;
    WebView tvContent;
    String mId;

    @Override
    protected void initView() {
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvCreator = findViewById(R.id.tv_creator);
        tvReadCount = findViewById(R.id.tv_read_count);
        tvTime = findViewById(R.id.tv_time);
        ivPhoto = findViewById(R.id.iv_photo);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initData() {
        // mId may be null if the intent carries no "id" extra; it is sent as is in the request.
        mId = getIntent().getStringExtra("id");
        httpRequest();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("新闻详情");
    }

    protected void httpRequest() {
        RequestService requestService = RetrofitFactory
                .getInstance(this)
                .create(RequestService.class);
        NewsDetailsReq req = new NewsDetailsReq();
        req.setId(mId);
        // The request is enqueued rather than executed, so the views are filled later, from the
        // callback, not before initData returns.
        requestService.getNewsDetails(req).enqueue(new MyCallback<Result<NewsDetailsResp>>(this) {
            @Override
            protected void onSuccess(Result<NewsDetailsResp> result) {
                // A null result leaves every view with its layout defaults.
                if (null == result) {
                    return;
                }

                onHttpNewsDetailsSuccess(result.getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private UrlImageGetter imgGetter;
    /**
     * The HTML content is loaded only when non-empty; otherwise the WebView keeps its layout
     * visibility.
     */
    private void onHttpNewsDetailsSuccess(NewsDetailsResp data) {
        tvNewsTitle.setText(data.getTitle());
        // An exception thrown while loading the HTML is only printed, so the creator, read count,
        // time and photo below are still filled.
        try {
            if (!TextUtils.isEmpty(data.getContent())) {
                tvContent.setVisibility(View.VISIBLE);
                // The body is passed to loadData with a "text/html" MIME type and "utf-8"
                // encoding, so the WebView renders it as an inline HTML string rather than
                // fetching a URL.
                tvContent.loadData(data.getContent(), "text/html", "utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCreator.setText(data.getCreatorName());
        tvReadCount.setText(data.getCountRead());
        tvTime.setText(data.getCreateTime());
        // The photo URL is handed straight to ImageUtils without an emptiness check, unlike the
        // content above.
        ImageUtils.displayImage(data.getPhoto(), ivPhoto);
    }
}
