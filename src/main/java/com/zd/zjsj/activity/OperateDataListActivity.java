/*
 * Lists each shop's operating figures for the park id stored under "park_id". On start it requests
 * the last update time and an unfiltered shop list. After that, typing in the search box or
 * applying the filter popup sends a new list request. Each successful reply is turned into
 * OperateManageData rows and shown through a RecyclerAdapter. Tapping the money header sorts the
 * loaded rows in place, flipping between ascending and descending order. The popup reports back
 * through FilterListener, calling onFilter when a filter is applied and onDismiss when it closes.
 */
package com.zd.zjsj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.RecyclerAdapter;
import com.zd.zjsj.bean.BoardroomFilter;
import com.zd.zjsj.bean.GetLastTimeResp;
import com.zd.zjsj.bean.OperateManageData;
import com.zd.zjsj.bean.ShopOperateDetailListResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.dialog.BoardroomFilterPw;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateDataListActivity extends BaseActivity implements View.OnClickListener, BoardroomFilterPw.FilterListener {
    private ListView lv_datalist;
    private View vFilterDivider;
    private LinearLayout llFilter;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    private EditText searchEdit;
    private TextView tv_lastTime;
    /**
     * Filter values copied from the popup in onFilter; only the time, time type, time type name
     * and weather values go into the list request.
     */
    private String maxContains;
    private String minContains;
    private String maxPrice;
    private String minPrice;
    private String deviceType;
    private String queryStartTime;
    private String queryEndTime;
    private String timeTypeName;
    private String timeTypeId;
    private String weather;
    private OperateManageData dataBean;
    /**
     * Rebuilt from scratch on each successful list reply, so it only holds the latest response's
     * rows.
     */
    private List<OperateManageData> dataBeanList;
    /**
     * True means the next money-header tap sorts ascending; each tap flips it.
     */
    private boolean isUp = true;
    private BoardroomFilterPw boardroomFilterPw;
    private LinearLayout ll_money;
    private ImageView iv_sort;

    @Override
    public void initView() {
        lv_datalist = (ListView) findViewById(R.id.lv_datalist);
        vFilterDivider = findViewById(R.id.v_filter_divider);
        llFilter = (LinearLayout) findViewById(R.id.ll_show_chose);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        tv_lastTime = (TextView) findViewById(R.id.tv_lastTime);
        ll_money = (LinearLayout) findViewById(R.id.ll_money);
        iv_sort = (ImageView) findViewById(R.id.iv_sort);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_operate_data_list;
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("经营数据");
        // The back control is hidden here, so its text and close handler only matter if it is made
        // visible elsewhere.
        tvBack.setVisibility(View.GONE);
        tvBack.setText("关闭");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The popup must exist before initLintener registers this activity as its filter listener.
        boardroomFilterPw = new BoardroomFilterPw(mContext);
        httpGetLastTime();
        // Empty strings for every argument ask for the list with no shop name, time or weather
        // restriction.
        httpGetDataList("", "", "", "", "", "");
        initLintener();
    }

    public void httpGetLastTime() {
        RequestService requestService = RetrofitFactory
                .getInstance(mContext)
                .create(RequestService.class);
        SubmitResetShopDataReq req = new SubmitResetShopDataReq();
        req.setParkId(SPUtils.get("park_id"));
        requestService.getLastTime(req).enqueue(new MyCallback<Result<GetLastTimeResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<GetLastTimeResp.DataBean> result) {
                // The reply is shown as "更新时间：" followed by the server's modify time.
                tv_lastTime.setText("更新时间：" + result.getData().getModifyTime());
            }

            @Override
            protected void onFail(String msg, int code) {
                // INVISIBLE rather than GONE keeps the label's space so the layout does not shift
                // on failure.
                tv_lastTime.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void httpGetDataList(String shopName, String queryStartTime, String queryEndTime, String timeType, String timeTypeName, String queryWeather) {
        RequestService requestService = RetrofitFactory
                .getInstance(mContext)
                .create(RequestService.class);
        Map<String, String> map = new HashMap<>();
        // A single request asks for page 0 with up to 1000 rows; there is no further paging.
        map.put("pageSize", 1000 + "");
        map.put("pageIndex", 0 + "");
        map.put("shopName", shopName);
        map.put("queryStartTime", queryStartTime);
        map.put("queryEndTime", queryEndTime);
        map.put("timeType", timeType);
        map.put("queryWeather", queryWeather);
        map.put("parkId", SPUtils.get("park_id"));
        map.put("businessStatus", "3");
        requestService.getShopOperateDataList(map).enqueue(new MyCallback<Result<ShopOperateDetailListResp.DataBeanX>>(mContext) {
            @Override
            protected void onSuccess(Result<ShopOperateDetailListResp.DataBeanX> result) {
                dataBeanList = new ArrayList<>();
                // Only code 0 counts as a list result; any other code hides the list instead of
                // showing old rows.
                if(result.getCode() == 0){
                    for (int i = 0; i < result.getData().getData().size(); i++) {
                        dataBean = new OperateManageData();
                        // The ID is the row's position in this reply as a string, e.g. "0", "1",
                        // "2".
                        dataBean.setID(i + "");
                        dataBean.setType(0);
                        dataBean.setParentLeftTxt(result.getData().getData().get(i).getShopName());
                        // Total business money is used twice: as the parent row's right text and
                        // as the child row's left text.
                        dataBean.setParentRightTxt(result.getData().getData().get(i).getTotalBusinessMoney());
                        dataBean.setParentType(result.getData().getData().get(i).getBusinessFromName());
                        dataBean.setChildLeftTxt(result.getData().getData().get(i).getTotalBusinessMoney());
                        dataBean.setChildRightTxt(result.getData().getData().get(i).getTotalDealNum());
                        dataBean.setChildUnitPrice(result.getData().getData().get(i).getTotalGuestUnitPrice());
                        dataBean.setChildBean(dataBean);
                        dataBeanList.add(dataBean);
                    }
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // setData builds a new layout manager and adapter on every reply, so the list
                    // shows the new rows starting from the top.
                    setData();
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail", "msg: " + msg);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void setData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerAdapter(this, dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter asks the activity to scroll when it needs a row brought into view, and the
        // activity moves the RecyclerView to that position.
        mAdapter.setOnScrollListener(new RecyclerAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                mRecyclerView.scrollToPosition(position);
            }
        });
    }

    private void initLintener() {
        llFilter.setOnClickListener(this);
        boardroomFilterPw.setOnFilterListener(this);
        ll_money.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new request, and each one clears the time and weather
                // filters; whitespace-only text is trimmed to "", which loads the full list.
                httpGetDataList(TextUtils.isEmpty(searchEdit.getText().toString()) ? "" : searchEdit.getText().toString().trim(), "", "", "", "", "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_show_chose:
                // Toggling selected highlights the filter row while the popup is open; onDismiss
                // clears it again.
                llFilter.setSelected(!llFilter.isSelected());
                boardroomFilterPw.showAsDropDown(vFilterDivider);
                break;
            case R.id.ll_money:
                // 列表尚未加载时无可排序的数据
                if (dataBeanList == null || mAdapter == null) {
                    break;
                }
                // The first tap sorts by the element type's natural order; later taps alternate
                // between that order and its reverse.
                if (isUp) {
                    // Sorting relies on OperateManageData's own compareTo, so the order follows
                    // whatever that comparison uses.
                    Collections.sort(dataBeanList);
                    iv_sort.setImageResource(R.mipmap.chose_up);
                    isUp = false;
                } else {
                    Collections.sort(dataBeanList);
                    // Reversing the ascending sort gives descending order on the alternate taps.
                    Collections.reverse(dataBeanList);
                    iv_sort.setImageResource(R.mipmap.chose_down);
                    isUp = true;
                }
                // The rows are reordered in place, so the adapter is only told to redraw, not
                // rebuilt.
                mAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    @Override
    public void onFilter(BoardroomFilter boardroomFilter) {
        this.maxContains = boardroomFilter.getMaxContains();
        this.minContains = boardroomFilter.getMinContains();
        this.maxPrice = boardroomFilter.getMaxPrice();
        this.minPrice = boardroomFilter.getMinPrice();
        this.deviceType = boardroomFilter.getDeviceType();
        this.queryStartTime = boardroomFilter.getQueryStartTime();
        this.queryEndTime = boardroomFilter.getQueryEndTime();
        this.timeTypeId = boardroomFilter.getTimeType();
        Log.e("devname onFilter: ", "" + timeTypeId);
        this.timeTypeName = boardroomFilter.getTimeTypeName();
        this.weather = boardroomFilter.getWeather();
        try {
            // A weather string containing a comma loses its last character, e.g. "sunny,rain,"
            // becomes "sunny,rain". A null weather throws here; the exception is caught and
            // printed, and the null is turned into "" below.
            if (weather.contains(",")) {
                weather = weather.substring(0, weather.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null filter values are turned into "" so that no null is put into the request map.
        if (queryStartTime == null) {
            this.queryStartTime = "";
        }
        if (queryEndTime == null) {
            this.queryEndTime = "";
        }
        if (timeTypeName == null) {
            this.timeTypeName = "";
        }
        if (weather == null) {
            this.weather = "";
        }
        if (timeTypeId == null) {
            this.timeTypeId = "";
        }
        // The shop name is sent empty, so applying a filter drops the current search text from the
        // query.
        httpGetDataList("", queryStartTime, queryEndTime, timeTypeId, timeTypeName, weather);
    }

    @Override
    public void onEventMainThread(String eventName) {
        boolean eventRefresh = "event_refresh_receive_address_list"
                .equals(eventName);
    }

    @Override
    public void onDismiss() {
        // Clears the filter row's highlight when the popup closes, pairing with the toggle in
        // onClick.
        llFilter.setSelected(false);
    }
}
