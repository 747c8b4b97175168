/*
 * A ViewPager subclass with no behaviour of its own; both constructors pass straight through to
 * ViewPager.
 */
package com.elvivia.lib_comview.view.PagerSliding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager paired with the sliding tab strip.
 */
public class APSTSViewPager extends ViewPager {

    public APSTSViewPager(Context context) {
        super(context);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
