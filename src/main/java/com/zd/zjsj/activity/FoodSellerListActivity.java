/*
 * Lists the shops of the stored park_id and refreshes the list on every change to the search box,
 * sending the trimmed text as a filter. Each response clears the adapter's mList, then either
 * hands the rows to the base list activity or shows the empty view. Tapping a row opens
 * FoodSellerInfoActivity with that row's shopId.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.FootSellerListAdapter;
import com.zd.zjsj.bean.ShopListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.FieldFilterPw;

import java.util.List;

import retrofit2.Call;

public class FoodSellerListActivity extends com.zd.zjsj.view.BaseWrapListViewActivity<ShopListResp.DataBeanX.DataBean> implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText searchEdit;
    private List<ShopListResp.DataBeanX.DataBean> list;

    @Override
    protected int getContentView() {
        return R.layout.activity_food_seller_list;
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("商户");
    }

    private FieldFilterPw mFilterPw;
    private boolean mPriceDesc;
    private String minPrice;
    private String maxPrice;
    private String useFor;
    private String maxContains;
    private String minContains;

    @Override
    public void initData() {
        super.initData();
        mFilterPw = new FieldFilterPw(mContext);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        initListener();
        // The first load sends an empty filter, the same as an empty search box.
        httpGetShopList("");
    }

    private void initListener() {
        lv.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, so each keystroke sends its own request. Clearing the
                // box sends "" and returns the unfiltered list.
                httpGetShopList(TextUtils.isEmpty(searchEdit.getText().toString()) ? "" : searchEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        return new FootSellerListAdapter(this, mList);
    }

    private void httpGetShopList(String screenCommunitys) {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        // The park comes from SPUtils, and the search text goes in as screenCommunitys.
        Call<Result<ShopListResp.DataBeanX>> call = service.getShopList("100", "0", null, null, null, SPUtils.get("park_id"),screenCommunitys, "1", "1");
        call.enqueue(new MyCallback<Result<ShopListResp.DataBeanX>>(mContext) {
            @Override
            protected void onSuccess(Result<ShopListResp.DataBeanX> data) {
                if (data != null && data.getData() != null) {
                    // mList is cleared before the size check, so an empty result leaves the
                    // adapter with no rows behind the empty view.
                    mList.clear();
                    list = data.getData().getData();
                    if (list.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        vEmpty.setVisibility(View.GONE);
                        // The base class receives the rows only when there is at least one.
                        onHttpRequestListSuccess(list);
                    } else {
                        lv.setVisibility(View.GONE);
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {
                ToastUtils.show(mContext, errorMsg);
                // Stops the pull-to-refresh spinner so it does not keep spinning after a failure.
                srl.setRefreshing(false);
            }
        });

    }

    @Override
    public void httpRequest() {
        httpGetShopList("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows that contain ll_item_root open details; the clicked position indexes mList
        // directly.
        if (view.findViewById(R.id.ll_item_root) != null) {
            Intent intent = new Intent(this, FoodSellerInfoActivity.class);
            intent.putExtra("shopId", mList.get(position).getShopId());
            startActivity(intent);
        }
    }
}
