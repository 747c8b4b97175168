/*
 * Wires SearchAllActivity's views to its fields and click handlers, and later undoes that wiring.
 * bind looks up each required view by id in the source, casts it and assigns it to the target's
 * matching field. For the five clickable views it also keeps the view in an InnerUnbinder and
 * installs a debouncing listener that forwards to target.onViewClicked. The returned Unbinder's
 * unbind must be called at most once; it detaches those listeners and nulls every bound field.
 */
package com.zd.zjsj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvivia.lib_comview.view.tag.TagFlowLayout;
import com.zd.zjsj.R;
import com.zd.zjsj.view.NoScrollListView;

public class SearchAllActivity$$ViewBinder<T extends com.zd.zjsj.activity.SearchAllActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a missing
    // or renamed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
    target.backLinear = finder.castView(view, R.id.backLinear, "field 'backLinear'");
    unbinder.backLinearView = view;
    // All five listeners forward to the single onViewClicked method, which tells the views apart
    // by id; the debouncing base class drops clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only cast and assigned; the unbinder keeps no reference to
    // them because there is no listener to remove.
    view = finder.findRequiredView(source, R.id.searchIconImg, "field 'searchIconImg'");
    target.searchIconImg = finder.castView(view, R.id.searchIconImg, "field 'searchIconImg'");
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.clearImg, "field 'clearImg' and method 'onViewClicked'");
    target.clearImg = finder.castView(view, R.id.clearImg, "field 'clearImg'");
    unbinder.clearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = finder.castView(view, R.id.searchTv, "field 'searchTv'");
    unbinder.searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyDeleteImg, "field 'historyDeleteImg' and method 'onViewClicked'");
    target.historyDeleteImg = finder.castView(view, R.id.historyDeleteImg, "field 'historyDeleteImg'");
    unbinder.historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyFlowlayout, "field 'historyFlowlayout'");
    target.historyFlowlayout = finder.castView(view, R.id.historyFlowlayout, "field 'historyFlowlayout'");
    view = finder.findRequiredView(source, R.id.historyTodownImg, "field 'historyTodownImg' and method 'onViewClicked'");
    target.historyTodownImg = finder.castView(view, R.id.historyTodownImg, "field 'historyTodownImg'");
    unbinder.historyTodownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyLinear, "field 'historyLinear'");
    target.historyLinear = finder.castView(view, R.id.historyLinear, "field 'historyLinear'");
    view = finder.findRequiredView(source, R.id.searchPointLv, "field 'searchPointLv'");
    target.searchPointLv = finder.castView(view, R.id.searchPointLv, "field 'searchPointLv'");
    // The ids tabs and vp are bound to the differently named fields mTabLayout and mViewPager.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder, for instance one that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the views that received listeners, so unbind can detach exactly those
   * listeners.
   */
  protected static class InnerUnbinder<T extends com.zd.zjsj.activity.SearchAllActivity> implements Unbinder {
    private T target;

    /**
     * Set in bind for the five views with click listeners; the unbind pass below reads each one,
     * so all five must have been set by bind.
     */
    View backLinearView;

    View clearImgView;

    View searchTvView;

    View historyDeleteView;

    View historyTodownView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the matching target fields are nulled,
     * which drops the references from the views back to the target.
     */
    protected void unbind(T target) {
      backLinearView.setOnClickListener(null);
      target.backLinear = null;

      target.searchIconImg = null;
      target.searchEdit = null;
      clearImgView.setOnClickListener(null);
      target.clearImg = null;

      searchTvView.setOnClickListener(null);
      target.searchTv = null;

      historyDeleteView.setOnClickListener(null);
      target.historyDeleteImg = null;
      target.historyFlowlayout = null;
      historyTodownView.setOnClickListener(null);
      target.historyTodownImg = null;

      target.historyLinear = null;
      target.searchPointLv = null;
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
