/*
 * Binds the five annotated view fields of a BaseH5Aty to the views with matching ids in the given
 * source and returns an unbinder that clears them again; bind must run before any of those fields
 * are read, and unbind may run only once.
 */
package com.zd.zjsj.h5;

import android.support.annotation.CallSuper;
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

public class BaseH5Aty$$ViewBinder<T extends BaseH5Aty> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set, so a subclass that overrides createUnbinder
    // can hand back its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the layout must contain all five ids; the
    // quoted field name only labels that failure.
    target.webView = finder.castView(finder.<View>findRequiredView(source, R.id.id_webview, "field 'webView'"), R.id.id_webview, "field 'webView'");
    target.mTxtErrorUrl = finder.castView(finder.<View>findRequiredView(source, R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'"), R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'");
    target.lottieAnimationView = finder.castView(finder.<View>findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'");
    target.failLinear = finder.castView(finder.<View>findRequiredView(source, R.id.failLinear, "field 'failLinear'"), R.id.failLinear, "field 'failLinear'");
    target.reloadBtn = finder.castView(finder.<View>findRequiredView(source, R.id.reloadBtn, "field 'reloadBtn'"), R.id.reloadBtn, "field 'reloadBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseH5Aty> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses that bind more fields override this to null them too, keeping these five cleared
     * through the super call.
     */
    protected void unbind(T target) {
      target.webView = null;
      target.mTxtErrorUrl = null;
      target.lottieAnimationView = null;
      target.failLinear = null;
      target.reloadBtn = null;
    }
  }
}
