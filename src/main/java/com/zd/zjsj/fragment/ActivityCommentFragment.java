/*
 * Shows the comments of one activity, with an input box for posting a new one. The activity id
 * comes from the "activityId" argument. Pages are fetched by httpGetHodCommentReplayList using the
 * shared page index and size. onHttpRequestListSuccess merges each page into mList, advances the
 * page index and detaches the scroll listener once the last page is in. Pull to refresh, a
 * successful post and the "event_refresh_activity_comment_list" string event all go through
 * onRefresh. onRefresh resets to page 0 and fetches again. Scrolling near the end triggers
 * onLoadMore, which fetches the next page.
 */
package com.zd.zjsj.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.HodCommentAdapter;
import com.zd.zjsj.bean.AddHodCommentReq;
import com.zd.zjsj.bean.HodCommentReq;
import com.zd.zjsj.bean.HodCommentResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.RecyclerViewOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityCommentFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewOnScrollListener.OnLoadMoreListener,
    View.OnClickListener {
  protected SwipeRefreshLayout srl;
  protected RecyclerView mRecyclerView;
  protected View vEmpty;

  protected HodCommentAdapter mAdapter;
  /**
   * The adapter shows this very list, so each change to it has to be followed by
   * notifyDataSetChanged.
   */
  private List<HodCommentResp.Item> mList = new ArrayList<>();
  protected RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;

  private TextView tvPublishComment;
  private EditText etComments;

  private String mActivityId;

  @Override protected void initView(View v) {
    srl = (SwipeRefreshLayout) v.findViewById(R.id.srl);
    srl.setColorSchemeResources(mRefreshColor);
    srl.setOnRefreshListener(this);
    mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
    vEmpty = v.findViewById(R.id.v_empty);

    etComments = (EditText) v.findViewById(R.id.et_comments);
    tvPublishComment = (TextView) v.findViewById(R.id.tv_publish_comment);
  }

  @Override protected void initData() {
    // initData relies on initView having run. initRecyclerView must come before the first request,
    // because both request callbacks use mAdapter and the scroll listener.
    mActivityId = getArguments().getString("activityId");

    tvPublishComment.setOnClickListener(this);

    initRecyclerView();

    srl.setRefreshing(true);
    httpGetHodCommentReplayList();
  }

  private void initRecyclerView() {
    mAdapter = new HodCommentAdapter(getContext(), mList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.addItemDecoration(
        new CommonItemDecoration(AppUtils.dp2px(getContext(), 10),
            AppUtils.dp2px(getContext(), 10)));

    // The scroll listener calls back onLoadMore. It is removed once the last page arrives and
    // attached again by resetList.
    mRecyclerViewOnScrollListener = new RecyclerViewOnScrollListener(this, srl);
    mRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
  }

  @Override public void onLoadMore() {
    // Marks a load in progress and shows the footer spinner. Both request callbacks clear the flag
    // again, whether the page loads or fails.
    mRecyclerViewOnScrollListener.setLoading(true);
    mAdapter.getLoadMoreViewHolder().showLoading();
    httpGetHodCommentReplayList();
  }

  @Override protected int getContentView() {
    return R.layout.fragment_hod_comment;
  }


  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_publish_comment:
        // The text is trimmed first, so input made only of spaces counts as empty and is refused
        // with a toast.
        if (etComments.getText().toString().trim().length() == 0) {
          ToastUtils.show(getContext(), "评论不允许为空");
        } else {
          httpAddHodComment();
        }
        break;
    }
  }

  @Override public void onRefresh() {
    srl.setRefreshing(true);
    resetList();
    httpGetHodCommentReplayList();
  }

  protected void resetList() {
    // Going back to page 0 makes the next response replace the list. The scroll listener is
    // attached again because reaching the last page removed it.
    mPageIndex = 0;
    mRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
  }

  private void httpGetHodCommentReplayList() {
    RequestService s = RetrofitFactory.getInstance(mContext).create(
        RequestService.class);

    HodCommentReq req = new HodCommentReq();
    req.setPageIndex(mPageIndex);
    req.setPageSize(mPageSize);
    // Each request names the stored user and this activity, along with the current page index and
    // size.
    req.setCustomerUserId(SPUtils.get("customer_user_id"));
    req.setActivityId(mActivityId);

    s.getHodCommentReplayList(req)
        .enqueue(new MyCallback<Result<HodCommentResp>>(getActivity()) {
          @Override
          protected void onSuccess(Result<HodCommentResp> t) {
            srl.setRefreshing(false);
            mRecyclerViewOnScrollListener.setLoading(false);
            if (t != null && t.getData() != null) {
              onHttpRequestListSuccess(t.getData().getData());
            }
          }

          @Override protected void onFail(String msg, int code) {
            srl.setRefreshing(false);
            mRecyclerViewOnScrollListener.setLoading(false);
            ToastUtils.show(getActivity(), msg);
          }
        });
  }

  /**
   * 处理Http请求成功回调List
   */
  protected void onHttpRequestListSuccess(List<HodCommentResp.Item> list) {
    srl.setRefreshing(false);

    // With a page size of 10, a first page of 10 items sets the index to 1 and keeps paging on. A
    // following page of 4 items sets it to 2, and since 4 < 10 the footer shows no more data and
    // the listener is removed.
    if (mPageIndex == 0) {
      // 如果是刷新操作，清空数组并添加之后的数据
      mList.clear();
      mAdapter.notifyDataSetChanged();

      // An empty first page shows the empty view, shows the footer without its no-more text and
      // stops further loading.
      if (list == null || list.isEmpty()) {
        mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
        mRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        vEmpty.setVisibility(View.VISIBLE);
      } else {

        vEmpty.setVisibility(View.GONE);

        mPageIndex++;
        mList.addAll(list);
        if (list.size() < mPageSize) {//数据已全部获取完毕
          mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
          mRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        } else {//数据没有全部获取完毕
          mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
        }
      }
    } else {
      // 如果是加载更多操作，在原先基础上扩展,提示上拉加载更多

      if (list == null || list.isEmpty()) {
        mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
        mRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
      } else {
        mPageIndex++;
        mList.addAll(list);
        if (list.size() < mPageSize) {//数据已全部获取完毕
          mAdapter.getLoadMoreViewHolder().showNoMoreData(true);
          mRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        } else {//数据没有全部获取完毕
          mAdapter.getLoadMoreViewHolder().showNoMoreData(false);
        }
      }
    }
    mAdapter.notifyDataSetChanged();
  }

  /**
   * 添加活动评论
   */
  private void
  httpAddHodComment() {
    RequestService s = RetrofitFactory.getInstance(mContext).create(
        RequestService.class);

    AddHodCommentReq req = new AddHodCommentReq();
    req.setActivityId(mActivityId);
    // The trimmed text is sent, matching the emptiness check done in onClick.
    req.setContent(etComments.getText().toString().trim());
    req.setCreatorId(SPUtils.get("customer_user_id"));
    s.addHodComment(req)
        .enqueue(new MyCallback<Result<Void>>(getContext()) {
          @Override protected void onSuccess(Result<Void> t) {
            // The box is cleared and the list reloads from page 0, so the new comment appears. The
            // keyboard is then closed through the input's window token.
            etComments.setText(null);
            onRefresh();
            ToastUtils.show(getContext(), "评论成功");
            //发表成功关闭软键盘
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(etComments.getWindowToken(),0);
          }

          @Override protected void onFail(String msg, int code) {
            // On failure the typed text is kept, so it can be sent again.
            ToastUtils.show(getContext(), msg);
          }
        });
  }

  @Override
  public void onEventMainThread(String event) {
    if ("event_refresh_activity_comment_list".equals(event)) {
      onRefresh();
    }
  }
}
