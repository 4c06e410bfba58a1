package com.fenlelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlelix.app.b.WeChatAuthEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat calls back after a SendAuth request: an approved answer goes out as
 * WeChatAuthEvent(code, transaction) to the view that sent the request. It shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiHolder.api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new WeChatAuthEvent(auth.code, auth.transaction));
        }
    }
}
