/*
 * Lists the people enrolled in one item, whose id arrives in the intent extra "id", using the
 * paged list, refresh layout and load-more footer of BaseListViewActivity. initData and the
 * httpRequest override both call httpGetHodPeople, which sends the current mPageIndex and
 * mPageSize. The success handler replaces the list on page 0 and appends on later pages. It
 * advances the page after each non-empty response and turns off load-more once a page comes back
 * empty or short.
 */
package com.zd.zjsj.activity;

import android.view.View;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.HodPeopleListAdapter;
import com.zd.zjsj.bean.EnrollPeopleReq;
import com.zd.zjsj.bean.EnrollPeopleResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseListViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @des: 报名人员
 */
public class HodPeopleListActivity extends BaseListViewActivity {

    /**
     * Backing list shared with the adapter; only the success handler changes it.
     */
    private List<EnrollPeopleResp.Item> mList = new ArrayList<>();
    private HodPeopleListAdapter mAdapter;
    private View vEmpty;
    private String mHodId;

    @Override
    protected void initTitle() {
        tvTitle.setText("报名人员");
    }

    @Override
    public void initView() {
        super.initView();
        vEmpty = findViewById( R.id.v_empty );
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hod_staff_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The id must be read before the first request, because the request sends it.
        mHodId = getIntent().getStringExtra( "id" );
        httpGetHodPeople();

    }

    @Override
    public void initList() {
        mAdapter = new HodPeopleListAdapter( mContext, mList );
        lv.setAdapter( mAdapter );
    }

    @Override
    public void httpRequest() {
        httpGetHodPeople();
    }

    //报名人员
    private void httpGetHodPeople(){
        RequestService service = RetrofitFactory.getInstance( this ).create( RequestService.class );
        EnrollPeopleReq req = new EnrollPeopleReq();
        req.setId( mHodId );
        req.setPageIndex( "" + mPageIndex );
        req.setPageSize( "" + mPageSize );
        service.getEnrollById( req ).enqueue( new MyCallback<Result<EnrollPeopleResp>>( mContext ){
            @Override
            protected void onSuccess( Result<EnrollPeopleResp> result ) {
                if (result == null) return;
                // Only the data payload is handed on to the paging logic.
                onHttpGetHodPeopleSuccess( result.getData( ) );
            }

            @Override
            protected void onFail( String message, int code ) {
                ToastUtils.show( mContext, message );
                srl.setRefreshing( false );
            }
        } );
    }

    //报名人员请求成功后逻辑处理
    private void onHttpGetHodPeopleSuccess(EnrollPeopleResp resp) {
        srl.setRefreshing( false );
        hideAllListBottomView();

        List<EnrollPeopleResp.Item> data = resp.getData( );
        // Page 0 replaces the list. An empty first page clears it, shows the empty view and
        // disables load-more.
        if ( mPageIndex == 0 ) {
            if (data == null || data.isEmpty()) {
                mList.clear( );
                mPullUpToLoad.showNoMoreData( false );
                mOnListViewScrollListener.setOnLoadMoreListener( null );
                vEmpty.setVisibility( View.VISIBLE );
            } else {
                vEmpty.setVisibility( View.GONE );
                mPageIndex += 1;
               mList.clear( );
                mList.addAll( data );
               mAdapter.notifyDataSetChanged( );
                // Example: with mPageSize 10 and 7 items returned, the no-more footer shows and no
                // further page is requested.
                if (mList.size( ) < mPageSize) { //没有更多数据
                    mPullUpToLoad.showNoMoreData( true );
                    mOnListViewScrollListener.setOnLoadMoreListener( null );
                }
            }
        } else {
            if (data == null || data.isEmpty()) {
                mPullUpToLoad.showNoMoreData( true );
                mOnListViewScrollListener.setOnLoadMoreListener( null );
            } else {
                mPageIndex += 1;
               mList.addAll( data );
               mAdapter.notifyDataSetChanged( );
                // Later pages are judged by the size of the page just received, not by the whole
                // list.
                if (data.size( ) < mPageSize) { //没有更多数据
                    mPullUpToLoad.showNoMoreData( true );
                    mOnListViewScrollListener.setOnLoadMoreListener( null );
                }
            }
        }

       mAdapter.notifyDataSetChanged( );
    }
}
