/*
 * Sets up a three-page ViewPager for ordering, reviews and seller details, with a fixed TabLayout
 * whose colours are set here and whose tabs follow the pager through setupWithViewPager.
 */
package com.zd.zjsj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.food.AppraiseFragment;
import com.zd.zjsj.fragment.food.EatFragment;
import com.zd.zjsj.fragment.food.SellerInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class FoodEatActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Pages in tab order; mTitleList is filled in the same order, so title i labels fragment i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();   //页卡标题集合
    private Fragment mEatFragment;
    private Fragment mAppraiseFragment;
    private Fragment mSellerInfoFragment;

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("古城壹面");

    }

    @Override
    protected void initData() {
        initPagerTab();

    }


    /**
     * Appends to both lists on each call; initData calls it once, and a second call would double
     * the pages and titles.
     */
    void initPagerTab() {

        //实例化
        mEatFragment = new EatFragment();
        mAppraiseFragment = new AppraiseFragment();
        mSellerInfoFragment = new SellerInfoFragment();

        //添加页卡视图
        mFragmentList.add(mEatFragment);
        mFragmentList.add(mAppraiseFragment);
        mFragmentList.add(mSellerInfoFragment);

        mTitleList.add("点餐");
        mTitleList.add("评价");
        mTitleList.add("商家详情");

        // Fixed mode spreads the three tabs across the width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//固定tab
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue007761));//底部指示器颜色
        // Unselected tabs use the grey text colour, and the selected tab uses the same blue as the
        // indicator.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text666), getResources().getColor(R.color.blue007761));

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);//给ViewPager设置适配器
        //将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
        //设置适配器，不然页签没文字
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_food_eat_list;
    }
}
