/*
 * Shows short toast messages; text messages reuse one shared Toast, so a new message replaces the
 * shown text instead of queueing another toast.
 */
package com.elvivia.lib_comview.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if (null == context || null == context.getApplicationContext()) {
            return;
        }
        if (null == toast) {
            // Built from the application context so the static Toast does not hold on to an
            // Activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToastById(Context context, int resId) {
        // Always creates a new Toast, bypassing the shared instance used for text messages.
        Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
