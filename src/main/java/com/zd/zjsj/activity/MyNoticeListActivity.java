/*
 * Loads the list of notice types from the server and builds one tab per type, each holding a
 * NoticeParkFragment bound to that type. An empty list hides the pager and tabs and shows an empty
 * view instead. After layout, a posted task chooses fixed or scrollable tab mode by comparing the
 * TabLayout's measured width with the screen width. It then selects the tab whose index came in
 * the launching intent.
 */
package com.zd.zjsj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.bean.MsgSerListResp;
import com.zd.zjsj.bean.MsgTypeListResp;
import com.zd.zjsj.fragment.NoticeParkFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeListActivity extends BaseActivity {

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private LinearLayout v_empty;
    /**
     * Index of the tab to select once tabs exist. It is read from the "position" intent extra and
     * defaults to 0.
     */
    private int position=0;
    private List<MsgTypeListResp.DataBean> mNoticesList = new ArrayList<>();
    ArrayList<MsgSerListResp.DataBean> mList;

    @Override
    protected int getContentView() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        v_empty=(LinearLayout)findViewById(R.id.v_empty);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        httpGetMsgTypeList();
    }

    private void httpGetMsgTypeList() {

        RequestService service = RetrofitFactory.getInstance(mContext)
                .create(RequestService.class);

        service.getNoticeTypeList().enqueue(new MyCallback<Result<List<MsgTypeListResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<MsgTypeListResp.DataBean>> result) {
                // The three lists are cleared before rebuilding, so a repeated response does not
                // add duplicate tabs; a null result or null data leaves the current tabs
                // untouched.
                if (result != null && result.getData() != null) {
                    mNoticesList.clear();
                    mFragmentList.clear();
                    mTitleList.clear();
                    mNoticesList=result.getData();
                    if (mNoticesList!=null){

                        // For example, a response with three types yields three titles and three
                        // fragments at indexes 0 to 2, and the pager becomes visible; a
                        // zero-length list shows only v_empty.
                        if (mNoticesList.size()>0){
                            initPagerTab();
                            v_empty.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);
                            mTabLayout.setVisibility(View.VISIBLE);

                        }else {
                            v_empty.setVisibility(View.VISIBLE);
                            mViewPager.setVisibility(View.GONE);
                            mTabLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }
            @Override
            protected void onFail(String message, int code) {
                Log.e("onFail","msg: "+message);
                // A failure only logs and shows the message; the visibility of the pager, tabs and
                // empty view stays as it was.
                ToastUtils.show(mContext, ""+message);
            }
        });
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("消息");
        ivRight.setImageResource(R.drawable.title_plus);
        // The plus button gets an icon and a click handler but is set to GONE, so the handler
        // cannot fire while it stays hidden.
        ivRight.setVisibility(View.GONE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementH5Activity.showActivity(mContext, PublishBoardroomActivity.class);
            }
        });
    }
    private ArrayList<String> listWithoutDuplicates;
    void initPagerTab() {
        if (mNoticesList!=null&&mNoticesList.size()!=0){
            // Titles and fragments are appended in response order, so tab i shows item i of
            // mNoticesList.
            for (int i = 0; i <mNoticesList.size(); i++) {
                String item = mNoticesList.get(i).getName();
                mTitleList.add(item);
                NoticeParkFragment noticeParkFragment = new NoticeParkFragment();
                noticeParkFragment.setItemBean(mNoticesList.get(i));
                mFragmentList.add(noticeParkFragment);
            }
        }

        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue1995ff));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text666), getResources().getColor(R.color.blue1995ff));
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Posting defers the work until after layout, so getWidth returns the measured width
        // rather than 0.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                int widthTablayout = mTabLayout.getWidth();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int widthScreen = displayMetrics.widthPixels;
                // If the tabs are narrower than the screen, they switch to fixed, filled mode and
                // stretch to match the parent. Otherwise, for example when many type names
                // overflow the screen, they scroll horizontally.
                if (widthTablayout < widthScreen) {
                    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    ViewGroup.LayoutParams viewGroupLp = mTabLayout.getLayoutParams();
                    viewGroupLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mTabLayout.setLayoutParams(viewGroupLp);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                // Selection happens after the mode change so the requested tab shows as current;
                // position is expected to be within the tab count.
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                tab.select();
            }
        });
    }

}
