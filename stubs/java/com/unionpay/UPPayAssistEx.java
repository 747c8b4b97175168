// Stand-in for the UnionPay control SDK entry (the UnionPay SDK is not served here): there is no UnionPay app or SE pay on this machine, so payments end cancelled and the SE-pay query reports none; only a test can make a payment answer paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Starts UnionPay payments. The result goes back to the calling activity's onActivityResult
 * (request code REQUEST_CODE) with the string extra "pay_result": "success", "fail" or "cancel".
 * Here the payment page cannot run, so the answer is "cancel" unless a test asked otherwise.
 */
public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;
    public static final String PAY_RESULT = "pay_result";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";
    public static final String RESULT_CANCEL = "cancel";

    private static final String TAG = "UPPayAssistEx";
    private static final String SE_NOT_SUPPORTED = "01";
    private static String nextAnswer;

    /** Pays order tn; mode "00" is the production environment. */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Unlike the UnionPay SDK, no payment page opens: the order is answered at once, "cancel"
        // unless a test set another result.
        answer(context, tn);
    }

    /** Pays order tn with the phone maker's SE pay of type seType. */
    public static void startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        answer(context, tn);
    }

    /** Asks which SE pay the phone offers; this machine has none, so the callback gets onError. */
    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, null, SE_NOT_SUPPORTED, "no SE pay on this device");
            }
        });
        return UPSEInfoResp.SUCCESS;
    }

    /**
     * For tests only: the next startPay/startSEPay answers with this pay_result (e.g.
     * RESULT_SUCCESS) instead of the unpaid default "cancel"; later payments go back to the default.
     */
    public static synchronized void answerNextPayWith(String payResult) {
        nextAnswer = payResult;
    }

    private static void answer(final Context context, String tn) {
        final String result;
        synchronized (UPPayAssistEx.class) {
            result = nextAnswer != null ? nextAnswer : RESULT_CANCEL;
            nextAnswer = null;
        }
        if (!(context instanceof Activity)) {
            Log.w(TAG, "pay of tn " + tn + " ended with " + result + ", but there is no activity to tell");
            return;
        }
        final Intent data = new Intent().putExtra(PAY_RESULT, result);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(context, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "cannot deliver the pay result", e);
                }
            }
        });
    }
}
