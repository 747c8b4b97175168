package com.zd.zjsj.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row-wrapping layout for filter option tags; the measuring and layout live in the shared
 * {@link com.elvivia.lib_comview.view.tag.FlowLayout}.
 */
public class FlowLayout extends com.elvivia.lib_comview.view.tag.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    /**
     * Inflation from XML calls this constructor; all the behaviour comes from the library
     * FlowLayout.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
