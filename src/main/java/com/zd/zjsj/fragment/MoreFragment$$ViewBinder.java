/*
 * Binds the views of a MoreFragment layout to that fragment's fields and clears them again later.
 * bind looks up seven required views by resource id, casts each to its field's type and assigns
 * it. It then returns an InnerUnbinder that keeps the target. Calling unbind on that object nulls
 * the same seven fields and drops the target, so a second call fails. Subclasses can supply their
 * own unbinder through createUnbinder.
 */
package com.zd.zjsj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivia.lib_comview.view.selview.MyProgressWebView;
import com.zd.zjsj.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a field description so that a missing view can be reported by name. If
    // the layout lacks any of these ids, binding stops at that view.
    view = finder.findRequiredView(source, R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'");
    target.mTxtErrorUrl = finder.castView(view, R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'");
    view = finder.findRequiredView(source, R.id.topFixLinear, "field 'topFixLinear'");
    target.topFixLinear = finder.castView(view, R.id.topFixLinear, "field 'topFixLinear'");
    view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.id_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'");
    target.lottieAnimationView = finder.castView(view, R.id.lottieAnimationView, "field 'lottieAnimationView'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.failLinear, "field 'failLinear'");
    target.failLinear = finder.castView(view, R.id.failLinear, "field 'failLinear'");
    view = finder.findRequiredView(source, R.id.reloadBtn, "field 'reloadBtn'");
    target.reloadBtn = finder.castView(view, R.id.reloadBtn, "field 'reloadBtn'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag. It is null only after a first unbind, so a
      // repeated call throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTxtErrorUrl = null;
      target.topFixLinear = null;
      target.webView = null;
      target.lottieAnimationView = null;
      target.titleTv = null;
      target.failLinear = null;
      target.reloadBtn = null;
    }
  }
}
