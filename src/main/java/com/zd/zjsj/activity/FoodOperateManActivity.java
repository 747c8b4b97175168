/*
 * Shows a shop-operations dashboard: totals (business money, year-on-year change, shop count, deal
 * count, unit price per guest) in text views and a chart drawn by a local ECharts page in a
 * WebView. A shop lookup stores shop_id, shop_name and shop_icon in SPUtils, and the chart request
 * runs only once a shop_id is stored. Each successful chart response fills the totals and keeps
 * the stats list in shopChatList, which the page pulls back through the "android" JavaScript
 * bridge after a reload. The week, month, quarter and year tabs restyle their labels and
 * underlines, then request the matching date range.
 */
package com.zd.zjsj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.bean.OperateChartListReq;
import com.zd.zjsj.bean.OperateChartResp;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.SellerInfoResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.DateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 运营管理
 */
public class FoodOperateManActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private WebView webview;
    private BigDecimal maxMoney = new BigDecimal(0);
    private TextView tv_totalBusinessMoney;
    private TextView tv_yearOnYear;
    private TextView tv_shopNum;
    private TextView tv_totalDealNum;
    private TextView tv_totalGuestUnitPrice;
    private TextView tv_week_txt;
    private TextView tv_month_txt;
    private TextView tv_quarter_txt;
    private TextView tv_year_txt;
    private View v_week_line;
    private View v_month_line;
    private View v_quarter_line;
    private View v_year_line;
    private LinearLayout ll_week;
    private LinearLayout ll_month;
    private LinearLayout ll_quarter;
    private LinearLayout ll_year;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合；
    private List<Fragment> mFragmentList = new ArrayList<>();//页卡视图集合；
    private Fragment mOperationByWeek;
    private Fragment mOperationByMonth;
    private Fragment mOperationByQuarter;
    private Fragment mOperationByYear;
    private LinearLayout ll_operate_data;
    /**
     * Last non-empty stats list from the server; the chart page reads it through getShopDataList,
     * and it stays null until the first response that has rows.
     */
    private List<OperateChartResp.DataBean.ShopBusinessStatsBean> shopChatList;
    private TextView tv_no_data;

    @Override
    protected int getContentView() {
        return R.layout.activity_food_operate_manage;
    }

    @Override
    protected void initView() {
        // Only binds views here; listeners, the WebView setup and the first requests happen in
        // initData.
        ll_seller_list = (LinearLayout) findViewById(R.id.ll_seller_list);
        ll_operate_data = (LinearLayout) findViewById(R.id.ll_operate_data);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        ll_week = (LinearLayout) findViewById(R.id.ll_week);
        ll_month = (LinearLayout) findViewById(R.id.ll_month);
        ll_quarter = (LinearLayout) findViewById(R.id.ll_quarter);
        ll_year = (LinearLayout) findViewById(R.id.ll_year);
        tv_week_txt = (TextView) findViewById(R.id.tv_week_txt);
        tv_month_txt = (TextView) findViewById(R.id.tv_month_txt);
        tv_quarter_txt = (TextView) findViewById(R.id.tv_quarter_txt);
        tv_year_txt = (TextView) findViewById(R.id.tv_year_txt);
        v_week_line = (View) findViewById(R.id.v_week_line);
        v_month_line = (View) findViewById(R.id.v_month_line);
        v_quarter_line = (View) findViewById(R.id.v_quarter_line);
        v_year_line = (View) findViewById(R.id.v_year_line);
        tv_totalBusinessMoney = (TextView) findViewById(R.id.tv_totalBusinessMoney);
        tv_yearOnYear = (TextView) findViewById(R.id.tv_yearOnYear);
        tv_shopNum = (TextView) findViewById(R.id.tv_shopNum);
        tv_totalDealNum = (TextView) findViewById(R.id.tv_totalDealNum);
        tv_totalGuestUnitPrice = (TextView) findViewById(R.id.tv_totalGuestUnitPrice);
        webview = (WebView) findViewById(R.id.webview);
        tv_basis = (TextView) findViewById(R.id.tv_basis);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
    }

    private LinearLayout ll_seller_list;
    /**
     * Caption beside the year-on-year value; it turns blue together with that value when the
     * change is negative.
     */
    private TextView tv_basis;

    @Override
    protected void initTitle() {
        tvTitle.setText(getIntent().getStringExtra("serviceName"));
    }

    @Override
    protected void initData() {
        // Runs asynchronously and stores shop_id; the chart request below only proceeds if a
        // shop_id is already stored, otherwise the lookup requests the chart once it is saved.
        httpSelectByParkUser();
        // Starts on the week range with a day-precision pattern, the same call the week tab makes.
        OperateyChartList(DateUtils.getServen(), DateUtils.getDateByString(), "%Y-%m-%d");
        initWebViewSettings(webview);
        // The bridge is added before loadUrl so the object already exists when the chart page
        // first loads and can call getShopDataList.
        webview.addJavascriptInterface(this, "android");//设置js可以直接调用原生这个是方法
        webview.setVerticalScrollBarEnabled(false);//取消Y轴滚动条
        webview.setVerticalScrollbarOverlay(false);
        webview.setHorizontalScrollBarEnabled(false);//取消X轴滚动条
        webview.setHorizontalScrollbarOverlay(false);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The chart page is bundled in the app's assets; later responses refresh it with reload()
        // rather than loading it again.
        webview.loadUrl("file:///android_asset/web/echarts.html");
        ll_operate_data.setOnClickListener(this);
        ll_seller_list.setOnClickListener(this);
        ll_week.setOnClickListener(this);
        ll_month.setOnClickListener(this);
        ll_quarter.setOnClickListener(this);
        ll_year.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, so it outlives the Activity by nothing
        // more than this callback.
        webview.destroy();//销毁webView
    }


    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // API 19 and above use NARROW_COLUMNS, and older releases fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Mixed-content settings exist only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptEnabled(true);// 支持js
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setAllowFileAccess(true);//设置可以访问文件
        // The chart page reads no other file, so its scripts get no file or cross-origin access.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDatabaseEnabled(true);   //开启 database storage API 功能
        // Database storage goes to the app-private "db" directory, created on demand by getDir.
        settings.setDatabasePath(mContext.getDir("db", Context.MODE_PRIVATE).getPath());//设置数据库缓存路径
        try {
            Class<?> clazz = settings.getClass();
            // Calls the same setter again by reflection with false; any reflection failure is only
            // printed, and setup carries on.
            Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",
                    boolean.class);
            method.invoke(settings, false);  //运行时（runtime）调用反射(方法名，false)
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    private void httpSelectByParkUser() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SellerInfoReq req = new SellerInfoReq();
        req.setParkUserId(SPUtils.get("park_user_id"));
        Call<Result<SellerInfoResp.DataBean>> call = service.selectByParkUser(req);
        call.enqueue(new MyCallback<Result<SellerInfoResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<SellerInfoResp.DataBean> data) {
                if (data != null && data.getData() != null) {
                    // Read before the save so the code can tell whether initData's chart request
                    // was skipped. On a first launch the key is empty, that request returns early,
                    // and the chart is requested below. On later launches it already ran, so it is
                    // not repeated. If the server returns an empty shop id, the request below
                    // still returns early.
                    boolean noShopIdBefore = TextUtils.isEmpty(SPUtils.get("shop_id"));
                    SPUtils.save("shop_id",data.getData().getShopId());
                    SPUtils.save("shop_name", data.getData().getShopName());
                    SPUtils.save("shop_icon", data.getData().getShopLogo());
                    if (noShopIdBefore) {
                        OperateyChartList(DateUtils.getServen(), DateUtils.getDateByString(), "%Y-%m-%d");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {
                // A failed lookup is only logged; no shop_id is stored, so chart requests keep
                // returning early.
                Log.e("onFail","msg: "+errorMsg);
            }
        });
    }

    public void initPagerTab() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED); // 设置tab模式
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue007761));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.gray9EA0A7), getResources().getColor(R.color.blue007761));
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, mTitleList, mFragmentList);
        mViewPager.setAdapter(adapter);//给ViewPager设置适配器
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        mTabLayout.setTabsFromPagerAdapter(adapter);//给Tabs设置适配器
    }

    /**
     * Requests totals and chart stats for one date range; timeStr is sent unchanged as the date
     * pattern, "%Y-%m-%d" for day precision and "%Y-%m" for month precision.
     */
    public void OperateyChartList(String queryStartTime, String queryEndTime, String timeStr) {
        // shop_id acts only as a gate and is never sent; the request carries park_id instead.
        if (TextUtils.isEmpty(SPUtils.get("shop_id"))) {
            return;
        }
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        OperateChartListReq req = new OperateChartListReq();
        req.setQueryStartTime(queryStartTime);
        req.setQueryEndTime(queryEndTime);
        req.setTimeStr(timeStr);
        req.setParkId(SPUtils.get("park_id"));
        req.setBusinessStatus("3");
        Call<Result<OperateChartResp.DataBean>> call = service.getOperateyChartList(req);
        call.enqueue(new MyCallback<Result<OperateChartResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<OperateChartResp.DataBean> data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getShopBusinessTotal() != null) {
                        // The amount is prefixed with the fullwidth yuan sign U+FFE5 and shown as
                        // the server sent it.
                        tv_totalBusinessMoney.setText("\uffe5" + data.getData().getShopBusinessTotal().getTotalBusinessMoney());
                        if (!TextUtils.isEmpty(data.getData().getShopBusinessTotal().getYearOnYear())) {
                            // A minus anywhere in the value marks a decline: "-3.2" becomes
                            // "-3.2%↓" in blue, and "5.1" becomes "5.1%↑".
                            if (data.getData().getShopBusinessTotal().getYearOnYear().contains("-")) {
                                tv_yearOnYear.setText(data.getData().getShopBusinessTotal().getYearOnYear() + "%" + "↓");
                                tv_basis.setTextColor(getResources().getColor(R.color.dicator_line_blue));
                                tv_yearOnYear.setTextColor(getResources().getColor(R.color.dicator_line_blue));
                            } else {
                                tv_yearOnYear.setText(data.getData().getShopBusinessTotal().getYearOnYear() + "%" + "↑");
                            }
                        }
                        tv_shopNum.setText(data.getData().getShopBusinessTotal().getShopNum());
                        tv_totalDealNum.setText(data.getData().getShopBusinessTotal().getTotalDealNum());
                        tv_totalGuestUnitPrice.setText("\uffe5" + data.getData().getShopBusinessTotal().getTotalGuestUnitPrice());
                    } else {
                        tv_totalBusinessMoney.setText("--");
                        tv_yearOnYear.setText("--");
                        tv_shopNum.setText("--");
                        tv_totalDealNum.setText("--");
                        tv_totalGuestUnitPrice.setText("--");
                    }

                    if (data.getData().getShopBusinessStats() != null) {
                        if (data.getData().getShopBusinessStats().size() > 0) {
                            // Reload is posted to the WebView, and the field is set further down
                            // in this same UI-thread callback. The reloaded page's scripts
                            // therefore see the new list when they call getShopDataList.
                            webview.reload();
                            webview.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                            shopChatList = data.getData().getShopBusinessStats();
                        } else {
                            // An empty list and a missing list are handled the same way: hide the
                            // chart and show the no-data text.
                            webview.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        webview.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg, int errorCode) {
                ToastUtils.show(mContext, errorMsg);
            }
        });
    }

    @JavascriptInterface/****只有加上这个js 才能调用这个方法****/
    public String getShopDataList() {
        // Called by the page's scripts on the WebView's bridge thread, not the UI thread. It
        // returns "[]" before any data arrives, otherwise the list serialised to a JSON array by
        // fastjson.
        return shopChatList == null ? "[]" : JSON.toJSON(shopChatList).toString();

    }

    @Override
    public void onClick(View v) {
        // The two list rows open other screens. The four period rows share one pattern: the chosen
        // label turns color_002, size 14 and bold, the others turn gray at size 13, only the
        // chosen underline is visible, and then the range is requested.
        switch (v.getId()) {
            case R.id.ll_operate_data:
                startActivity(new Intent(this, OperateDataListActivity.class));
                break;
            case R.id.ll_seller_list:
                startActivity(new Intent(this, FoodSellerListActivity.class));
                break;
            case R.id.ll_week:
                tv_week_txt.setTextColor(getResources().getColor(R.color.color_002));
                tv_week_txt.setTextSize(14);
                tv_week_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_month_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_month_txt.setTextSize(13);
                tv_quarter_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_quarter_txt.setTextSize(13);
                tv_year_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_year_txt.setTextSize(13);

                v_week_line.setVisibility(View.VISIBLE);
                v_month_line.setVisibility(View.INVISIBLE);
                v_quarter_line.setVisibility(View.INVISIBLE);
                v_year_line.setVisibility(View.INVISIBLE);
                OperateyChartList(DateUtils.getServen(), DateUtils.getDateByString(), "%Y-%m-%d");
                break;
            case R.id.ll_month:
                tv_week_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_week_txt.setTextSize(13);

                tv_month_txt.setTextColor(getResources().getColor(R.color.color_002));
                tv_month_txt.setTextSize(14);
                tv_month_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_quarter_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_quarter_txt.setTextSize(13);
                tv_year_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_year_txt.setTextSize(13);

                v_week_line.setVisibility(View.INVISIBLE);
                v_month_line.setVisibility(View.VISIBLE);
                v_quarter_line.setVisibility(View.INVISIBLE);
                v_year_line.setVisibility(View.INVISIBLE);
                // Month range from getOneMonth, still at day precision.
                OperateyChartList(DateUtils.getOneMonth(), DateUtils.getDateByString(), "%Y-%m-%d");
                break;
            case R.id.ll_quarter:
                tv_week_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_week_txt.setTextSize(13);
                tv_month_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_month_txt.setTextSize(13);

                tv_quarter_txt.setTextColor(getResources().getColor(R.color.color_002));
                tv_quarter_txt.setTextSize(14);
                tv_quarter_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_year_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_year_txt.setTextSize(13);

                v_week_line.setVisibility(View.INVISIBLE);
                v_month_line.setVisibility(View.INVISIBLE);
                v_quarter_line.setVisibility(View.VISIBLE);
                v_year_line.setVisibility(View.INVISIBLE);
                // Quarter range from getThreeMonth, grouped by month.
                OperateyChartList(DateUtils.getThreeMonth(), DateUtils.getDateByString(), "%Y-%m");
                break;
            case R.id.ll_year:
                tv_week_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_week_txt.setTextSize(13);
                tv_month_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_month_txt.setTextSize(13);
                tv_quarter_txt.setTextColor(getResources().getColor(R.color.gray9EA0A7));
                tv_quarter_txt.setTextSize(13);

                tv_year_txt.setTextColor(getResources().getColor(R.color.color_002));
                tv_year_txt.setTextSize(14);
                tv_year_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                v_week_line.setVisibility(View.INVISIBLE);
                v_month_line.setVisibility(View.INVISIBLE);
                v_quarter_line.setVisibility(View.INVISIBLE);
                v_year_line.setVisibility(View.VISIBLE);
                // Year range from getOneYear, grouped by month.
                OperateyChartList(DateUtils.getOneYear(), DateUtils.getDateByString(), "%Y-%m");
                break;
        }
    }
}
