/*
 * Runs the payment screen for one bill as a series of pages inside one layout: a payment-method
 * choice with an expiry countdown, a jump page while the payment app opens, a confirmation page
 * that polls the order once a second for five seconds, and success or failure pages. refreshPage
 * hides every page, shows the chosen one, runs its setup and records mCurrentPage, which onResume,
 * onBackPressed and the back click read. A LooperHandler drives both countdowns by reposting
 * mPayRunnable and mWhaitRunnable, which count down the static fields PAY_LAVE_TIME and
 * PAY_WHAIT_TIME. Retrofit calls load the bill, request payment data, poll its status and return a
 * coupon when the user leaves unpaid. Their results and the unified pay plugin's callback move the
 * screen to success or failure, and EventBus events tell other screens where to go next.
 */
package com.zd.zjsj.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.BaseActivity;
import com.zd.zjsj.activity.HomeActivity;
import com.zd.zjsj.activity.LoginActivity;
import com.zd.zjsj.bean.AppPayResp;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ActivityManager;
import com.zd.zjsj.utils.DateUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.text.StrBuilder;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the confirm dialog's listener, whose confirm finishes the activity. It is also the
 * unified pay plugin's result listener and the click listener for the back icon and the
 * confirmation page's back button.
 */
public class PayActivity extends BaseActivity implements ConfirmDialog.OnConfirmClickListener,UnifyPayListener, View.OnClickListener {

    /**
     * Page ids passed to refreshPage. Values 1 to 5 each pick one layout; any other value,
     * NO_PAY_PAGE included, falls to the default branch, which shows the no-pay layout.
     */
    private static final int FIRST_PAGE = 1;
    private static final int SECOND_PAGE = 2;
    private static final int THIRD_PAGE = 3;
    private static final int NO_PAY_PAGE = 0;
    private static final int FOURTH_PAGE = 4;
    private static final int FIFTH_PAGE = 5;

    /**
     * Static, so every instance shares it. thirdPageWork, the retry button and onDestroy reset it
     * to 5000 ms, and each WHAIT_CODE tick subtracts 1000.
     */
    private static long PAY_WHAIT_TIME = 5 * 1000;//5s
    /**
     * Milliseconds left before the bill expires. It is set from payExpireTime minus systemTime
     * when the bill loads, decreases by 1000 per PAY_CODE tick and is reset to 0 in onDestroy.
     */
    private static long PAY_LAVE_TIME;

    /**
     * Assigned directly by PayActivity$$ViewBinder from the same package, so these fields must
     * stay non-private and keep their names and types.
     */
    LinearLayout llAlipay, ll_wxpay, ll_yunpay;
    TextView tvPayNum1;
    LinearLayout llPayPage, llNoPayPage, llPayJumpPage;
    ImageView ivPayPic;
    LinearLayout llPayConfirmPage;
    TextView tvPayNum2;
    LinearLayout llPaySuccessPage, llPayFailPage;

    RelativeLayout rlPayTransitionRoot;
    TextView tvBack, tvWhaitTips;

    TextView tvPayLaveTime, tvPayType;

    TextView tvRepay, tvFinish;

    TextView tvCheckOrder, tvGoHome;

    /**
     * The last page passed to refreshPage, written after that page's setup has run; it stays 0
     * until initTitle shows the first page.
     */
    private int mCurrentPage;

    /**
     * Holds the bill loaded by httpGetPayData and is replaced by each successful detail poll; null
     * until one of them succeeds.
     */
    private AppPayResp mAppPayResult;

    /**
     * Carries both countdowns on the main thread. PAY_CODE and WHAIT_CODE are the message kinds it
     * tells apart.
     */
    private LooperHandler mHandler;
    private static final int PAY_CODE = 0x01;
    private static final int WHAIT_CODE = 0x02;
    private String mBillId;//订单id
    /**
     * Set by the three method buttons. It is sent with the pay request and the detail poll, and it
     * picks the channel passed to PayUtils.payToAppRequest.
     */
    private String mPayType;//支付方式
    private ConfirmDialog confirmDialog;

    /**
     * isPaySuccess is set by polling the order detail. isGoHome makes onDestroy tell the home
     * screen to show its home tab when orderUrl is empty.
     */
    private boolean isPaySuccess,isGoHome;//支付等待界面是否支付成功

    /**
     * Optional extras. When a URL is empty, the success-page buttons open native screens instead
     * of posting a redirect event.
     */
    private String orderUrl, homeUrl;

    /**
     * The screen class from the "type" extra, opened by the check-order button when no orderUrl
     * was given.
     */
    private Class orderActivity;

    /**
     * "1" or "2" picks which coupon-return call runs when the user leaves without a confirmed
     * payment; any other value, or none, skips both.
     */
    private String appType;

    /**
     * Set by the unified pay plugin callback or by a poll that finds the order paid. While false,
     * leaving with appType "1" or "2" asks the server to return the coupon.
     */
    private boolean paySuccess = false;



    /**
     * Holds the activity through a WeakReference, so queued messages do not keep it reachable.
     * Each tick reposts its runnable, which sends the next message.
     */
    private static class LooperHandler extends Handler {
        WeakReference<PayActivity> mWeakReference;

        LooperHandler(PayActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayActivity activity = mWeakReference.get();

            switch (msg.what) {
                // Shows the time left, then either stops at zero or schedules the next tick a
                // second later and subtracts 1000. For example, starting at 3000 the label shows
                // 3000, 2000, 1000 and 0, and then the ticks stop.
                case PAY_CODE:
                    activity.tvPayLaveTime.setText(getPayLaveTime(PAY_LAVE_TIME));
                    if (PAY_LAVE_TIME <= 0) {
                        activity.mHandler.removeCallbacks(activity.mPayRunnable);
                    } else {
                        activity.mHandler.postDelayed(activity.mPayRunnable, 1000);
                        PAY_LAVE_TIME -= 1000;
                    }
                    break;
                // From 5000 the label counts 5, 4, 3, 2, 1 and 0, and each tick above zero starts
                // a detail poll. So at most five polls go out before the sixth tick opens the
                // result page, unless a poll finds the order paid sooner.
                case WHAIT_CODE:
                    activity.tvWhaitTips.setText(getTime(PAY_WHAIT_TIME));
                    // The poll answers asynchronously, so its result is only seen at a later tick.
                    if (activity.isPaySuccess) {
                        activity.toPayResultPage();
                        activity.mHandler.removeCallbacks(activity.mWhaitRunnable); 
                    } else if(PAY_WHAIT_TIME<=0){
                        activity.toPayResultPage();
                        activity.mHandler.removeCallbacks(activity.mWhaitRunnable);
                    }else {
                        activity.httpGetAppPayDetail();
                        activity.mHandler.postDelayed(activity.mWhaitRunnable, 1000);
                        PAY_WHAIT_TIME -= 1000;
                    }
                    break;
            }
        }
    }

    /**
     * Stays on the current page when neither the bill nor a detail response has arrived. Order status 2 counts as
     * paid and anything else as failed.
     */
    private void toPayResultPage() {
        if (mAppPayResult == null) {
            return;
        }
        if (mAppPayResult.getOrderStatus() == 2) {
            refreshPage(FOURTH_PAGE);
        } else {
            refreshPage(FIFTH_PAGE);
        }
    }

    /**
     * Each runnable only turns a delayed post into a handler message, so the countdown work runs
     * in handleMessage.
     */
    private Runnable mPayRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mHandler.obtainMessage(PAY_CODE);
            mHandler.sendMessage(msg);
        }
    };

    private Runnable mWhaitRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mHandler.obtainMessage(WHAIT_CODE);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Wraps DateUtils.getLaveTime(time, true) in fixed prompt text. It is static so the static
     * handler can call it.
     */
    private static StrBuilder getPayLaveTime(long time) {
        StrBuilder builder = new StrBuilder("请在");
        builder.append(DateUtils.getLaveTime(time, true));
        builder.append("内完成支付");
        return builder;
    }

    /**
     * Shows whole seconds by integer division, so 4000 shows 4 and 999 shows 0.
     */
    private static StrBuilder getTime(long time) {
        StrBuilder builder = new StrBuilder("等待  ");
        builder.append(time / 1000).append("  秒 自动跳转");
        return builder;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        // The "id" extra is the bill id used by every server call below.
        mBillId = getIntent().getStringExtra("id");
        orderActivity = (Class) getIntent().getSerializableExtra("type");
        tvRight.setText("完成");

        confirmDialog = new ConfirmDialog(mContext);
        // The cancel button is hidden, so the dialog can only be confirmed, and confirming
        // finishes the activity through onConfirm.
        confirmDialog.setCancelVisible(View.GONE).setOnConfirmClickListener(this);

        ivBack.setOnClickListener(this);

        // firstPageWork posts to mHandler, and initTitle reaches it through refreshPage, so
        // initView has to run before initTitle.
        mHandler = new LooperHandler(this);
        tvPayLaveTime.setText(getPayLaveTime(PAY_LAVE_TIME));
        tvWhaitTips.setText(getTime(PAY_WHAIT_TIME));

        // Each extra is read only if its key is present, so a missing key leaves the field null,
        // which the later TextUtils.isEmpty checks treat as empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("orderUrl")) {
                orderUrl = getIntent().getStringExtra("orderUrl");
                Log.e("paylog:orderUrl ", orderUrl);
            }
            if (getIntent().getExtras().containsKey("homeUrl")) {
                homeUrl = getIntent().getStringExtra("homeUrl");
                Log.e("paylog:homeUrl ", homeUrl);
            }

            if (getIntent().getExtras().containsKey("appType")) {
                appType = getIntent().getStringExtra("appType");
                Log.e("paylog:homeUrl ", appType);
            }
        }

    }

    @Override
    protected void initTitle() {
        Log.e("initTitle:paylog ", "----");

        refreshPage(FIRST_PAGE);
    }

    @Override
    protected void initData() {
        // Registers this activity so the plugin reports payment outcomes through onResult.
        UnifyPayPlugin.getInstance(this).setListener(this);
    }

    /**
     * Runs when the pay request answers 401 or 403. It clears the stored preferences, shows the
     * expiry message, opens login and finishes all tracked activities.
     */
    public void onTokenOut() {
        SPUtils.clear(mContext);//清空存储的信息
        ToastUtils.show(mContext, R.string.login_expire);
        // 跳转登录
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
        ActivityManager.getInstance().finishAllActivity(); //清空Activity
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                Log.e("paylog", "onBackPressed:pay onDestroy ");
                // The done event is sent even when leaving from page 3, where the dialog then
                // keeps the activity open, so a later back press can send it again.
                BaseEvent baseEvent = new BaseEvent();
                baseEvent.id = "event_pay_done";
                baseEvent.data = homeUrl;
                Log.e("paylog:post homeUrl ", "" + homeUrl);
                EventBus.getDefault().post(baseEvent);

                // On the confirmation page the dialog is shown instead of leaving. Its confirm
                // button then finishes through onConfirm, which skips the coupon return below.
                if (mCurrentPage == THIRD_PAGE && confirmDialog != null) {
                    confirmDialog.setContent(getString(R.string.pay_tips)).show();
                    return;
                }
                // The coupon is returned only when no payment was confirmed, whether by the plugin
                // or by a poll; appType picks which of the two calls is made.
                if (!TextUtils.isEmpty(appType) && appType.equals("1") && !paySuccess) {
                    httpcouponReturn();
                } else if (!TextUtils.isEmpty(appType) && appType.equals("2") && !paySuccess) {
                    httpcouponReturn2();
                }
                finish();
                break;
        }
    }

    /**
     * Hides all six page layouts and the right title button first, so only the chosen page is
     * visible afterwards; the fourth and fifth pages show the right button again. The setup runs
     * before mCurrentPage changes, so during setup it still holds the previous page.
     */
    private void refreshPage(int page) {
        tvRight.setVisibility(View.GONE);
        llPayPage.setVisibility(View.GONE);
        llPayJumpPage.setVisibility(View.GONE);
        llPayConfirmPage.setVisibility(View.GONE);
        llPaySuccessPage.setVisibility(View.GONE);
        llPayFailPage.setVisibility(View.GONE);
        llNoPayPage.setVisibility(View.GONE);
        switch (page) {
            case FIRST_PAGE:
                llPayPage.setVisibility(View.VISIBLE);
                tvTitle.setText("支付订单");
                firstPageWork();
                break;
            case SECOND_PAGE:
                llPayJumpPage.setVisibility(View.VISIBLE);
                tvTitle.setText("跳转中");
                secondPageWork();
                break;
            case THIRD_PAGE:
                llPayConfirmPage.setVisibility(View.VISIBLE);
                tvTitle.setText("支付确认");
                thirdPageWork();
                break;
            case FOURTH_PAGE:
                llPaySuccessPage.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvTitle.setText("支付成功");
                fourthPageWork();
                break;
            case FIFTH_PAGE:
                llPayFailPage.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvTitle.setText("支付失败");
                fifthPageWork();
                break;
            default:
                llNoPayPage.setVisibility(View.VISIBLE);
                tvTitle.setText("支付订单");
                break;
        }
        mCurrentPage = page;
    }

    /**
     * Loads the bill, which later sets PAY_LAVE_TIME, and restarts the expiry countdown. Removing
     * the pending runnable first stops a repeat visit through the retry button from running a
     * second countdown.
     */
    private void firstPageWork() {
        httpGetPayData();
        LogUtils.LogD("","PAY_LAVE_TIME = "+PAY_LAVE_TIME);
        tvPayLaveTime.setText(getPayLaveTime(PAY_LAVE_TIME));
        mHandler.removeCallbacks(mPayRunnable);
        mHandler.postDelayed(mPayRunnable, 1000);

        // Each method button records its pay type, shows the jump page and requests payment data
        // for the bill.
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = "aliPayMiniApp";
                refreshPage(SECOND_PAGE);
                httpPostAppPay();
            }
        });

        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = "wxPayApp";
                refreshPage(SECOND_PAGE);
                httpPostAppPay();
            }
        });

        ll_yunpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = "unionPayApp";
                refreshPage(SECOND_PAGE);
                httpPostAppPay();
            }
        });
    }

    private void testPostAppPay() {
        PayUtils.payToAppRequest(mContext, 2, "{\"qrCode\":\"https://qr.alipay.com/bax083795pxettlvhyvf80af\"}");
    }

    private void secondPageWork() {
    }

    /**
     * onResume calls this on every return to the jump or confirmation page. Resetting to 5000 ms
     * and removing the pending runnable makes each return restart the five-second wait rather than
     * add a second chain. The first tick comes after 10 ms.
     */
    private void thirdPageWork() {
        PAY_WHAIT_TIME = 5 * 1000;//5s
        tvWhaitTips.setText(getTime(PAY_WHAIT_TIME));
        tvBack.setOnClickListener(this);
        mHandler.removeCallbacks(mWhaitRunnable);
        mHandler.postDelayed(mWhaitRunnable, 10);
    }

    private void fourthPageWork() {
        // mAppPayResult holds the bill from payData until a detail poll answers.
        if ("aliPayMiniApp".equals(mAppPayResult.getPayType())) {
            tvPayType.setText("支付宝支付");
        }

        if ("wxPayApp".equals(mAppPayResult.getPayType())) {
            tvPayType.setText("微信支付");
        }
        if ("unionPayApp".equals(mAppPayResult.getPayType())) {
            tvPayType.setText("云闪付");
        }

        // The amount shown is the bill's total, formatted by PayUtils.getPayAccount.
        tvPayNum2.setText(PayUtils.getPayAccount(mAppPayResult.getTotalAmount()));

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without orderUrl, the native screen from the "type" extra opens, if one was
                // passed. Otherwise an event carries the URL to whoever listens, and this screen
                // just finishes.
                if (TextUtils.isEmpty(orderUrl)) {
                    finish();
                    if (orderActivity != null) {
                        mContext.startActivity(new Intent(mContext, orderActivity));
                    }
                } else {
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.id = "event_pay_redirect_h5_order";
                    baseEvent.data = orderUrl;
                    Log.e("paylog:post orderurl ", orderUrl);
                    EventBus.getDefault().post(baseEvent);
                    finish();
                }


            }
        });
        tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isGoHome makes onDestroy post the home route event, but only when orderUrl is
                // also empty.
                if (TextUtils.isEmpty(homeUrl)) {
                    isGoHome = true;
                    finish();
                    startActivity(new Intent(mContext, HomeActivity.class));
                } else {
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.id = "event_pay_redirect_h5_home";
                    baseEvent.data = homeUrl;
                    Log.e("paylog:post homeUrl ", homeUrl);
                    EventBus.getDefault().post(baseEvent);
                    finish();
                }
            }
        });
    }

    private void fifthPageWork() {
        tvRepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("fifthPageWork:paylog ", "----");
                // Reloads the bill and restarts the expiry countdown, so a retry shows fresh time
                // and amount.
                refreshPage(FIRST_PAGE);
                PAY_WHAIT_TIME = 5 * 1000;//5s
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing from the failure page returns the coupon if none was paid, then opens
                // the home screen; the right title button does the same without opening home.
                isGoHome = true;
                if (!TextUtils.isEmpty(appType) && appType.equals("1") && !paySuccess) {
                    httpcouponReturn();
                } else if (!TextUtils.isEmpty(appType) && appType.equals("2") && !paySuccess) {
                    httpcouponReturn2();
                }
                finish();
                startActivity(new Intent(mContext, HomeActivity.class));
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(appType) && appType.equals("1") && !paySuccess) {
                    httpcouponReturn();
                } else if (!TextUtils.isEmpty(appType) && appType.equals("2") && !paySuccess) {
                    httpcouponReturn2();
                }
                finish();
            }
        });
    }

    /**
     * Polls the order for the bill and chosen method. Order status 2 sets isPaySuccess, which the
     * next WHAIT_CODE tick reads; a failure is only logged, so the wait keeps counting.
     */
    private void httpGetAppPayDetail() {
        RetrofitFactory.getInstance(this).create(RequestService.class).getAppPayDetail(mBillId,mPayType).
                enqueue(new MyCallback<Result<AppPayResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<AppPayResp> result) {
                        if (result != null && result.getData() != null) {
                            mAppPayResult = result.getData();
                            isPaySuccess = (mAppPayResult.getOrderStatus() == 2 ? true : false);
                            // paySuccess only turns true here and is never cleared, so a later
                            // unpaid poll cannot undo an earlier success.
                            paySuccess = paySuccess || isPaySuccess;
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {

                        Log.e("onFail","msg: "+msg);
                    }
                });
    }

    /**
     * Uses a raw ResponseBody callback instead of MyCallback, so the HTTP status and the JSON body
     * are checked by hand below.
     */
    private void httpPostAppPay() {
        RetrofitFactory.getInstance(this).create(RequestService.class).getAppPay(mBillId,mPayType).
                enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Detects an expired session from the response's toString, which includes
                        // the HTTP status as code=401 or code=403.
                        if (response.toString().contains("code=401") || response.toString().contains("code=403")) {
                            onTokenOut();
                            refreshPage(FIFTH_PAGE);
                            return;
                        }
                        try {
                            String resp = new String(response.body().bytes());
                            LogUtils.LogD("onSuccess", "resp = " + resp);
                            JSONObject jsonObject = new JSONObject(resp);
                            // A "code" of "0" with non-null data hands the data string to
                            // PayUtils.payToAppRequest. The screen stays on the jump page until
                            // onResume moves it to the confirmation page.
                            if ("0".equals(jsonObject.get("code").toString())) {
                                Log.i(TAG , "data="+jsonObject.getString("data"));
                                if (jsonObject.isNull("data")) {
                                    refreshPage(FIFTH_PAGE);
                                    Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // aliPayMiniApp passes channel 2, wxPayApp passes 1 and
                                // unionPayApp passes 3; any other pay type sends nothing and
                                // leaves the jump page showing.
                                if (TextUtils.equals(mPayType, "aliPayMiniApp")) {
                                    PayUtils.payToAppRequest(mContext, 2, jsonObject.getString("data"));
                                } else if (TextUtils.equals(mPayType, "wxPayApp")) {
                                    PayUtils.payToAppRequest(mContext, 1, jsonObject.getString("data"));
                                }else if(TextUtils.equals(mPayType, "unionPayApp")) {
                                    PayUtils.payToAppRequest(mContext, 3, jsonObject.getString("data"));
                                }
                            } else {
                                refreshPage(FIFTH_PAGE);
                                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            refreshPage(FIFTH_PAGE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        refreshPage(FIFTH_PAGE);
                        Log.e("AAA_onFailure", "t: " + t.toString());
                    }
                });
    }

    private void httpGetPayData() {
        RetrofitFactory.getInstance(this).create(RequestService.class).getPayData(mBillId).
                enqueue(new MyCallback<Result<AppPayResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<AppPayResp> result) {
                        if (result != null && result.getData() != null) {
                            mAppPayResult = result.getData();
                            // The countdown subtracts 1000 per one-second tick, so this difference
                            // is treated as milliseconds. For example, an expiry 900000 past the
                            // system time gives 900 ticks.
                            PAY_LAVE_TIME = result.getData().getPayExpireTime() - result.getData().getSystemTime();
                            tvPayLaveTime.setText(PayActivity.getPayLaveTime(PAY_LAVE_TIME));
                            tvPayNum1.setText(PayUtils.getPayAccount(result.getData().getTotalAmount()));
                        }else{
                            llPayPage.setVisibility(View.GONE);
                            confirmDialog.setContent("订单加载失败，请稍后重试！").show();
                        }

                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        llPayPage.setVisibility(View.GONE);
                        confirmDialog.setContent(msg).show();
                    }
                });
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.i(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);

        // The plugin's result decides the page directly, so the pending wait poll is cancelled
        // first.
        mHandler.removeCallbacks(mWhaitRunnable);
        // "0000" is the plugin's success code
        if("0000".equals(resultCode)) {
            paySuccess = true;
            // Copies the chosen pay type onto the bill so fourthPageWork can show the method
            // label.
            mAppPayResult.setPayType(mPayType);
            refreshPage(FOURTH_PAGE);
        }else{
            paySuccess = false;
            refreshPage(FIFTH_PAGE);
        }

        // The toast text comes from the plugin for every result code, success included.
        ToastUtils.show(mContext, UnifyPayPlugin.getUnifyErrMessage(resultCode));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
    }

    @Override
    public void onBackPressed() {

        // Mirrors the back-click path. The done event is posted first, and the confirmation page
        // shows the dialog instead of leaving. Otherwise an unpaid appType of 1 or 2 returns its
        // coupon before the default back behaviour.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.id = "event_pay_done";
        baseEvent.data = homeUrl;
        EventBus.getDefault().post(baseEvent);

        if (mCurrentPage == THIRD_PAGE && confirmDialog != null) {
            confirmDialog.setContent(getString(R.string.pay_tips)).show();
            return;
        }
        if (!TextUtils.isEmpty(appType) && appType.equals("1") && !paySuccess) {
            httpcouponReturn();
        } else if (!TextUtils.isEmpty(appType) && appType.equals("2") && !paySuccess) {
            httpcouponReturn2();
        }
        super.onBackPressed();
    }


    /**
     * Fire and forget: the activity is already finishing when this is enqueued, and the result is
     * only logged.
     */
    private void httpcouponReturn() {
        RetrofitFactory.getInstance(this).create(RequestService.class).couponReturn(mBillId).
                enqueue(new MyCallback<Result>(mContext) {
                    @Override
                    protected void onSuccess(Result result) {
                        Log.e(TAG, "couponReturn onSuccess: " + result.getData());
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        Log.e(TAG, "couponReturn onFail: " + msg);
                    }
                });
    }

    /**
     * Same as httpcouponReturn, but uses the second coupon endpoint for appType "2".
     */
    private void httpcouponReturn2() {
        RetrofitFactory.getInstance(this).create(RequestService.class).couponReturn2(mBillId).
                enqueue(new MyCallback<Result>(mContext) {
                    @Override
                    protected void onSuccess(Result result) {
                        Log.e(TAG, "couponReturn onSuccess: " + result.getData());
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        Log.e(TAG, "couponReturn onFail: " + msg);
                    }
                });
    }


    @Override
    public void onConfirm() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("DDW", "onResume : mCurrentPage = " + mCurrentPage);
        // Returning from the payment app to the jump or confirmation page restarts the
        // confirmation wait; other pages are left as they are.
        if (mCurrentPage == SECOND_PAGE || mCurrentPage == THIRD_PAGE) {
            refreshPage(THIRD_PAGE);
        }
    }

    @Override
    public void onDestroy() {
        // The route event is posted only when no orderUrl was passed; the H5 flow is driven by
        // the events the buttons send.
        if (TextUtils.isEmpty(orderUrl)) {
            if(isGoHome){
                EventBus.getDefault().post("event_pay_to_home_activity");
            }
        }
        super.onDestroy();
        // Cancels both countdowns so no tick reaches this activity after it is destroyed.
        mHandler.removeCallbacks(mPayRunnable);
        mHandler.removeCallbacks(mWhaitRunnable);
        // Resets the shared static countdowns so the next instance starts from 0 and 5000 ms.
        PAY_LAVE_TIME = 0L;
        PAY_WHAIT_TIME = 5*1000;//5s
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("DDW", "onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the wait ticks while paused; onResume starts them again from five seconds if the
        // screen is still on the jump or confirmation page.
        mHandler.removeCallbacks(mWhaitRunnable);
        Log.e("DDW", "onPause");
    }

}
