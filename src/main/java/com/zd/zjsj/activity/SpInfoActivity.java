/*
 * Debug screen that puts every value stored through SPUtils into a text field, read once when the
 * views are built.
 */
package com.zd.zjsj.activity;

import android.widget.EditText;

import com.zd.zjsj.R;
import com.zd.zjsj.utils.SPUtils;

public class SpInfoActivity extends BaseActivity {
    EditText spEdit;

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_spinfo;
    }

    @Override
    protected void initView() {
        spEdit = findViewById(R.id.spEdit);
        // The text is a snapshot taken when the view is created; editing the field does not change
        // stored preferences.
        spEdit.setText(SPUtils.getAllData());
    }


    @Override
    protected void initTitle() {

    }
}
