package com.zd.zjsj.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.dialog.LoadingDialog;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds views, finds the common title bar, registers
 * with EventBus and ActivityManager, then calls initView, initTitle and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    /** Title bar views; null on screens whose layout has no title bar. */
    protected ImageView ivBack;
    protected TextView tvBack;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView ivRight;
    protected View vTitleDivider;

    /** Paging of the list screens; pages are counted from 0. */
    protected int mPageIndex = 0;
    protected int mPageSize = 10;

    /** Colour resources of the pull-to-refresh spinner. */
    protected int[] mRefreshColor = {R.color.blue1995ff};

    /** Share board; the picked platform gets the page stored under the SP share_* keys. */
    protected ShareAction mShareAction;

    private LoadingDialog mLoadingDialog;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set before bind and findTitleViews look up views.
        // Title views must exist before initTitle, where subclasses use tvTitle. EventBus is
        // registered before initData, so events posted while data loads are received.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentView());
        // Bindings are never cleared: BaseH5Aty destroys its bound WebView after super.onDestroy().
        ButterKnife.bind(this);
        findTitleViews();
        initShareAction();
        // EventBus rejects a subscriber with no @Subscribe method. The two onEventMainThread
        // methods below meet that rule for every subclass.
        EventBus.getDefault().register(this);
        ActivityManager.getInstance().addActivity(this);
        initView();
        initTitle();
        initData();
    }

    private void findTitleViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        vTitleDivider = findViewById(R.id.v_title_divider);
        // The default back action is finish(); setH5OnclickListener replaces it.
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initShareAction() {
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                        // The share_* values are read when a platform is tapped, so the most
                        // recently stored page is the one shared.
                        UMWeb web = new UMWeb(SPUtils.get("share_url"));
                        web.setTitle(SPUtils.get("share_title"));
                        web.setDescription(SPUtils.get("share_des"));
                        String img = SPUtils.get("share_img");
                        // Without a stored image the link is shared with no thumbnail.
                        if (!TextUtils.isEmpty(img)) {
                            web.setThumb(new UMImage(mContext, img));
                        }
                        // The board action only lets the user pick a platform; this second action
                        // does the actual share.
                        new ShareAction(BaseActivity.this)
                                .withMedia(web)
                                .setPlatform(shareMedia)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    private final UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // nothing to show until the platform answers
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(mContext, "分享已取消");
        }
    };

    /**
     * Replaces the back button's default finish(), e.g. to step back in a web view first.
     */
    public void setH5OnclickListener(View.OnClickListener listener) {
        if (ivBack != null) {
            ivBack.setOnClickListener(listener);
        }
    }

    protected void showLoading() {
        // The dialog is created once and reused for every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setText("加载中...");
        }
        // Showing a dialog for a finishing activity can fail with a bad window token. The
        // isShowing check keeps repeated calls from stacking.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * @return this app's package info, or null if the package manager cannot find it
     */
    public PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the set with commas (e.g. ids sent as one request field); "" for a null or empty set.
     */
    protected String convertSetToDotString(Set<String> set) {
        if (set == null) {
            return "";
        }
        // Items follow the set's iteration order, e.g. {"3","7"} gives "3,7".
        return TextUtils.join(",", set);
    }

    /** String events; subclasses override to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
    }

    /** Object events (e.g. BaseEvent); subclasses override to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        hideLoading();
        // Pairs with the register call in onCreate; a second register without this would throw.
        EventBus.getDefault().unregister(this);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
