/*
 * Declares Activity navigation in two method families, skipActivity and showActivity, each taking
 * either an Intent, a target class, or a class with a Bundle.
 */
package com.elvivia.lib_comview.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface I_SkipActivity {

    void skipActivity(Activity activity, Intent intent);

    void skipActivity(Activity activity, Class<?> cls);

    void skipActivity(Activity activity, Class<?> cls, Bundle bundle);

    void showActivity(Activity activity, Intent intent);

    void showActivity(Activity activity, Class<?> cls);

    void showActivity(Activity activity, Class<?> cls, Bundle bundle);
}
