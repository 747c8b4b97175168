/*
 * Builds the park food screen: a grid of four fixed food categories above a list of fields loaded
 * from the server. initView looks up the views. initData then sets the title, fills data_list from
 * the parallel icon and iconName arrays, binds the grid through a SimpleAdapter, requests the
 * list, and wires the back button and item clicks. Any grid cell opens FoodSellerListActivity and
 * any list row opens OrderingFoodActivity, and neither passes the clicked item. The price,
 * capacity and use filters are sent with the request, but nothing in this class assigns them, so
 * they go out with their initial values.
 */
package com.zd.zjsj.fragment.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.FoodSellerListActivity;
import com.zd.zjsj.activity.OrderingFoodActivity;
import com.zd.zjsj.adapter.FootMainListAdapter;
import com.zd.zjsj.bean.FieldListReq;
import com.zd.zjsj.bean.FieldListResp;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodMainFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_title;
    private View statusBarView;
    private ImageView iv_back;
    private ListView lv;
    private GridView gv_types;
    private SimpleAdapter sim_adapter;
    private List<Map<String, Object>> data_list;
    /**
     * getData loops over icon.length and reads iconName at the same index, so iconName must be at
     * least as long as icon, and entry i of each makes grid cell i.
     */
    private int[] icon = {R.drawable.special_food, R.drawable.simple_food, R.drawable.drink_food, R.drawable.sweet_food};
    private String[] iconName = {"\u7279\u8272\u9910\u996e", "\u5feb\u9910\u7b80\u9910", "\u5496\u5561\u8336\u996e", "\u751c\u70b9\u5c0f\u5403"};
    private FootMainListAdapter footMainListAdapter;
    private String maxPrice;//最高价格
    private String minPrice;//最低价格
    private boolean mPriceDesc;//为true时价格由高到低传desc,否则由低到高传asc
    /**
     * Capacity bounds and usage filter, sent as maxContain, minContain and useFor; nothing in this
     * class assigns them, so they stay null.
     */
    private String maxContains;
    private String minContains;
    private String useFor;

    @Override
    public void initView(View view) {
        gv_types = (GridView) view.findViewById(R.id.gv_types);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        statusBarView = (View) view.findViewById(R.id.statusBarView);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        lv = (ListView) view.findViewById(R.id.lv);
    }

    @Override
    public void initData() {
        tv_title.setText("\u56ed\u533a\u7f8e\u98df");
        statusBarView.setVisibility(View.GONE);
        // Created before getData runs, because getData appends into this list rather than making
        // its own.
        data_list = new ArrayList<Map<String, Object>>();
        // icon和iconName的长度是相同的，这里任选其一都可以
        getData();
        // 创建一个simpleAdapter
        String[] from = {"image", "text"};
        // from[k] is bound to to[k]: the drawable id stored under image goes to R.id.image, and
        // the name stored under text goes to R.id.text.
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(mContext, data_list, R.layout.activity_foot_main_grid_item, from, to);
        // 配置适配器
        gv_types.setAdapter(sim_adapter);
        gv_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is not passed on, so every category opens the same seller
                // list.
                Intent intent = new Intent(mContext, FoodSellerListActivity.class);
                startActivity(intent);
            }
        });
        httpGetFieldList();
        initLintener();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, OrderingFoodActivity.class);
                startActivity(intent);
            }
        });
    }

    public void initLintener() {
        iv_back.setOnClickListener(this);
    }

    /**
     * Appends one map per icon, each holding an image and a text entry. Because data_list is not
     * cleared, calling this again adds the four entries a second time.
     */
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("image", icon[i]);
            item.put("text", iconName[i]);
            data_list.add(item);
        }
        return data_list;
    }

    public void httpGetFieldList() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        FieldListReq req = new FieldListReq();
        // mPriceDesc is false unless something changes it, so the order sent is asc.
        req.setDataOrder(mPriceDesc?"desc":"asc");
        // mPageIndex and mPageSize come from BaseFragment and are not advanced here, so only a
        // single page is ever requested.
        req.setPageIndex(mPageIndex);
        req.setPageSize(mPageSize);
        req.setMaxPrice(maxPrice);
        req.setMinPrice(minPrice);
        req.setMaxContain(maxContains);
        req.setMinContain(minContains);
        req.setUseFor(useFor);
        req.setParkId(SPUtils.get("park_id"));
        service.getFieldList(req).enqueue(new MyCallback<Result<FieldListResp>>(mContext) {

            @Override
            protected void onSuccess(Result<FieldListResp> rst) {
                if (rst == null || rst.getData() == null) return;
                // Each success builds a new adapter over the returned list instead of updating an
                // existing one.
                footMainListAdapter = new FootMainListAdapter(getActivity(), rst.getData().getData());
                lv.setAdapter(footMainListAdapter);
            }

            @Override
            protected void onFail(String msg, int code) {
                // A failure only shows the message; the list keeps whatever adapter it already
                // had.
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_food_main_fragment;
    }
}
