/*
 * Shows up to four service entries as a single row in a four-column grid. When arguments are set,
 * the entries come from the serializable mList argument. Otherwise they come from whatever
 * setmList stored before initView ran. initView then builds the grid and its adapter over that
 * list.
 */
package com.zd.zjsj.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.TabHotAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabHotServiceFragment extends BaseFragment {
    private RecyclerView rv;
    public List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> mList = new ArrayList<>();
    private TabHotAdapter tabHotAdapter;


    @Override
    protected int getContentView() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument replaces any list stored earlier by setmList.
            mList = (List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean>) bundle.getSerializable("mList");
            // A list longer than 4 is cut to its first 4 items, one row of the 4-column grid.
            if (mList.size() > 4) {
                // subList returns a view backed by the list read from the bundle, not a separate
                // copy.
                mList = mList.subList(0, 4);
            }
        }
        rv = (RecyclerView) view.findViewById(R.id.rv_hot_);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        rv.setNestedScrollingEnabled(false);
        tabHotAdapter = new TabHotAdapter(mContext, mList);
        rv.setAdapter(tabHotAdapter);
    }

    /**
     * Takes effect only when called before initView and when no mList argument is present.
     */
    public void setmList(List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> list) {
        mList = list;
    }
}
