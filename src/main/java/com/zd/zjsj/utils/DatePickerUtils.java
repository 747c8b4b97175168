package com.zd.zjsj.utils;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

/**
 * Time pickers.
 */
public class DatePickerUtils {

    /** Shows an hour:minute picker starting at the current time. */
    public static void showHourMin(Context context, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView pickerView = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pickerView.show();
    }
}
