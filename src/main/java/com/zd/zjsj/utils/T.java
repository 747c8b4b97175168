package com.zd.zjsj.utils;

import com.zd.zjsj.common.MyApplication;

/**
 * The shared toast of com.elvivia.lib_comview.utils.T, bound to the application context so it can
 * be used without a Context.
 */
public class T {

    public static com.elvivia.lib_comview.utils.T getInstance() {
        // Each call goes through the library's getInstance with the application context, so
        // callers need no Context.
        return com.elvivia.lib_comview.utils.T.getInstance(MyApplication.getgAppContext());
    }
}
