/*
 * Profile screen for one person. It has a circular avatar, name and company header above a tab bar
 * with two pages. Views come from @BindView injection. initView sets up the tab bar and pager with
 * two fragments, and initData reads an OfficePeopleInfoBean from the intent's "bean" extra and
 * hands it to both fragments. initData depends on initView having run first, since it calls
 * setBean on the fragments created there.
 */
package com.zd.zjsj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comgrids.view.CircleImageView;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.fragment.people.OfficePeopleFragment1;
import com.zd.zjsj.fragment.people.OfficePeopleFragment2;

import java.util.ArrayList;
import java.util.List;

public class OfficePeopleInfoActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.iconImg)
    CircleImageView iconImg;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.tablayout_title)
    TabLayout tablayoutTitle;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    /**
     * Created in initView; initData calls setBean on both of them, so they must already exist.
     */
    OfficePeopleFragment1 fragment1;
    OfficePeopleFragment2 fragment2;

    private OfficePeopleInfoBean infoBean;

    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();//页卡视图集合

    @Override
    protected void initView() {
        tablayoutTitle.setTabMode(TabLayout.MODE_FIXED);
        // The first color is for unselected tabs and the second for the selected tab, which also
        // matches the indicator color below.
        tablayoutTitle.setTabTextColors(getResources().getColor(R.color.text999), getResources().getColor(R.color.text333));
        tablayoutTitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.text333));
        // These titles are in the same order as the fragments added below: the colleague tab shows
        // fragment1 and the external tab shows fragment2.
        mTitleList.add("同事信息");
        mTitleList.add("对外信息");
        fragment1 = new OfficePeopleFragment1();
        fragment2 = new OfficePeopleFragment2();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        //实例化页卡适配器，并且传入fragment管理器、标题集合和页卡集合
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        //给ViewPager 添加页卡适配器
        vpContainer.setAdapter(adapter);
        // Tabs are created from the pager adapter's page titles, so the titles above become the
        // tab labels and tapping a tab moves the pager.
        tablayoutTitle.setupWithViewPager(vpContainer);
    }

    @Override
    protected void initTitle() {
        // backImg is looked up again by id here, so the back button works even if the injected
        // field has not been assigned yet.
        backImg = findViewById(R.id.backImg);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bd = getIntent().getExtras();
        // With no extras, or no "bean" key, infoBean stays null and the header and fragments keep
        // their defaults.
        if (null != bd) {
            if (bd.containsKey("bean")) {
                infoBean = (OfficePeopleInfoBean) bd.getSerializable("bean");
            }
        }

        if (null != infoBean) {
            // An empty icon URL skips loading and leaves whatever the layout sets.
            if (!TextUtils.isEmpty(infoBean.getUserIcon())) {
                ImageUtils.displayImage(infoBean.getUserIcon(), iconImg,
                        ImageUtils.getUserIconOptions());
            }
            userNameTv.setText(infoBean.getUserName());
            companyNameTv.setText(infoBean.getCompanyName());
            fragment1.setBean(infoBean);
            fragment2.setBean(infoBean);

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_office_people_info;
    }
}
