/*
 * Opens the H5 screen through startCommonH5 and takes the JavaScript bridge named "nativeMethod"
 * from its WebView, then calls goWXPay by reflection the way page script would. The mock server
 * answers appPay with prepay fields and checkPayStatus with data "1". weChatAnswers then acts as
 * the WeChat app by building WXPayEntryActivity and handing it a PayResp. A cancel must lead to no
 * status check. A success must lead to checkPayStatus for the same bill, a wxPayStatusChange call
 * in the page carrying the response fields, and a success toast. goWXPay has to run first, because
 * PayResp holds no bill id, yet the later check and page message both carry "b9".
 */
package com.zd.zjsj.wxapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat app pay asked by a web page (goWXPay): the SDK's answer comes back through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private MockWebServer server;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * The web screen's controller is kept so tearDown can take it through pause, stop and destroy.
     */
    private ActivityController<CommH5WithTitleAty> web;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        Map<String, String> answers = new HashMap<>();
        answers.put("appPay", "{\"code\":0,\"data\":{\"appid\":\"wxa\",\"partnerid\":\"pt1\","
                + "\"prepayid\":\"pp1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}}");
        answers.put("checkPayStatus", "{\"code\":0,\"data\":\"1\"}");
        server.setDispatcher(TestServer.answering(answers, requests));
        TestServer.start(server);
        SPUtils.save("token", "t1");
        SPUtils.save("park_id", "p1");
    }

    @After
    public void tearDown() throws Exception {
        web.pause().stop().destroy();
        server.shutdown();
    }

    private RecordedRequest request(String end) {
        for (RecordedRequest r : requests) {
            // Only the encoded path is compared, because billId and parkId travel as query
            // parameters.
            if (r.getRequestUrl().encodedPath().endsWith(end)) {
                return r;
            }
        }
        return null;
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Fixed transaction and openId let the test find them again in the message passed to the
        // page.
        resp.transaction = "tx1";
        resp.openId = "o1";
        return resp;
    }

    /** The WeChat app answers the pay request through the SDK, which calls WXPayEntryActivity.onResp. */
    private static void weChatAnswers(PayResp resp) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        // WXPayEntryActivity finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paidOrderIsCheckedAndThePageIsTold() throws Exception {
        CommH5WithTitleAty.startCommonH5(RuntimeEnvironment.getApplication(), "h5/bill.html", "缴费");
        // nextStarted returns the Intent that startCommonH5 started, so the activity is built
        // exactly as the app would launch it.
        web = Robolectric.buildActivity(CommH5WithTitleAty.class, TestServer.nextStarted()).setup();
        CommH5WithTitleAty a = web.get();
        Object bridge = shadowOf(a.webView).getJavascriptInterface("nativeMethod");
        Method goWXPay = bridge.getClass().getMethod("goWXPay", String.class);
        goWXPay.setAccessible(true);
        // Calls goWXPay as the page would, with bill id "b9".
        goWXPay.invoke(bridge, "b9");
        TestServer.await(() -> request("/wxpay/appPay") != null);
        assertEquals("b9", request("/wxpay/appPay").getRequestUrl().queryParameter("billId"));
        // parkId comes from the "p1" saved in SPUtils during setUp.
        assertEquals("p1", request("/wxpay/appPay").getRequestUrl().queryParameter("parkId"));

        // Cancelled in WeChat: nothing to check.
        weChatAnswers(resp(BaseResp.ErrCode.ERR_USER_CANCEL));
        // A fixed wait is used because the check is for something not happening, so there is no
        // condition to poll.
        Thread.sleep(200);
        assertEquals(null, request("/wxpay/checkPayStatus"));

        weChatAnswers(resp(BaseResp.ErrCode.ERR_OK));
        TestServer.await(() -> shadowOf(a.webView).getLastEvaluatedJavascript() != null);
        assertEquals("b9", request("/wxpay/checkPayStatus").getRequestUrl().queryParameter("billId"));
        String js = shadowOf(a.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:wxPayStatusChange('"));
        // The prefix and the trailing "')" are cut off, so "javascript:wxPayStatusChange('{...}')"
        // leaves just the JSON object.
        JsonObject msg = JsonParser.parseString(js.substring("javascript:wxPayStatusChange('".length(), js.length() - 2)).getAsJsonObject();
        assertEquals("b9", msg.get("billId").getAsString());
        // errCode 0 is the ERR_OK passed in through resp.
        assertEquals(0, msg.get("errCode").getAsInt());
        assertEquals("tx1", msg.get("transaction").getAsString());
        assertEquals("o1", msg.get("openId").getAsString());
        // The wait dialog counts down and ends once the status came back.
        TestServer.await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
