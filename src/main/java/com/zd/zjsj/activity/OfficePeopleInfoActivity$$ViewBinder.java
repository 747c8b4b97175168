/*
 * Fills the six view fields of an OfficePeopleInfoActivity by looking each id up in a source
 * through a Finder. It returns an Unbinder that later sets the same fields back to null. bind must
 * run before the activity touches those fields, and the returned unbinder may be used to clear
 * them only once.
 */
package com.zd.zjsj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvivia.lib_comgrids.view.CircleImageView;
import com.zd.zjsj.R;

public class OfficePeopleInfoActivity$$ViewBinder<T extends OfficePeopleInfoActivity> implements ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView locates the view by id, and castView
   * converts it to the field's type. The field name string is passed along so the Finder can name
   * the field in its errors.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.backImg, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.backImg, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.iconImg, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.iconImg, "field 'iconImg'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.companyNameTv, "field 'companyNameTv'");
    target.companyNameTv = finder.castView(view, R.id.companyNameTv, "field 'companyNameTv'");
    view = finder.findRequiredView(source, R.id.tablayout_title, "field 'tablayoutTitle'");
    target.tablayoutTitle = finder.castView(view, R.id.tablayout_title, "field 'tablayoutTitle'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    target.vpContainer = finder.castView(view, R.id.vp_container, "field 'vpContainer'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OfficePeopleInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call finds null and throws instead of
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.backImg = null;
      target.iconImg = null;
      target.userNameTv = null;
      target.companyNameTv = null;
      target.tablayoutTitle = null;
      target.vpContainer = null;
    }
  }
}
