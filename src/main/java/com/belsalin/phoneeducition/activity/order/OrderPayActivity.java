/*
 * Shows the payment screen for one order: it reads the order id, shop text, price and order type
 * from the launching intent, asks the presenter for order details, and counts down to the order's
 * payment deadline. The presenter answers through the OrderDetailsView callbacks.
 * orderDetailsSuccess starts the countdown, wechatPayOrderSuccess turns the returned parameters
 * into a WeChat PayReq, and refreshToken repeats the request named by its type code. EventBus
 * events, handled on the main thread, either leave the screen or hand off to OrderActivity. The
 * timer is kept in a field so onDestroy can stop it.
 */
package com.belsalin.phoneeducition.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.OrderDetailsView;
import com.belsalin.phoneeducition.presenter.OrderDetailsPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * Used both for registerApp and as the PayReq appId, so one value covers both places.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.act_order_pay_time)
    TextView mPayEndTime;
    @BindView(R.id.act_order_pay_price)
    TextView mPayPrice;
    @BindView(R.id.act_order_pay_shop_info)
    TextView mShopInfo;
    /**
     * Only 0 leads to a request: the pay button and refreshToken act only when it is 0, and
     * selecting 1 changes no request path here.
     */
    private int mPayType = 0;  //支付方式（0-微信，1-支付宝）
    /**
     * Holds the payment deadline as epoch milliseconds (pay_expire seconds × 1000), not a creation
     * time.
     */
    private long mCreateOrderTime;
    /**
     * Kept so onDestroy can cancel it; countDownTimer replaces it on each call.
     */
    private CountDownTimer timer;
    private OrderDetailsPresenter mPresenter;
    private String mOrderId;
    private String mShopMseeage,mPrice;
    private int mOrder_type;

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // These keys must match the ones invoke writes; order_type falls back to 1 when the extra
        // is absent.
        mOrderId = getIntent().getStringExtra("order_id");
        mShopMseeage = getIntent().getStringExtra("shopInfo");
        mPrice = getIntent().getStringExtra("price");
        mOrder_type = getIntent().getIntExtra("order_type",1);
        mPayPrice.setText(mPrice);
        mShopInfo.setText(mShopMseeage);
        // The presenter has to be set here, before the orderDetails call below uses it.
        mPresenter = createPresenter();
        //获取订单详情
        mPresenter.orderDetails(mOrderId,mOrder_type);
    }

    /**
     * The WeChat and Alipay views only record the choice. The pay button then asks the server for
     * WeChat pay parameters when mPayType is 0, and the answer arrives in wechatPayOrderSuccess.
     */
    @OnClick({R.id.act_order_pay_back, R.id.act_order_pay_wechat_type, R.id.act_order_pay_zifubao_type, R.id.act_pay_order_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_order_pay_back:
                onBackPressed();
                break;
            case R.id.act_order_pay_wechat_type:  //微信
                mPayType = 0;
                break;
            case R.id.act_order_pay_zifubao_type:  //支付宝
                mPayType = 1;
                break;
            case R.id.act_pay_order_bt:
                if (mPayType == 0) {
                    mPresenter.wechatPay(BaseApp.getUserId_2(),mOrderId);
                }
                break;
        }
    }

    @Override
    public void orderDetailsSuccess(OrderDetailsBean bean) {
        // A null bean means there are no details, so the screen is left instead of starting a
        // countdown.
        if (bean == null){
            onBackPressed();
            return;
        }
        // pay_expire is parsed as whole seconds, so non-numeric text throws NumberFormatException.
        // For example, "120" becomes 120000 ms.
        mCreateOrderTime = Long.valueOf(bean.getOrder_details().getPay_expire())*1000;
        countDownTimer();
    }

    @Override
    public void wechatPayOrderSuccess(PayParamsBean bean) {
        //微信支付
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        // The app id is registered before sendReq, so the SDK knows which app issues the request.
        iwxapi.registerApp(WX_APP_ID);

        // Each field except appId is copied unchanged from the server's PayParamsBean, including
        // sign.
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        iwxapi.sendReq(request);
    }

    /**
     * Ticks once a second until mCreateOrderTime. Each tick recomputes the time left from the
     * clock instead of using millisUntilFinished, so the label follows wall time.
     */
    private void countDownTimer(){
        long referrerTime = mCreateOrderTime - System.currentTimeMillis();
        timer = new CountDownTimer(referrerTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long referrerTime = mCreateOrderTime - System.currentTimeMillis();
                if (referrerTime>0){
                    // Splits the remaining time into hours, minutes and seconds. For example,
                    // 3725000 ms → 3725 s → 1 h 2 min 5 s. Hours are not wrapped, so 90000 s shows
                    // as 25 hours.
                    long referrerSecond = referrerTime/1000;
                    int second = (int) (referrerSecond % 60);
                    int minute = (int) ((referrerSecond / 60) % 60);
                    int hour = (int) (referrerSecond / 3600);
                    // The label reads hours, minutes and seconds, followed by a note that the
                    // order will then be cancelled automatically.
                    String time = hour+"时"+minute+"分"+second+"秒";
                    mPayEndTime.setText(time+"后自动取消订单");
                }else {
                    // Once the deadline has passed, the label switches to the expired text and the
                    // ticks stop.
                    mPayEndTime.setText("订单已过期");
                    timer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Shows the same expired text when the timer runs out before any tick has seen a
                // non-positive remainder.
                mPayEndTime.setText("订单已过期");
                // may run inside start(), before the field is assigned
                cancel();
            }
        }.start();
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 repeats the order-details request and type 2 repeats the WeChat pay request; any
        // other value does nothing.
        if (type == 1){
            //获取订单详情
            mPresenter.orderDetails(mOrderId,mOrder_type);
        }else if (type == 2){
            if (mPayType == 0) {
                mPresenter.wechatPay(BaseApp.getUserId_2(),mOrderId);
            }
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null if order details never arrived, hence the check.
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * Starts this screen; the extra keys written here are the ones initView reads.
     */
    public static void invoke(Context context,String order_id,String shopInfo,String price,int order_type){
        Intent intent =new Intent(context,OrderPayActivity.class);
        intent.putExtra("order_id",order_id);
        intent.putExtra("price",price);
        intent.putExtra("shopInfo",shopInfo);
        intent.putExtra("order_type",order_type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils eventUtils) {
        // Any other event type is ignored.
        switch (eventUtils.getType()) {
            case 10002:
                onBackPressed();
                break;
            case 10012:
                // Hands off to OrderActivity through the inherited invoke helper, then finishes
                // this screen so it is not left behind.
                invoke(this, OrderActivity.class);
                finish();
                break;
        }
    }

    protected boolean isUseEventBus() {
        return true;
    }
}
