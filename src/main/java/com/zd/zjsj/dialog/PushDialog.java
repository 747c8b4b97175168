package com.zd.zjsj.dialog;

import android.content.Context;

import com.zd.zjsj.R;

/**
 * Asks the user to turn on notifications for the app: confirm leads to the settings (caller),
 * cancel declines.
 */
public class PushDialog extends ConfirmDialog {

    public PushDialog(Context context) {
        super(context, R.layout.dialog_push);
        // Back still closes it, unlike ConfirmTermsDialog. Only outside touches are ignored.
        setCanceledOnTouchOutside(false);
    }
}
