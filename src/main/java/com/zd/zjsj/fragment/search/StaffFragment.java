/*
 * Shows the contact (staff) results of a keyword search as a paged, pull-to-refresh list,
 * following the same flow as the service tab with a different search type and result branch.
 * resetList stores the keyword, empties the list and hides the header, then calls onRefresh, which
 * sets the page index to 0 before the base refresh. httpRequest posts a type-2 search and passes
 * the staff rows to the base list handling. The adapter is given the keyword before each batch so
 * the matched text is highlighted.
 */
package com.zd.zjsj.fragment.search;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.adapter.SearchStaffAdapter;
import com.zd.zjsj.bean.SearchAllReq;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.KeysMatchUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

import java.util.ArrayList;

public class StaffFragment extends BaseWrapListViewFragment<SearchAllResp.StaffSearchBean.DataBeanX> {


    /**
     * Held so resetList and the response callback can update the adapter's keyword; it stays null
     * until getAdapter creates it.
     */
    public SearchStaffAdapter staffAdapter;

    private LinearLayout serviceLinear;
    private TextView serviceTitleTv;

    /**
     * Empty at first; a keyword stored by resetList before initView is used when initView builds
     * the title.
     */
    private String searchKey="";
    private SearchAllActivity activity;
    @Override
    public SearchStaffAdapter getAdapter() {
        staffAdapter = new SearchStaffAdapter(getActivity(),mList);
        return staffAdapter;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // 获取Activity的数据：
        activity = (SearchAllActivity) getActivity();
        // The layout reuses the service ids for its header row and title, so the same ids serve
        // this contact list.
        serviceLinear = view.findViewById(R.id.serviceLinear);
        serviceTitleTv = view.findViewById(R.id.serviceTitleTv);
        // The keyword is followed by a fixed contacts suffix, and KeysMatchUtils highlights the
        // keyword inside that text.
        SpannableString spannableString = KeysMatchUtils.matcherSearchText(getActivity(), searchKey+" - 联系人", searchKey);
        serviceTitleTv.setText(spannableString);

    }

    @Override
    public void httpRequest() {

        RequestService requestService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SearchAllReq searchAllReq = new SearchAllReq();
        searchAllReq.setParkId(SPUtils.get("park_id"));
        searchAllReq.setKeyword(searchKey);
        // Same paging as the service tab, with 10 rows per page; search type 2 selects the query
        // whose rows are read from getStaffSearch.
        searchAllReq.setPageIndex(mPageIndex + "");
        searchAllReq.setPageSize("10");
        searchAllReq.setSearchType("2");

        requestService.geCompositeSearch(searchAllReq).enqueue(new MyCallback<Result<SearchAllResp>>(mContext) {
            @Override
            protected void onSuccess(Result<SearchAllResp> searchAllRespResult) {
                srl.setRefreshing(false);
                if (searchAllRespResult != null && searchAllRespResult.getData() != null) {
                    // The header hides only when page 0 comes back empty; an empty later page
                    // keeps it because earlier rows remain.
                    if(mPageIndex==0 && (searchAllRespResult.getData().getStaffSearch().getData() == null
                            || searchAllRespResult.getData().getStaffSearch().getData().isEmpty())){
                        serviceLinear.setVisibility(View.GONE);
                    }else{
                        serviceLinear.setVisibility(View.VISIBLE);
                    }
                    staffAdapter.setSearchKey(searchKey);
                    onHttpRequestListSuccess(searchAllRespResult.getData().getStaffSearch().getData());
                }
            }

            @Override
            protected void onFail(String message, int code) {
                srl.setRefreshing(false);
                ToastUtils.show(mContext, message);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 0 must be set before the base refresh so the first request and the empty-header
        // check both see it.
        mPageIndex = 0;
        super.onRefresh();
    }

    public void resetList(String searchKey){
        LogUtils.LogE("alexdev","StaffFragment:"+searchKey);
        this.searchKey = searchKey;
        // The activity is set only in initView, so this guard skips the title and list work until
        // the views exist.
        if(activity!=null){
            SpannableString spannableString = KeysMatchUtils.matcherSearchText(getActivity(), searchKey+" - 联系人", searchKey);
            serviceTitleTv.setText(spannableString);

            serviceLinear.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(new ArrayList<>());
            if(staffAdapter!=null){
                staffAdapter.setSearchKey(searchKey);
                staffAdapter.notifyDataSetChanged();
            }
            // Fetches the first page for the new keyword.
            onRefresh();
        }
    }


    @Override
    public int getContentView() {
        return R.layout.all_search_list;
    }

}
