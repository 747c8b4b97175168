package com.zd.zjsj.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push-related flags in their own preferences file, so that SPUtils.clear (logout) keeps them.
 */
public class MyPreferences {

    private static final String PREFERENCES_NAME = "push_preferences";
    private static final String KEY_AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";

    /**
     * One instance per process, built from the application context so it never holds on to an
     * activity.
     */
    private static MyPreferences instance;

    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    /** Records whether the user accepted the privacy agreement (push may only start after it). */
    public void setAgreePrivacyAgreement(boolean agree) {
        // apply() writes in the background, but reads through this same object see the new value
        // at once.
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY_AGREEMENT, agree).apply();
    }

    public boolean hasAgreePrivacyAgreement() {
        // False until the user has agreed, and false again after the app data is cleared.
        return preferences.getBoolean(KEY_AGREE_PRIVACY_AGREEMENT, false);
    }
}
