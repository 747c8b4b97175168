/*
 * Shows a list of cities and their parks and returns the park the user picks to the caller. The
 * park list is fetched from the server for the stored domain, sorted, and kept twice: mInitialList
 * holds the full result and mList holds what the adapter shows, so the search box can rebuild
 * mList from mInitialList. The located city's group is moved to the top, and the park whose id is
 * stored under "park_id" is marked selected. Tapping a park sets result code 2 with the park's id
 * and name and closes the screen.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.SortAdapter;
import com.zd.zjsj.bean.CityParkListBean;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseListViewActivity;
import com.zd.zjsj.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择项目
 */
public class SelectProjectNewActivity extends BaseListViewActivity {

    private View vEmpty;
    private ImageView clearImg;
    private EditText etSearch;
    private SideBar sideBar;
    /**
     * Backs the adapter; it is cleared and refilled in place rather than replaced, because the
     * adapter keeps this same list reference.
     */
    private List<CityParkListBean> mList = new ArrayList<>();
    /**
     * Unfiltered, sorted copy of the last non-empty server response; search results are always
     * rebuilt from it.
     */
    private List<CityParkListBean> mInitialList = new ArrayList<>();
    /**
     * When true, a picked park is returned to the caller only and is not written to preferences as
     * the current park.
     */
    private boolean onlySelect = false;//false 切换项目
    /**
     * When true, the pick is returned without saving it, whatever onlySelect is.
     */
    private boolean isH5 = false;
    private SortAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        vEmpty = findViewById(R.id.v_empty);
        clearImg = findViewById(R.id.clearImg);
        etSearch = findViewById(R.id.et_search);
        sideBar = findViewById(R.id.side_bar);
        lv.setDivider(null);

        // Each flag keeps its default of false unless the starting intent carries an extra with
        // that exact key.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("onlySelect")) {
            this.onlySelect = intent.getExtras().getBoolean("onlySelect");
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("isH5")) {
            this.isH5 = intent.getExtras().getBoolean("isH5");
        }
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("选择项目");
        vTitleDivider.setVisibility(View.GONE);
    }

    @Override
    public void initList() {
        mAdapter = new SortAdapter(this, mList);
        lv.setAdapter(mAdapter);

        mAdapter.setOnParkSelectListener(new SortAdapter.OnParkSelectListener() {
            @Override
            public void onParkSelect(String parkId, String name) {
                // Both branches return result code 2 with the same "parkId" and "parkName" extras;
                // they differ only in whether the pick is saved.
                if (isH5) {
                    Intent intent = new Intent();
                    intent.putExtra("parkId", parkId);
                    intent.putExtra("parkName", name);
                    setResult(2, intent);
                    finish();
                } else {
                    // Saving "park_id" here is what makes showSelectedPark mark this park the next
                    // time the list loads.
                    if (!onlySelect) {
                        SPUtils.save("park_id", parkId);
                        SPUtils.save("park_name", name);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("parkId", parkId);
                    intent.putExtra("parkName", name);
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_project_new;
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
        httpGetParkList();
    }

    @Override
    public void httpRequest() {
        // Clearing the search box fires the text watcher, which restores mList from mInitialList
        // before the new request replaces both lists.
        etSearch.setText(null);
        httpGetParkList();
    }

    private void initListener() {
        // The whole park list arrives in one response, so paging is switched off.
        mOnListViewScrollListener.setOnLoadMoreListener(null);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first group whose first letter equals the tapped letter, ignoring
                // case; later groups with the same letter are never reached.
                for (int i = 0; i < mList.size(); i++) {
                    if (selectStr.equalsIgnoreCase(mList.get(i).getFirstLetter())) {
                        // If that first match is the located city, the method returns without
                        // scrolling.
                        if (!TextUtils.isEmpty(MyApplication.locationCity) && mList.get(i).getCity().contains(MyApplication.locationCity)) {
                            return;
                        }
                        lv.setSelection(i);
                        return;
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据输入的text来过滤数据
                filtrateListDataBySearchKey(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
    }

    /**
     * 更新ListView的dataList
     *
     * @param searchKey 输入的text
     */
    private void filtrateListDataBySearchKey(String searchKey) {
        // An empty key shows the full list again and hides the clear button.
        if (TextUtils.isEmpty(searchKey)) {
            mList.clear();
            mList.addAll(mInitialList);
            mAdapter.notifyDataSetChanged();
            clearImg.setVisibility(View.GONE);
            return;
        }
        clearImg.setVisibility(View.VISIBLE);
        mList.clear();
        // Each city is copied with only the parks whose name contains the key (case-sensitive);
        // cities with no matching park are dropped. For example, with key "A", a city with parks
        // "A1", "B2" and "A3" shows as one group holding "A1" and "A3".
        for (CityParkListBean cityParkBeanSource : mInitialList) {
            CityParkListBean cityParkBean = new CityParkListBean();
            List<CityParkListBean.ParkBean> parkList = new ArrayList<>();
            //对园区进行过滤
            List<CityParkListBean.ParkBean> parkListSource = cityParkBeanSource.getPark();
            for (int i = 0; i < parkListSource.size(); i++) {
                CityParkListBean.ParkBean parkBean = parkListSource.get(i);
                if (parkBean.getParkName().contains(searchKey)) {
                    parkList.add(parkBean);
                }
            }
            if (parkList.size() > 0) {
                cityParkBean.setCity(cityParkBeanSource.getCity());
                cityParkBean.setCityCode(cityParkBeanSource.getCityCode());
                cityParkBean.setFirstLetter(cityParkBeanSource.getFirstLetter());
                cityParkBean.setPinyin(cityParkBeanSource.getPinyin());
                cityParkBean.setPark(parkList);
                mList.add(cityParkBean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取园区列表
     */
    private void httpGetParkList() {
        // The request is asynchronous; both callbacks stop the pull-to-refresh spinner.
        RetrofitFactory.getInstance(this)
                .create(RequestService.class)
                .getistParkList(SPUtils.get("domain_id"))
                .enqueue(new MyCallback<Result<List<CityParkListBean>>>(mContext) {
                    @Override
                    protected void onSuccess(Result<List<CityParkListBean>> data) {
                        srl.setRefreshing(false);
                        // A null body or null data leaves the current lists untouched.
                        if (data != null && data.getData() != null) {
                            onHttpGetParkListSuccess(data.getData());
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        srl.setRefreshing(false);
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    /**
     * 处理数据
     */
    private void onHttpGetParkListSuccess(List<CityParkListBean> cityParkBeans) {

        // An empty response only shows the empty view; the lists from an earlier load stay as they
        // were.
        if (cityParkBeans == null || cityParkBeans.size() == 0) {
            vEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mList.clear();
        mInitialList.clear();
        vEmpty.setVisibility(View.GONE);
        hideAllListBottomView();

        for (CityParkListBean bean : cityParkBeans) {
            //将城市赋值给字段，方便排序
            bean.setPinyin(bean.getCity());
            mList.add(bean);
            mInitialList.add(bean);
        }
        // Both lists were filled with the same beans in the same order, so sorting both gives the
        // same order, and an index in one matches the other; the move to the top below depends on
        // this.
        Collections.sort(mList);
        Collections.sort(mInitialList);
        // This runs before the located city is moved, and the flags stay on the park beans, so the
        // move does not affect them.
        showSelectedPark();

        if (!TextUtils.isEmpty(MyApplication.locationCity)) { //有定位城市
            int idx = -1;
            // The loop does not stop at a match, so the last city whose name contains the located
            // city wins. For example, if the entries at 2 and 5 both match, idx ends as 5.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getCity().contains(MyApplication.locationCity)) {
                    idx = i;
                }
            }
            if (idx != -1) {
                // The entry is taken out of both lists at the same index and put at position 0, so
                // the two lists keep the same order.
                CityParkListBean bean = mList.remove(idx);
                bean.setLocation(true);
                CityParkListBean beanOfInitial = mInitialList.remove(idx);
                beanOfInitial.setLocation(true);
                mList.add(0, bean);
                mInitialList.add(0, beanOfInitial);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示选中的项目
     */
    private void showSelectedPark() {
        String selectedParkId = SPUtils.get("park_id");
        // A stored id of null matches only parks whose id is null; parks are only ever marked
        // here, never unmarked.
        for (int i = 0; i < mList.size(); i++) {
            List<CityParkListBean.ParkBean> parkList = mList.get(i).getPark();
            for (int j = 0; j < parkList.size(); j++) {
                if (TextUtils.equals(selectedParkId, parkList.get(j).getId())) {
                    parkList.get(j).setSelected(true);
                }
            }
        }
        for (int i = 0; i < mInitialList.size(); i++) {
            List<CityParkListBean.ParkBean> parkList = mInitialList.get(i).getPark();
            for (int j = 0; j < parkList.size(); j++) {
                if (TextUtils.equals(selectedParkId, parkList.get(j).getId())) {
                    parkList.get(j).setSelected(true);
                }
            }
        }
    }
}
