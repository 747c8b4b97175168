package com.zd.zjsj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zd.zjsj.pay.ClearEditText;

/**
 * EditText with a clear icon on the right; the icon behaviour is that of {@link ClearEditText}.
 */
public class EditTextWithDel extends ClearEditText {

    public EditTextWithDel(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
