package com.zd.zjsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zd.zjsj.bean.WeiXin;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen the WeChat SDK calls back after a login or share: it hands the result to the app as
 * a {@link WeiXin} event (LoginActivity listens) and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id LoginActivity registers.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        // Dispatches the SDK's result to onReq or onResp below.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not handled; the screen just closes.
        finish();
    }

    /** Auth granted → type 1 with the code; share → type 2 with the error code. */
    @Override
    public void onResp(BaseResp resp) {
        WeiXin weiXin = new WeiXin();
        weiXin.setErrCode(resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            // A failed or cancelled login posts no event, so the listener hears nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                weiXin.setType(1);
                weiXin.setCode(((SendAuth.Resp) resp).code);
                EventBus.getDefault().post(weiXin);
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            // A share is posted whatever its errCode, failures included.
            weiXin.setType(2);
            EventBus.getDefault().post(weiXin);
        }
        // Closes in every case, whether or not an event was posted.
        finish();
    }
}
