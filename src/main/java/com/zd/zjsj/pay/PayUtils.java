/*
 * Starts payment through several SDK routes chosen by an integer pay type, and opens the pay
 * screen for an order. payToApp first unwraps a server reply by checking errCode and
 * appPayRequest, while payToAppRequest passes the raw string straight on. Both then dispatch to
 * one of the per-channel methods. payWX, payAliPay and payUMSPay go through UnifyPayPlugin with
 * different channel codes, while the two UnionPay methods pull a tn out of JSON and call
 * UPPayAssistEx. payPhonePay depends on seTypFlag, which initPhonePayVisible fills asynchronously,
 * so that query should run first.
 */
package com.zd.zjsj.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.elvivia.lib_comview.utils.LogUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.unionpay.UPSEInfoResp;
import com.zd.zjsj.R;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    //0-银联支付，1-微信支付,2-支付宝支付，3-银联手机云闪付
    public static final int TYPE_POSTON = 0;
    /**
     * Together with TYPE_POSTON, these are the payType values dispatched by payToApp and
     * payToAppRequest; any other value starts no payment.
     */
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_CLOUD_QUICK_PAY = 3;//银联手机云闪付
    public static final int TYPE_PHONE_PAY = 4;//手机pay  Nfc

    public static final String TYPE_WXPAYAPP = "wxPayApp";
    public static final String TYPE_UNIONPAYAPP = "unionPayApp";
    public static final String TYPE_ALIPAYAPP = "aliPayApp";
    public static final String TYPE_ALIPAY_MINI = "aliPayMiniApp";


    /**
     * 日志标签
     */
    private static final String TAG = PayUtils.class.getSimpleName();

    /**
     * 微信支付
     *
     * @param activity
     * @param pay_info
     */
    public static void payWX(Context activity, String pay_info) {
        // Only the channel code differs between this method and the next two; pay_info is passed
        // on untouched as the plugin's payData.
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = pay_info;
        UnifyPayPlugin.getInstance(activity).sendPayRequest(msg);
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param pay_info
     */
    public static void payAliPay(Context activity, String pay_info) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = pay_info;
        UnifyPayPlugin.getInstance(activity).sendPayRequest(msg);
    }

    /**
     * 银联支付
     *
     * @param activity
     * @param pay_info
     */
    public static void payUMSPay(Context activity, String pay_info) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "03";
        msg.payData = pay_info;
        UnifyPayPlugin.getInstance(activity).sendPayRequest(msg);
    }

    /**
     * 银联手机云闪付
     *
     * @param activity
     * @param pay_info
     */
    public static void payCloudQuickPay(Context activity, String pay_info) {

        String tn;
        try {
            // pay_info must be a JSON object with a tn string. If it fails to parse or lacks tn,
            // the payment still starts, with an empty tn.
            tn = new JSONObject(pay_info).getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            tn = "";
        }
        UPPayAssistEx.startPay(activity, null, null, tn, "00");
    }

    /**
     * 手机pay
     *
     * @param activity
     * @param pay_info
     */
    public static void payPhonePay(Context activity, String pay_info) {

        Log.d("debug", "---payPhonePay---");
        Toast.makeText(activity, "payPhonePay",
                Toast.LENGTH_SHORT).show();
        String tn;
        try {
            tn = new JSONObject(pay_info).getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            // Here the fallback tn is the literal "空" rather than an empty string.
            tn = "空";
        }
        // seTypFlag stays null until a callback from initPhonePayVisible has run.
        UPPayAssistEx.startSEPay(activity, null, null, tn, "00", seTypFlag);

    }

    /**
     * Written from the SE query callbacks, the AID on success and the SE name on error, and read
     * by payPhonePay.
     */
    static String seTypFlag;

    /**
     * 初始化手机pay是否可见
     *
     * @param context
     */
    public static void initPhonePayVisible(final Context context) {
        // seTypFlag is filled later through the callback, not by the time this call returns.
        int rst = UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String SEName, String AID, int BusType, Bundle extraInfo) {
                seTypFlag = AID;

                Toast.makeText(context, "有手机Pay可选", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String tn, String SEName, String errorCode, String errorDesc) {

                seTypFlag = SEName;

                Toast.makeText(context, "手机Pay不可选", Toast.LENGTH_SHORT).show();

            }
        });
        // The return code is checked separately from the callback, so a non-success value shows
        // its own toast.
        if (rst != UPSEInfoResp.SUCCESS) {
            Toast.makeText(context, "手机Pay不可选 03", Toast.LENGTH_SHORT).show();

        }

    }


    public static void payToApp(Context activity, int payType, String result) {
        // A null result stands for a failed network call and shows the failure message instead of
        // paying.
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.get_prepayid_fail, "network connect error"), Toast.LENGTH_LONG).show();
        } else {
            Log.i(TAG, "onPostExecute-->" + result);
            try {
                // A non-JSON result or a missing errCode throws JSONException, which is only
                // printed, with no toast.
                JSONObject appPayRequest = new JSONObject(result);

                String err_code = appPayRequest.getString("errCode");


                // errCode is compared case-insensitively, so "success" also passes.
                if (err_code.equalsIgnoreCase("SUCCESS")) {

                    Log.i(TAG, "appPayRequest=" + appPayRequest.optString("appPayRequest"));

                    // A JSON null counts as missing; otherwise the value is passed on as a string.
                    if (!appPayRequest.isNull("appPayRequest")) {

                        // 获取订单成功，调起支付
                        Toast.makeText(activity, R.string.get_prepayid_succ, Toast.LENGTH_LONG).show();
                        // An unknown payType falls through every branch, so only the success toast
                        // appears.
                        if (payType == TYPE_POSTON) {//银联
                            payUMSPay(activity, appPayRequest.getString("appPayRequest"));

                        } else if (payType == TYPE_WEIXIN) {//微信
                            payWX(activity, appPayRequest.getString("appPayRequest"));
                        } else if (payType == TYPE_ALIPAY) {//支付宝
                            payAliPay(activity, appPayRequest.getString("appPayRequest"));
                        } else if (payType == TYPE_CLOUD_QUICK_PAY) {//银联云闪付
                            payCloudQuickPay(activity, appPayRequest.getString("appPayRequest"));
                        } else if (payType == TYPE_PHONE_PAY) {//手机pay
                            payPhonePay(activity, appPayRequest.getString("appPayRequest"));
                        }

                    } else {
                        Toast.makeText(activity, "服务器返回数据格式有问题，缺少“appPayRequest”字段", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // Any other errCode shows the server's errMsg in the failure message; a
                    // missing errMsg ends in the catch below.
                    Toast.makeText(activity, String.format(activity.getString(R.string.get_prepayid_fail), appPayRequest.getString("errMsg")), Toast.LENGTH_LONG).show();
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Skips the errCode check because result is already the payload itself, such as a JSON object
     * with tn for the UnionPay routes.
     */
    public static void payToAppRequest(Context activity, int payType, String result) {
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.get_prepayid_fail, "network connect error"), Toast.LENGTH_LONG).show();
        } else {
            Log.i(TAG, "onPostExecute-->" + result);
            {
                // 获取订单成功，调起支付
                if (payType == TYPE_POSTON) {//银联
                    payUMSPay(activity, result);
                } else if (payType == TYPE_WEIXIN) {//微信
                    payWX(activity, result);
                } else if (payType == TYPE_ALIPAY) {//支付宝
                    payAliPay(activity, result);
                } else if (payType == TYPE_CLOUD_QUICK_PAY) {//银联云闪付
                    payCloudQuickPay(activity, result);
                } else if (payType == TYPE_PHONE_PAY) {//手机pay
                    payPhonePay(activity, result);
                }
            }

        }

    }

    /**
     * 跳转到调用支付的activity
     *
     * @param context
     * @param id      订单id
     */
    public static void startPayActivity(Context context, String id) {
        // Passes the order id as the "id" extra.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到调用支付的activity
     *
     * @param context
     * @param id      订单id
     */
    public static void startPayActivity(Context context, String id, Class type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("id", id);
        // The class is sent as a Serializable extra named "type".
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 由于接口所传的支付金额为整型，如120 => 代表1.2元
     * 这里将数值转换成实际金额
     *
     * @param amont 整型金额
     * @return
     */
    public static String getPayAccount(int amont) {
        // The pattern "0.00" always prints two decimals, padding with zeros.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Divides the cent amount by 100: 120 gives ¥1.20, 5 gives ¥0.05 and -150 gives ¥-1.50.
        String temp = "¥" + decimalFormat.format(((double) amont / (double) 100));//format 返回的是字符串
        LogUtils.LogD("", "temp = " + temp);
        return temp;
    }

    public static void toOrderListActivity(Context context, Class paySuccess) {
    }


}
