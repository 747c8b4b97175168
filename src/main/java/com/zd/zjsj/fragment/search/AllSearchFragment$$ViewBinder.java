/*
 * Connects an AllSearchFragment to the views of an inflated layout, and later disconnects it. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target. The
 * three "more" text views also get a click listener that forwards to target.onViewClicked, and
 * they are recorded on the returned InnerUnbinder. Calling unbind on that object removes those
 * listeners and nulls the bound fields. bind must therefore come first, and the unbinder works
 * only once.
 */
package com.zd.zjsj.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zd.zjsj.R;
import com.zd.zjsj.view.NoScrollListView;

/**
 * The bound fields on AllSearchFragment are package-private, so this binder assigns them directly
 * from the same package. The type bound T lets one binder serve any subclass of the fragment.
 */
public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as its
        // listener is attached. createUnbinder is the hook a subclass binder can override to
        // supply its own InnerUnbinder subtype.
        AllSearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // In ButterKnife, findRequiredView throws an IllegalStateException when the id is missing
        // from source, and the description string ends up in that message. castView fails the same
        // way when the view has a different type.
        target.serviceTitleTv = finder.<TextView>castView(finder.findRequiredView(source,
                R.id.serviceTitleTv, "field 'serviceTitleTv'"), R.id.serviceTitleTv, "field 'serviceTitleTv'");
        // view is reused for each of the three clickable views. The same found object is then cast
        // into the field, kept on the unbinder and given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.serviceMoreTv, "field 'serviceMoreTv' and method 'onViewClicked'");
        target.serviceMoreTv = finder.<TextView>castView(view, R.id.serviceMoreTv, "field 'serviceMoreTv'");
        unbinder.serviceMoreView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it after this one, so a fast double tap reaches onViewClicked once. p0 is
        // passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serviceTitleLinear = finder.<LinearLayout>castView(finder.findRequiredView(source,
                R.id.serviceTitleLinear, "field 'serviceTitleLinear'"), R.id.serviceTitleLinear, "field 'serviceTitleLinear'");
        target.serviceLv = finder.<NoScrollListView>castView(finder.findRequiredView(source, R.id.serviceLv,
                "field 'serviceLv'"), R.id.serviceLv, "field 'serviceLv'");
        target.serviceLinear = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.serviceLinear,
                "field 'serviceLinear'"), R.id.serviceLinear, "field 'serviceLinear'");
        target.staffTitleTv = finder.<TextView>castView(finder.findRequiredView(source, R.id.staffTitleTv,
                "field 'staffTitleTv'"), R.id.staffTitleTv, "field 'staffTitleTv'");
        // This follows the same pattern as serviceMoreTv: field, unbinder reference and listener.
        view = finder.findRequiredView(source, R.id.staffMoreTv,
                "field 'staffMoreTv' and method 'onViewClicked'");
        target.staffMoreTv = finder.<TextView>castView(view, R.id.staffMoreTv, "field 'staffMoreTv'");
        unbinder.staffMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.staffTitleLinear = finder.<LinearLayout>castView(finder.findRequiredView(source,
                R.id.staffTitleLinear, "field 'staffTitleLinear'"), R.id.staffTitleLinear, "field 'staffTitleLinear'");
        target.staffLv = finder.<NoScrollListView>castView(finder.findRequiredView(source, R.id.staffLv,
                "field 'staffLv'"), R.id.staffLv, "field 'staffLv'");
        target.staffLinear = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.staffLinear,
                "field 'staffLinear'"), R.id.staffLinear, "field 'staffLinear'");
        target.newsTitleTv = finder.<TextView>castView(finder.findRequiredView(source, R.id.newsTitleTv,
                "field 'newsTitleTv'"), R.id.newsTitleTv, "field 'newsTitleTv'");
        view = finder.findRequiredView(source, R.id.newsMoreTv, "field 'newsMoreTv' and method 'onViewClicked'");
        target.newsMoreTv = finder.<TextView>castView(view, R.id.newsMoreTv, "field 'newsMoreTv'");
        unbinder.newsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newsTitleLinear = finder.<LinearLayout>castView(finder.findRequiredView(source,
                R.id.newsTitleLinear, "field 'newsTitleLinear'"), R.id.newsTitleLinear, "field 'newsTitleLinear'");
        target.newsLv = finder.<NoScrollListView>castView(finder.findRequiredView(source, R.id.newsLv,
                "field 'newsLv'"), R.id.newsLv, "field 'newsLv'");
        target.newsLinear = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.newsLinear,
                "field 'newsLinear'"), R.id.newsLinear, "field 'newsLinear'");
        // If any of the remaining views is missing, bind throws after the earlier fields have
        // already been assigned on the target.
        target.tvEmptyText = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_empty_text,
                "field 'tvEmptyText'"), R.id.tv_empty_text, "field 'tvEmptyText'");
        target.vEmpty = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.v_empty,
                "field 'vEmpty'"), R.id.v_empty, "field 'vEmpty'");
        target.srl = finder.<SwipeRefreshLayout>castView(finder.findRequiredView(source, R.id.srl, "field 'srl'"),
                R.id.srl, "field 'srl'");
        target.container = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.container,
                "field 'container'"), R.id.container, "field 'container'");
        return unbinder;
    }

    /**
     * The default implementation holds only the target. The view references are filled in
     * afterwards by bind.
     */
    protected AllSearchFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllSearchFragment$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * The three View fields keep the listener owners reachable after the fragment's own fields
     * have been nulled. bind writes them directly because they are package-private.
     */
    protected static class InnerUnbinder<T extends AllSearchFragment> implements Unbinder {
        private T target;

        View serviceMoreView;

        View staffMoreView;

        View newsMoreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target doubles as the "already unbound" marker. It is nulled after the first call,
            // so a second unbind throws instead of touching the fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is cleared through the unbinder's own view reference before the matching
         * fragment field is nulled. After this call, fragment code reading any bound field gets
         * null.
         */
        protected void unbind(T target) {
            target.serviceTitleTv = null;

            serviceMoreView.setOnClickListener(null);
            target.serviceMoreTv = null;

            target.serviceTitleLinear = null;
            target.serviceLv = null;
            target.serviceLinear = null;
            target.staffTitleTv = null;

            staffMoreView.setOnClickListener(null);
            target.staffMoreTv = null;

            target.staffTitleLinear = null;
            target.staffLv = null;
            target.staffLinear = null;
            target.newsTitleTv = null;

            newsMoreView.setOnClickListener(null);
            target.newsMoreTv = null;

            target.newsTitleLinear = null;
            target.newsLv = null;
            target.newsLinear = null;
            target.tvEmptyText = null;
            target.vEmpty = null;
            target.srl = null;
            target.container = null;
        }
    }
}
