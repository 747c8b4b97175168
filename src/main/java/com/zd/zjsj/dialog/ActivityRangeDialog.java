/*
 * Presents a bottom-anchored, slide-up list dialog in which the user picks one OneLevelItem. The
 * caller supplies both the adapter (setAdapter) and the backing list (setDataList) before showing
 * the dialog. onItemClick indexes the list by the clicked row position, so the adapter and the
 * list must hold the same items in the same order. A pick clears every item's checked flag, marks
 * the chosen one, reports it through the listener and dismisses the dialog.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.OneLevelItem;

import java.util.List;

/**
 * 选择区域
 */
public class ActivityRangeDialog extends Dialog
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context mContext;
    private ListView listView;
    private TextView tvCancel;

    private List<? extends OneLevelItem> oneLevelItemList;
    private MyBaseAdapter mAdapter;

    public ActivityRangeDialog(Context context) {
        super(context, R.style.base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.slide_up);
        setContentView(R.layout.layout_popwindow_select);
        initView();
        initData();
    }

    void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        listView = (ListView) findViewById(R.id.list_view);
    }

    void initData() {
        tvCancel.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // The adapter is attached only here, during onCreate, so a later setAdapter call does not
        // reach the ListView.
        listView.setAdapter(mAdapter);
    }

    public void setDataList(
            List<? extends OneLevelItem> oneLevelItemList) {
        this.oneLevelItemList = oneLevelItemList;
    }

    public void setAdapter(MyBaseAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_cancel){
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position maps directly to the list index; tapping the third row selects index 2.
        OneLevelItem item = oneLevelItemList.get(position);
        // Clearing every flag before setting one leaves exactly one item checked, giving single
        // selection.
        for (OneLevelItem levelItem : oneLevelItemList) {
            levelItem.setChecked(false);
        }
        item.setChecked(true);
        // The listener is optional; without it, a pick only updates the checked flags and closes
        // the dialog.
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(item);
        }
        dismiss();
    }

    /**
     * The field is typed with OneLevelSelectDialog's listener interface rather than the nested one
     * below, so callers must pass that type.
     */
    private OneLevelSelectDialog.OnItemSelectListener mOnItemSelectListener;

    public void setOnItemSelectListener(OneLevelSelectDialog.OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(OneLevelItem item);
    }
}
