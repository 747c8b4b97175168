package com.zd.zjsj.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ms.banner.BannerNew;
import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.elvivia.lib_comgrids.utils.AppUtils;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.elvivia.lib_comview.statusbarutil.StatusBarUtil;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.elvivia.lib_comview.view.PagerSliding.APSTSViewPager;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.CaptureActivity;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.MyMsgActivity;
import com.zd.zjsj.activity.NewsActivy;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.activity.SelectProjectNewActivity2;
import com.zd.zjsj.adapter.ActivitiesAdapter;
import com.zd.zjsj.adapter.CustomAdViewHolder2;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.adapter.NewsHomeAdapter;
import com.zd.zjsj.adapter.ThreeLevelHomeAdapter;
import com.zd.zjsj.bean.ApplicationSingleBean;
import com.zd.zjsj.bean.HighlightShowServiceResp;
import com.zd.zjsj.bean.HotsReq2;
import com.zd.zjsj.bean.HotsResp;
import com.zd.zjsj.bean.HotsResp2;
import com.zd.zjsj.bean.NewsListReq;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.bean.PersonalServiceReq;
import com.zd.zjsj.bean.PersonalServiceResp;
import com.zd.zjsj.bean.ServiceTreeReq;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.MineCountReq;
import com.zd.zjsj.http.response.MineCountResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.RomUtil;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener{

    final int HANDLER_REFRESH = 1;//下拉刷新

    private SwipeRefreshLayout srl;
    /**
     * The same list object is passed to MyFragmentPagerAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<String> mTitles = new ArrayList<>();//首页刚开始为空，再去加载数据

    private BannerNew adBanner;//广告栏
    private RelativeLayout rl_ad;

    private TextView parkSelectTv,tvMsgCount;
    //新闻栏对应变量
    private LinearLayout ll_news,llTablayout;

    //热门活动对应变量
    private LinearLayout ll_active,ll_type1,ll_type2,ll_type3;
    private ImageView iv_search,iv_scan,iv_news, iv_type1_adv1, iv_type2_adv1,
            iv_type2_adv2, iv_type3_adv1, iv_type3_adv2, iv_type3_adv3;
    private View topFixLinear;
    private RecyclerView rvMyService;
    private ThreeLevelHomeAdapter setAdapter;
    private List<ThreeLevelItemBean> setItemBeans = new ArrayList<>();

    private List<MainSerListResp.DataBean.ChildrenBeanX> mServiceHotGridItemList = new ArrayList<>();


    private ListView lv_newslist;
    private ListView lv_activelist;
    private NewsHomeAdapter mNewsAdapter;//新闻列表项
    private ActivitiesAdapter mActiveAdapter;//活动列表项
    private TabLayout tab;
    private APSTSViewPager viewPager;

    private MyFragmentPagerAdapter mAdapter;


    private List<HotsResp.HotsItem> mNewsList = new ArrayList<>();//新闻列表数据
    private List<ParkActivityListResp.Item> mActiveList = new ArrayList<>();//热门活动列表数据

    private List<HighlightShowServiceResp.DataBean> hightAdvList = new ArrayList<>();//首页突出展示服务数据

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_REFRESH:
                    srl.setRefreshing(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private List<Fragment> mFrgList = new ArrayList<>();

    private boolean isNewFolder=true;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View contentView) {
        tvMsgCount = (TextView)contentView.findViewById(R.id.tv_msg_count);
        tvMsgCount.setVisibility(View.GONE);

        topFixLinear = contentView.findViewById(R.id.topFixLinear);
        rvMyService = (RecyclerView) contentView.findViewById(R.id.rv_my_service);
        llTablayout = (LinearLayout) contentView.findViewById(R.id.ll_tablayout);
        tab = contentView.findViewById(R.id.tabs);
        viewPager = contentView.findViewById(R.id.vp);

        srl = contentView.findViewById(R.id.srl);

        rl_ad = contentView.findViewById(R.id.rl_ad);
        adBanner = contentView.findViewById(R.id.home_ad_banner);
        parkSelectTv = contentView.findViewById(R.id.parkSelectTv);

        //新闻栏对应变量
        ll_news = contentView.findViewById(R.id.ll_news);
        lv_newslist = (ListView) contentView.findViewById(R.id.lv_newslist);

        //热门活动对应变量
        ll_active = contentView.findViewById(R.id.ll_active);
        lv_activelist = (ListView) contentView.findViewById(R.id.lv_activelist);

        iv_search = (ImageView) contentView.findViewById(R.id.iv_search);
        iv_scan = (ImageView) contentView.findViewById(R.id.iv_scan);
        iv_news = (ImageView) contentView.findViewById(R.id.iv_news);

        ll_type1 = (LinearLayout) contentView.findViewById(R.id.ll_type1);
        ll_type2 = (LinearLayout) contentView.findViewById(R.id.ll_type2);
        ll_type3 = (LinearLayout) contentView.findViewById(R.id.ll_type3);
        iv_type1_adv1 = (ImageView) contentView.findViewById(R.id.iv_type1_adv1);
        iv_type2_adv1 = (ImageView) contentView.findViewById(R.id.iv_type2_adv1);
        iv_type2_adv2 = (ImageView) contentView.findViewById(R.id.iv_type2_adv2);
        iv_type3_adv1 = (ImageView) contentView.findViewById(R.id.iv_type3_adv1);
        iv_type3_adv2 = (ImageView) contentView.findViewById(R.id.iv_type3_adv2);
        iv_type3_adv3 = (ImageView) contentView.findViewById(R.id.iv_type3_adv3);

        // This listener fires on every layout pass and sets the same top padding each time. That
        // leaves room for the status bar above topFixLinear.
        topFixLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 顶部留出状态栏高度
                topFixLinear.setPadding(topFixLinear.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(topFixLinear.getContext()), topFixLinear.getPaddingRight(), topFixLinear.getPaddingBottom());
            }
        });

        // mRefreshColor is inherited and sets the spinner colours.
        srl.setColorSchemeResources(mRefreshColor);
        srl.setOnRefreshListener(this);

        initListener();

        initNewsAdapter();
        initActiveAdapter();
    }


    /**
     * 初始化监听
     */
    private void initListener() {

        parkSelectTv.setOnClickListener(this);
        ll_news.setOnClickListener(this);
        ll_active.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        iv_news.setOnClickListener(this);

        iv_type1_adv1.setOnClickListener(this);
        iv_type2_adv1.setOnClickListener(this);
        iv_type2_adv2.setOnClickListener(this);
        iv_type3_adv1.setOnClickListener(this);
        iv_type3_adv2.setOnClickListener(this);
        iv_type3_adv3.setOnClickListener(this);
    }



    //我的应用列表,初始化RecyclerView的 Adapter
    private void initMyServiceAdapter() {
        // Nested scrolling is turned off so the grid scrolls with the outer page instead of on its
        // own.
        rvMyService.setNestedScrollingEnabled(false);
        setAdapter = new ThreeLevelHomeAdapter(mContext, setItemBeans);
        rvMyService.setAdapter(setAdapter);
        // The grid shows four services per row.
        rvMyService.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvMyService.addItemDecoration(new CommonItemDecoration(0, 0));
    }

    //初始化tablayout和viewpager的 Adapter
    private void initTabLayout() {
        mAdapter = new MyFragmentPagerAdapter(mFrgList,
                getChildFragmentManager(),
                mContext,
                mTitles);
        viewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every tab page stays alive instead of
        // being recreated when the user swipes away.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());//设置静止缓存上限
        tab.setupWithViewPager(viewPager);

        //注册tab选中监听
        tab.removeOnTabSelectedListener(listener);
        tab.addOnTabSelectedListener(listener);
    }

    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            Log.e("devtag: ", "onTabSelected--"+tab.getPosition());

            //最后一个tab为"全部服务"
            if(tab.getPosition()==HomeFragment.this.tab.getTabCount()-1) {
                Log.e("devtag: ", "onTabSelected11--"+HomeFragment.this.tab.getTabCount());
                // Selecting the "全部服务" tab posts two string events. "event_refresh_tab" is also
                // handled in onEventMainThread below, which causes a full onRefresh of this
                // fragment.
                EventBus.getDefault().post("event_pay_to_application_activity");
                EventBus.getDefault().post("event_refresh_tab");

            }
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };




    //平时推广文章 Adapter
    private void initNewsAdapter() {
        mNewsAdapter = new NewsHomeAdapter(getContext(), mNewsList);
        lv_newslist.setAdapter(mNewsAdapter);
    }

    //园区微活动列表 Adapter
    private void initActiveAdapter() {
        mActiveAdapter = new ActivitiesAdapter(getContext(), mActiveList,0);
        lv_activelist.setAdapter(mActiveAdapter);
    }

    @Override
    protected void initData() {

        httpGetMineCount();

        httpGetStyle();

        // The park name comes from the stored "park_name" and is set before the park-dependent
        // requests go out.
        parkSelectTv.setText(SPUtils.get("park_name"));
        httpGetNewsList();
        httpGetActiveList();
        httpGetAdBanner();
        httpGetHighlightShowService();
    }

    private void httpGetMineCount() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        MineCountReq pageBody = new MineCountReq();
        pageBody.setCustomerUserId(SPUtils.get("customer_user_id"));
        pageBody.setParkId(SPUtils.get("park_id"));
        service.getMineCount(pageBody).enqueue(new MyCallback<Result<MineCountResp>>(mContext) {
            @Override
            protected void onSuccess(Result<MineCountResp> result) {
                if (result != null && result.getData() != null) {
                    MineCountResp data = result.getData();
                    if(!TextUtils.isEmpty(data.getCountCustomerMessage())){
                        tvMsgCount.setText(data.getCountCustomerMessage());
                        if(!tvMsgCount.getText().toString().equals("0")){
                            tvMsgCount.setVisibility(View.VISIBLE);
                        }else{
                            tvMsgCount.setVisibility(View.GONE);
                        }

                        // The message count must be integer text. The visibility check above
                        // compares the text with "0" literally, so "00" would still show the badge
                        // view.
                        int badge = Integer.valueOf(data.getCountCustomerMessage());
                        if (RomUtil.isMiui()) {
                            //MIUI 通过通知的 extraNotification 设置桌面角标数
                            try{
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                Notification notification = new Notification
                                        .Builder(mContext)
                                        .setContentTitle("title")
                                        .setContentText("text")
                                        .setSmallIcon(R.mipmap.app_logo)
                                        .build();

                                // On MIUI the launcher badge is set through the notification's
                                // extraNotification object by reflection. Any failure there is
                                // caught and only printed.
                                Field field = notification.getClass().getDeclaredField("extraNotification");
                                Object extraNotification = field.get(notification);
                                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                                method.invoke(extraNotification, badge);
                                // The badge value is also used as the notification id, so each
                                // different count posts under a different id.
                                notificationManager.notify(badge, notification);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // On other ROMs the count goes to ShortcutBadger instead.
                            ShortcutBadger.applyCount(mContext, Integer.parseInt(data.getCountCustomerMessage()));
                        }
                    }
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }


    //判断应用展示形式，是list形式还是tab形式
    private void httpGetStyle() {

        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        Call<Result> call = service.getMyStyle();
        call.enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result result) {

                Object data = result.getData();
                // A "1" from the server selects the grid ("list") style. Any other value selects
                // the tab style. The choice is saved under "style_int".
                if(data.equals("1")){
                    SPUtils.save("style_int","1");
                    llTablayout.setVisibility(View.GONE);
                    rvMyService.setVisibility(View.VISIBLE);
                    // The grid adapter is created only on the grid path, so setAdapter is null on
                    // the tab path.
                    initMyServiceAdapter();
                    httpGetPersonalServiceList();
                }else {
                    SPUtils.save("style_int","2");
                    llTablayout.setVisibility(View.VISIBLE);
                    rvMyService.setVisibility(View.GONE);
                    httpGetPersonalServiceListNew();
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                // When the style request fails, the screen falls back to the grid style, the same
                // as a "1" response.
                SPUtils.save("style_int","1");
                llTablayout.setVisibility(View.GONE);
                rvMyService.setVisibility(View.VISIBLE);
                initMyServiceAdapter();
                httpGetPersonalServiceList();

            }
        });
    }



    //应用列表的接口（重构后）
    private void httpGetPersonalServiceListNew() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ServiceTreeReq pageBody = new ServiceTreeReq();
        pageBody.setCustomerUserId(SPUtils.get("customer_user_id"));
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setAppVersion(AppUtils.getVersionName(getActivity()));
        pageBody.setUseType("3");
        service.getServiceTree_Refactor(pageBody).enqueue(new MyCallback<Result<List<MainSerListResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<MainSerListResp.DataBean>> result) {
                // The spinner is stopped as soon as this response arrives, before the 2000 ms
                // handler message fires.
                srl.setRefreshing(false);
                if (result == null || result.getData() == null) {
                    return;
                }

                // All three lists are cleared first so a refresh replaces the tabs rather than
                // appending to the previous ones.
                mServiceHotGridItemList.clear();
                mTitles.clear();
                mFrgList.clear();
                for (int i = 0; i < result.getData().size(); i++) {
                    for (int ii = 0; ii < result.getData().get(i).getChildren().size(); ii++) {
                        MainSerListResp.DataBean.ChildrenBeanX childrenBeanX = new MainSerListResp.DataBean.ChildrenBeanX();
                        childrenBeanX.setServiceName(((MainSerListResp.DataBean.ChildrenBeanX) result.getData().get(i).getChildren().get(ii)).getMap().getServiceName());
                        childrenBeanX.setChildren(((MainSerListResp.DataBean.ChildrenBeanX) result.getData().get(i).getChildren().get(ii)).getChildren());
                        mTitles.add(childrenBeanX.getServiceName());
                        Log.e("devtag: ", "---" + childrenBeanX.getServiceName());
                        TabHotServiceFragment frag = new TabHotServiceFragment();
                        Bundle bundle = new Bundle();
                        // The child list is handed to the tab page through its arguments, so it
                        // must be Serializable at runtime for the cast to succeed.
                        bundle.putSerializable("mList", (Serializable) childrenBeanX.getChildren());
                        frag.setArguments(bundle);
                        mFrgList.add(frag);


                        // Only entries that have a non-empty child list go into the hot grid list.
                        // Entries with no children still get a tab and a fragment.
                        if((((MainSerListResp.DataBean.ChildrenBeanX) result.getData().get(i).getChildren().get(ii)).getChildren()!=null)&&(((MainSerListResp.DataBean.ChildrenBeanX) result.getData().get(i).getChildren().get(ii)).getChildren().size()>0)){
                            mServiceHotGridItemList.add(childrenBeanX);
                        }


                    }
                    // Every group adds one "全部服务" title and one empty Fragment. Titles and
                    // fragments are added in pairs, so mTitles and mFrgList stay the same length
                    // for the pager adapter.
                    mTitles.add("全部服务");
                    mFrgList.add(new Fragment());

                    Log.e("devtag: ", "---" + mFrgList.size());
                    // The pager is rebuilt after each top-level group, so the last rebuild holds
                    // the tabs of every group read so far.
                    initTabLayout();
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(mContext, msg);
            }
        });
    }



    //应用列表的接口（改造前）
    private void httpGetPersonalServiceList() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        PersonalServiceReq pageBody = new PersonalServiceReq();
        pageBody.setCustomerUserId(SPUtils.get("customer_user_id"));
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setUseType("3");
        pageBody.setAppVersion(com.zd.zjsj.utils.AppUtils.getVersionName(getActivity()));
        service.getPersonalServiceList(pageBody).enqueue(new MyCallback<Result<PersonalServiceResp>>(mContext) {
            @Override
            protected void onSuccess(Result<PersonalServiceResp> result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                setItemBeans.clear();
                List<PersonalServiceResp.Item> items = result.getData().getServiceList();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        PersonalServiceResp.Item item = items.get(i);
                        ThreeLevelItemBean bean = new ThreeLevelItemBean();
                        bean.setId(item.getServiceId());
                        bean.setParentId(item.getParentId());
                        ApplicationSingleBean applicationSingleBean = new ApplicationSingleBean();
                        applicationSingleBean.setAppLogoUrl(item.getAppLogoUrl());
                        applicationSingleBean.setAppLogo2(item.getAppLogo2());
                        applicationSingleBean.setAppServiceUrl(item.getAppServiceUrl());
                        // Every item from this endpoint is marked as a personal service that can
                        // be added, with editing and adding switched off.
                        applicationSingleBean.setIsPerService("1");
                        applicationSingleBean.setServiceName(item.getServiceName());
                        applicationSingleBean.setAppH5Url(item.getAppH5Url());
                        applicationSingleBean.setIsAddAble("1");
                        applicationSingleBean.setEdit(false);
                        applicationSingleBean.setAdd(false);
                        bean.setMap(applicationSingleBean);
                        setItemBeans.add(bean);
                    }
                    // The adapter is refreshed only when the service list is present. A null list
                    // leaves the cleared data in place without a redraw.
                    setAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }
        });
    }


    //根据所选的园区请求新闻项列表数据
    private void httpGetNewsList() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        NewsListReq pageBody = new NewsListReq();
        // Page index 0 with size 1 means only a single headline is shown on the home screen.
        pageBody.setPageIndex("0");
        pageBody.setPageSize("1");
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setActivityType("1");//"资讯类型为活动类,1:首页活动;2:发现活动
        service.getNewsList(pageBody).enqueue(new MyCallback<Result<HotsResp>>(mContext) {
            @Override
            protected void onSuccess(Result<HotsResp> result) {
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                // A non-empty result shows the news block. An empty one hides it, and a failed
                // request leaves it unchanged.
                if (result.getData().getData().size() > 0) {
                    ll_news.setVisibility(View.VISIBLE);
                    mNewsList.clear();
                    List<HotsResp.HotsItem> list = result.getData().getData();
                    if (list == null) {
                        return;
                    }
                    mNewsList.addAll(list);
                    mNewsAdapter.notifyDataSetChanged();
                } else {
                    ll_news.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail", "msg: " + msg);
                ToastUtils.show(mContext, "获取园区头条失败");
            }
        });
    }


    //根据所选的园区id请求首页突出展示服务的接口
    private void httpGetHighlightShowService() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ParkActivityListReq pageBody = new ParkActivityListReq();
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setUseType("3");
        service.getHighlightShowService(pageBody).enqueue(new MyCallback<Result<List<HighlightShowServiceResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<HighlightShowServiceResp.DataBean>> result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                // hightAdvList is read by index in onClick. Each image reads the position matching
                // its slot, so the visible layout and the list size must agree.
                hightAdvList = result.getData();

                // The server sends 1, 2 or 3 highlight entries, and the layout with that many
                // slots is shown. Any other size leaves the three layouts as they were.
                if (result.getData().size() == 1) {
                    ll_type1.setVisibility(View.VISIBLE);
                    ll_type2.setVisibility(View.GONE);
                    ll_type3.setVisibility(View.GONE);
                    Glide.with(mContext).load(result.getData().get(0).getHighlightShowLogo()).into(iv_type1_adv1);
                }

                if (result.getData().size() == 2) {
                    ll_type1.setVisibility(View.GONE);
                    ll_type2.setVisibility(View.VISIBLE);
                    ll_type3.setVisibility(View.GONE);
                    Glide.with(mContext).load(result.getData().get(0).getHighlightShowLogo()).into(iv_type2_adv1);
                    Glide.with(mContext).load(result.getData().get(1).getHighlightShowLogo()).into(iv_type2_adv2);
                }

                if (result.getData().size() == 3) {
                    ll_type1.setVisibility(View.GONE);
                    ll_type2.setVisibility(View.GONE);
                    ll_type3.setVisibility(View.VISIBLE);
                    LogUtils.LogD("HighlightShowLogo","HighlightShowLogo:"+result.getData().get(0).getHighlightShowLogo());
                    Glide.with(mContext).load(result.getData().get(0).getHighlightShowLogo()).into(iv_type3_adv1);
                    Glide.with(mContext).load(result.getData().get(1).getHighlightShowLogo()).into(iv_type3_adv2);
                    Glide.with(mContext).load(result.getData().get(2).getHighlightShowLogo()).into(iv_type3_adv3);
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail", "msg: " + msg);
                ToastUtils.show(mContext, "获取首页突出展示服务失败");
            }
        });
    }


    //根据所选的园区id请求热门活动详细信息的接口信息
    private void httpGetActiveList() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ParkActivityListReq pageBody = new ParkActivityListReq();
        pageBody.setPageIndex(mPageIndex);
        // At most three activities are requested for the home list, starting from the inherited
        // mPageIndex.
        pageBody.setPageSize(3);
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setActivityType("1");//"资讯类型为活动类,1:首页活动;2:发现活动

        service.getParkActivityList(pageBody).enqueue(new MyCallback<Result<ParkActivityListResp>>(mContext) {
            @Override
            protected void onSuccess(Result<ParkActivityListResp> result) {
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                // The activity block is shown or hidden by the same rule as the news block.
                if (result.getData().getData().size() > 0) {
                    ll_active.setVisibility(View.VISIBLE);
                    mActiveList.clear();
                    List<ParkActivityListResp.Item> list = result.getData().getData();
                    if (list == null) {
                        return;
                    }
                    mActiveList.addAll(list);
                    mActiveAdapter.notifyDataSetChanged();
                } else {
                    ll_active.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail", "msg: " + msg);
                ToastUtils.show(mContext, "获取热门活动失败");
            }
        });
    }

    private void httpGetAdBanner() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        HotsReq2 pageBody = new HotsReq2();
        pageBody.setMainType("3");
        pageBody.setParkId(SPUtils.get("park_id"));
        pageBody.setAppVersion(com.zd.zjsj.utils.AppUtils.getVersionName(getActivity()));
        service.getHots2(pageBody).enqueue(new MyCallback<Result<HotsResp2.DataBean>>(getActivity()) {
            @Override
            protected void onSuccess(Result<HotsResp2.DataBean> result) {
                if (result != null && result.getData() != null) {
                    // An empty banner list hides the whole ad area, the same as a null response or
                    // a failed request.
                    if (result.getData().getMainList().size() == 0) {
                        rl_ad.setVisibility(View.GONE);
                    } else {
                        // Each banner page stays for 3000 ms before moving to the next.
                        adBanner.setPages(result.getData().getMainList(), new CustomAdViewHolder2())
                                .setDelayTime(3000).start();
                    }
                } else {
                    rl_ad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                rl_ad.setVisibility(View.GONE);
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * 处理选择园区页面和扫码页面返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 306:


                String parkName;
                String parkId;

                // Only resultCode 2 from the park selection screen counts as a completed choice.
                // Any other result leaves the current park in place.
                if (requestCode == 306 && resultCode == 2) {
                    parkName = data.getStringExtra("parkName");
                    parkId = data.getStringExtra("parkId");
                    LogUtils.LogE("devlog", "parkName:" + parkName);
                    LogUtils.LogE("devlog", "parkId:" + parkId);

                    parkSelectTv.setText(parkName);
                    SPUtils.save("park_id", parkId);
                    SPUtils.save("park_name", parkName);
                    // The recent-applications cache is cleared when the park changes, before
                    // onRefresh reloads everything for the new park.
                    SPUtils.save("recently_application_list","");
                    onRefresh();
                }
                break;
            //如果请求码是101，说明是从扫码页面回来的
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String resultStr = data.getStringExtra("result");
                        LogUtils.LogE("devlog", resultStr);
                        if (!TextUtils.isEmpty(resultStr)) {
                            if (resultStr.contains("http://") || resultStr.contains("https://")) {
                                //如果解析出来的是url连接就跳转出去
                                CommH5WithTitleAty.startCommonH5(mContext, resultStr, "网页");
                            } else {
                                //如果不是，就打印扫码结果
                                ToastUtil.showToast(mContext, "扫码结果为：" + resultStr);
                            }
                        } else {
                            ToastUtil.showToast(mContext, "二维码错误");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.parkSelectTv:
                intent = new Intent(getActivity(), SelectProjectNewActivity2.class);
                // Request code 306 matches the park branch in onActivityResult.
                startActivityForResult(intent, 306);
                break;
            case R.id.ll_news:
                startActivity(new Intent(getActivity(), NewsActivy.class));
                break;
            case R.id.ll_active:
                ((HomeActivity)getActivity()).gotoTab("MAIN_DISCOVER");
                break;

            // The type1, type2 and type3 images map to list positions 0, 0–1 and 0–2 respectively.
            case R.id.iv_type1_adv1:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(0).getAppServiceUrl(), hightAdvList.get(0).getServiceName(), hightAdvList.get(0).getAppH5Url());
                break;

            case R.id.iv_type2_adv1:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(0).getAppServiceUrl(), hightAdvList.get(0).getServiceName(), hightAdvList.get(0).getAppH5Url());
                break;

            case R.id.iv_type2_adv2:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(1).getAppServiceUrl(), hightAdvList.get(1).getServiceName(), hightAdvList.get(1).getAppH5Url());


                break;
            case R.id.iv_type3_adv1:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(0).getAppServiceUrl(), hightAdvList.get(0).getServiceName(), hightAdvList.get(0).getAppH5Url());
                break;
            case R.id.iv_type3_adv2:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(1).getAppServiceUrl(), hightAdvList.get(1).getServiceName(), hightAdvList.get(1).getAppH5Url());

                break;
            case R.id.iv_type3_adv3:
                new AllService(mContext).toNextPageByAppUrl(hightAdvList.get(2).getAppServiceUrl(), hightAdvList.get(2).getServiceName(), hightAdvList.get(2).getAppH5Url());
                break;

            case R.id.iv_search:
                intent = new Intent(getActivity(), SearchAllActivity.class);
                intent.putExtra("onlyStaff", false);
                startActivity(intent);
                break;
            case R.id.iv_scan:
                // Without camera permission, this tap only requests it with request code 2. The
                // scanner opens only on a later tap, after the permission has been granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(mContext, "请打开存储权限");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    intent = new Intent(mContext, CaptureActivity.class);
                    //报一个请求码
                    startActivityForResult(intent, 101);
                }
                break;

            case R.id.iv_news:
                startActivity(new Intent(getActivity(), MyMsgActivity.class));
                break;

            default:
                break;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay is tied to onStart and onStop, so it only runs while the fragment is
        // visible.
        adBanner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        adBanner.stopAutoPlay();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped after a fixed 2000 ms, not when the requests finish, so it can
        // hide before or after the data actually arrives.
        mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH, 2000);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is fetched again on every resume, so it also refreshes after returning
        // from the message screen.
        httpGetMineCount();
    }

    @Override
    public void onEventMainThread(String msg) {
        if ("event_refresh_workspace".equals(msg)) {
            onRefresh();
        }else if (TextUtils.equals(msg, "post_style")){
            onRefresh();
            Log.e("devtag: ", "shua");
        }else if ("event_refresh_tab".equals(msg)){
            Log.e("devtag: ", "shua --tabtab");
            onRefresh();
        }
        // This is a separate if, not part of the chain above. "event_refresh_hod_details" reloads
        // only the activity list.
        if ("event_refresh_hod_details".equals(msg)) {
            httpGetActiveList();
        }
    }


}
