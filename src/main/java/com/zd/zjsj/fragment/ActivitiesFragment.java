/*
 * Shows a paged list of park activities on top of BaseWrapListViewFragment, which owns mList, the
 * paging fields and the pull-to-refresh view srl. httpRequest builds one page request from
 * mPageIndex, mPageSize, the stored park id and a fixed activity type. It hands the returned items
 * to the base's onHttpRequestListSuccess, which fills the list that ActivitiesAdapter reads. A
 * matching refresh event on the bus starts loading again through the base's onRefresh.
 */
package com.zd.zjsj.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.PublishHodActivity;
import com.zd.zjsj.adapter.ActivitiesAdapter;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityListResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.BaseWrapListViewFragment;

public class ActivitiesFragment
    extends BaseWrapListViewFragment<ParkActivityListResp.Item>
    implements View.OnClickListener{

  private ImageView ivPublishActivity;

  @Override
  public int getContentView() {
    return R.layout.fragment_activity;
  }

  @Override
  public void initList() {
    super.initList();
    // The divider is switched off only after the base list setup has run.
    setDivider(false);
  }

  @Override
  public MyBaseAdapter getAdapter() {
    // The adapter reads the base's mList directly, so items the base adds there show up without
    // passing a new list.
    return new ActivitiesAdapter(mContext, mList, 2);
  }

  @Override protected void initView(View v) {
    super.initView(v);
    // 初始化
    initListener();
  }
  @Override public void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
    }
  }

  /** 点击扩散动画 */
  private void startWithAnimate() {
    // Both axes go from 1.0 to 0.5 and back to 1.0 over 300 ms and play together, so the image
    // shrinks to half size and returns.
    ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(
        ivPublishActivity, "scaleX", 1.0f, 0.5f, 1.0f);
    ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(
        ivPublishActivity, "scaleY", 1.0f, 0.5f, 1.0f);

    animatorScaleX.setDuration(300);
    animatorScaleY.setDuration(300);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animatorScaleX, animatorScaleY);
    // The publish screen opens only when the animation ends, so the whole press effect is seen
    // before the screen changes.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        //跳转
        startActivity(new Intent(getActivity(), PublishHodActivity.class));
      }
    });
    animatorSet.start();
  }

  @Override public void httpRequest() {
    RequestService s = RetrofitFactory.getInstance(mContext).create(
        RequestService.class);
    ParkActivityListReq req = new ParkActivityListReq();
    req.setPageIndex(mPageIndex);
    req.setPageSize(mPageSize);
    // The park id is read from shared preferences, so the list covers the park whose id is stored
    // there.
    req.setParkId(SPUtils.get("park_id"));
    req.setActivityType("1");
    s.getParkActivityList(req).enqueue(
        new MyCallback<Result<ParkActivityListResp>>(getActivity()) {
          @Override
          protected void onSuccess(Result<ParkActivityListResp> t) {
            // Both callbacks stop the refresh spinner; a null result or null data leaves the list
            // as it was.
            srl.setRefreshing(false);
            if (t != null && t.getData() != null) {
              onHttpRequestListSuccess(t.getData().getData());
            }
          }

          @Override protected void onFail(String msg, int code) {
            srl.setRefreshing(false);
            ToastUtils.show(getActivity(), msg);
          }
        });
  }

  private void initListener() {
  }

  @Override
  public void onEventMainThread(Object event) {
    // An "event_park_activities_refresh" BaseEvent reloads the list from the first page.
    if (event instanceof BaseEvent && "event_park_activities_refresh".equals(((BaseEvent) event).id)) {
      onRefresh();
    }
  }
}
