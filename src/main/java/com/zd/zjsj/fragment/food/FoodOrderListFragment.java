/*
 * Shows the merchant's orders split into five tabs: all, awaiting acceptance, in progress,
 * completed, and refunds or after-sales. Each tab is a separate child fragment paged by a
 * ViewPager, with a TabLayout linked to the pager. initData hides the back arrow, sets the title
 * and builds the tabs once.
 */
package com.zd.zjsj.fragment.food;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.fragment.order.AllOrders;
import com.zd.zjsj.fragment.order.CancleOrders;
import com.zd.zjsj.fragment.order.CompleteOrders;
import com.zd.zjsj.fragment.order.PickingOrders;
import com.zd.zjsj.fragment.order.UnPickOrders;

import java.util.ArrayList;
import java.util.List;

public class FoodOrderListFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Kept in the same order as mFragmentList, which lets the adapter pair each title with its
     * page by index.
     */
    private List<String> mTitleList=new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * One fragment per order state; each is created in initPagerTab.
     */
    private Fragment mAllOrders,mUnPickOrders,mPickingOrders,mCompleteOrders,mCancleOrders;
    private TextView tv_title;
    private ImageView iv_back;

    @Override
    protected int getContentView() {
        return R.layout.activity_food_orders_fragment;
    }

    @Override
    protected void initView(View view) {
        iv_back = view.findViewById(R.id.iv_back);
        tv_title = view.findViewById(R.id.tv_title);
        mViewPager = view.findViewById(R.id.vp);
        mTabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    protected void initData() {
        iv_back.setVisibility(View.GONE);
        tv_title.setText("订单");
        // Builds the tabs after the title is set; this must happen once per view because
        // initPagerTab only appends.
        initPagerTab();
    }

    /**
     * The order of the adds fixes the tab positions: 0 全部 is AllOrders, 1 待接单 is UnPickOrders, 2
     * 进行中 is PickingOrders, 3 已完成 is CompleteOrders, and 4 退款/售后 is CancleOrders. Reordering one
     * list without the other mislabels the pages.
     */
    void initPagerTab(){
        mAllOrders = new AllOrders();
        mUnPickOrders= new UnPickOrders();
        mPickingOrders= new PickingOrders();
        mCompleteOrders= new CompleteOrders();
        mCancleOrders= new CancleOrders();
        mFragmentList.add(mAllOrders);
        mFragmentList.add(mUnPickOrders);
        mFragmentList.add(mPickingOrders);
        mFragmentList.add(mCompleteOrders);
        mFragmentList.add(mCancleOrders);
        mTitleList.add("全部");
        mTitleList.add("待接单");
        mTitleList.add("进行中");
        mTitleList.add("已完成");
        mTitleList.add("退款/售后");
        // Fixed mode fits all five tabs into the bar width with no horizontal scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);  //设置tab模式
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue007761));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.gray9EA0A7), getResources().getColor(R.color.blue007761));
        // Both lists hold five entries in matching order when they reach the adapter.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Linking the pager lets a tab tap change the page and a swipe change the highlighted tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }
}
