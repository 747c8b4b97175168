/*
 * Shows a horizontal strip of cities above a pager that holds one park-list page per city.
 * initData first attaches the adapter to the empty shared list, then requests the cities. On
 * success the list is filled in place, the first city is marked selected, and one ParkListFragment
 * is built per city from its city code. Tapping a city changes the page, and changing the page
 * moves the highlight and scrolls the strip, so both views use the same positions in mCityList.
 */
package com.zd.zjsj.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.CityRvAdapter;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.bean.ParkCityListReq;
import com.zd.zjsj.bean.ParkCityRespItem;
import com.zd.zjsj.fragment.ParkListFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkActivity extends BaseActivity implements CityRvAdapter.OnProvinceItemClickListener {
    private RecyclerView rvProvince;
    private ViewPager mVp;
    private CityRvAdapter mCityRvAdapter;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced, and its indexes match pager pages.
     */
    private List<ParkCityRespItem> mCityList = new ArrayList<>();
    /**
     * Holds one fragment per city, in the same order as mCityList and the page titles.
     */
    private  List<Fragment> mParkListFragments = new ArrayList<>();
    @Override
    protected void initTitle() {
        tvTitle.setText("园区一览");
    }
    @Override
    protected void initView() {
        rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        mVp = (ViewPager) findViewById(R.id.vp);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the request starts, because the success handler calls
        // notifyDataSetChanged on it.
        initCityRecyclerView();
        httpGetParkProvinceList();
    }

    private void initCityRecyclerView() {
        mCityRvAdapter = new CityRvAdapter(this,mCityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProvince.setLayoutManager(linearLayoutManager);
        rvProvince.setAdapter(mCityRvAdapter);
        rvProvince.setItemAnimator(new DefaultItemAnimator());
        mCityRvAdapter.setOnProvinceItemClickListener(this);
    }

    @Override
    public void onProvinceClick(int position) {
        // Only scrolls the strip and turns the page; the highlight is moved by onPageSelected when
        // the page actually changes.
        rvProvince.scrollToPosition(position);
        mVp.setCurrentItem(position);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_park;
    }

    private void httpGetParkProvinceList(){
        ParkCityListReq req = new ParkCityListReq();

        RetrofitFactory.getInstance(this)
                .create(RequestService.class)
                .getParkProvinceList(req)
                .enqueue(new MyCallback<Result<List<ParkCityRespItem>>>(this) {
                    @Override
                    protected void onSuccess(Result<List<ParkCityRespItem>> result) {
                        // A null result is dropped with no message, leaving the strip and pager
                        // empty.
                        if (result == null){
                            return;
                        }

                        List<ParkCityRespItem> respItems = result.getData();
                        onHttpGetParkProvinceListSuccess(respItems);

                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        ToastUtils.show(ParkActivity.this,msg);
                    }
                });
    }

    private void onHttpGetParkProvinceListSuccess(List<ParkCityRespItem> parkCityRespItems) {
       // Missing or empty data returns early, which also keeps the get(0) below from failing.
       if(parkCityRespItems == null || parkCityRespItems.isEmpty()){
            return;
       }
       // The pager opens on page 0 without firing onPageSelected, so the first city is highlighted
       // here by hand.
       parkCityRespItems.get(0).setSelect(true);

        mCityList.clear();
        mCityList.addAll(parkCityRespItems);
        mCityRvAdapter.notifyDataSetChanged();

        // Titles are filled in the same loop as fragments, so index i in both lists refers to city
        // i.
        List<String> mTitleList = new ArrayList<>();
        for (int i =0; i<parkCityRespItems.size(); i++){
            ParkCityRespItem parkResp = parkCityRespItems.get(i);

            ParkListFragment parkFragment = new ParkListFragment();
            parkFragment.setCurrCityId(parkResp.getCityCode());

            mTitleList.add(parkResp.getCityName());
            mParkListFragments.add(parkFragment);
        }



        //创建并设置Adapter
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mParkListFragments);
        mVp.setAdapter(mAdapter);



        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every flag and then sets one, so only one city is highlighted; for
                // example, swiping from page 0 to page 2 unsets city 0 and sets city 2.
                mCityRvAdapter.clearAllSelection();
                mCityList.get(position).setSelect(true);

                rvProvince.scrollToPosition(position);
                mCityRvAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
