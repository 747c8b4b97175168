// Stand-in for the UnionPay SE-pay query answer codes (the UnionPay SDK is not served here).
package com.unionpay;

/**
 * Return codes of UPPayAssistEx.getSEPayInfo.
 */
public class UPSEInfoResp {
    /** The query was started; its answer comes through the callback. */
    public static final int SUCCESS = 0;
}
