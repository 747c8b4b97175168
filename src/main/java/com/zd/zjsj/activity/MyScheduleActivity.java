/*
 * Shows the user's order categories in a list and opens each one as an H5 page with a title. Five
 * fixed categories are always built first. Users whose stored user type is "2" also get food and
 * goods order rows when those URLs are non-empty. Clicks are routed by list position: the first
 * five positions use fixed order URLs, and any later position uses the URL and name stored on the
 * row.
 */
package com.zd.zjsj.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyScheduleAdapter;
import com.zd.zjsj.bean.PublicItem;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv;
    private List<PublicItem> mList = new ArrayList<>();
    private MyScheduleAdapter mAdapter;
    /**
     * Extra order page URLs; an empty value suppresses the matching row.
     */
    private String cyUrl= HttpUrl.H5_FOODORDER;
    private String wzUrl= HttpUrl.H5_GOODSORDER;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_schedule;
    }

    @Override
    protected void initView() {
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("我的订单");
    }

    @Override
    protected void initData() {

        // initList must run first, because it creates mAdapter and the five base rows that the
        // extra rows are appended after.
        initList();
        initListener();

        if (TextUtils.equals(SPUtils.get("user_type"),"2")){
            if (!TextUtils.isEmpty(cyUrl)) {
                PublicItem cyItem = new PublicItem();
                cyItem.setDrawableResId(R.drawable.cydd);
                cyItem.setName("餐饮订单");
                cyItem.setId("4");
                cyItem.setUrl(cyUrl);
                mList.add(cyItem);
            }
            if (!TextUtils.isEmpty(wzUrl)) {
                PublicItem wzItem = new PublicItem();
                wzItem.setDrawableResId(R.drawable.wzdd);
                wzItem.setName("物资订单");
                wzItem.setId("5");
                wzItem.setUrl(wzUrl);
                mList.add(wzItem);
            }
            // For example, with user type "2" and both URLs set, the list grows from 5 to 7 rows,
            // with cyItem at position 5 and wzItem at 6. If cyUrl is empty, wzItem takes position
            // 5.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        lv.setOnItemClickListener(this);
    }

    private void initList() {
        PublicItem item = null;
        // The switch covers every value of i, so each pass appends a fresh item, and rows 0 to 4
        // line up with the fixed cases in onItemClick.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    item = new PublicItem();
                    item.setDrawableResId(R.drawable.hysdd);
                    item.setName("会议室订单");
                    item.setId("0");
                    break;
                case 1:
                    item = new PublicItem();
                    item.setDrawableResId(R.drawable.ydzxdd);
                    item.setName("运动中心订单");
                    item.setId("1");
                    break;

                case 2:
                    item = new PublicItem();
                    item.setDrawableResId(R.drawable.syjdd);
                    item.setName("星街订单");
                    item.setId("2");
                    break;

                case 3:
                    item = new PublicItem();
                    item.setDrawableResId(R.drawable.kjgdd);
                    item.setName("科技馆订单");
                    item.setId("3");
                    break;

                case 4:
                    item = new PublicItem();
                    item.setDrawableResId(R.drawable.kxdd);
                    item.setName("卡项订单");
                    // This id matches the one given to the food order row, so ids do not uniquely
                    // identify rows; navigation relies on position instead.
                    item.setId("4");
                    break;
            }

            mList.add(item);
        }
        mAdapter = new MyScheduleAdapter(this, mList);
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 4 ignore the row's stored URL; the default branch handles the appended
        // rows, using the URL and name set in initData.
        switch (position) {
            case 0:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_ROOM_ORDER, "会议室订单");
                break;
            case 1:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_SPORTS_ORDER, "运动中心订单");
                break;
            case 2:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_BUSINESS_ORDER, "星街订单");
                break;
            case 3:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_SCIENCE_ORDER, "科技馆订单");
                break;
            case 4:
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_CARD_ORDER, "卡项订单");
                break;
            default:
                CommH5WithTitleAty.startCommonH5(mContext, mList.get(position).getUrl(), mList.get(position).getName());
                break;
        }
    }
}
