/*
 * Shows a shop's food center. It asks the server for the shop of the park user saved in SPUtils,
 * stores the shop id, name and icon back into SPUtils, then requests chart data for that shop.
 * Only when the chart call succeeds are the first fragment's arguments filled and the bottom tabs
 * built, so every fragment transaction happens after both requests. mFragments is filled in
 * initData before the first request, and mTabLayout is set in initView; the chart callback reads
 * both. The tab listener then swaps the visible fragment and restyles the tab icons and text.
 */
package com.zd.zjsj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.SellerInfoReq;
import com.zd.zjsj.bean.SellerInfoResp;
import com.zd.zjsj.bean.ShopChartReq;
import com.zd.zjsj.bean.ShopChartResp;
import com.zd.zjsj.common.FoodAppBottomData;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AnimateUtils;
import com.zd.zjsj.utils.DateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class FoodCenterActivity extends BaseActivity {

    /**
     * One fragment per bottom tab, taken from FoodAppBottomData; tab i shows mFragments[i], and
     * the tab icon arrays use the same index.
     */
    private Fragment[] mFragments;
    private TabLayout mTabLayout;
    /**
     * Index of the tab selected once the tabs are built; 0 is the first fragment, the only one
     * that gets the chart Bundle.
     */
    private int defalutMainId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_food_center;
    }


    @Override
    public void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.bottom_tab_layout);
        // Registered before any tab exists; tabs are added only in the chart success callback, so
        // no fragment is shown until then.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }


    /*---------------查询所在园区的商家信息----------------*/
    private void httpSelectByParkUser() {
        RequestService mService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SellerInfoReq req = new SellerInfoReq();
        req.setParkUserId(SPUtils.get("park_user_id"));
        Call<Result<SellerInfoResp.DataBean>> call = mService.selectByParkUser(req);
        call.enqueue(new MyCallback<Result<SellerInfoResp.DataBean>>(mContext) {
            @Override
            protected void onSuccess(Result<SellerInfoResp.DataBean> result) {
                // A null body or null data ends here silently: there is no chart request and no
                // tabs, and the activity stays open and empty.
                if (result == null || result.getData() == null) return;
                SellerInfoResp.DataBean data = result.getData();
                // Saved before the chart request, so the shop id, name and icon are in SPUtils
                // even if the chart call then fails.
                SPUtils.save("shop_id", data.getShopId());
                SPUtils.save("shop_name", data.getShopName());
                SPUtils.save("shop_icon", data.getShopLogo());
                httpShopChart(data.getShopId(),data.getShopName(),data.getShopLogo(),data.getGoWorkTime(),data.getFromWorkTime(),data.getShopContact());
            }

            @Override
            protected void onFail(String msg, int code) {

                Log.e("onFail","msg: "+msg);
                ToastUtils.show(mContext, "" + msg);
                // A failed shop lookup closes the screen, since every later step needs the shop
                // id.
                finish();
            }
        });
    }


    /*---------------折线图----------------*/
    private void httpShopChart(String shopId, String shopName,String shopLogo,String shopWorkTime,String shopOffTime,String shopContact) {
        RequestService mService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ShopChartReq req = new ShopChartReq();
        req.setShopId(shopId);
        // The query runs from the start date given by DateUtils.getServen() to the end date from
        // getDateByString(), with the timeStr pattern set on the request as written.
        req.setQueryStartTime(DateUtils.getServen());
        req.setQueryEndTime(DateUtils.getDateByString());
        req.setTimeStr("%Y-%m-%d");

        Call<Result<List<ShopChartResp.DataBean>>> call = mService.ShopChart(req);
        call.enqueue(new MyCallback<Result<List<ShopChartResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<ShopChartResp.DataBean>> result) {
                if (result == null || result.getData() == null) return;
                /**
                 * 传递折线图数据
                 */
                Bundle bundle = new Bundle();
                // Only the first fragment gets these arguments, and they are set before any tab is
                // added, so before onTabItemSelected attaches that fragment.
                bundle.putString("serviceName",getIntent().getStringExtra("serviceName"));
                bundle.putString("shopId",shopId);
                bundle.putString("shopName",shopName);
                bundle.putString("shopLogo",shopLogo);
                bundle.putString("shopWorkTime",shopWorkTime);
                bundle.putString("shopOffTime",shopOffTime);
                bundle.putString("shopContact",shopContact);
                // The response list is cast to Serializable, which works only if the concrete list
                // the converter built implements it.
                bundle.putSerializable("shopChatList", (Serializable) result.getData());
                mFragments[0].setArguments(bundle);

                //初始化items
                for (int i = 0; i < mFragments.length; i++) {
                    TabLayout.Tab tab = mTabLayout.newTab(); //创建tab
                    tab.setCustomView(FoodAppBottomData.getTabView(mContext, i)); //设置自定义tab样式
                    // Adding the first tab to an empty TabLayout selects it, so onTabSelected
                    // fires here for tab 0 while only one tab exists.
                    mTabLayout.addTab(tab); //动态记载tab按钮
                }
                //动态设置首fragment
                if (mFragments.length > 0) {
                    // Selecting a tab that is already selected goes to onTabReselected, which is
                    // empty, so with defalutMainId at 0 this call adds nothing after the first
                    // addTab.
                    mTabLayout.getTabAt(defalutMainId).select();
                }

                //Intent跳转到选中Tab
                if (getIntent() != null && getIntent().getStringExtra("tab") != null) {
                    String tab = getIntent().getStringExtra("tab");
                    // The tab extra must be a numeric string within the tab count; for example "1"
                    // selects the second tab. parseInt throws on anything else, and getTabAt
                    // returns null for an index out of range.
                    mTabLayout.getTabAt(Integer.parseInt(tab)).select();
                }
            }

            @Override
            protected void onFail(String msg, int code) {

                Log.e("onFail","msg: "+msg);
                // Unlike the shop lookup, a chart failure keeps the activity open, with no tabs
                // built.
                ToastUtils.show(mContext, "获取折线图失败");
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initData() {
        mFragments = FoodAppBottomData.getFragments();
        httpSelectByParkUser();

    }


    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onTabItemSelected(tab.getPosition());

            // Restyles every tab on each selection: the chosen tab gets the pressed icon, dark
            // text and a jump animation, and the rest get the normal icon and grey text.
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View customTabView = mTabLayout.getTabAt(i).getCustomView();
                ImageView tabImageVIew = (ImageView) customTabView.findViewById(R.id.tab_content_image);
                TextView textView = (TextView) customTabView.findViewById(R.id.tab_content_text);
                if (i == tab.getPosition()) {
                    LogUtils.LogE("appTabIcon", "当前选中Icon:" + FoodAppBottomData.mTabResPressed[i]);
                    tabImageVIew.setImageResource(FoodAppBottomData.mTabResPressed[i]);
                    textView.setTextColor(getResources().getColor(R.color.text222));
                    new AnimateUtils().startJumpAnimate(tabImageVIew);
                } else {
                    LogUtils.LogE("appTabIcon", "未选中Icon:" + FoodAppBottomData.mTabRes[i]);
                    tabImageVIew.setImageResource(FoodAppBottomData.mTabRes[i]);
                    textView.setTextColor(getResources().getColor(R.color.text666));
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Shows mFragments[position] in home_container in one transaction. The fragment is added on
     * first use with its position as the tag (position 2 gives tag "2"); then every fragment is
     * hidden and this one is shown.
     */
    private void onTabItemSelected(int position) {

        LogUtils.LogE("missmo", "mFragments.length:" + mFragments.length);

        Fragment fragment = mFragments[position];
        LogUtils.LogE("missmo", "fragment:" + fragment.getClass().getSimpleName());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (fragment != null) {
            if (!fragment.isAdded()) {   // 如果当前Fragment没有被添加，则添加到Fragment管理器中
                LogUtils.LogE("missmo", "add,fragment:" + fragment.getClass().getSimpleName());
                ft.hide(fragment);
                ft.add(R.id.home_container, fragment, position + "");
            }
        }

        //隐藏所有Fragment
        for (Fragment fg : mFragments) {
            ft.hide(fg);
        }
        //选中指定的Fragment
        ft.show(fragment);
        //提交修改
        ft.commitAllowingStateLoss();
    }
}
