package com.elvivia.lib_comview.view.selview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading progress bar along its top edge. The bar is driven by
 * {@link MyProgressWebView.WebChromeClient}, which is installed by default; a page-specific
 * client should extend it (and call super.onProgressChanged) to keep the bar working.
 */
@SuppressWarnings("deprecation")
public class MyProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public MyProgressWebView(Context context) {
        // Chains through the three-argument form so the progress bar is always created.
        this(context, null);
    }

    public MyProgressWebView(Context context, AttributeSet attrs) {
        // Passes the platform WebView style so an inflated view looks like a plain WebView.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public MyProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // 3dp tall, rounded; e.g. density 3 gives 9px.
        int height = Math.round(3 * context.getResources().getDisplayMetrics().density);
        // WebView lays out its children as an AbsoluteLayout, so x and y place the bar.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of a WebView scroll with the page, so the bar is moved back to the visible top.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Package-private; only the chrome client in this class drives it.
     */
    void showProgress(int newProgress) {
        // Hidden at 100 and shown again as soon as the next load reports a lower value.
        if (newProgress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * Chrome client that moves the progress bar of the MyProgressWebView it is attached to.
     */
    public static class WebChromeClient extends android.webkit.WebChromeClient {

        public WebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view instanceof MyProgressWebView) {
                ((MyProgressWebView) view).showProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
