package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zd.zjsj.R;

/**
 * Small centred spinner with a message, shown while a request runs. The message may be changed
 * while it is showing.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvText;

    public LoadingDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_loading);
        // Callers set the message; BaseFragment uses "加载中...". Cancelable is left at the Dialog
        // default, so back closes it.
        tvText = (TextView) findViewById(R.id.tv_loading_text);
    }

    public void setText(String text) {
        tvText.setText(text);
    }
}
