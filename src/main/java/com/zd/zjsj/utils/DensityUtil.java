package com.zd.zjsj.utils;

import com.elvivia.lib_comview.utils.DensityUtils;
import com.zd.zjsj.common.MyApplication;

/**
 * dp to px with the application context, for callers that have no Context at hand.
 */
public class DensityUtil {

    /**
     * Scales by the application context's display density, so callers need no Context.
     */
    public static int dip2px(float dpValue) {
        return DensityUtils.dip2px(MyApplication.getgAppContext(), dpValue);
    }
}
