/*
 * Lets the user choose which applications appear on the home page. It shows three areas: a grid of
 * entries already chosen, a grid of recently used entries read from shared preferences, and a
 * scrollable catalogue of top-level groups loaded from the server, each with a matching tab. Two
 * tab bars carry the same titles; the holder bar stays in the layout, and the real bar is moved
 * with setTranslationY so it follows the scroll offset once that passes the holder. Touch
 * scrolling moves the tab indicator to the group at the top, and picking a tab scrolls to that
 * group. Additions arrive as BaseEvent objects, are checked against the limit and for duplicates,
 * and are appended to the chosen list. The title-bar button sends the chosen ids and closes the
 * page on success.
 */
package com.zd.zjsj.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.OneLevelView;
import com.zd.zjsj.adapter.ThreeLevelAdapter;
import com.zd.zjsj.bean.ApplicationSingleBean;
import com.zd.zjsj.bean.ChangePersonalServiceReq;
import com.zd.zjsj.bean.ChangePersonalServiceResp;
import com.zd.zjsj.bean.OneLevelItemBean;
import com.zd.zjsj.bean.PersonalServiceReq;
import com.zd.zjsj.bean.PersonalServiceResp;
import com.zd.zjsj.bean.ServiceTreeReq;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.bean.TwoLevelItemBean;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用编辑页面
 */
public class ApplicationSetActivity extends BaseActivity {
    private TabLayout holderTabLayout;
    private TextView tipsTv;
    private TabLayout realTabLayout;
    /**
     * Kept in a field and registered on the container in initView; it recalculates the floating
     * tab position after each layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private CustomScrollView scrollView;
    private LinearLayout container;//滑动layout
    private LinearLayout recentlyLinear;
    private RecyclerView recentlyRecycler;
    private RecyclerView setRecycler;
    private ThreeLevelAdapter recentlyAdapter;
    private ThreeLevelAdapter setAdapter;
    /**
     * Height in pixels of the recently used block, refreshed on every layout. Group anchors are
     * measured inside the container, so this value is added to or subtracted from scroll offsets
     * before comparing them with anchor tops.
     */
    private int recentlyHeight;
    /**
     * Set true when the user touches the scroll view and false when a tab is selected. Only while
     * it is true do scroll changes move the tab indicator, so a scrollTo started by a tab click
     * does not reselect tabs along the way.
     */
    private boolean isScroll;
    /**
     * One view per top-level group, added in the same order as the tabs, so tab position i and
     * index i here refer to the same group.
     */
    private List<OneLevelView> anchorList = new ArrayList<>();
    /**
     * Index of the group last reached by scrolling; starts at 0.
     */
    private int lastPos = 0;

    /**
     * Id of the user's personal service record, filled by httpGetPersonalServiceList and sent back
     * with the update; empty until that call succeeds.
     */
    private String mPersonalServiceId = "";

    /**
     * Maximum number of chosen applications; 4 until the server returns its own limit.
     */
    private int limimtNum = 4;
    //数据
    List<OneLevelItemBean> arrayList = new ArrayList<>();
    /**
     * Both lists are only changed in place; the same objects are passed to the adapters in
     * initView.
     */
    private List<ThreeLevelItemBean> recentlyItemBeans = new ArrayList<>();
    private List<ThreeLevelItemBean> setItemBeans = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_application_set;
    }

    @Override
    protected void initView() {
        holderTabLayout = (TabLayout) findViewById(R.id.tablayout_holder);
        tipsTv = (TextView) findViewById(R.id.tipsTv);
        realTabLayout = (TabLayout) findViewById(R.id.tablayout_real);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        container = (LinearLayout) findViewById(R.id.containerLinear);
        recentlyLinear = (LinearLayout) findViewById(R.id.recentlyLinear);
        recentlyRecycler = (RecyclerView) findViewById(R.id.recentlyRecyclerView);
        setRecycler = (RecyclerView) findViewById(R.id.setRecyclerView);


        //添加OnGlobalLayoutListener
        //防止锚点View获取不到ScrollView里的Item的准确坐标
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keeps the floating tab bar shown on every layout pass.
                ApplicationSetActivity.this.realTabLayout.setVisibility(View.VISIBLE);
                //记录最近使用区域的高度
                recentlyHeight = recentlyLinear.getHeight();
                //根据滚动位置放置悬浮的Tab
                int selectedTabPosition = realTabLayout.getSelectedTabPosition();
                // Before the catalogue has loaded, or while no tab is selected, the floating bar
                // sits exactly over the holder bar.
                if (anchorList == null || anchorList.size() == 0 || selectedTabPosition == -1) {
                    realTabLayout.setTranslationY(holderTabLayout.getTop());
                } else {
                    // Otherwise it follows the scroll offset but never goes above the holder. For
                    // example, with a holder top of 600, scrollY 200 gives 600 and scrollY 900
                    // gives 900.
                    int y = Math.max(scrollView.getScrollY(), holderTabLayout.getTop());
                    realTabLayout.setTranslationY(y);
                }
            }
        };
        // Registered on the container, so it runs again whenever the group views added later
        // change the layout.
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN sets the flag; returning false leaves the event to the scroll
                // view's normal handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int scrollY, int oldl, int oldt) {
                // Same clamp as in the layout listener, applied on every scroll step.
                int y = Math.max(scrollY, holderTabLayout.getTop());
                realTabLayout.setTranslationY(y);

                if (isScroll) {
                    // Walks the groups from last to first and picks the first one whose top is
                    // below scrollY minus recentlyHeight, which is the lowest group already
                    // scrolled past. For example, with recentlyHeight 300, group tops 0, 800 and
                    // 1600, and scrollY 1200: 900 > 1600 fails and 900 > 800 passes, so tab 1 is
                    // chosen. Because the comparison is strict, nothing changes when no group
                    // qualifies.
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        if (scrollY - recentlyHeight > anchorList.get(i).getTop()) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }
        });

        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the flag first stops onScrollChanged from moving the indicator while
                // scrollTo runs.
                isScroll = false;
                int pos = tab.getPosition();
                int translationY = anchorList.get(pos).getTop();
                // Adds the recently block height back to the anchor top, the reverse of the
                // subtraction in onScrollChanged.
                scrollView.scrollTo(0, translationY + recentlyHeight);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Nested scrolling is off so the outer scroll view alone moves the page. Both grids use
        // four columns and a 15 dp spacing decoration.
        recentlyRecycler.setNestedScrollingEnabled(false);
        recentlyAdapter = new ThreeLevelAdapter(mContext, recentlyItemBeans, true);
        recentlyRecycler.setAdapter(recentlyAdapter);
        recentlyRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recentlyRecycler.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(mContext, 15)));

        setRecycler.setNestedScrollingEnabled(false);
        setAdapter = new ThreeLevelAdapter(mContext, setItemBeans, true);
        setRecycler.setAdapter(setAdapter);
        setRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        setRecycler.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(mContext, 15)));


    }

    @Override
    protected void initTitle() {
        tvTitle.setText("应用编辑");
        tvRight.setText("完成");
        tvRight.getPaint().setFakeBoldText(true);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.text1896ff));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is strict, so exactly limimtNum chosen entries can still be
                // saved.
                if (setItemBeans.size() > limimtNum) {
                    ToastUtil.showToast(ApplicationSetActivity.this, "首页最多只能添加" + limimtNum + "个应用");
                    return;
                }

                // Joins the chosen ids with commas and removes the trailing comma, so ids a, b and
                // c become "a,b,c". An empty list sends an empty string.
                StringBuilder builder = new StringBuilder();
                if (setItemBeans != null && setItemBeans.size() != 0) {
                    for (int i = 0; i < setItemBeans.size(); i++) {
                        builder.append(setItemBeans.get(i).getId());
                        builder.append(",");
                    }
                    if (builder.length() > 0)
                        builder = builder.deleteCharAt(builder.length() - 1);
                } else {
                    builder.append("");
                }
                httpChangePersonalService(builder.toString());
            }
        });
    }


    /**
     * Joins the set's strings with commas in the set's iteration order. It returns null, not an
     * empty string, for a null or empty set.
     */
    @Override
    protected String convertSetToDotString(Set<String> set) {
        if (set == null || set.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : set) {
            builder.append(s);
            builder.append(",");
        }
        if (builder.length() > 0)
            return builder.deleteCharAt(builder.length() - 1).toString();
        else return null;
    }


    @Override
    protected void initData() {
        // The recently used list is read from local storage right away. The chosen list and the
        // catalogue are requested at the same time, and each fills its view when its own response
        // arrives.
        refreshRencentlyList();
        httpGetPersonalServiceList();
        httpGetServiceTree();
    }


    //刷新最近使用
    public void refreshRencentlyList() {
        // Reads a JSON array stored under recently_application_list. When nothing is stored, Gson
        // returns null, which hides the block just as an empty list does.
        String recently_application_list = SPUtils.get("recently_application_list");
        Gson gson = new Gson();
        List<ThreeLevelItemBean> list = gson.fromJson(recently_application_list, new TypeToken<List<ThreeLevelItemBean>>() {
        }.getType());

        if (list != null) {
            if (list.size() == 0) {
                recentlyLinear.setVisibility(View.GONE);
            } else {
                recentlyLinear.setVisibility(View.VISIBLE);
            }
            recentlyItemBeans.clear();
            recentlyItemBeans.addAll(list);

            // Every recent entry gets the same add and edit flags that catalogue entries receive
            // in httpGetServiceTree.
            for (int i = 0; i < recentlyItemBeans.size(); i++) {
                recentlyItemBeans.get(i).getMap().setAdd(true);
                recentlyItemBeans.get(i).getMap().setEdit(true);
            }

            recentlyAdapter.notifyDataSetChanged();
        } else {
            recentlyLinear.setVisibility(View.GONE);
        }

    }


    /**
     * 已经添加的应用
     */
    private void httpGetPersonalServiceList() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        PersonalServiceReq bean = new PersonalServiceReq();
        bean.setCustomerUserId(SPUtils.get("customer_user_id"));
        bean.setParkId(SPUtils.get("park_id"));
        bean.setUseType("3");
        bean.setAppVersion(AppUtils.getVersionName(getApplicationContext()));

        service.getPersonalServiceList(bean).enqueue(new MyCallback<Result<PersonalServiceResp>>(mContext) {
            @Override
            protected void onSuccess(Result<PersonalServiceResp> data) {

                if (data != null && data.getData() != null) {
                    PersonalServiceResp obj = data.getData();

                    // The server's limit replaces the default of 4 and is shown in the hint text
                    // below the chosen grid.
                    limimtNum = obj.getLimimtNum();
                    tipsTv.setText("以上应用展示在首页(最多" + limimtNum + "个)");
                    mPersonalServiceId = obj.getId();

                    List<PersonalServiceResp.Item> serviceList = obj.getServiceList();
                    if (serviceList != null) {
                        // Each returned item becomes a chosen entry with edit on and add off.
                        // These are the same flags onEventMainThread gives the entries it appends.
                        // Items are appended after any entries already in the list.
                        for (int i = 0; i < serviceList.size(); i++) {
                            PersonalServiceResp.Item item = serviceList.get(i);
                            ThreeLevelItemBean bean = new ThreeLevelItemBean();

                            bean.setId(item.getServiceId());
                            bean.setParentId(item.getParentId());

                            ApplicationSingleBean applicationSingleBean = new ApplicationSingleBean();
                            applicationSingleBean.setAppLogoUrl(item.getAppLogoUrl());
                            applicationSingleBean.setAppServiceUrl(item.getAppServiceUrl());
                            applicationSingleBean.setIsPerService("1");
                            applicationSingleBean.setServiceName(item.getServiceName());
                            applicationSingleBean.setAppH5Url(item.getAppH5Url());
                            applicationSingleBean.setIsAddAble("1");
                            applicationSingleBean.setEdit(true);
                            applicationSingleBean.setAdd(false);
                            bean.setMap(applicationSingleBean);
                            setItemBeans.add(bean);
                        }
                        setAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }

        });
    }


    //获取服务树
    private void httpGetServiceTree() {
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        ServiceTreeReq bean = new ServiceTreeReq();
        bean.setCustomerUserId(SPUtils.get("customer_user_id"));
        bean.setParkId(SPUtils.get("park_id"));
        bean.setAppVersion(AppUtils.getVersionName(this));
        bean.setUseType("3");
        service.getServiceTree_RefactorSet(bean).enqueue(new MyCallback<Result<List<OneLevelItemBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<OneLevelItemBean>> obj) {
                if (obj != null && obj.getData() != null) {
                    // Replaces the initial empty list that the scroll callback iterates; until
                    // this point that loop runs zero times.
                    arrayList = obj.getData();

                    if (arrayList != null) {
                        //动态添加布局和添加Tab
                        for (int i = 0; i < arrayList.size(); i++) {
                            // For each top-level group, a view is added to the container and to
                            // anchorList, and a tab with the group's service name is added to each
                            // tab bar. All four stay in the same index order.
                            OneLevelView view = new OneLevelView(ApplicationSetActivity.this);
                            view.setItemData(arrayList.get(i));
                            anchorList.add(view);
                            container.addView(view);
                            TabLayout.Tab tab = holderTabLayout.newTab().setText(arrayList.get(i).getMap().getServiceName());
                            holderTabLayout.addTab(tab);
                            TabLayout.Tab tab1 = realTabLayout.newTab().setText(arrayList.get(i).getMap().getServiceName());
                            realTabLayout.addTab(tab1);

                            //将三级应用标记为可添加、编辑状态
                            List<TwoLevelItemBean> children = arrayList.get(i).getChildren();
                            // Marks every third-level entry under each second-level group as
                            // addable and editable; second-level groups whose child list is null
                            // are skipped.
                            for (int j = 0; j < children.size(); j++) {
                                List<ThreeLevelItemBean> children2 = children.get(j).getChildren();
                                if (children2 != null) {
                                    for (int k = 0; k < children2.size(); k++) {
                                        children2.get(k).getMap().setAdd(true);
                                        children2.get(k).getMap().setEdit(true);
                                    }
                                }

                            }
                        }
                    }

                }


            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }

        });
    }

    //编辑应用改变

    private void httpChangePersonalService(String str) {
        // Sends the comma-joined ids together with the personal record id. On success it posts the
        // plain string event_refresh_workspace on the default bus before closing the page.
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        ChangePersonalServiceReq bean = new ChangePersonalServiceReq();
        bean.setCustomerUserId(SPUtils.get("customer_user_id"));
        bean.setParkId(SPUtils.get("park_id"));
        bean.setId(mPersonalServiceId);
        bean.setServiceIds(str);
        service.changePersonalService(bean).enqueue(new MyCallback<Result<ChangePersonalServiceResp>>(mContext) {
            @Override
            protected void onSuccess(Result<ChangePersonalServiceResp> data) {
                ToastUtils.show(mContext, "修改常用服务成功");
                //通知首页刷新应用
                EventBus.getDefault().post("event_refresh_workspace");
                finish();

            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }


    //设置滑动
    private void setScrollPos(int pos) {
        // Moves the indicator only when the group index changes, not on every scroll step. Passing
        // true also updates the selected tab text.
        if (lastPos != pos) {
            realTabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    @Override
    public void onEventMainThread(Object o) {
        // Handles only BaseEvent objects whose id is event_application_edit_refresh, and casts
        // their model to ThreeLevelItemBean.
        if (o instanceof BaseEvent) {
            BaseEvent event = (BaseEvent) o;
            if (TextUtils.equals(event.id, "event_application_edit_refresh")) {
                ThreeLevelItemBean model = (ThreeLevelItemBean) event.model;
                // Refuses the addition once the list already holds limimtNum entries; with a limit
                // of 4, a fifth entry is rejected.
                if (setItemBeans.size() >= limimtNum) {
                    ToastUtil.showToast(ApplicationSetActivity.this, "首页最多只能添加" + limimtNum + "个应用");
                    return;
                }
                // Duplicates are detected by id alone, so another entry with the same id is
                // rejected even if its other fields differ.
                for (int i = 0; i < setItemBeans.size(); i++) {
                    if (TextUtils.equals(setItemBeans.get(i).getId(), model.getId())) {
                        ToastUtil.showToast(ApplicationSetActivity.this, "不能重复添加应用");
                        return;
                    }

                }

                // The new bean copies the id, parent id and display fields into a fresh map
                // object, so the appended entry does not share the event's map. Edit is on and add
                // is off, as for entries loaded from the server.
                ThreeLevelItemBean bean = new ThreeLevelItemBean();
                bean.setParentId(model.getParentId());
                bean.setId(model.getId());

                ApplicationSingleBean applicationSingleBean = new ApplicationSingleBean();
                applicationSingleBean.setAppLogoUrl(model.getMap().getAppLogoUrl());
                applicationSingleBean.setAppServiceUrl(model.getMap().getAppServiceUrl());
                applicationSingleBean.setIsPerService(model.getMap().getIsPerService());
                applicationSingleBean.setServiceName(model.getMap().getServiceName());
                applicationSingleBean.setAppH5Url(model.getMap().getAppH5Url());
                applicationSingleBean.setIsAddAble(model.getMap().getIsAddAble());
                applicationSingleBean.setIsDevelop(model.getMap().getIsDevelop());

                applicationSingleBean.setEdit(true);
                applicationSingleBean.setAdd(false);
                bean.setMap(applicationSingleBean);

                setItemBeans.add(bean);
                setAdapter.notifyDataSetChanged();

            }
        }
    }
}
