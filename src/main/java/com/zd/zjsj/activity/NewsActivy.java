/*
 * Hosts a two-page pager of news and policy fragments, with the two header labels acting as tabs.
 * The start page comes from the launching intent's "type" extra. After that, label taps, page
 * swipes and main-thread string events all move the pager. Swipes also keep the labels' selected
 * state in step. initView must run before initData, because initData uses the label and pager
 * views it looks up.
 */
package com.zd.zjsj.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.NewsFragment;
import com.zd.zjsj.fragment.PolicyFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsActivy extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();//页卡视图集合
    private Fragment mNewsFragment, mActivitiesFragment;
    private TextView tvNews, tvHod;
    /**
     * Page to show: 0 is the news page and 1 is the policy page; it is also used as a plain value
     * holder by onClick and onEventMainThread.
     */
    private int mIndex;

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        tvNews= findViewById(R.id.tv_news);
        tvHod= findViewById(R.id.tv_hod);
    }

    @Override
    protected int getContentView() {
        return R.layout.active_news;
    }

    @Override
    public void initData() {
        // The news label starts selected so the header matches page 0 before any page-change
        // callback fires.
        tvNews.setSelected(true);
        initPagerTab();
        initListener();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("园区头条");
    }

    private void initListener() {
        tvHod.setOnClickListener(this);
        tvNews.setOnClickListener(this);
    }
    private void initPagerTab() {
        // A bundle whose "type" is anything other than "event_to_activity_fragment" leaves mIndex
        // at its field default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {//通过外面直接触发
            mIndex = 0;
        }else if("event_to_activity_fragment".equals(bundle.getString("type"))){
            mIndex = 1;
        }


        //实例化页卡Fragment 并且存入集合中
        mNewsFragment = new NewsFragment();
        mActivitiesFragment = new PolicyFragment();
        // Fragment order must match title order and the indices used by the listener, clicks and
        // events: index 0 is news and index 1 is policy.
        mFragmentList.add(mNewsFragment);
        mFragmentList.add(mActivitiesFragment);
        //实例化页卡标题 并且存入集合中
        mTitleList.add(getString(R.string.news));
        mTitleList.add(getString(R.string.activity));
        //实例化页卡适配器，并且传入fragment管理器、标题集合和页卡集合
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        //给ViewPager 添加页卡适配器
        mViewPager.setAdapter(adapter);

        //页面切换时同步顶部标签的选中状态
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    tvNews.setSelected(true);
                    tvHod.setSelected(false);
                }else if(position == 1){
                    tvHod.setSelected(true);
                    tvNews.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the start page after the listener is attached lets a start index of 1 also
        // update the label states.
        mViewPager.setCurrentItem(mIndex);

    }

    @Override
    public void onClick(View v) {
        // Any other view id falls back to page 0.
        switch (v.getId()){
            case R.id.tv_news:
                mIndex = 0;
                break;
            case R.id.tv_hod:
                mIndex = 1;
                break;
            default:
                mIndex = 0;
                break;
        }
        mViewPager.setCurrentItem(mIndex);
    }

    @Override
    public void onEventMainThread(String type) {
        if ("event_to_activity_fragment".equals(type)) {
            mIndex = 1;
        }
        // An event string matching neither value leaves mIndex as it was, so the pager is
        // re-selected on the current index.
        if ("event_to_news_fragment".equals(type)) {
            mIndex = 0;
        }

        mViewPager.setCurrentItem(mIndex);
    }

}
