package com.zd.zjsj.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities so that all of them can be closed at once (logout, expired token).
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * Every added activity must be removed again when it is destroyed, or the stack keeps
     * referencing it.
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every activity still held and forgets them. */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared only after the loop, so the stack is never changed while it is being iterated.
        activityStack.clear();
    }
}
