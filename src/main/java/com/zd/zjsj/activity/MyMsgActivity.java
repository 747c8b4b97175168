/*
 * Shows message notifications as two swipeable tabs, with unread first and read second, each
 * backed by its own fragment. The title list and the fragment list are filled in the same order,
 * so index 0 in both is the unread tab and index 1 is the read tab. Both lists go to one shared
 * pager adapter, which feeds the ViewPager and the TabLayout.
 */
package com.zd.zjsj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.msg.AlreadyReadMsg;
import com.zd.zjsj.fragment.msg.UnReadMsg;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity {

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Fragment mUnreadFragment,mReadFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("消息通知");
    }

    @Override
    protected void initData() {
        initPagerTab();
    }

    private void initPagerTab() {

        mUnreadFragment = new UnReadMsg();
        mReadFragment = new AlreadyReadMsg();
        // One Bundle instance is given to both fragments, so each receives the same "no-type"
        // argument set to "true".
        Bundle bundle = new Bundle();
        bundle.putString("no-type", "true");
        mUnreadFragment.setArguments(bundle);
        mReadFragment.setArguments(bundle);
        mFragmentList.add(mUnreadFragment);
        mFragmentList.add(mReadFragment);
        mTitleList.add("未读通知");
        mTitleList.add("已读通知");

        // Fixed mode spreads the two tabs across the full width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

}
