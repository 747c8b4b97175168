package com.zd.zjsj.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvivia.lib_comview.utils.ToastUtil;

/**
 * Toasts. Short toasts use the shared Toast of ToastUtil; empty or null text shows nothing.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public static void show(Context context, int resId) {
        // The string is resolved here; an unknown resId throws Resources.NotFoundException.
        ToastUtil.showToast(context, context.getString(resId));
    }

    public static void showLong(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context lets the toast outlive the Activity that shows it.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
