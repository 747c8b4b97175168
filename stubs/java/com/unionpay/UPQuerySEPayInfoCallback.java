// Stand-in for the UnionPay SE-pay query callback (the UnionPay SDK is not served here): told whether a phone-maker pay (SE pay) is available.
package com.unionpay;

import android.os.Bundle;

/**
 * Answer of UPPayAssistEx.getSEPayInfo, on the main thread: onResult when an SE pay is available,
 * onError when it is not.
 */
public interface UPQuerySEPayInfoCallback {

    void onResult(String SEName, String AID, int BusType, Bundle extraInfo);

    void onError(String tn, String SEName, String errorCode, String errorDesc);
}
