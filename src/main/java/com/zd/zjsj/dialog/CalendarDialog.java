/*
 * Shows a centered, full-width CalendarView in a title-less dialog and forwards each day change to
 * a single onDaySelectChangedListener. The calendar layout and its listener are attached in
 * onCreate, which the platform runs on the first show, so setOnDaySelect may be called before
 * showing. Months are passed on unchanged from CalendarView, which counts them from 0.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;

public class CalendarDialog extends Dialog implements CalendarView.OnDateChangeListener {

    private Context mContext;

    private onDaySelectChangedListener daySelectChangedListener;

    public CalendarDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.LogD("CalendarDialog", "onCreate");
        // The no-title feature has to be requested before any content is added, which
        // initWindowParm does next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindowParm();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        LogUtils.LogD("CalendarDialog", "show");
    }

    private void initWindowParm() {
        Window window = getWindow();
        // Without a window the calendar is never inflated, so no day selection can be reported.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_calendar, null);
        // The content is added with the same full-width, wrap-height params just applied to the
        // window.
        addContentView(contentView, lp);
        CalendarView cv = findViewById(R.id.calendarView);
        cv.setOnDateChangeListener(this);
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        LogUtils.LogD("onSelectedDayChange", "select day = " + dayOfMonth);
        // With no listener set, a day change is only logged.
        if (daySelectChangedListener != null) {
            daySelectChangedListener.onDaySelectChanged(year, month, dayOfMonth);
        }
    }

    public void setOnDaySelect(onDaySelectChangedListener daySelect) {
        this.daySelectChangedListener = daySelect;
    }

    public interface onDaySelectChangedListener {
        void onDaySelectChanged(int year, int month, int dayOfMonth);
    }
}
