package com.zd.zjsj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zd.zjsj.R;
import com.zd.zjsj.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getContentView(), binds views, registers with EventBus,
 * then calls initView(root) and initData().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    /** Paging of the list fragments; pages are counted from 0. */
    protected int mPageIndex = 0;
    protected int mPageSize = 10;

    /** Colour resources of the pull-to-refresh spinner. */
    protected int[] mRefreshColor = {R.color.blue1995ff};

    private LoadingDialog mLoadingDialog;

    protected abstract int getContentView();

    protected abstract void initView(View root);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used by showLoading and by subclasses. It is null before the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View root = inflater.inflate(getContentView(), container, false);
        // Bindings are never cleared: MoreFragment destroys its bound WebView after super.onDestroy().
        ButterKnife.bind(this, root);
        // onCreateView runs again when the view is recreated, while registration lasts until
        // onDestroy. EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are prepared before initData, which may fill them.
        initView(root);
        initData();
        return root;
    }

    protected void showLoading() {
        // Created once and reused. It needs mContext, so it can be shown only after onAttach.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setText("加载中...");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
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
    public void onDestroyView() {
        // Closes the spinner before the view goes, so its window does not outlive the screen.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy, not onDestroyView, to match the guarded register in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
