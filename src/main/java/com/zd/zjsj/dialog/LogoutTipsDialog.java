package com.zd.zjsj.dialog;

import android.content.Context;

import com.zd.zjsj.R;

/**
 * Notice that the account was signed out. Callers build it on the application context and give
 * its window an overlay type, so it can appear above any screen of the app; it is not cancelable
 * by a touch outside.
 */
public class LogoutTipsDialog extends ConfirmDialog {

    public LogoutTipsDialog(Context context) {
        super(context, R.layout.dialog_logout_tips);
        // Only outside touches are blocked. Back still closes it, because cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
    }
}
