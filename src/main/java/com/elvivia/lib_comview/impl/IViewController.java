/*
 * Declares the contract a screen implements: setup steps, loading-status callbacks, paged result
 * handling, layout inflation and data updates. Every overload listed here must be implemented,
 * since an interface gives no defaults.
 */
package com.elvivia.lib_comview.impl;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 功能描述:View 规范
 */
public interface IViewController {

    /**
     * 功能描述: 初始化组件
     * @return void
     */
    void setupActivityComponent();

    /**
     * 功能描述: 初始化 Presenter
     * @return void
     */
    void initPresenter();

    /**
     * 功能描述: 初始化view
     * @return void
     */
    void initView();

    /**
     * 功能描述: 初始化数据
     * @return void
     */
    void initData();

    boolean hasDataInPage();

    /**
     * The three onLoadingStatus overloads differ only in the trailing hasMore and errCode
     * parameters.
     */
    void onLoadingStatus(IViewController viewController, boolean startLoading, int pageNum, int pageSize, String message, boolean hasMore);

    void onLoadingStatus(IViewController viewController, boolean startLoading, int pageNum, int pageSize, String message);

    void onLoadingStatus(IViewController viewController, boolean startLoading, int pageNum, int pageSize, String message, boolean hasMore, int errCode);

    void handlerByPage(int pageNum, int pageSize, boolean success, String message);

    /**
     * This overload differs from the one above only by the extra requestCount parameter.
     */
    void handlerByPage(int pageNum, int pageSize, boolean success, int requestCount, String message);

    /**
     * 功能描述: 加载布局
     * @return void
     */
    View loadView(LayoutInflater inflater);

    /**
     * Same as the one-argument loadView but also receives a rootView.
     */
    View loadView(LayoutInflater inflater, View rootView);

    <T> void updateViewWithLoadMore(T data, boolean success, String message);

    <T> void updateViewWithLoadMore(T data, boolean success, String message, boolean noData, int requestCount);

    <T> void updateViewWithTag(T data, String flag);
}
