/*
 * Shows one paid-for or payable order: its prices, time, order number and status. A pay button
 * leads to OrderPayActivity. invoke packs the order bean and status into the intent, initView
 * requests the details, and orderDetailsSuccess fills the views. That callback must set
 * mCreateOrderTime and mOrderStatus before setOrderType and countDownTimer read them. For an
 * unpaid order, a CountDownTimer rewrites tvTime each second until the pay deadline, and onDestroy
 * cancels it.
 */
package com.belsalin.phoneeducition.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.StoreActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.MyOrderBean;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.iv.OrderDetailsView;
import com.belsalin.phoneeducition.presenter.OrderDetailsPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    @BindView(R.id.act_order_details_icon)
    ImageView ivIcon;
    @BindView(R.id.act_order_details_time)
    TextView tvTime;
    @BindView(R.id.act_order_details_company)
    TextView tvCompany;
    @BindView(R.id.act_order_details_title)
    TextView tvTitle;
    @BindView(R.id.act_order_details_tag)
    TextView tvTag;
    @BindView(R.id.act_order_details_price)
    TextView tvPrice;
    @BindView(R.id.act_order_details_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.act_order_details_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.act_order_details_allPrice)
    TextView tvAllPrice;
    @BindView(R.id.act_order_details_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.act_order_details_orderPayType)
    TextView tvOrderPayType;
    @BindView(R.id.act_order_details_type)
    TextView tvType;
    /**
     * The pay area is visible only while the status is "0" (awaiting payment).
     */
    @BindView(R.id.act_order_details_layout)
    View mPlayOrderLay;


    private MyOrderBean mOrderBean;
    private OrderDetailsPresenter mPresenter;
    /**
     * The pay deadline in epoch milliseconds, taken from the response's pay_expire; it is the
     * countdown's target.
     */
    private long mCreateOrderTime;
    private String mOrderStatus;//0 待付款  1、交易完成  -1 未支付 交易已过期
    /**
     * Holds the running countdown so the expiry branch and onDestroy can cancel it.
     */
    private CountDownTimer timer;
    @BindView(R.id.act_order_details_type_lay)
    View mOrderDetailsTypeLay;
    private String companyId = "";

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        mOrderBean = getIntent().getParcelableExtra("order_info");
        mOrderStatus = getIntent().getStringExtra("order_status");

        mPresenter = createPresenter();
        mPresenter.orderDetails(mOrderBean.getOrder_id(), Integer.valueOf(mOrderBean.getType()));
        // Keywords are shown wrapped in corner brackets, and only when they are non-empty.
        if (!TextUtils.isEmpty(mOrderBean.getGoods_keywords()))
            tvTag.setText("「" + mOrderBean.getGoods_keywords() + "」");
        Glide.with(this).asBitmap()
                .load(NetUtils.getImgUrl(mOrderBean.getGoods_cover()))
                .apply(new RequestOptions().placeholder(R.drawable.place_shop))
                .into(ivIcon);
        mOrderBean.getGoods_images();
    }

    @OnClick({R.id.act_order_details_pay, R.id.act_order_details_back, R.id.act_order_details_company_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_order_details_company_lay:
                if (!TextUtils.isEmpty(companyId)) {
                    StoreActivity.invoke(this, companyId);
                } else {
                    ToastUtils.ShowToast(OrderDetailsActivity.this, "暂无店铺");
                }
                break;
            case R.id.act_order_details_pay:
                // The title is read from the view, so it is the org-goods text only after the
                // details have loaded. The amount comes from the intent bean, not from the
                // response.
                OrderPayActivity.invoke(this,
                        mOrderBean.getOrder_id(),
                        tvTitle.getText().toString(),
                        mOrderBean.getOrder_amount(),
                        Integer.valueOf(mOrderBean.getType()));
                break;
            case R.id.act_order_details_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void orderDetailsSuccess(OrderDetailsBean bean) {
        if (bean == null) {
            onBackPressed();
            return;
        }
        companyId = bean.getOrder_details().getOid();
        tvCompany.setText(bean.getOrder_details().getOrg_name());
        tvTitle.setText(bean.getOrder_details().getOrg_name() + "-" + bean.getOrder_details().getGoods_name());
        tvPrice.setText("￥" + bean.getOrder_details().getGoods_price());
        tvOrderPrice.setText("￥" + bean.getOrder_details().getGoods_price());
        // The total paid uses the response's order_amount, while the two price fields above use
        // goods_price.
        tvAllPrice.setText("实付款：￥" + bean.getOrder_details().getOrder_amount() + "元");
        mCreateOrderTime = Long.valueOf(bean.getOrder_details().getPay_expire()) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long i = Long.parseLong(bean.getOrder_details().getAdd_time()) * 1000;
        String dTime = sdf.format(new Date(i));
        tvOrderTime.setText(dTime);
        tvOrderNum.setText(bean.getOrder_details().getOrder_sn());
        // Only order_type "3" sets the payment method text; other types keep the layout's text.
        if (bean.getOrder_details().getOrder_type().equals("3")) {
            tvOrderPayType.setText("微信App支付");
        }
        mOrderStatus = bean.getOrder_details().getPay_status();
        setOrderType();
        // The countdown starts only for an unpaid order, after mCreateOrderTime has been set just
        // above.
        if (mOrderStatus.equals("0")) {
            countDownTimer();
        }
    }

    @Override
    public void wechatPayOrderSuccess(PayParamsBean bean) {

    }

    private void countDownTimer() {
        // Initial duration. For example, a deadline 90000 ms away gives 90 one-second ticks; a
        // deadline already passed gives a negative value.
        long i = mCreateOrderTime - System.currentTimeMillis();
        timer = new CountDownTimer(i, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick recomputes the remaining time from the clock instead of using
                // millisUntilFinished, so the text follows the deadline. For example, 3725000 ms
                // becomes 3725 s, which shows 1 h (3725/3600), 2 min (62%60) and 5 s (3725%60).
                long i = mCreateOrderTime - System.currentTimeMillis();
                if (i > 0) {
                    i = i / 1000; //总秒数
                    long s = i % 60;
                    long m = (i / 60) % (60);
                    long h = (i / 3600);
                    String s1 = h + "时" + m + "分" + s + "秒";
                    tvTime.setText(s1 + "后自动取消订单");
                } else {
                    // Once the deadline has passed, the text switches to expired and the countdown
                    // stops. By now start() has returned, so the timer field is set.
                    tvTime.setText("订单已过期");
                    timer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Also runs when the full duration has elapsed without a tick seeing the deadline.
                tvTime.setText("订单已过期");
                // start() calls onFinish() directly when the time is already up, before the field is assigned
                cancel();
            }
        }.start();
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they don't write to the views of a destroyed activity.
        if (timer != null) timer.cancel();
    }

    @Override
    public void refreshToken(int requestTag) {
        // Repeats the same details request as initView, using the same order id and type.
        mPresenter.orderDetails(mOrderBean.getOrder_id(), Integer.valueOf(mOrderBean.getType()));
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * "0" shows the pay area, while "1" and "-1" hide it; all three show the status row with their
     * label. Any other value leaves the views as they are.
     */
    public void setOrderType() {
        switch (mOrderStatus) {
            case "0"://待支付
                mPlayOrderLay.setVisibility(View.VISIBLE);
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                tvType.setText("等待买家付款");
                break;
            case "1"://已支付
                mPlayOrderLay.setVisibility(View.GONE);
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                tvType.setText("订单已完成");
                break;
            case "-1"://交易过期
                mPlayOrderLay.setVisibility(View.GONE);
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                tvType.setText("订单已过期");
                break;
        }
    }

    /**
     * Writes the "order_info" and "order_status" extras that initView reads.
     */
    public static void invoke(Context context, MyOrderBean bean, String status) {
        Intent invoke = new Intent(context, OrderDetailsActivity.class);
        invoke.putExtra("order_info", bean);
        invoke.putExtra("order_status", status);
        context.startActivity(invoke);
    }
}
