/*
 * Shows notifications in two tabs: unread and read. Each tab is a child fragment paged by a
 * ViewPager, and the tabs are labelled by a TabLayout linked to that pager. initData builds the
 * tabs, hides the back arrow and sets the screen title.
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
import com.zd.zjsj.fragment.msg.AlreadyReadMsg;
import com.zd.zjsj.fragment.msg.UnReadMsg;

import java.util.ArrayList;
import java.util.List;

public class FoodMsgFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Parallel list with mFragmentList: the title at index i labels the page at the same index.
     */
    private List<String> mTitleList=new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Created fresh in initPagerTab; the adapter serves them in the order they were added.
     */
    private Fragment mUnReadMsg, mAlreadyReadMsg;
    private TextView tv_title;
    private ImageView iv_back;

    @Override
    protected int getContentView() {
        return R.layout.activity_food_msg_fragment;
    }

    @Override
    protected void initView(View view) {
        mViewPager = view.findViewById(R.id.vp);
        mTabLayout = view.findViewById(R.id.tabs);
        iv_back = view.findViewById(R.id.iv_back);
        tv_title = view.findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        initPagerTab();
        iv_back.setVisibility(View.GONE);
        tv_title.setText("我的通知");
    }

    /**
     * Appends to both lists on every call, so it must run once per view; a second call would
     * duplicate both tabs.
     */
    void initPagerTab(){
        mUnReadMsg = new UnReadMsg();
        mAlreadyReadMsg= new AlreadyReadMsg();
        // Unread is added first, so it is page 0 and opens by default.
        mFragmentList.add(mUnReadMsg);
        mFragmentList.add(mAlreadyReadMsg);
        mTitleList.add("未读通知");
        mTitleList.add("已读通知");
        // MODE_FIXED shares the bar width between the tabs instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);  //设置tab模式
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue007761));
        // The first colour is for unselected tabs and the second for the selected one, matching
        // the indicator colour.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.gray9EA0A7), getResources().getColor(R.color.blue007761));
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // the activity's.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Links the tabs to the pager so taps and swipes stay in sync; the next line repopulates
        // the tabs from the same adapter.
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
