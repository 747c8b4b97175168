package com.elvivia.lib_comview.utils;

/**
 * 防止重复点击
 */
public class CountDownTimer {
    /** Clicks closer together than this are treated as repeats. */
    private static final long MIN_CLICK_DELAY_TIME = 1000L;
    /**
     * Shared by every caller in the process, so a click on one view also blocks a quick click on
     * another.
     */
    private static long lastClickTime = 0L;

    /**
     * True when the previous click was less than a second ago; otherwise records this click and
     * returns false.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
