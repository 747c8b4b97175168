/*
 * Bottom-anchored list dialog for picking one stage item. The caller supplies the adapter and the
 * matching item list before the first show. onCreate styles the window and binds the adapter.
 * Tapping a row hands the item at that position to the optional listener and closes the dialog,
 * while the cancel text only closes it.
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
import com.zd.zjsj.bean.FindStageResp;

import java.util.List;

public class SelectPositionDialog extends Dialog implements AdapterView
        .OnItemClickListener, View.OnClickListener {

    List<FindStageResp.StageItem> mList;
    ListView listView;
    TextView tvCancel;
    MyBaseAdapter mAdapter;
    Context mContext;

    private OnPositionSelectListener mOnItemSelectListener;

    /**
     * The theme goes straight to Dialog; size, gravity and animation are applied later in
     * onCreate.
     */
    public SelectPositionDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Zero decor padding together with MATCH_PARENT width lets the panel reach both screen
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置窗口显示和隐藏的动画
        getWindow().setWindowAnimations(R.style.slide_up);
        setContentView(R.layout.dialog_one_level_select);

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
        // onCreate runs once per dialog instance, so an adapter set after the first show is never
        // attached to the list.
        listView.setAdapter(mAdapter);
    }

    public void setDataList(List<FindStageResp.StageItem> list) {
        mList = list;
    }

    public void setAdapter(MyBaseAdapter adapter) {
        mAdapter = adapter;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes mList directly, so the list given to setDataList must hold the
        // same items in the same order as the adapter rows.
        FindStageResp.StageItem item = mList.get(position);
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onPositionSelected(item);
        }
        // The dialog closes after every row tap, whether or not a listener is registered.
        dismiss();
    }


    public void setOnPositionSelectListener(OnPositionSelectListener l) {
        mOnItemSelectListener = l;
    }

    public interface OnPositionSelectListener {
        public void onPositionSelected(FindStageResp.StageItem item);
    }
}
