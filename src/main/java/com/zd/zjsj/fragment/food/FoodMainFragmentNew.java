/*
 * Shows one shop's dashboard: getContentView copies the shop fields and a serialized chart list
 * out of the fragment arguments, and initData later reads them, so the reads must happen first.
 * initView binds the views and loads a local echarts page into a WebView. That page reads the
 * chart list back through the "android" JavaScript bridge. initData switches between the chart and
 * a no-data placeholder, fills the shop name, logo, contact and open/closed badge, and requests
 * today's and yesterday's figures. Clicks close the host activity or open the shop's report list.
 */
package com.zd.zjsj.fragment.food;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.veken.chartview2.bean.ChartBean;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.DataReportListActivity;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.ShopChartResp;
import com.zd.zjsj.bean.ShopTodayResp;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.DateUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FoodMainFragmentNew extends BaseFragment implements View.OnClickListener {

    private TextView tv_report,tv_shopName, tv_contactName, tv_shopStatus,tv_no_data;
    private TextView tv_todayBusinessMoney, tv_todayDealNum, tv_todayGuestUnitPrice;
    private TextView tv_yesterdayBusinessMoney, tv_yesterdayDealNum, tv_yesterdayGuestUnitPrice;
    private ImageView iv_shopIcon,iv_back;
    /**
     * Filled only from the fragment arguments in getContentView; any of these may be null if the
     * caller did not put that key.
     */
    private String serviceName,shopId,shopName,shopLogo,shopWorkTime,shopOffTime,shopContact;
    private TextView tv_title;
    private Intent intent;
    private WebView webview;
    /**
     * Holds the chart rows handed in by the caller. initData calls size() on it and the bridge
     * serializes it, so it must be present in the arguments.
     */
    private List<ShopChartResp.DataBean> shopChatList;
    private ArrayList<ChartBean> lineChartBeanList;
    @Override
    protected int getContentView() {
        // The fragment must be created with an arguments bundle; otherwise getArguments() returns
        // null and every read here throws a NullPointerException.
        serviceName = getArguments().getString("serviceName");
        shopId = getArguments().getString("shopId");
        shopName = getArguments().getString("shopName");
        shopLogo = getArguments().getString("shopLogo");
        shopWorkTime = getArguments().getString("shopWorkTime");
        shopOffTime = getArguments().getString("shopOffTime");
        shopContact = getArguments().getString("shopContact");
        // This is an unchecked cast, so the "shopChatList" entry must be a serializable List of
        // ShopChartResp.DataBean.
        shopChatList = (List<ShopChartResp.DataBean>) getArguments().getSerializable("shopChatList");
        return R.layout.activity_food_main_fragment_new;
    }

    @Override
    protected void initView(View view) {
        iv_back = view.findViewById(R.id.iv_back);
        tv_report = view.findViewById(R.id.tv_report);
        // 商户信息
        tv_shopName = view.findViewById(R.id.tv_shopName);
        iv_shopIcon = view.findViewById(R.id.iv_shopIcon);
        tv_contactName = view.findViewById(R.id.tv_contactName);
        tv_shopStatus = view.findViewById(R.id.tv_shopStatus);
        // 今日统计
        tv_todayBusinessMoney = view.findViewById(R.id.tv_todayBusinessMoney);
        tv_todayDealNum = view.findViewById(R.id.tv_todayDealNum);
        tv_todayGuestUnitPrice = view.findViewById(R.id.tv_todayGuestUnitPrice);
        tv_yesterdayBusinessMoney = view.findViewById(R.id.tv_yesterdayBusinessMoney);
        tv_yesterdayDealNum = view.findViewById(R.id.tv_yesterdayDealNum);
        tv_yesterdayGuestUnitPrice = view.findViewById(R.id.tv_yesterdayGuestUnitPrice);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_title = view.findViewById(R.id.tv_title);
        // 中间图表
        webview = view.findViewById(R.id.webview);
        initWebViewSettings(webview);
        // Exposes this fragment to page scripts as the global object "android", so echarts.html
        // can call getShopDataList; only methods marked @JavascriptInterface are visible.
        webview.addJavascriptInterface(this, "android");

        // Hides both scrollbars and the overscroll glow so the chart page looks like part of the
        // native layout rather than a scrollable page.
        webview.setVerticalScrollBarEnabled(false);                //垂直滚动条不显示
        webview.setVerticalScrollbarOverlay(false);
        webview.setHorizontalScrollBarEnabled(false);      //水平不显示
        webview.setHorizontalScrollbarOverlay(false);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The settings and the bridge are in place before the load, because an injected object
        // only appears in JavaScript on the next page load.
        webview.loadUrl("file:///android_asset/web/echarts.html");
    }

    /**
     * Called from the page's script, not the UI thread. fastjson turns the list into a JSON array,
     * so a list of two rows comes back as text like "[{...},{...}]" for the chart to parse.
     */
    @JavascriptInterface
    public String getShopDataList() {
        String shopListString = JSON.toJSON(shopChatList).toString();
        return shopListString;
    }

    @Override
    protected void initData() {
        tv_title.setText(serviceName);
        // With an empty list the placeholder replaces the WebView. The chart page was still loaded
        // in initView, only hidden.
        if (shopChatList.size() <= 0){
            tv_no_data.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }else {
            tv_no_data.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        }
        // Static shop info and the click handlers are set before the network call, so the screen
        // is usable while the figures load.
        initInfo();
        initLintener();
        httpShopTodayForm(shopId);
    }

    /**
     * Configures the WebView for the bundled chart page: no zoom, fit to width, JavaScript and DOM
     * storage on, and file-origin cross access off.
     */
    private void initWebViewSettings(WebView webView) {
        final WebSettings settings = webView.getSettings();
            //setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(false); // 不支持放大缩小
            settings.setBuiltInZoomControls(false); // 不显示放大缩小的控制条
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true); // 缩放到 Webview的大小

            // KitKat and later get NARROW_COLUMNS; older versions fall back to NORMAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            // On Lollipop and later, a secure page may not load any plain-http subresources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            settings.setJavaScriptEnabled(true);
            //  设置可以访问文件
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            // Pages loaded from file URLs may not reach other origins or other file URLs.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setDatabaseEnabled(true);
            // Mode 0 is Context.MODE_PRIVATE, so the WebView database lives in the app-private
            // "db" directory.
            settings.setDatabasePath(mContext.getDir("db", 0).getPath());


        // Calls the same setter again through reflection. Each failure is only printed, so setup
        // carries on whatever happens here.
        try {
            Method m = settings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
            m.invoke(settings, new Object[]{Boolean.valueOf(false)});
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView only after the superclass teardown has run; the field is the view
        // bound in initView.
        webview.destroy();
    }

    /**
     * Fills the header from the argument fields. It needs no network, so it can run as soon as the
     * views are bound.
     */
    public void initInfo() {
        //商户名称
        tv_shopName.setText(shopName);
        //商户LOGO
        ImageUtils.displayImage(shopLogo, iv_shopIcon, ImageUtils.getUserIconOptions());
        //店长
        if (!TextUtils.isEmpty(shopContact)){
            tv_contactName.setText(shopContact);
        }else {
            tv_contactName.setText("--");
        }

        //营业状态
        String startTime = shopWorkTime;
        String endTime = shopOffTime;
        // Open/closed is worked out only when both hours are present; otherwise the badge shows
        // "--".
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // The current time is formatted and re-parsed with the same HH:mm pattern as the shop
            // hours, so only the time of day is compared. For example, 14:05 becomes the same
            // epoch day as "09:00" and "21:00". The open or closed result comes from
            // DateUtils.belongCalendar.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String nowTime = simpleDateFormat.format(new Date());
            try {
                // A stored hour that is not in HH:mm form throws a ParseException. It is caught
                // below, and the badge keeps its layout text.
                boolean isIn = DateUtils.belongCalendar(simpleDateFormat.parse(nowTime), simpleDateFormat.parse(startTime), simpleDateFormat.parse(endTime));
                if (isIn) { //营业时间内
                    tv_shopStatus.setText("营业中");
                    tv_shopStatus.setBackground(getResources().getDrawable(R.drawable.border_shape_yellow_btn));
                } else {
                    tv_shopStatus.setText("打烊中");
                    // Only the closed branch changes the text colour; the open branch keeps the
                    // layout colour and swaps only the background.
                    tv_shopStatus.setTextColor(getResources().getColor(R.color.color_104));
                    tv_shopStatus.setBackground(getResources().getDrawable(R.drawable.border_shape_gray_btn));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv_shopStatus.setText("--");
        }
    }

    private void initLintener() {
        iv_back.setOnClickListener(this);
        tv_report.setOnClickListener(this);
    }

    /**
     * Posts the shop id and, on success, writes six labels; the three "yesterday" labels carry the
     * 昨日 prefix.
     */
    private void httpShopTodayForm(String shopId) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SellerInfoReq req = new SellerInfoReq();
        req.setShopId(shopId);
        service.ShopTodayForm(req).enqueue(new MyCallback<Result<ShopTodayResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<ShopTodayResp.DataBean> result) {
                // A null body or null data leaves every label as it was.
                if (result != null && result.getData() != null) {
                    // An empty amount shows "￥0"; otherwise the currency sign is prefixed, so
                    // "1280.5" becomes "￥1280.5". The unit price is shown with no currency sign.
                    tv_todayBusinessMoney.setText(TextUtils.isEmpty(result.getData().getTodayBusinessMoney()) ? "￥0" : "￥" + result.getData().getTodayBusinessMoney());
                    tv_todayDealNum.setText(TextUtils.isEmpty(result.getData().getTodayDealNum()) ? "0" : result.getData().getTodayDealNum());
                    tv_todayGuestUnitPrice.setText(!TextUtils.isEmpty(result.getData().getTodayGuestUnitPrice()) ? result.getData().getTodayGuestUnitPrice() : "0");
                    // An empty amount shows "昨日￥0"; otherwise the yesterday prefix and currency
                    // sign are added, so "960" becomes "昨日￥960".
                    tv_yesterdayBusinessMoney.setText(TextUtils.isEmpty(result.getData().getYesterdayBusinessMoney()) ? "昨日￥0" : "昨日￥" + result.getData().getYesterdayBusinessMoney());
                    // The deal count follows the same rule as the amount, so "12" becomes "昨日12"
                    // and an empty value becomes "昨日0".
                    tv_yesterdayDealNum.setText(TextUtils.isEmpty(result.getData().getYesterdayDealNum()) ? "昨日0" : "昨日" +result.getData().getYesterdayDealNum());
                    tv_yesterdayGuestUnitPrice.setText(!TextUtils.isEmpty(result.getData().getYesterdayGuestUnitPrice()) ? "昨日" +result.getData().getYesterdayGuestUnitPrice() : "昨日0");
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // On failure the earlier label values stay; the server message goes only to the
                // log, and the user sees a fixed toast.
                Log.e("onFail", "msg: " + msg);
                ToastUtils.show(FoodMainFragmentNew.this.mContext, "获取报表统计失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the whole host activity; the report link opens DataReportListActivity for
        // this shop.
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_report:
                intent = new Intent(getActivity(), DataReportListActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
        }
    }
}
