package com.belsalin.phoneeducition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat reports the payment result here. A paid order posts 10012 (ConfirmOrderActivity and
 * OrderPayActivity) and 10016 (LiveVideoActivity re-enters the paid live).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The PayReqs carry no extData, so the result cannot tell a goods order from a
                // live ticket: both events go out and only the waiting screen reacts. Only a
                // success posts 10016, since LiveVideoActivity reloads on it and an unpaid
                // reload would open the payment page again.
                EventBus.getDefault().post(new EventUtils(10012));
                EventBus.getDefault().post(new EventUtils(10016));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.ShowToast(getApplicationContext(), "支付已取消");
            } else {
                ToastUtils.ShowToast(getApplicationContext(), "支付失败");
            }
        }
        finish();
    }
}
