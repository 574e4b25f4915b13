/*
 * Shows one order that ships to an address. The order bean and status come from the intent extras
 * that invoke packs. initView asks the presenter for the full details, and orderDetailsSuccess,
 * the OrderDetailsView callback, fills the views from the response. That callback replaces the
 * status from the intent with the server's pay_status before setOrderType picks the label, and it
 * also stores the company id that a tap on the store row needs. The waybill number can be copied
 * to the clipboard.
 */
package com.belsalin.phoneeducition.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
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

public class OrderAddressDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    @BindView(R.id.act_order_details_icon)
    ImageView ivIcon;
    @BindView(R.id.act_order_details_time)
    TextView tvTime;
    @BindView(R.id.act_order_details_company)
    TextView tvCompany;
    @BindView(R.id.act_order_details_title)
    TextView tvTitle;
    @BindView(R.id.act_order_details_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.act_order_details_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.act_order_waybill_number)
    TextView tvWaybillNumber;
    @BindView(R.id.act_order_carrier)
    TextView tvOrderCarrier;
    @BindView(R.id.act_order_carrier_phone)
    TextView tvOrderCarrierPhone;
    @BindView(R.id.act_order_waybill_tip)
    TextView tvOrderWaybillTip;
    @BindView(R.id.act_order_waybill_img)
    ImageView ivWaybillImg;
    @BindView(R.id.act_order_details_type)
    TextView tvType;

    /**
     * Parcelable order from the "order_info" extra; its order id and type are sent with every
     * details request, so the extra must be present before initView runs.
     */
    private MyOrderBean mOrderBean;
    private OrderDetailsPresenter mPresenter;
    private long mCreateOrderTime;
    /**
     * Starts as the "order_status" extra and is overwritten by the server's pay_status;
     * setOrderType switches on this String, so it must be non-null by then.
     */
    private String mOrderStatus;//0 待付款  1、交易完成  -1 未支付 交易已过期
    private CountDownTimer timer;
    @BindView(R.id.act_order_details_type_lay)
    View mOrderDetailsTypeLay;
    /**
     * Stays empty until a details response arrives; while it is empty, tapping the store row shows
     * a toast instead of opening the store.
     */
    private String companyId = "";

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_order_address_details);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // These extra keys must match the ones invoke writes.
        mOrderBean = getIntent().getParcelableExtra("order_info");
        mOrderStatus = getIntent().getStringExtra("order_status");

        mPresenter = createPresenter();
        // The order type travels as a String and is parsed here, so it must be a decimal integer
        // or Integer.valueOf throws NumberFormatException.
        mPresenter.orderDetails(mOrderBean.getOrder_id(), Integer.valueOf(mOrderBean.getType()));
        // The cover comes from the intent bean, so it can load before the details arrive;
        // place_shop is shown until the bitmap is ready.
        Glide.with(this).asBitmap()
                .load(NetUtils.getImgUrl(mOrderBean.getGoods_cover()))
                .apply(new RequestOptions().placeholder(R.drawable.place_shop))
                .into(ivIcon);
        mOrderBean.getGoods_images();
    }

    @OnClick({R.id.act_order_details_back, R.id.act_order_details_company_lay,
            R.id.order_waybill_number_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_waybill_number_copy:
                // Copies only when a waybill number has been filled in; before the details load,
                // or when shipping_code is empty, the tap does nothing.
                if (!TextUtils.isEmpty(tvWaybillNumber.getText().toString())) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", tvWaybillNumber.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.ShowToast(this, "运单号已复制到剪贴板");
                }
                break;
            case R.id.act_order_details_company_lay:
                // companyId is the org id from the last details response.
                if (!TextUtils.isEmpty(companyId)) {
                    StoreActivity.invoke(this, companyId);
                } else {
                    ToastUtils.ShowToast(OrderAddressDetailsActivity.this, "暂无店铺");
                }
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
        // A null response leaves the screen rather than showing empty fields.
        if (bean == null) {
            onBackPressed();
            return;
        }
        companyId = bean.getOrder_details().getOid();
        tvCompany.setText(bean.getOrder_details().getOrg_name());
        tvTitle.setText(bean.getOrder_details().getOrg_name() + "-" + bean.getOrder_details().getGoods_name());
        tvOrderPrice.setText(bean.getOrder_details().getGoods_price());
        // pay_expire is in seconds and is converted to milliseconds, so "90" becomes 90000.
        mCreateOrderTime = Long.valueOf(bean.getOrder_details().getPay_expire()) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // add_time is also in seconds; for example, 60 becomes 60000 ms. SimpleDateFormat then
        // renders it in the device's default time zone.
        long i = Long.parseLong(bean.getOrder_details().getAdd_time()) * 1000;
        String dTime = sdf.format(new Date(i));
        tvTime.setText(dTime);
        tvOrderNum.setText(bean.getOrder_details().getOrder_sn());
        // The server status takes precedence over the one passed in the intent, and it must be set
        // before setOrderType reads it.
        mOrderStatus = bean.getOrder_details().getPay_status();
        setOrderType(bean.getOrder_details());

        tvWaybillNumber.setText(bean.getOrder_details().getShipping_code());
        tvOrderCarrier.setText(bean.getOrder_details().getShipping_name());
        tvOrderCarrierPhone.setText("");
        // The waybill tip and image are shown only when shopping_invoice is non-empty; otherwise
        // both are hidden so no empty frame remains.
        if (!TextUtils.isEmpty(bean.getOrder_details().getShopping_invoice())) {
            tvOrderWaybillTip.setVisibility(View.VISIBLE);
            ivWaybillImg.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().
                    load(NetUtils.getImgUrl(bean.getOrder_details().getShopping_invoice())).into(ivWaybillImg);
        } else {
            tvOrderWaybillTip.setVisibility(View.GONE);
            ivWaybillImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void wechatPayOrderSuccess(PayParamsBean bean) {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check allows for the case where no timer was ever created.
        if (timer != null) timer.cancel();
    }

    /**
     * Repeats the same details request as initView, using the same order id and type.
     */
    @Override
    public void refreshToken(int requestTag) {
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
     * Maps mOrderStatus to a label. For status "1", shipping_status 0 gives "awaiting receipt" and
     * 1 gives "received"; any other shipping value keeps the previous text. A status outside "0",
     * "1" and "-1" leaves the views unchanged.
     */
    public void setOrderType(OrderDetailsBean.OrderDetailsItem bean) {
        switch (mOrderStatus) {
            case "0"://待支付
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                tvType.setText("等待买家付款");
                break;
            case "1"://已支付
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                if (bean.getShipping_status() == 0) {
                    tvType.setText("待收货");
                } else if (bean.getShipping_status() == 1) {
                    tvType.setText("已收货");
                }

                break;
            case "-1"://交易过期
                mOrderDetailsTypeLay.setVisibility(View.VISIBLE);
                tvType.setText("订单已过期");
                break;
        }
    }

    /**
     * Puts the extras that initView reads, then starts the activity from the given context.
     */
    public static void invoke(Context context, MyOrderBean bean, String status) {
        Intent invoke = new Intent(context, OrderAddressDetailsActivity.class);
        invoke.putExtra("order_info", bean);
        invoke.putExtra("order_status", status);
        context.startActivity(invoke);
    }
}
