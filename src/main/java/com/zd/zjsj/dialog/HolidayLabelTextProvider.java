/*
 * Supplies each label's text from the HolidayBean's name, ignoring the label view and its
 * position.
 */
package com.zd.zjsj.dialog;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.zd.zjsj.bean.HolidayBean;

class HolidayLabelTextProvider implements LabelsView.LabelTextProvider<HolidayBean> {
    @Override
    public CharSequence getLabelText(TextView label, int position, HolidayBean data) {
        return data.getName();
    }
}
