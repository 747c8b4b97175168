/*
 * Abstract base for presenters that adds a cached-data accessor typed by T and a helper that
 * resolves an Android Context from a view controller. Both loadData variants are empty, so a
 * subclass overrides only the one it uses, while attachView and detachView from IPresenter are
 * left for subclasses to implement.
 */
package com.elvivia.lib_comview.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

/**
 * 功能描述: Presenter 基类，子类提供缓存数据
 */

public abstract class GeneralPresenter<T> implements IPresenter{


    @Override
    public void loadData() {}

    public void loadData(boolean refresh) {}

    public abstract T getCacheData();

    /**
     * 功能描述:获取Context
     * @return android.content.Context
     */
    public Context getContext(IViewController viewController) {

        // A null controller or one matching none of the types below yields null; Context is tested
        // first, and a Fragment resolves to its host Activity.
        if (viewController!=null) {

            if (viewController instanceof Context) {

                return ((Context)viewController);

            } else if (viewController instanceof Fragment) {

                return ((Fragment)viewController).getActivity();

            }else if(viewController instanceof Activity) {

                return ((Activity)viewController);

            }else if (viewController instanceof View) {

                return ((View)viewController).getContext();
            }
        }

        return null;
    }

}
