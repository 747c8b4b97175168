/*
 * Lists the parks of one city in the recycler-view base fragment, using a vertical
 * LinearLayoutManager, 10 dp item spacing and ParkListAdapter over the base's mList. The city is
 * set through setCurrCityId and sent as the city code along with mPageIndex. initData loads the
 * first page immediately, and httpRequest, which the base calls for later loads, runs the same
 * request. Both callbacks stop the refresh spinner and clear the scroll listener's loading flag
 * before handling the result, so paging can be triggered again.
 */
package com.zd.zjsj.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvivia.lib_comgrids.bean.ParkInfoResp;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.zd.zjsj.adapter.MyBaseRvAdapter;
import com.zd.zjsj.adapter.ParkListAdapter;
import com.zd.zjsj.bean.ParkInfoReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseRecyclerViewFragment;

public class ParkListFragment extends BaseRecyclerViewFragment<ParkInfoResp.Item> {

    private String mCurrCityId;

    @Override
    protected MyBaseRvAdapter getAdapter() {
        return new ParkListAdapter(getContext(), mList);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The 10 dp spacing is converted to pixels for the current screen density.
        return new CommonItemDecoration(0, AppUtils.dp2px(getContext(), 10));
    }

    @Override
    protected void initData() {
        super.initData();
        httpGetParkInfoList();
    }

    @Override
    protected void httpRequest() {
        httpGetParkInfoList();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    private void httpGetParkInfoList(){
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ParkInfoReq req = new ParkInfoReq();
        req.setPageIndex(mPageIndex);
        req.setCityCode(mCurrCityId);
        service.getParkListByCity(req).enqueue(new MyCallback<Result<ParkInfoResp>>(getActivity()) {

            @Override
            protected void onSuccess(Result<ParkInfoResp> rst) {
                // Cleared before the null check, so a response without data does not leave the
                // list stuck in a loading state.
                srl.setRefreshing(false);
                mRecyclerViewOnScrollListener.setLoading(false);
                if (rst.getData() == null) return;
                if (rst.getData() == null) return;
                onHttpRequestListSuccess(rst.getData().getParkList());
            }

            @Override
            protected void onFail(String msg, int code) {
                srl.setRefreshing(false);
                mRecyclerViewOnScrollListener.setLoading(false);
                ToastUtils.show(getContext(), msg);
            }
        });
    }

    /**
     * The first request is sent from initData, so a city set here applies only to requests made
     * after this call.
     */
    public void setCurrCityId(String cityId){
        mCurrCityId = cityId;
    }
}
