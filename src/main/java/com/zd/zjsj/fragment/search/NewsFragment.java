/*
 * Shows paged news results for one search keyword in a list provided by BaseWrapListViewFragment.
 * The inherited state mList, mPageIndex and srl is shared with the base class. This class supplies
 * the adapter over mList, builds the request for the current page in httpRequest and passes the
 * returned news list to onHttpRequestListSuccess. A header holding the keyword title sits above
 * the list and is hidden when the first page comes back empty. The host activity changes the
 * keyword through resetList, which clears the list and refreshes from page 0.
 */
package com.zd.zjsj.fragment.search;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.SearchAllActivity;
import com.zd.zjsj.adapter.SearchNewsAdapter;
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

/**
 * @Description 资讯列表查询
 */
public class NewsFragment extends BaseWrapListViewFragment<SearchAllResp.NewsSearchBean.DataBean> {


    private LinearLayout serviceLinear;
    private TextView serviceTitleTv;
    public SearchNewsAdapter newsAdapter;

    //搜索关键词
    private String searchKey = "";
    private SearchAllActivity activity;


    /**
     * The new adapter is kept in newsAdapter so that httpRequest and resetList can give it the
     * search key. It is built over the inherited mList.
     */
    @Override
    public SearchNewsAdapter getAdapter() {
        newsAdapter = new SearchNewsAdapter( getActivity(), mList);
        return newsAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.LogE("missmo", "onresume...");
    }

    @Override
    protected void initView(View view) {
        // The header views are looked up by id in all_search_list. The title uses the current
        // searchKey, which is the empty string unless resetList ran earlier.
        super.initView(view);
        activity = (SearchAllActivity) getActivity();
        serviceLinear = (LinearLayout) view.findViewById(R.id.serviceLinear);
        serviceTitleTv = (TextView) view.findViewById(R.id.serviceTitleTv);
        SpannableString titlestr = KeysMatchUtils.matcherSearchText(getActivity(), searchKey + " - " + "新闻", searchKey);
        serviceTitleTv.setText(titlestr);
    }

    @Override
    public void httpRequest() {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SearchAllReq req = new SearchAllReq();
        req.setParkId(SPUtils.get("park_id"));
        req.setKeyword(searchKey);
        // The page number comes from the inherited mPageIndex, and search type 3 selects the news
        // search.
        req.setPageIndex(mPageIndex + "");
        req.setPageSize("10");
        req.setSearchType("3");

        service.geCompositeSearch(req).enqueue(new MyCallback<Result<SearchAllResp>>(mContext) {
            @Override
            protected void onSuccess(Result<SearchAllResp> result) {
                srl.setRefreshing(false);
                if (result != null && result.getData() != null) {
                    // Only a first-page response decides the header from its content: empty or
                    // null hides it, anything else shows it. Later pages always show it.
                    if (mPageIndex == 0) {
                        if (result.getData().getNewsSearch().getData() == null || result.getData().getNewsSearch().getData().isEmpty()) {
                            serviceLinear.setVisibility(View.GONE);
                        } else {
                            serviceLinear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        serviceLinear.setVisibility(View.VISIBLE);
                    }
                    newsAdapter.setSearchKey(searchKey);
                    // The returned list, possibly null, is handed to the base class, which manages
                    // mList and paging.
                    onHttpRequestListSuccess(result.getData().getNewsSearch().getData());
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
        // The page is reset before delegating, so any request this refresh triggers asks for page
        // 0 and takes the first-page header branch.
        mPageIndex = 0;
        super.onRefresh();
    }

    @Override
    public int getContentView() {
        return R.layout.all_search_list;
    }


    public void resetList(String searchKey) {
        LogUtils.LogE("missmo", "NewsFragment:" + searchKey);
        this.searchKey = searchKey;
        // activity is set in initView together with serviceTitleTv and serviceLinear. Before then
        // only the key is stored; afterwards the title is rebuilt, the header is hidden and the
        // list is emptied before a fresh page-0 load.
        if (activity != null) {
            SpannableString titlestr = KeysMatchUtils.matcherSearchText(getActivity(), searchKey + " - " + "新闻", searchKey);
            serviceTitleTv.setText(titlestr);
            serviceLinear.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(new ArrayList<SearchAllResp.NewsSearchBean.DataBean>());
            if (newsAdapter != null) {
                newsAdapter.setSearchKey(searchKey);
                newsAdapter.notifyDataSetChanged();
            }
            onRefresh();
        }
    }
}
