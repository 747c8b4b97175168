package com.zd.zjsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen the WeChat SDK calls back after an app payment: it hands the result to the web page
 * that asked for it as BaseEvent "event_weixin_pay_status_notify" (CommH5WithTitleAty listens) and
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id BaseH5Aty sends the pay request with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are forwarded; anything else just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            BaseEvent event = new BaseEvent();
            // The listener matches on this exact id, so the two must change together.
            event.id = "event_weixin_pay_status_notify";
            event.errCode = resp.errCode;
            event.errStr = resp.errStr;
            event.transaction = resp.transaction;
            event.openId = resp.openId;
            EventBus.getDefault().post(event);
        }
        // Closes whether or not an event was sent.
        finish();
    }
}
