/*
 * Binds PayActivity's twenty-one view fields to views found by resource id, and later clears them
 * again. bind looks up each required view in the source, casts it to the field's declared type and
 * assigns it to the target. It then returns the InnerUnbinder from createUnbinder, which holds the
 * target. The first unbind call sets every one of those fields back to null and drops the target,
 * and any later call throws.
 */
package com.zd.zjsj.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zd.zjsj.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fetches the view for the id, and castView
   * converts it to the field's type through its generic return. The quoted field name is the
   * description these calls use when a step fails.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is returned only after all twenty-one fields are
    // set, so a lookup that throws leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup; it only carries each result from
    // findRequiredView to the matching castView.
    View view;
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    view = finder.findRequiredView(source, R.id.ll_wxpay, "field 'll_wxpay'");
    target.ll_wxpay = finder.castView(view, R.id.ll_wxpay, "field 'll_wxpay'");
    view = finder.findRequiredView(source, R.id.ll_yunpay, "field 'll_yunpay'");
    target.ll_yunpay = finder.castView(view, R.id.ll_yunpay, "field 'll_yunpay'");
    view = finder.findRequiredView(source, R.id.tv_pay_num1, "field 'tvPayNum1'");
    target.tvPayNum1 = finder.castView(view, R.id.tv_pay_num1, "field 'tvPayNum1'");
    view = finder.findRequiredView(source, R.id.ll_pay_page, "field 'llPayPage'");
    target.llPayPage = finder.castView(view, R.id.ll_pay_page, "field 'llPayPage'");
    view = finder.findRequiredView(source, R.id.ll_no_pay_page, "field 'llNoPayPage'");
    target.llNoPayPage = finder.castView(view, R.id.ll_no_pay_page, "field 'llNoPayPage'");
    view = finder.findRequiredView(source, R.id.ll_pay_jump_page, "field 'llPayJumpPage'");
    target.llPayJumpPage = finder.castView(view, R.id.ll_pay_jump_page, "field 'llPayJumpPage'");
    view = finder.findRequiredView(source, R.id.iv_pay_pic, "field 'ivPayPic'");
    target.ivPayPic = finder.castView(view, R.id.iv_pay_pic, "field 'ivPayPic'");
    view = finder.findRequiredView(source, R.id.ll_pay_confirm_page, "field 'llPayConfirmPage'");
    target.llPayConfirmPage = finder.castView(view, R.id.ll_pay_confirm_page, "field 'llPayConfirmPage'");
    view = finder.findRequiredView(source, R.id.tv_pay_num2, "field 'tvPayNum2'");
    target.tvPayNum2 = finder.castView(view, R.id.tv_pay_num2, "field 'tvPayNum2'");
    view = finder.findRequiredView(source, R.id.ll_pay_success_page, "field 'llPaySuccessPage'");
    target.llPaySuccessPage = finder.castView(view, R.id.ll_pay_success_page, "field 'llPaySuccessPage'");
    view = finder.findRequiredView(source, R.id.ll_pay_fail_page, "field 'llPayFailPage'");
    target.llPayFailPage = finder.castView(view, R.id.ll_pay_fail_page, "field 'llPayFailPage'");
    view = finder.findRequiredView(source, R.id.rl_pay_transition_root, "field 'rlPayTransitionRoot'");
    target.rlPayTransitionRoot = finder.castView(view, R.id.rl_pay_transition_root, "field 'rlPayTransitionRoot'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_whait_tips, "field 'tvWhaitTips'");
    target.tvWhaitTips = finder.castView(view, R.id.tv_whait_tips, "field 'tvWhaitTips'");
    view = finder.findRequiredView(source, R.id.tv_pay_lave_time, "field 'tvPayLaveTime'");
    target.tvPayLaveTime = finder.castView(view, R.id.tv_pay_lave_time, "field 'tvPayLaveTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay'");
    target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'");
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome'");
    target.tvGoHome = finder.castView(view, R.id.tv_go_home, "field 'tvGoHome'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, whose unbind(T) can clear
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A static nested class, so it holds no reference to the binder; its only link to the activity
   * is the target field.
   */
  protected static class InnerUnbinder<T extends PayActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first call target is null, so another call fails
      // here instead of touching the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, so the activity no longer refers to the
     * views. This list has to match bind whenever a binding is added or removed.
     */
    protected void unbind(T target) {
      target.llAlipay = null;
      target.ll_wxpay = null;
      target.ll_yunpay = null;
      target.tvPayNum1 = null;
      target.llPayPage = null;
      target.llNoPayPage = null;
      target.llPayJumpPage = null;
      target.ivPayPic = null;
      target.llPayConfirmPage = null;
      target.tvPayNum2 = null;
      target.llPaySuccessPage = null;
      target.llPayFailPage = null;
      target.rlPayTransitionRoot = null;
      target.tvBack = null;
      target.tvWhaitTips = null;
      target.tvPayLaveTime = null;
      target.tvPayType = null;
      target.tvRepay = null;
      target.tvFinish = null;
      target.tvCheckOrder = null;
      target.tvGoHome = null;
    }
  }
}
