/*
 * Shows a class drop-out for one order, in a mode chosen by the "activityType" extra that invoke
 * puts on the intent. In mode 1 the screen loads the refundable figures and lets the user pick a
 * reason and submit; in modes 2 and 3 it shows a read-only result built from the stored refund
 * record. initView reads the MyOrderBean extra, sets up the layout for the mode and sends one
 * presenter request, and the presenter answers through setOrderDropOutInfo, dropOutOrder or
 * dropOutOrderDetails. A response code of "40011" makes the activity call presenter.refreshToken
 * with a number, and the branches of refreshToken use that same number to repeat the matching
 * request. A successful submit opens a new copy of this screen in mode 2, posts event 10011 and
 * finishes the current screen.
 */
package com.belsalin.phoneeducition.activity.order;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.DropOutOrderBean;
import com.belsalin.phoneeducition.bean.MyOrderBean;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.dialog.DropOutClassReasonDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.OrderDropOutView;
import com.belsalin.phoneeducition.presenter.OrderDropOutPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 退课记录页面
 */

public class OrderDropOutActivity extends BaseActivity<OrderDropOutPresenter> implements DropOutClassReasonDialog.DialogLisenter, OrderDropOutView {
    @BindView(R.id.item_order_frg_shop)
    ImageView mItemOrderFrgShop;
    @BindView(R.id.item_order_frg_org_name)
    TextView mItemOrderFrgOrgName;
    @BindView(R.id.item_class_cover)
    ImageView mItemClassCover;
    @BindView(R.id.item_order_frg_class_name)
    TextView mItemOrderFrgClassName;
    @BindView(R.id.item_order_frg_id)
    TextView mItemOrderFrgId;
    @BindView(R.id.item_order_frg_price)
    TextView mItemOrderFrgPrice;
    @BindView(R.id.fee_infor)
    TextView mFeeInfor;
    @BindView(R.id.item_order_drop_price)
    TextView mItemOrderDropPrice;
    @BindView(R.id.tv_total_class)
    TextView mTvTotalClass;
    @BindView(R.id.tv_already_class)
    TextView mTvAlreadyClass;
    @BindView(R.id.tv_remaining_class)
    TextView mTvRemainingClass;
    @BindView(R.id.select_drop_out_submit)
    TextView mSelectDropOutSubmit;
    @BindView(R.id.select_drop_out_reason_tv)
    TextView mSelectDropOutReasonTv;
    @BindView(R.id.drop_out_submit)
    View mDropOutSubmit;
    @BindView(R.id.select_drop_out_reason_img)
    ImageView mDropOutReasonImg;
    @BindView(R.id.act_payment_order)
    View mPayMentOrder;
    @BindView(R.id.act_order_pay_tip)
    TextView mOrderPayTip;
    @BindView(R.id.act_order_pay_time)
    TextView mOrderPayTime;
    //订单信息
    private MyOrderBean mOrderInfo;
    //退课信息
    private DropOutOrderBean mDropOutOrderBean;
    @BindView(R.id.item_order_frg_shop_lay)
    View mShopLay;
    private OrderDropOutPresenter mPresenter;
    /**
     * Display mode; initView overwrites it from the intent, and a missing extra gives 0. Mode 0
     * matches no branch in setActivityType but still loads orderDetails.
     */
    private int mActivityType = 1;
    /**
     * Reason type sent with the drop-out request; it stays "other" until the dialog reports a
     * choice.
     */
    private String mReasonType = "other";
    @BindView(R.id.item_drop_out_class_info)
    View mClassInfo;
    @BindView(R.id.item_drop_out_price_info)
    View mDropOutPriceLay;
    @BindView(R.id.select_drop_out_reason)
    View mDropOutReason;
    /**
     * Reason last picked in the dialog, or null if none has been picked; when present, its type
     * overrides mReasonType on submit.
     */
    private DropOutOrderBean.ReasonBean mReasonBean;

    /**
     * Single handler for the three bound views, which it tells apart by view id.
     */
    @OnClick({R.id.act_order_back, R.id.select_drop_out_reason, R.id.select_drop_out_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_order_back:
                onBackPressed();
                break;
            case R.id.select_drop_out_reason:
                // The dialog is built from mDropOutOrderBean, which only setOrderDropOutInfo fills
                // on a "200" reply, so a tap before that reply does nothing.
                if (mDropOutOrderBean != null) {
                    DropOutClassReasonDialog dialog = DropOutClassReasonDialog.newInstance(this.mDropOutOrderBean, mReasonType);
                    dialog.show(getSupportFragmentManager(), "dialog");
                    dialog.setDialogLisenter(this);
                }
                break;
            case R.id.select_drop_out_submit:
                // Re-reads the picked type before sending; with no pick, the default "other" is
                // sent. Submit is disabled in modes 2 and 3.
                if (mReasonBean != null) {
                    mReasonType = mReasonBean.getType();
                }
                mPresenter.dropOutOrder(mOrderInfo.getOrder_id(), mReasonType);
                break;
            default:
                break;
        }
    }


    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_order_drop_out);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mOrderInfo = getIntent().getParcelableExtra("orderInfo");
        // setActivityType can run before the presenter exists because it only changes views.
        setActivityType();
        mPresenter = createPresenter();
        // Mode 1 fetches the figures for a new request; any other mode fetches the stored order
        // details, and dropOutOrderDetails fills the same views from their refund note.
        if (mActivityType == 1) {
            mPresenter.getDropOutOrderInfo(mOrderInfo.getOrder_id());
        } else {
            mPresenter.orderDetails(mOrderInfo.getOrder_id(), 0);
        }
        // The header comes straight from the order passed in, so it shows before any response
        // arrives; for example, org name "A" and goods name "B" display as "A-B".
        Glide.with(this).load(NetUtils.getImgUrl(mOrderInfo.getGoods_cover()))
                .apply(new RequestOptions().placeholder(R.drawable.place_shop))
                .into(this.mItemClassCover);
        mItemOrderFrgClassName.setText(mOrderInfo.getOrg_name() + "-" + mOrderInfo.getGoods_name());
        mItemOrderFrgId.setText(mOrderInfo.getOrder_sn());
        mItemOrderFrgPrice.setText("￥" + mOrderInfo.getOrder_amount());
        mSelectDropOutReasonTv.setText("其它");
    }

    @Override
    protected OrderDropOutPresenter createPresenter() {
        return new OrderDropOutPresenter(this);
    }

    /**
     * Modes 2 and 3 differ only in the tip text. Both show the payment-order block, hide the
     * reason arrow and the submit container, and disable the submit text. Mode 1 hides the block,
     * and any other value leaves the layout as inflated.
     */
    public void setActivityType() {
        if (mActivityType == 1) {
            mPayMentOrder.setVisibility(View.GONE);
        } else if (mActivityType == 2) {
            mOrderPayTip.setText("退课成功");
            mPayMentOrder.setVisibility(View.VISIBLE);
            mDropOutReasonImg.setVisibility(View.GONE);
            mDropOutSubmit.setVisibility(View.GONE);
            mSelectDropOutSubmit.setEnabled(false);
        } else if (mActivityType == 3) {
            mOrderPayTip.setText("已经退课");
            mPayMentOrder.setVisibility(View.VISIBLE);
            mDropOutReasonImg.setVisibility(View.GONE);
            mDropOutSubmit.setVisibility(View.GONE);
            mSelectDropOutSubmit.setEnabled(false);
        }
    }

    @Override
    public void dialogOnclick(DropOutOrderBean.ReasonBean reasonBean) {
        // Stores the choice so that onClick and refreshToken resubmit with its type, and shows the
        // choice's title in place of the default label.
        this.mReasonBean = reasonBean;
        mReasonType = mReasonBean.getType();
        mSelectDropOutReasonTv.setText(this.mReasonBean.getTitle());
    }

    /**
     * Supplies both extras that initView reads; orderInfo is read back as a Parcelable there.
     */
    public static void invoke(Context context, MyOrderBean orderInfo, int activityType) {
        Intent intent = new Intent(context, OrderDropOutActivity.class);
        intent.putExtra("activityType", activityType);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        // Posting from dropOutOrder goes through EventBus.getDefault() directly, and posting needs
        // no registration.
        return false;
    }

    @Override
    public void refreshToken(int requestType) {
        // Request type 1 repeats the info request. Type 2 resends the drop-out with the current
        // reason. Type 3 reloads the refund record.
        if (requestType == 1) {
            mPresenter.getDropOutOrderInfo(mOrderInfo.getOrder_id());
        } else if (requestType == 2) {
            if (mReasonBean != null) {
                mReasonType = mReasonBean.getType();
            }
            mPresenter.dropOutOrder(mOrderInfo.getOrder_id(), mReasonType);
        } else if (requestType == 3) {
            mPresenter.orderDetails(mOrderInfo.getOrder_id(), 0);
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
    public void setOrderDropOutInfo(DropOutOrderBean dropOutOrderBean, String code) {
        // "200" fills the refund amount and lesson counts and keeps the bean for the reason
        // dialog. "48" hides the price, reason and submit views and shows the finished-course tip.
        // Any other code changes nothing.
        if (code.equals("200")) {
            mDropOutOrderBean = dropOutOrderBean;
            mItemOrderDropPrice.setText("￥" + dropOutOrderBean.getCourse_info().getRefund());
            mTvTotalClass.setText(dropOutOrderBean.getCourse_info().getTotal());
            mTvAlreadyClass.setText(dropOutOrderBean.getCourse_info().getTake_lesson());
            mTvRemainingClass.setText(dropOutOrderBean.getCourse_info().getLesson());
        } else if (code.equals("48")) {
            mDropOutPriceLay.setVisibility(View.GONE);
            mDropOutReason.setVisibility(View.GONE);
            mSelectDropOutSubmit.setVisibility(View.GONE);
            mOrderPayTip.setText("已结课-无法退课");
            mPayMentOrder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void dropOutOrder(BaseModel baseModel) {
        // Type 2 matches the resend branch of refreshToken. On "200" the screen reopens in mode 2
        // with the same order and this copy finishes, so back does not return to the editable
        // form.
        if (baseModel.code.equals("40011")) {
            mPresenter.refreshToken(2);
        } else if (baseModel.code.equals("200")) {
            invoke(this, mOrderInfo, 2);
            EventBus.getDefault().post(new EventUtils(10011));
            finish();
        }
    }

    @Override
    public void dropOutOrderDetails(OrderDetailsBean orderDetailsBean, String code) {
        if (code.equals("40011")) {
            mPresenter.refreshToken(3);
        } else if (code.equals("200")) {
            Gson gson = new Gson();
            // The refund note arrives as a JSON string inside the order details and is parsed with
            // Gson into RefundNote.
            OrderDetailsBean.RefundNote refundNote = gson.fromJson(orderDetailsBean.getOrder_details().getRefund_note(), OrderDetailsBean.RefundNote.class);
            // The refund shown is the lesson amount minus the poundage, computed as a double; a
            // lesson amount of 300 and a poundage of 15 display as "￥285.0".
            double price = refundNote.getLesson_amount() * 1.0 - refundNote.getPoundage();
            mItemOrderDropPrice.setText("￥" + price);
            mTvTotalClass.setText(refundNote.getTotal());
            mTvAlreadyClass.setText(refundNote.getTake_lesson());
            mTvRemainingClass.setText(refundNote.getLesson() + "");
            mSelectDropOutReasonTv.setText(refundNote.getRefund_reason());
            // android.icu.text.SimpleDateFormat exists only from API level 24.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The refund time is a string of seconds since the epoch, and multiplying by 1000L
            // gives the milliseconds Date expects; "1" becomes 1000 ms. Long.valueOf throws
            // NumberFormatException on a value that is not numeric.
            Date date = new Date((Long.valueOf(orderDetailsBean.getOrder_details().getRefund_time()) * 1000L));
            mOrderPayTime.setText(sd.format(date));
        }
    }

}
