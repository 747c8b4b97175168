/*
 * Lists food venues for the current park in the paged list of BaseWrapListViewActivity, with a
 * grid of four fixed categories above it. httpRequest, overridden from the base class, sends the
 * base class's page index and size together with the sort order and filter values held in fields.
 * Results go back through onHttpRequestListSuccess. The filter popup reports through onFilter,
 * which stores its values and refreshes. Tapping any category cell in the grid opens
 * FoodSellerListActivity, whichever cell it is.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.FootMainListAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 园区美食列表
 */
public class FoodMainActivity extends BaseWrapListViewActivity<FieldListResp.FieldItem> implements View.OnClickListener, AdapterView.OnItemClickListener, FieldFilterPw.FilterListener {

    private FieldFilterPw mFilterPw;
    private GridView gv_types;
    /**
     * Sort direction for the request; while it keeps its default of false, the order sent is asc.
     */
    private boolean mPriceDesc;
    /*------------------主页默认菜单栏数据-----------------*/
    private int[] icon = {R.drawable.special_food, R.drawable.simple_food, R.drawable.drink_food, R.drawable.sweet_food};
    private String[] iconName = {"特色餐饮", "快餐简餐", "咖啡茶饮", "甜点小吃"};
    private List<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * Filter values stay null until the popup reports through onFilter, and they are sent as null
     * until then.
     */
    private String useFor;
    private String minContains;
    private String maxContains;
    private String maxPrice;
    private String minPrice;


    @Override
    protected int getContentView() {
        return R.layout.activity_food_main;
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        return new FootMainListAdapter(this, mList);
    }


    @Override
    public void initView() {
        super.initView();
        gv_types = (GridView) findViewById(R.id.gv_types);
    }

    @Override
    public void initData() {
        super.initData();
        // The popup is created before initListener, which registers this activity on it.
        mFilterPw = new FieldFilterPw(mContext);
        initListener();
        /*---------------默认菜单栏展示-----------------*/
        httpGetFieldList();
        // Created before getData, which appends to it; a second getData call would duplicate the
        // four cells.
        data_list = new ArrayList<Map<String, Object>>();
        getData();
        // Keys of each map from getData, bound in order to the image and text views of the grid
        // item layout.
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.activity_foot_main_grid_item, from, to);
        //配置适配器
        gv_types.setAdapter(sim_adapter);
        gv_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not passed on, so every category opens the same seller
                // list.
                Intent intent = new Intent(mContext, FoodSellerListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("园区美食");
    }

    private void initListener() {
        // List item taps arrive at onItemClick below, and the popup's results arrive at onFilter.
        lv.setOnItemClickListener(this);
        mFilterPw.setOnFilterListener(this);
    }


    /*---------------默认菜单栏--------------*/
    public List<Map<String, Object>> getData() {
        //cion和iconName的长度是相同的，这里任选其一都可以
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            data_list.add(map);
        }
        return data_list;
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * 加载场地列表
     */
    private void httpGetFieldList() {

        RequestService mService = RetrofitFactory.getInstance(this).create(RequestService.class);
        FieldListReq req = new FieldListReq();
        req.setDataOrder(mPriceDesc ? "desc" : "asc");
        // Page index and size are the base class's current values at the time of the call.
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setMaxPrice(maxPrice);
        req.setMinPrice(minPrice);
        req.setMaxContain(maxContains);
        req.setMinContain(minContains);
        req.setUseFor(useFor);
        // The park id comes from SPUtils; the filter fields sent with it may still be null.
        req.setParkId(SPUtils.get("park_id"));//园区ID
        Call<Result<FieldListResp>> call = mService.getFieldList(req);
        call.enqueue(new MyCallback<Result<FieldListResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FieldListResp> result) {
                if (result == null || result.getData() == null) return;
                // FieldListResp wraps the item list in its own data field, hence the double
                // getData.
                onHttpRequestListSuccess(result.getData().getData());
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
                // Stops the pull-to-refresh spinner so a failed load does not leave it running.
                srl.setRefreshing(false);
            }
        });
    }


    @Override
    public void onDismiss() {
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        view.findViewById(R.id.ll_item_root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 306 with result code 2 reloads the list, using the current page index
        // and filters.
        if (requestCode == 306 && resultCode == 2) {
            httpGetFieldList();
        }
    }


    @Override
    public void httpRequest() {
        httpGetFieldList();
    }

    @Override
    public void onFilter(BoardroomFilter bean) {
        // The popup's device type is sent as the useFor field.
        maxContains = bean.getMaxContains();
        minContains = bean.getMinContains();
        maxPrice = bean.getMaxPrice();
        minPrice = bean.getMinPrice();
        useFor = bean.getDeviceType();
        // Called after all five fields are set, so the refresh request carries the new criteria.
        onRefresh();
    }
}
