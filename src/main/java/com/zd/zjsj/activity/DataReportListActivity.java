/*
 * Builds a tabbed list of one shop's data reports. initData reads the shop id from the launching
 * intent and hands it to each of the three report fragments through its argument bundle. It then
 * attaches the pager to the tab strip. The title's add button opens DataReportActivity with the
 * same shop id, so the fragments and the button share that one field.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.fragment.report.AllReport;
import com.zd.zjsj.fragment.report.AlreadyReport;
import com.zd.zjsj.fragment.report.UnReport;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's business data reports in three tabs (all, submitted, not submitted); the title's right
 * button adds a report.
 */
public class DataReportListActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Shop id from the launching intent. It is null when the intent has no "shopId" extra, and
     * then null is passed to every fragment and to the add screen.
     */
    private String mShopId;

    @Override
    protected int getContentView() {
        return R.layout.activity_data_report_list;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.vp);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("数据报备");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DataReportActivity.class);
                // The add flag is sent as the string "1", not as a boolean extra.
                intent.putExtra("isAdd", "1");
                intent.putExtra("shopId", mShopId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Read before the fragments are built, because withShopId copies the current value into
        // each bundle and a later change would not reach them.
        mShopId = getIntent().getStringExtra("shopId");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(withShopId(new AllReport()));
        fragments.add(withShopId(new AlreadyReport()));
        fragments.add(withShopId(new UnReport()));
        // Titles are listed in the same order as the fragments: all, submitted, not submitted.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已提交");
        titles.add("未提交");
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit equal to the page count (3) keeps every report page alive, so switching tabs
        // does not rebuild the fragments.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /** The report fragments read "shopId" from their arguments. */
    private Fragment withShopId(Fragment fragment) {
        // Each fragment gets its own bundle holding only the "shopId" key.
        Bundle args = new Bundle();
        args.putString("shopId", mShopId);
        fragment.setArguments(args);
        return fragment;
    }
}
