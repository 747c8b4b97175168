/*
 * Builds the service home screen: a pull-to-refresh scroll view whose body is a list of service
 * groups, each shown as a titled four-column grid of service icons. initView binds the views,
 * sizes the top bar once layout is known, wires the scroll-driven title animations and creates the
 * group adapter. initData, pull-to-refresh and the workspace refresh event all end in
 * httpQueryMenu, which rebuilds the shared mServiceHotGridItemList and notifies the adapter. A
 * stored style flag, read at setup and again on the post_style event, shows or hides the
 * app-ordering entry.
 */
package com.zd.zjsj.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.bean.MainSerListResp;
import com.elvivia.lib_comgrids.bean.Sentence;
import com.elvivia.lib_comgrids.utils.AppUtils;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.elvivia.lib_comgrids.view.GridItemDecorationColumnPadding;
import com.elvivia.lib_comview.statusbarutil.StatusBarUtil;
import com.elvivia.lib_comview.utils.DensityUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.ApplicationSetActivity;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.adapter.ChildAdapter;
import com.zd.zjsj.adapter.ThreeLevelHomeAdapter;
import com.zd.zjsj.bean.MsgSerListResp;
import com.zd.zjsj.bean.ServiceTreeReq;
import com.zd.zjsj.bean.ThreeLevelItemBean;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.HomeScrollView;
import com.zd.zjsj.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务主页面
 */
public class ApplicationFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout srl;
    private HomeScrollView scrollView;
    private ImageView topImg;//顶部背景图
    private TextView titleTv;
    private View topView;//渐变
    private View titleDownView;
    private View topFixLinear;
    private NoScrollListView lv_hot_list;//服务热区
    private ImageView titleSearchImg;

    private ThreeLevelHomeAdapter commonAdapter;
    private GridItemDecorationColumnPadding itemDecoration1;
    private CommonItemDecoration itemDecoration2;
    private List<ThreeLevelItemBean> commonItemBeans = new ArrayList<>();
    private TextView tv_application_set;
    private List<MsgSerListResp.DataBean> mNoticesList;
    private List<Sentence> unReadList;

    private MyBaseAdapter mMyServiceHotAdapter;
    private List<MainSerListResp.DataBean.ChildrenBeanX> mServiceHotGridItemList = new ArrayList<>();
    /**
     * canAnimationIn and canAnimationOut are opposite latches that are always toggled together, so
     * exactly one is true. The hide animation therefore runs once when scrolling passes 60, and
     * the show animation runs once on the way back, instead of restarting on every scroll event.
     */
    private boolean canAnimationIn = false;
    private boolean canAnimationOut = true;
    /**
     * Selects which header layout controlTitleDownView applies and how the scroll listener
     * restyles the top bar.
     */
    private boolean hasTopImg = false;
    /**
     * Runs once after the top bar's first layout. It removes itself before changing the padding,
     * because setPadding triggers another layout pass that would otherwise add the status bar
     * height again. The new top padding is the status bar height plus 20 px.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            topFixLinear.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            int oldPaddingTop = topFixLinear.getPaddingTop();
            int newPaddingTop = StatusBarUtil.getStatusBarHeight(getActivity())+20;
            topFixLinear.setPadding(topFixLinear.getPaddingLeft(), newPaddingTop,
                    topFixLinear.getPaddingRight(), topFixLinear.getPaddingBottom());
            // Worked example of the height formula below: a bar measured at 120 px with an old
            // padding of 10 and a 60 px status bar (new padding 80) gives 120 - 10 + 80 = 190 px,
            // plus the 13 dp offset.
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // The gradient view is sized from the bar's measured height adjusted for the new top
            // padding, plus 13 dp so it extends slightly below the bar.
            layoutParams.height = topFixLinear.getMeasuredHeight() - oldPaddingTop + newPaddingTop
                    + DensityUtils.dip2px(getActivity(), 13);
            topView.setLayoutParams(layoutParams);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_application;
    }

    @Override
    protected void initView(View view) {
        itemDecoration1 = new GridItemDecorationColumnPadding(getActivity(), 1);
        itemDecoration2 = new CommonItemDecoration(AppUtils.dp2px(mContext, 10), 0);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setColorSchemeResources(mRefreshColor);
        srl.setOnRefreshListener(this);
        scrollView = (HomeScrollView) view.findViewById(R.id.scrollView);
        topImg = (ImageView) view.findViewById(R.id.topImg);
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        topView = (View) view.findViewById(R.id.topView);
        titleDownView = (View) view.findViewById(R.id.titleDownView);
        topFixLinear = (View) view.findViewById(R.id.topFixLinear);
        lv_hot_list = (NoScrollListView) view.findViewById(R.id.lv_hot_list);
        titleSearchImg= (ImageView) view.findViewById(R.id.titleSearchImg);
        tv_application_set = (TextView) view.findViewById(R.id.tv_application_set);
        // A style_int of "1" shows the app-ordering entry and "2" hides it; any other stored value
        // leaves the visibility set by the layout.
        if (SPUtils.get("style_int").equals("1")) {
            tv_application_set.setVisibility(View.VISIBLE);
        } else if (SPUtils.get("style_int").equals("2")) {
            tv_application_set.setVisibility(View.GONE);
        }
        // The listener is registered here, before any layout has run, so the bar height it reads
        // in onGlobalLayout is a real measured value.
        topFixLinear.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        controlTitleDownView();
        initListener();
        initHotServiceAdapter();
    }

    @Override
    protected void initData() {
        httpQueryMenu();
    }

    private void controlTitleDownView(){
        if(hasTopImg){
            topImg.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
            titleDownView.setVisibility(View.GONE);
            topFixLinear.setBackground(getResources().getDrawable(R.drawable.server_top_bg1));
            // The one-second delay gives the header image and the bar time to be measured; if the
            // image still reports height 0, the anchors are left unset. With a 600 px image and a
            // 150 px bar, the anchors become 600 / 1.5 - 150 = 250 and 600 - 150 = 450.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int paddingTop = topImg.getMeasuredHeight();
                    int titleBarHeight = topFixLinear.getMeasuredHeight();
                    if (paddingTop == 0) {
                        return;
                    }
                    scrollView.setAnchorPosition((int) (paddingTop / 1.5f) - titleBarHeight,
                            paddingTop - titleBarHeight);

                }
            }, 1000);
        }else{
            topImg.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
            titleDownView.setVisibility(View.VISIBLE);
            topFixLinear.setBackground(getResources().getDrawable(R.drawable.server_top_bg1));
        }
        // In the header-image layout the listener only resets the bar background. Otherwise it
        // slides titleDownView up by its own measured height once scrolling passes 60 px, and back
        // down at 60 or less.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(hasTopImg){
                    if (scrollY >= 16 && scrollY <= 255) {
                        String color = Integer.toHexString(scrollY) + "0B7AFF";
                    }
                    topFixLinear.setBackground(getResources().getDrawable(R.drawable.server_top_bg1));
                }else{
                    // Example: scrolling from 0 to 80 hides the strip once; scrolling on to 200
                    // does nothing, because canAnimationOut is now false; returning to 40 plays
                    // the show animation.
                    if (scrollY > 60) {
                        if (canAnimationOut) {
                            canAnimationOut = false;
                            canAnimationIn = true;
                            ObjectAnimator oa = ObjectAnimator.ofFloat(titleDownView, "translationY", 0, -titleDownView.getMeasuredHeight());
                            oa.setDuration(200);
                            oa.setInterpolator(new AccelerateInterpolator());
                            oa.start();
                        }
                    } else {
                        if (canAnimationIn) {
                            canAnimationIn = false;
                            canAnimationOut = true;
                            ObjectAnimator oa = ObjectAnimator.ofFloat(titleDownView, "translationY", -titleDownView.getMeasuredHeight(), 0);
                            oa.setDuration(200);
                            oa.setInterpolator(new DecelerateInterpolator());
                            oa.start();
                        }
                    }
                }
            }
        });
    }

    private void initListener(){
        titleSearchImg.setOnClickListener(this);
        topImg.setOnClickListener(this);
        tv_application_set.setOnClickListener(this);
    }

    private void initHotServiceAdapter() {
        // Each list row is one service group: its title comes from the group's service name, and
        // its children fill a four-column grid backed by a new ChildAdapter created on every bind.
        mMyServiceHotAdapter = new MyBaseAdapter<MainSerListResp.DataBean.ChildrenBeanX>(getActivity(), mServiceHotGridItemList, R.layout.item_service_hot_com_grid) {
            @Override
            protected void convert(ViewHolder holder, MainSerListResp.DataBean.ChildrenBeanX s) {
                LinearLayout serviceLinear = (LinearLayout) holder.getView(R.id.serviceLinear);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(s.getServiceName());
                RecyclerView rv_hot_service = (RecyclerView) holder.getView(R.id.rv_hot_service);
                LinearLayout ll_park = (LinearLayout) holder.getView(R.id.ll_park);
                LinearLayout ll_more_park = (LinearLayout) holder.getView(R.id.ll_more_park);
                RecyclerView rv_park = (RecyclerView) holder.getView(R.id.rv_park);
                serviceLinear.setVisibility(View.GONE);
                ll_park.setVisibility(View.GONE);
                serviceLinear.setVisibility(View.VISIBLE);
                final List<MainSerListResp.DataBean.ChildrenBeanX.ChildrenBean> myServiceList = s.getChildren();
                // The anonymous subclass rebinds the title and icon from each child's map after
                // the base binding. The Glide load is skipped when the logo URL is empty.
                ChildAdapter childAdapter = new ChildAdapter(mContext, myServiceList, 1,"") {

                    @Override
                    public void onBindViewHolder(ChildViewHolder holder, final int position) {
                        super.onBindViewHolder(holder, position);
                        holder.tv_title.setText(myServiceList.get(position).getMap().getServiceName());
                        if (!TextUtils.isEmpty(myServiceList.get(position).getMap().getAppLogoUrl()))
                            Glide.with(mContext).load(myServiceList.get(position).getMap().getAppLogoUrl()).into(holder.iv_icon);
                        // The click handler uses the captured final position and opens the child
                        // through AllService, passing its app service URL, its name and its H5
                        // URL.
                        holder.ll_hot_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AllService allService = new AllService(mContext);
                                allService.toNextPageByAppUrl(1, myServiceList.get(position).getMap().getAppServiceUrl(), myServiceList.get(position).getMap().getServiceName(),myServiceList.get(position).getMap().getAppH5Url());

                            }
                        });

                    }
                };
                rv_hot_service.setLayoutManager(new GridLayoutManager(mContext, 4));
                rv_hot_service.setAdapter(childAdapter);
            }
        };
        lv_hot_list.setAdapter(mMyServiceHotAdapter);
    }

    private void httpQueryMenu() {
        // Requests the service tree for the stored customer user and park, the running app version
        // and use type "3".
        RequestService  mRequestService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ServiceTreeReq req = new ServiceTreeReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        req.setAppVersion(AppUtils.getVersionName(getActivity()));
        req.setUseType("3");
        mRequestService.getServiceTree_Refactor(req).enqueue(new MyCallback<Result<List<MainSerListResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<MainSerListResp.DataBean>>  listResult) {
                // The refresh spinner stops on every outcome. When the result or its data is null,
                // the previous rows stay on screen, because the list is cleared only after this
                // check.
                srl.setRefreshing(false);
                if (listResult == null || listResult.getData() == null) {
                    return;
                }
                // Flattens two levels: every child of every top-level group becomes a row named
                // after that child's map service name and carrying that child's own children. Rows
                // whose child list is null or empty are dropped. Example: groups with 3 and 2
                // children, one of them with an empty list, yield 4 rows.
                mServiceHotGridItemList.clear();
                for (int i = 0; i < listResult.getData().size(); i++) {
                    for (int j = 0; j < listResult.getData().get(i).getChildren().size(); j++) {
                        MainSerListResp.DataBean.ChildrenBeanX  childrenBeanX = new MainSerListResp.DataBean.ChildrenBeanX();
                        childrenBeanX.setServiceName(listResult.getData().get(i).getChildren().get(j).getMap().getServiceName());
                        childrenBeanX.setChildren(listResult.getData().get(i).getChildren().get(j).getChildren());
                        if (listResult.getData().get(i).getChildren().get(j).getChildren() != null && listResult.getData().get(i).getChildren().get(j).getChildren().size() > 0) {
                            mServiceHotGridItemList.add(childrenBeanX);
                        }
                    }
                }
                mMyServiceHotAdapter.notifyDataSetChanged();

            }

            @Override
            protected void onFail(String msg, int code) {
                // On failure the spinner stops and the server message is shown as a toast; the
                // rows are left as they were.
                srl.setRefreshing(false);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search icon and the ordering entry have cases here; the search screen is
        // started with onlyStaff set to false.
        Intent mIntent;
        switch (v.getId()) {
            case R.id.titleSearchImg://搜索
                mIntent = new Intent(getActivity(), SearchAllActivity.class);
                mIntent.putExtra("onlyStaff", false);
                startActivity(mIntent);
                break;
            case R.id.tv_application_set://应用排序
                startActivity(new Intent(getActivity(), ApplicationSetActivity.class));
                break;
        }
    }

    /**
     * Both pull-to-refresh and the workspace refresh event come through here and reload the menu
     * via initData.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Handles string events on the main thread. "event_refresh_workspace" reloads the menu,
     * "post_style" reapplies the same style_int visibility rule used in initView, and any other
     * string is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String id) {
        if ("event_refresh_workspace".equals(id)) {
            onRefresh();
        }else if ("post_style".equals(id)) {
            if (SPUtils.get("style_int").equals("1")) {
                tv_application_set.setVisibility(View.VISIBLE);
            } else if (SPUtils.get("style_int").equals("2")) {
                tv_application_set.setVisibility(View.GONE);
            }
        }
    }
}
