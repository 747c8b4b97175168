/*
 * Shows a combined search result page with three sections (services, staff, news), each capped at
 * four rows, plus an empty-state view and pull-to-refresh. initView hides every section and
 * connects each NoScrollListView to an adapter built over a list field owned here. httpGetAll
 * sends one composite search, and its callback refills those lists in place and toggles section
 * and "more" visibility. SearchAllActivity pushes new keywords through resetList, which clears the
 * lists and requests again. The "more" links ask the activity to switch tab.
 */
package com.zd.zjsj.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.adapter.SearchNewsAdapter;
import com.zd.zjsj.adapter.SearchServicesAdapter;
import com.zd.zjsj.adapter.SearchStaffAdapter;
import com.zd.zjsj.bean.SearchAllReq;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.KeysMatchUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registered as the SwipeRefreshLayout listener in initData, so a pull-down calls onRefresh and
 * reloads everything.
 */
public class AllSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are assigned by AllSearchFragment$$ViewBinder and set back to null by its
     * unbinder.
     */
    @BindView(R.id.serviceTitleTv)
    TextView serviceTitleTv;
    @BindView(R.id.serviceMoreTv)
    TextView serviceMoreTv;
    @BindView(R.id.serviceTitleLinear)
    LinearLayout serviceTitleLinear;
    @BindView(R.id.serviceLv)
    NoScrollListView serviceLv;
    @BindView(R.id.serviceLinear)
    LinearLayout serviceLinear;
    @BindView(R.id.staffTitleTv)
    TextView staffTitleTv;
    @BindView(R.id.staffMoreTv)
    TextView staffMoreTv;
    @BindView(R.id.staffTitleLinear)
    LinearLayout staffTitleLinear;
    @BindView(R.id.staffLv)
    NoScrollListView staffLv;
    @BindView(R.id.staffLinear)
    LinearLayout staffLinear;
    @BindView(R.id.newsTitleTv)
    TextView newsTitleTv;
    @BindView(R.id.newsMoreTv)
    TextView newsMoreTv;
    @BindView(R.id.newsTitleLinear)
    LinearLayout newsTitleLinear;
    @BindView(R.id.newsLv)
    NoScrollListView newsLv;
    @BindView(R.id.newsLinear)
    LinearLayout newsLinear;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.v_empty)
    LinearLayout vEmpty;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.container)
    LinearLayout container;


    //搜索关键词
    private String searchKey = "";
    /**
     * The adapters are constructed with these exact list instances. The lists are therefore
     * cleared and refilled in place, never reassigned.
     */
    List<SearchAllResp.ServiceSearchBean.DataBean> serviceList = new ArrayList<>();
    List<SearchAllResp.StaffSearchBean.DataBeanX> staffList = new ArrayList<>();
    List<SearchAllResp.NewsSearchBean.DataBean> newsList = new ArrayList<>();

    /**
     * Created in initView; until then they are null.
     */
    SearchServicesAdapter serviceAdapter;
    SearchStaffAdapter staffAdapter;
    SearchNewsAdapter newsAdapter;

    /**
     * Assigned in initView together with the adapters. resetList and onViewClicked use it as their
     * readiness check.
     */
    private SearchAllActivity activity;

    @Override
    protected int getContentView() {
        return R.layout.fragment_search_all;
    }


    @Override
    protected void initView(View view) {
        activity = (SearchAllActivity) getActivity();
        // Every section and "more" link starts hidden, so nothing shows until a response decides.
        serviceLinear.setVisibility(View.GONE);
        staffLinear.setVisibility(View.GONE);
        newsLinear.setVisibility(View.GONE);
        serviceMoreTv.setVisibility(View.GONE);
        staffMoreTv.setVisibility(View.GONE);
        newsMoreTv.setVisibility(View.GONE);

        // The lists are cleared before new adapters are built, so a recreated view starts empty
        // even if this fragment instance kept rows from an earlier one.
        serviceList.clear();
        serviceAdapter = new SearchServicesAdapter( getContext(), serviceList);
        serviceLv.setAdapter(serviceAdapter);

        staffList.clear();
        staffAdapter = new SearchStaffAdapter(getContext(), staffList);
        staffLv.setAdapter(staffAdapter);

        newsList.clear();
        newsAdapter = new SearchNewsAdapter(getContext(), newsList);
        newsLv.setAdapter(newsAdapter);
    }

    @Override
    protected void initData() {
        // mRefreshColor comes from BaseFragment. The first load is triggered directly through
        // onRefresh, with showLoading as the indicator rather than the refresh spinner.
        srl.setColorSchemeResources(mRefreshColor);
        srl.setOnRefreshListener(this);
        //获取数据
        onRefresh();
    }

    @Override
    public void onRefresh() {
        httpGetAll();
    }

    private void httpGetAll() {
        // Each request asks for page 0 with page size 10 and search type 0, using the current
        // searchKey (the empty string until resetList sets one) and the park id from SPUtils. Both
        // callbacks hide the loading indicator and stop the spinner.
        showLoading();
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SearchAllReq req = new SearchAllReq();
        req.setParkId(SPUtils.get("park_id"));
        req.setKeyword(searchKey);
        req.setPageIndex("0");
        req.setPageSize("10");
        req.setSearchType("0");

        service.geCompositeSearch(req).enqueue(new MyCallback<Result<SearchAllResp>>(mContext) {
            @Override
            protected void onSuccess(Result<SearchAllResp> result) {
                hideLoading();
                srl.setRefreshing(false);
                // If result or its data is null, nothing changes: the lists, section visibility
                // and empty view keep their previous state.
                if (result != null && result.getData() != null) {
                    List<SearchAllResp.ServiceSearchBean.DataBean> dataList = result.getData().getServiceSearch().getData();
                    List<SearchAllResp.StaffSearchBean.DataBeanX> dataList1 = result.getData().getStaffSearch().getData();
                    List<SearchAllResp.NewsSearchBean.DataBean> dataList2 = result.getData().getNewsSearch().getData();

                    /*服务列表*/
                    serviceList.clear();
                    // serviceList was just cleared, so a null or empty result hides the whole
                    // section and leaves the list empty.
                    if (dataList == null || dataList.size() == 0) {
                        serviceLinear.setVisibility(View.GONE);

                    } else {
                        serviceLinear.setVisibility(View.VISIBLE);
                        // At most four rows are shown. For example, 7 results copy subList(0, 4)
                        // and show "more"; exactly 4 results copy all of them and hide "more".
                        if (dataList.size() > 4) {
                            serviceMoreTv.setVisibility(View.VISIBLE);
                            serviceList.addAll(dataList.subList(0, 4));
                        } else {
                            serviceMoreTv.setVisibility(View.GONE);
                            serviceList.addAll(dataList);
                        }
                        // The title text is searchKey + " - " + section label, passed with the key
                        // to KeysMatchUtils.matcherSearchText.
                        SpannableString titlestr = KeysMatchUtils.matcherSearchText(getActivity(), searchKey + " - " + "服务", searchKey);
                        serviceTitleTv.setText(titlestr);
                    }
                    // The adapter gets the key and is notified in every branch, so an emptied list
                    // is also redrawn.
                    serviceAdapter.setSearchKey(searchKey);
                    serviceAdapter.notifyDataSetChanged();

                    /*联系人列表*/
                    staffList.clear();
                    // The same rules as the services section apply: hide when null or empty, and
                    // show four rows plus "more" when there are more than four.
                    if (dataList1 == null || dataList1.size() == 0) {
                        staffLinear.setVisibility(View.GONE);
                    } else {
                        staffLinear.setVisibility(View.VISIBLE);
                        if (dataList1.size() > 4) {
                            staffMoreTv.setVisibility(View.VISIBLE);
                            staffList.addAll(dataList1.subList(0, 4));
                        } else {
                            staffMoreTv.setVisibility(View.GONE);
                            staffList.addAll(dataList1);
                        }
                        SpannableString titlestr = KeysMatchUtils.matcherSearchText(getActivity(), searchKey + " - " + "联系人", searchKey);
                        staffTitleTv.setText(titlestr);
                    }
                    staffAdapter.setSearchKey(searchKey);
                    staffAdapter.notifyDataSetChanged();

                    /*资讯列表*/
                    newsList.clear();
                    // The news section applies the same four-row cap and "more" rule.
                    if (dataList2 == null || dataList2.size() == 0) {
                        newsLinear.setVisibility(View.GONE);
                    } else {
                        newsLinear.setVisibility(View.VISIBLE);
                        if (dataList2.size() > 4) {
                            newsMoreTv.setVisibility(View.VISIBLE);
                            newsList.addAll(dataList2.subList(0, 4));
                        } else {
                            newsMoreTv.setVisibility(View.GONE);
                            newsList.addAll(dataList2);
                        }
                        SpannableString titlestr = KeysMatchUtils.matcherSearchText(getActivity(), searchKey + " - " + "资讯", searchKey);
                        newsTitleTv.setText(titlestr);
                    }
                    newsAdapter.setSearchKey(searchKey);
                    newsAdapter.notifyDataSetChanged();

                    // The empty view is decided only after all three lists are refilled. One
                    // non-empty section is enough to hide it.
                    if (serviceList.isEmpty() && staffList.isEmpty() && newsList.isEmpty()) {
                        vEmpty.setVisibility(View.VISIBLE);
                    } else {
                        vEmpty.setVisibility(View.GONE);
                    }
                }

            }

            // On failure the lists and visibility stay as they were, and the message is shown as a
            // toast.
            @Override
            protected void onFail(String message, int code) {
                hideLoading();
                srl.setRefreshing(false);
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * The key is stored even before the view exists, so the next onRefresh searches with it. The
     * rest runs only after initView has set activity, which is also when the adapters exist.
     * Clearing and notifying first removes old rows while the new request runs.
     */
    public void resetList(String searchKey) {
        this.searchKey = searchKey;
        if (activity != null) {
            serviceList.clear();
            serviceAdapter.notifyDataSetChanged();
            staffList.clear();
            staffAdapter.notifyDataSetChanged();
            newsList.clear();
            newsAdapter.notifyDataSetChanged();
            onRefresh();
        }
    }

    @OnClick({R.id.serviceMoreTv, R.id.staffMoreTv, R.id.newsMoreTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serviceMoreTv:  //更多服务
                if (activity != null) {
                    activity.changeTab(1);
                }
                break;
            case R.id.staffMoreTv: //更多员工
                if (activity != null) {
                    activity.changeTab(2);
                }
                break;
            case R.id.newsMoreTv: //更多资讯
                if (activity != null) {
                    activity.changeTab(3);
                }
                break;
        }
    }
}
