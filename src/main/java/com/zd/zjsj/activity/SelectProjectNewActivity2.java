/*
 * Shows a flat list of parks for the stored domain, one row per park, each row labelled with its
 * city. The server's city groups are broken up into single-park rows in the order the server sends
 * them, with no sorting, and the rows are handed to the base class's list handling. A
 * pull-to-refresh runs the same request again.
 */
package com.zd.zjsj.activity;

import android.view.View;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ProjectListAdapter;
import com.zd.zjsj.bean.CityParkListBean;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//切换项目zjsj
public class SelectProjectNewActivity2 extends BaseWrapListViewActivity<CityParkListBean> implements View.OnClickListener {

    @Override
    protected MyBaseAdapter getAdapter() {
        // mList comes from the base class; the adapter reads the rows placed there by
        // onHttpRequestListSuccess.
        return new ProjectListAdapter(this, mList);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_project_new2;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
        httpGetFieldList();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("选择园区");
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 获取园区列表
     */
    private void httpGetFieldList() {
        RetrofitFactory.getInstance(this)
                .create(RequestService.class)
                .getistParkList(SPUtils.get("domain_id"))
                .enqueue(new MyCallback<Result<List<CityParkListBean>>>(this) {
                    @Override
                    protected void onSuccess(Result<List<CityParkListBean>> data) {
                        srl.setRefreshing(false);
                        if (data != null && data.getData() != null) {
                            // One row per park, city by city
                            List<CityParkListBean> rows = new ArrayList<>();
                            // Rows keep the server's order, city by city. For example, cities with
                            // 3 parks and 1 park give 4 rows. Only the city name and the park are
                            // copied into each row.
                            for (CityParkListBean city : data.getData()) {
                                for (CityParkListBean.ParkBean park : city.getPark()) {
                                    CityParkListBean row = new CityParkListBean();
                                    row.setCity(city.getCity());
                                    // Each row holds an unmodifiable list of exactly one park.
                                    row.setPark(Collections.singletonList(park));
                                    rows.add(row);
                                }
                            }
                            onHttpRequestListSuccess(rows);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // On failure the current rows stay, and the server's message is shown.
                        srl.setRefreshing(false);
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    @Override
    public void httpRequest() {
        httpGetFieldList();
    }

    private void initListener() {
    }
}
