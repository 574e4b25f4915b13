/*
 * Shows the price of a paid live room and pays for it through WeChat. invoke passes the room id
 * and amount as extras, initView reads them back and shows the amount, and the submit button asks
 * the presenter to create an order for the room. The presenter answers through paymentLive. Code
 * 40011 asks for a token refresh, whose callback with flag 2 repeats the order request. Any other
 * code asks the presenter to start WeChat pay for the new order, and wechatPayOrderSuccess turns
 * the returned parameters into a PayReq sent to the WeChat app.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.OrderPriceBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.PaymentLiveView;
import com.belsalin.phoneeducition.presenter.PaymentLivePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播支付界面
 */
public class PaymentLiveActivity extends BaseActivity<PaymentLivePresenter> implements PaymentLiveView {
    @BindView(R.id.act_payment_live_price)
    TextView tvPrice;

    /**
     * The room id from the launching intent; it is reused when the order request is repeated after
     * a token refresh.
     */
    private String liveId;
    /**
     * Used only for display, with a yen sign in front, e.g. "9.9" shows as ¥9.9; the order request
     * carries only liveId.
     */
    private String money;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_payment_live);

    }

    @Override
    protected PaymentLivePresenter createPresenter(){return new PaymentLivePresenter(this);}

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        liveId = getIntent().getStringExtra("liveId");
        money = getIntent().getStringExtra("money");
        tvPrice.setText("¥"+money);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.act_payment_live_back, R.id.act_payment_live_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_payment_live_back:
                onBackPressed();
                break;
            case R.id.act_payment_live_submit:
                mPresenter.paymentLive(liveId);
                break;
        }
    }

    /**
     *  1.传入直播间id
     *  2.传入支付钱数
     */
    public static void invoke(Context context,String liveId,String money){
        Intent intent = new Intent(context,PaymentLiveActivity.class);
        intent.putExtra("liveId",liveId);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    @Override
    public void refreshToken(int flag) {
        // Only flag 2, the value paymentLive passes on a 40011 code, re-sends the order; other
        // flags are ignored.
        if(flag==2) mPresenter.paymentLive(liveId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void wechatPayOrderSuccess(PayParamsBean payParamsBean) {
        // Each call builds a fresh IWXAPI and registers the app id on it before sending; the
        // request's appId carries the same value.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        //调用微信支付
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // These fields are copied unchanged from the server's pay parameters, since the sign value
        // is computed over them.
        request.partnerId = payParamsBean.getPartnerId();
        request.prepayId = payParamsBean.getPrepayId();
        request.packageValue = payParamsBean.getPackageX();
        request.nonceStr = payParamsBean.getNonceStr();
        request.timeStamp = payParamsBean.getTimeStamp();
        request.sign = payParamsBean.getSign();
        // sendReq hands the request to the WeChat app; the payment outcome does not come back
        // through this method.
        iwxapi.sendReq(request);
    }

    @Override
    public void paymentLive(OrderPriceBean orderPriceBean,String code) {
        // TextUtils.equals accepts null, so a null code falls through to the pay branch.
        if(TextUtils.equals("40011",code)){
            mPresenter.refreshToken(2);
        }else {
            // Pays for the order the server just created, identified by its order_id, for the user
            // id held by BaseApp.
            mPresenter.wechatPay(BaseApp.getUserId_2(),orderPriceBean.getOrder_id());
        }
    }


    @Override
    public void onBackPressed() {
        // The event of type 10017 is posted before super.onBackPressed, so subscribers hear of the
        // exit while this screen still exists; the back button reaches here too.
        EventBus.getDefault().post(new EventUtils(10017));
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils eventUtils){
        // Events of any other type are ignored.
        if(eventUtils.getType() == 10016){
            finish();
        }
    }

}
