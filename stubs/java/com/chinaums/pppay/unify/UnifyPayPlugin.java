// Stand-in for the China UMS unified pay plugin (the pay SDK is not served here): no wallet app or pay page exists on this machine, so a payment ends unpaid (not installed or cancelled); only a test can make it answer paid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Sends payment requests. Channels "01" (WeChat) and "04" (Alipay) need their wallet app, which is
 * not installed here, so they answer RESULT_NOT_INSTALLED; other channels answer RESULT_CANCEL.
 * The answer reaches the listener on the main thread.
 */
public class UnifyPayPlugin {

    public static final String RESULT_SUCCESS = "0000";
    public static final String RESULT_CANCEL = "1000";
    public static final String RESULT_NOT_INSTALLED = "2001";

    private static UnifyPayPlugin instance;
    private static String nextAnswer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public UnifyPayPlugin setListener(UnifyPayListener listener) {
        this.listener = listener;
        return this;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        synchronized (UnifyPayPlugin.class) {
            if (nextAnswer != null) {
                code = nextAnswer;
                nextAnswer = null;
            } else if ("01".equals(request.payChannel) || "04".equals(request.payChannel)) {
                code = RESULT_NOT_INSTALLED;
            } else {
                code = RESULT_CANCEL;
            }
        }
        final UnifyPayListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onResult(code, getUnifyErrMessage(code));
                }
            }
        });
    }

    /** A message for the user for a result code. */
    public static String getUnifyErrMessage(String resultCode) {
        if (RESULT_SUCCESS.equals(resultCode)) {
            return "支付成功";
        } else if (RESULT_CANCEL.equals(resultCode)) {
            return "支付已取消";
        } else if (RESULT_NOT_INSTALLED.equals(resultCode)) {
            return "未安装支付所需的应用";
        }
        return "支付失败（" + resultCode + "）";
    }

    /**
     * For tests only: the next sendPayRequest answers with this result code (e.g. RESULT_SUCCESS)
     * instead of the unpaid default; later requests go back to the default.
     */
    public static synchronized void answerNextPayWith(String resultCode) {
        nextAnswer = resultCode;
    }
}
