/*
 * Debug and error logging gated by a global switch.
 */
package com.elvivia.lib_comview.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Off by default; while false, both methods log nothing.
     */
    public static boolean isLog = false;

    public static final String TAG = "--OVUPARK--";

    public static void LogD(String classTag, String msg){
        if (isLog) {
            // The tag is the fixed prefix followed by the caller's classTag.
            Log.d(TAG + classTag, msg);
        }
    }

    public static void LogE(String classTag, String msg){
        if (isLog) {
            Log.e(TAG + classTag, msg);
        }
    }
}
