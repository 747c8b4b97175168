/*
 * Declares the presenter lifecycle: attaching a view controller, detaching it, and loading data.
 */
package com.elvivia.lib_comview.impl;

/**
 * 功能描述: Presenter 规范
 */

public interface IPresenter {

    void attachView(IViewController iViewController);

    void detachView();

    void loadData();

}
