/*
 * Looks up each of the seven views the about screen uses by resource id in the given source, casts
 * it to the field's type and stores it in the matching field of the target activity. It then
 * returns an unbinder that later sets those same fields back to null. bind must run before the
 * activity reads any of these fields. Each unbinder can be used once, because a second unbind call
 * throws.
 */
package com.zd.zjsj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zd.zjsj.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout,
    // and the quoted field name appears in that error message.
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'");
    target.tvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'tvVersionCode'");
    view = finder.findRequiredView(source, R.id.rl_version, "field 'rlVersion'");
    target.rlVersion = finder.castView(view, R.id.rl_version, "field 'rlVersion'");
    view = finder.findRequiredView(source, R.id.ll_service_term, "field 'llServiceTerm'");
    target.llServiceTerm = finder.castView(view, R.id.ll_service_term, "field 'llServiceTerm'");
    view = finder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
    target.llPrivacyPolicy = finder.castView(view, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.iv_app_logo, "field 'iv_app_logo'");
    target.iv_app_logo = finder.castView(view, R.id.iv_app_logo, "field 'iv_app_logo'");
    view = finder.findRequiredView(source, R.id.tv_version_status, "field 'tvVersionStatus'");
    target.tvVersionStatus = finder.castView(view, R.id.tv_version_status, "field 'tvVersionStatus'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own unbinder, for example one that also
   * clears extra fields of a subclass of AboutActivity.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after unbinding, so a second call hits the null check and throws instead
     * of clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, because any field left out here keeps its view
     * reachable after unbind.
     */
    protected void unbind(T target) {
      target.tvVersionCode = null;
      target.rlVersion = null;
      target.llServiceTerm = null;
      target.llPrivacyPolicy = null;
      target.tvVersion = null;
      target.iv_app_logo = null;
      target.tvVersionStatus = null;
    }
  }
}
