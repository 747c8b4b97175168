/*
 * Static helpers that build a sized Dialog around a content view and show a PopupWindow placed
 * beside an anchor view. Both work from screen or view measurements in pixels, and the popup
 * helper returns its window so the caller can pass it back in and reuse it.
 */
package com.elvivia.lib_comview.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvivia.lib_comview.R;

/**
 * 功能描述:Dialog 工具类
 */

public class DialogUtils {

    /**
     * 功能描述: 自定义 dialog
     * @return android.app.Dialog
     */
    public static Dialog selfDialog(final Context activity, View view, boolean touch) {
        // With no content view, no dialog is built and the caller gets null.
        if (view==null) { // 空判断
            return null;
        }

        Dialog dialog = new Dialog(activity, R.style.AppTheme_DialogStyle);
        // Caps the height at 70% of the screen; for example, a 2000 px tall screen gives 1400.
        int dialogHeight = (int) (DensityUtils.getScreenH(activity) * 0.7);
        // Width is always the screen width minus 80 px. Height is fixed at the cap only when the
        // view's current width exceeds it; a view not yet laid out reports width 0 and so wraps
        // its content.
        dialog.setContentView(view, view.getWidth()>dialogHeight ?
                new LinearLayout.LayoutParams(DensityUtils.getScreenW(activity) - 80, dialogHeight) :
                new LinearLayout.LayoutParams(DensityUtils.getScreenW(activity) - 80, LinearLayout.LayoutParams.WRAP_CONTENT)); // 根据内容来
        dialog.setCanceledOnTouchOutside(touch);

        return dialog;
    }

    /**
     * 功能描述: 以指定View作为location 的Popup 显示
     * @return android.widget.PopupWindow
     */
    public static PopupWindow showPopByLocation(PopupWindow popWin, View locationView, View contentView) {
        // A window passed in is reused, so its size and content from creation are kept; only a
        // null one gets a new match-parent-wide, wrap-height window.
        if (popWin==null){
            popWin = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        }
        // Measures with unspecified bounds so the content's natural width is known before it is
        // shown.
        contentView.measure(0,0);
        int wx = contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();
        int[] location = new int[2];
        popWin.setBackgroundDrawable(new BitmapDrawable());
        popWin.setOutsideTouchable(true);
        popWin.setFocusable(true);
        popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        locationView.getLocationOnScreen(location);
        // The x offset subtracts the content width, placing the popup to the left of the anchor
        // with its top aligned; an anchor at x 500 with 200 px content gives x 300.
        popWin.showAtLocation(locationView, Gravity.NO_GRAVITY, location[0]-wx, location[1]);

        return popWin;
    }
}
