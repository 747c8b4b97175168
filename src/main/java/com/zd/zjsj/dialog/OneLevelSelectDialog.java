/*
 * Bottom single-choice sheet. The caller supplies the adapter that draws the rows and, separately,
 * the same items through setDataList. A row tap clears every item's checked flag, sets it on the
 * tapped item, reports that item and closes the sheet. The cancel text only dismisses.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.OneLevelItem;

import java.util.List;

/**
 * Bottom sheet with one list of OneLevelItem for a single choice; a tap marks the item checked,
 * reports it and closes the sheet. The adapter must show the same list as setDataList.
 */
public class OneLevelSelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private final ListView listView;
    /**
     * Must be set before the first tap and hold the items in adapter order, because onItemClick
     * indexes it with the clicked row position.
     */
    private List<? extends OneLevelItem> mDataList;
    private OnItemSelectListener mOnItemSelectListener;

    public OneLevelSelectDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_one_level_select);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.slide_up);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAdapter(MyBaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setDataList(List<? extends OneLevelItem> dataList) {
        this.mDataList = dataList;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing all the flags first leaves exactly one item checked; for example, with item 0
        // checked, a tap on row 2 sets items 0 and 1 unchecked and item 2 checked.
        for (OneLevelItem item : mDataList) {
            item.setChecked(false);
        }
        OneLevelItem item = mDataList.get(position);
        item.setChecked(true);
        // The listener runs before dismiss and already sees the item marked as checked.
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(item);
        }
        dismiss();
    }

    public interface OnItemSelectListener {
        void onItemSelected(OneLevelItem item);
    }
}
