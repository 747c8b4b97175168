// Stand-in for the China UMS unified pay request (the pay SDK is not served here): the channel and the order data of one payment.
package com.chinaums.pppay.unify;

/**
 * One payment request: payChannel picks the route ("01" WeChat, "03" UMS, "04" Alipay mini
 * program), payData is the order data from the server, passed on as received.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
