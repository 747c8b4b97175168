/*
 * Right-side, full-height panel for choosing one child entry from a two-level list. The left list
 * shows the level-one beans. Tapping one marks it selected and fills the right list with its
 * children, and tapping a child records it as the choice. The confirm button posts a new
 * TwoLevelBean built from that child on the default EventBus and closes the dialog, or shows a
 * toast if nothing has been chosen.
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
import android.widget.Toast;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.Level1Adapter;
import com.zd.zjsj.adapter.Level2Adapter;
import com.zd.zjsj.bean.TwoLevelBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TwoLevelSelectDialog extends Dialog implements View.OnClickListener {
    private ListView lv;
    private ListView lvChild;
    private List<TwoLevelBean> mLevel1Beans;


    /**
     * This one list object is shared with the level-two adapter and is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<TwoLevelBean.Child> mLevel2Beans = new ArrayList<TwoLevelBean.Child>();

    private Level1Adapter level1Adapter;
    private Level2Adapter level2Adapter;
    private View vEmpty;
    private Context mContext;
    /**
     * The picked child. It is null until a child is tapped, and it is reset by clearUpData and
     * dismiss.
     */
    private TwoLevelBean.Child mChooseName;

    public TwoLevelSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public TwoLevelSelectDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.setWindowAnimations(R.style.slide_right);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // WRAP_CONTENT width, MATCH_PARENT height and right gravity produce a full-height panel
        // against the right edge.
        window.setGravity(Gravity.RIGHT);

        setContentView(R.layout.dialog_two_level_select);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initView();
        initData();

    }

    private void initData() {

        // A null or empty list only reveals the empty view; no adapters or listeners are set up in
        // that case.
        if (mLevel1Beans == null || mLevel1Beans.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Every bind clears all selection flags and the pending choice, so a list passed again
        // through setLevelBeans starts with nothing selected.
        clearUpData();

        vEmpty.setVisibility(View.GONE);
        level1Adapter = new Level1Adapter(mContext, mLevel1Beans);
        level2Adapter = new Level2Adapter(mContext, mLevel2Beans);

        lv.setAdapter(level1Adapter);
        lvChild.setAdapter(level2Adapter);
        // 设置一级listview的选中监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection on the left: every parent is unselected, the tapped one is
                // marked, and the right list is rebuilt from its children. mChooseName is left
                // alone, so a child picked under another parent is still what confirm posts.
                mLevel2Beans.clear();
                for (TwoLevelBean mLevel1Bean : mLevel1Beans) {
                    if (mLevel1Bean.isSelected()) {
                        mLevel1Bean.setSelected(false);
                    }
                }
                mLevel1Beans.get(position).setSelected(true);
                mLevel2Beans.addAll(mLevel1Beans.get(position).getChildren());

                level1Adapter.setList(mLevel1Beans);
                level2Adapter.setList(mLevel2Beans);
                level1Adapter.notifyDataSetChanged();
                level2Adapter.notifyDataSetChanged();
            }
        });

        // 设置二级listview的监听,二级是最终选择得到的的数据
        lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unmarks every child of every parent, so at most one child in the whole tree is
                // selected. For example, picking a child under parent B unmarks the one picked
                // earlier under parent A.
                for (TwoLevelBean mLevel1Bean : mLevel1Beans) {
                    List<TwoLevelBean.Child> childlist = mLevel1Bean.getChildren();
                    for (TwoLevelBean.Child chid_children : childlist) {
                        if (chid_children.isSelected()) {
                            chid_children.setSelected(false);

                        }

                    }
                }

                // The position indexes mLevel2Beans, which is the same list the right adapter
                // displays.
                mChooseName = mLevel2Beans.get(position);
                mChooseName.setSelected(true);

                level2Adapter.setList(mLevel2Beans);
                level2Adapter.notifyDataSetChanged();

            }
        });
    }

    private void clearUpData() {
        for (TwoLevelBean mLevel1Bean : mLevel1Beans) {
            mLevel1Bean.setSelected(false);
            List<TwoLevelBean.Child> children = mLevel1Bean.getChildren();
            for (TwoLevelBean.Child child : children) {
                child.setSelected(false);
            }
        }

        mLevel2Beans.clear();
        mChooseName = null;
    }

    private void initView() {

        lv = (ListView) findViewById(R.id.lv);
        lvChild = (ListView) findViewById(R.id.lv_child);
        vEmpty = findViewById(R.id.v_empty);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
    }

    public void setLevelBeans(List<TwoLevelBean> list) {
        mLevel1Beans = list;
        // vEmpty is null until onCreate runs. Before that, the list is only stored and bound on
        // creation; afterwards it is bound immediately.
        if (vEmpty != null) {
            initData();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after closing, so the next confirm needs a fresh pick even though children keep
        // their selected flags until the next bind.
        mChooseName = null;
    }

    @Override
    public void onClick(View v) {
        if (mChooseName != null) {
            // Subscribers receive a TwoLevelBean rather than the Child, and it carries only the
            // name, id and industry code.
            TwoLevelBean bean = new TwoLevelBean();
            bean.setName(mChooseName.getName());
            bean.setId(mChooseName.getId());
            bean.setIndustryCode(mChooseName.getIndustryCode());

            EventBus.getDefault().post(bean);
            dismiss();
        } else {
            Toast.makeText(mContext, "请选择一个品类", Toast.LENGTH_SHORT).show();
        }
    }
}
