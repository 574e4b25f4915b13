package com.belsalin.phoneeducition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.event.EventUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after login (SendAuth) and share requests. A granted login posts 10001
 * with the auth code, which LoginActivity exchanges through open-login/wei-login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Anything the SDK does not recognise still closes this invisible screen.
        if (BaseApp.mWxApi == null || !BaseApp.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventUtils(10001, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
