/*
 * Keeps a LabelsView's holiday labels and two caller-owned lists in step on each click, with
 * position 0 as an exclusive catch-all. The lists are held by reference, so the caller sees every
 * change to the selected positions and their texts.
 */
package com.zd.zjsj.dialog;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

import java.util.List;

class HolidayLabelClickListener implements LabelsView.OnLabelClickListener {

    private final LabelsView labelsHoliday;

    private final List<Integer> holiday_list;

    private final List<String> holiday_list_checked;

    HolidayLabelClickListener(LabelsView labelsHoliday, List<Integer> holiday_list, List<String> holiday_list_checked) {
        this.labelsHoliday = labelsHoliday;
        this.holiday_list = holiday_list;
        this.holiday_list_checked = holiday_list_checked;
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
//选择不限-->不能选其他时间类型
        if (position == 0) {
            // Choosing the catch-all wipes every other selection and both lists, then passes 0 to
            // setCompulsorys.
            labelsHoliday.clearAllSelect();
            labelsHoliday.setCompulsorys(0);
            holiday_list.clear();
            holiday_list_checked.clear();
        } else {
            //获取到所有选中项目的位置
            if (holiday_list.contains(position)) {
                // Boxing the position selects remove(Object), which drops the value rather than
                // the element at that index; for example, [2,5] with a click on 2 leaves [5].
                holiday_list.remove(Integer.valueOf(position));
                holiday_list_checked.remove(label.getText().toString());
            } else {
                holiday_list.add(position);
                //获取所有点击的数据(区间)
                holiday_list_checked.add(label.getText().toString());
            }
            // The whole tracked list is reapplied as the label selection after each toggle.
            labelsHoliday.setSelects(holiday_list);
        }
    }
}
