/*
 * Shows a paged list of sport fields with a price sort toggle and a filter popup. httpGetFieldList
 * builds each request from the sort direction, the inherited page index and size, the last filter
 * values and the stored park id. It hands the rows to onHttpRequestListSuccess. A change to the
 * sort or filter calls onRefresh, and httpRequest routes the base class's load hook to the same
 * request.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.FieldListAdapter;
import com.zd.zjsj.bean.BoardroomFilter;
import com.zd.zjsj.bean.FieldListReq;
import com.zd.zjsj.bean.FieldListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewActivity;
import com.zd.zjsj.view.FieldFilterPw;

public class FieldListActivity extends BaseWrapListViewActivity<FieldListResp.FieldItem> implements View.OnClickListener, AdapterView.OnItemClickListener, FieldFilterPw.FilterListener {

    private LinearLayout llFilter;
    private View vFilterDivider;
    private LinearLayout llPrice;
    /**
     * True sends "desc" and false sends "asc"; it starts false, so the first load is ascending.
     */
    private boolean mPriceDesc;
    private FieldFilterPw mFilterPw;
    /**
     * The filter values stay null until the popup reports a filter, and they are sent as they are.
     */
    private String maxContains;
    private String minContains;
    private String maxPrice;
    private String minPrice;
    private String useFor;

    @Override
    protected int getContentView() {
        return R.layout.activity_field;
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        return new FieldListAdapter(this, mList);
    }

    @Override
    public  void initView() {
        super.initView();
        llFilter = (LinearLayout) findViewById(R.id.ll_filter);
        vFilterDivider = findViewById(R.id.v_filter_divider);
        llPrice = (LinearLayout) findViewById(R.id.ll_price);
    }

    @Override
    public void initData() {
        super.initData();
        mFilterPw = new FieldFilterPw(mContext);
        initListener();
        httpGetFieldList();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText(R.string.field);
    }

    private void initListener() {
        llFilter.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        mFilterPw.setOnFilterListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // Highlights the filter bar while the popup is open; onDismiss clears the
                // highlight when it closes.
                llFilter.setSelected(!llFilter.isSelected());
                mFilterPw.showAsDropDown(vFilterDivider);
                break;
            case R.id.ll_price:
                // Taps are ignored while a refresh is running, so the sort cannot change under a
                // load that is already in flight.
                if (srl.isRefreshing()) {
                    return;
                }
                // The selection state is the sort direction: the first tap selects it and sends
                // "desc", a second tap clears it and sends "asc".
                llPrice.setSelected(!llPrice.isSelected());
                mPriceDesc = llPrice.isSelected();
                if (llPrice.isSelected()) {
                    llFilter.setSelected(false);
                }
                onRefresh();
                break;
        }
    }

    /**
     * 获取运动场地列表数据
     */
    private void httpGetFieldList() {
        RequestService api = RetrofitFactory.getInstance(this).create(RequestService.class);

        FieldListReq req = new FieldListReq();
        req.setDataOrder(mPriceDesc ? "desc" : "asc");
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setMaxPrice(maxPrice);
        req.setMinPrice(minPrice);
        req.setMaxContain(maxContains);
        req.setMinContain(minContains);
        req.setUseFor(useFor);
        req.setParkId(SPUtils.get("park_id"));

        api.getFieldList(req)
                .enqueue(new MyCallback<Result<FieldListResp>>(mContext) {
                    @Override
                    protected void onSuccess(final Result<FieldListResp> data) {
                        // A null body or null data adds no rows; only the fail path below stops
                        // the refresh indicator itself.
                        if (data != null && data.getData() != null) {
                            onHttpRequestListSuccess(data.getData().getData());
                        }
                    }

                    @Override
                    protected void onFail(final String message, final int errCode) {
                        ToastUtils.show(mContext, message);
                        srl.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        view.findViewById(R.id.ll_item_root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0x132 with result code 2 reloads the list, and it keeps the current
        // page index instead of calling onRefresh.
        if (requestCode == 0x132 && resultCode == 2) {
            httpGetFieldList();
        }
    }

    @Override
    public void httpRequest() {
        httpGetFieldList();
    }

    @Override
    public void onFilter(final BoardroomFilter filter) {
        // Stores every filter field, with the device type sent as useFor, and then reloads through
        // onRefresh.
        maxContains = filter.getMaxContains();
        minContains = filter.getMinContains();
        maxPrice = filter.getMaxPrice();
        minPrice = filter.getMinPrice();
        useFor = filter.getDeviceType();
        onRefresh();
    }

    @Override
    public void onDismiss() {
        llFilter.setSelected(false);
    }
}
