package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.OneLevelItemBean;
import com.zd.zjsj.bean.TwoLevelItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group that shows a heading above a single-column list of TwoLevelItemBean rows.
 */
public class OneLevelView extends LinearLayout {

    private TextView itemTitleTv;
    private RecyclerView itemRecyclerView;

    //列表
    private List<TwoLevelItemBean> twoLevelItemBeans = new ArrayList<>();
    /**
     * The adapter is built on twoLevelItemBeans itself, so setRecyclerData has to change that list
     * in place and not replace the reference, or the adapter would keep showing the old list.
     */
    private TwoLevelAdapter twoLevelAdapter;

    public OneLevelView(Context context) {
        this(context, null);
    }

    public OneLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached to this view because attachToRoot is true, so the returned view
        // is this layout and the lookups below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_one_level_item, this, true);

        itemTitleTv = view.findViewById(R.id.itemTitleTv);
        itemRecyclerView = view.findViewById(R.id.itemRecyclerView);

        // With nested scrolling off, the inner list leaves scrolling to any outer scroller it sits
        // in.
        itemRecyclerView.setNestedScrollingEnabled(false);
        //默认数据
        // 添加适配器
        twoLevelAdapter = new TwoLevelAdapter(context, twoLevelItemBeans);


        itemRecyclerView.setAdapter(twoLevelAdapter);

        // 添加布局
        itemRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));


        itemRecyclerView.addItemDecoration(new CommonItemDecoration(0, 0));

    }


    /**
     * getMap() must not return null, since its service name becomes the title; the children list
     * may be null.
     */
    public void setItemData(OneLevelItemBean oneLevelItemBean) {
        //标题
        setItemTitle(oneLevelItemBean.getMap().getServiceName());

        //列表
        setRecyclerData(oneLevelItemBean.getChildren());

    }

    //设置标题
    private void setItemTitle(String title) {
        itemTitleTv.setText(title);

    }


    //设置列表
    private void setRecyclerData(List<TwoLevelItemBean> children) {
        // Clearing first means each call replaces the previous rows and does not append to them.
        twoLevelItemBeans.clear();

        // On a null list the adapter is notified before returning, so rows that were showing
        // are removed and the group is left empty.
        if (children == null) {
            twoLevelAdapter.notifyDataSetChanged();
            return;
        }

        twoLevelItemBeans.addAll(children);

        //通知改变
        twoLevelAdapter.notifyDataSetChanged();

    }
}
