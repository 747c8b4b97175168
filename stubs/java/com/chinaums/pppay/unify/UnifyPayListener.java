// Stand-in for the China UMS unified pay result listener (the pay SDK is not served here): told how a payment ended.
package com.chinaums.pppay.unify;

/**
 * Receives the outcome of UnifyPayPlugin.sendPayRequest on the main thread; "0000" means paid.
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
