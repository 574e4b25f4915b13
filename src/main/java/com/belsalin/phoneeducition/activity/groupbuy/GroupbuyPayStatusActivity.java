/*
 * Shows the group-buy payment status screen, using the layout activity_group_buy_pay_status, for
 * the ShopDetailsBean passed in by invoke. Tapping submit asks ConfirmOrderPresenter to create an
 * order for the current user and goods id. confirmOrderSuccess takes order_id from the reply and
 * chooses between freeOrder for a non-positive price and OrderPayActivity for a positive one.
 * freerderSuccess shows the server message and leaves the screen on code "200". refreshToken sends
 * the same order request again.
 */
package com.belsalin.phoneeducition.activity.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.order.OrderPayActivity;
import com.belsalin.phoneeducition.adapter.groupbuy.CollageAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.iv.ConfirmOrderView;
import com.belsalin.phoneeducition.presenter.ConfirmOrderPresenter;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 付款状态
 */
public class GroupbuyPayStatusActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderView {

    /**
     * Filled by GroupbuyPayStatusActivity_ViewBinding; each id must exist in
     * activity_group_buy_pay_status with a matching view type.
     */
    @BindView(R.id.item_order_frg_shop)
    ImageView mImgeShop;//图片
    @BindView(R.id.item_class_cover)
    ImageView mClassCoverImg;//图标

    @BindView(R.id.item_order_shop_name)
    TextView mShopName;//机构名称

    @BindView(R.id.item_order_frg_class_name)
    TextView mClassName;//课程名称

    @BindView(R.id.item_order_frg_class_tab)
    TextView mClassTab;//课程描述

    @BindView(R.id.item_order_frg_class_price)
    TextView mClassPrice;//金额

    @BindView(R.id.payment_method)
    TextView mPaymentMethod;//支付方式

    @BindView(R.id.total_merchandise)
    TextView mTotalMerchandise;//合计金额

    @BindView(R.id.payment_required)
    TextView mPaymentRequired;//实付款


    @BindView(R.id.submit_order_info)
    TextView mSubmitOrderInfo;//支付方式


    @BindView(R.id.submit_order)
    TextView mSubmitOrder;//立即支付


    /**
     * Set in initView and read by the click handler and the callbacks, so it is null before
     * initView runs.
     */
    private ConfirmOrderPresenter mPresenter;

    /**
     * The only source of goods id, price, name and is_virtual for every order call; it must come
     * through invoke.
     */
    private ShopDetailsBean mShopBean;

    private CollageAdapter mAdpater;

    /**
     * 创建 Presenter
     */
    @Override
    protected ConfirmOrderPresenter createPresenter() {
        // Each call makes a new presenter for this view; initView keeps the one it gets.
        return new ConfirmOrderPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_group_buy_pay_status);
    }

    @Override
    protected void initView() {
        // Reads the key invoke writes; another launch path without it leaves this null.
        mShopBean = getIntent().getParcelableExtra("ShopDetailsBean");
        //创建Presenter
        mPresenter = createPresenter();
    }


    @OnClick({R.id.act_confirm_order_back,R.id.submit_order})
    public void onClickView(View v) {
        // Only the submit and back views are wired to this handler by the binding class.
        switch (v.getId()) {
            case R.id.act_confirm_order_back:
                onBackPressed();
                break;
            case R.id.submit_order://提交订单

                // The result arrives later through confirmOrderSuccess, freerderSuccess or
                // refreshToken.
                mPresenter.confirmOrder(BaseApp.getUserId_2(), mShopBean.getGoods_info().getGoods_id());
                break;

        }
    }

    /**
     * 创建对象
     *
     * @param context
     */
    public static void invoke(Context context, ShopDetailsBean shopBean) {
        // Stores the bean under the key initView reads.
        Intent intent = new Intent(context, GroupbuyPayStatusActivity.class);
        intent.putExtra("ShopDetailsBean", shopBean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        // Tells BaseActivity not to register this screen for events.
        return false;
    }




    /**
     * 购买成功
     *
     * @param baseModel
     */
    @Override
    public void confirmOrderSuccess(BaseModel baseModel) {
        // Round-tripping data through JSON gives a JsonObject to read order_id from; a reply
        // without order_id makes getAsString throw.
        Gson gson = new Gson();
        String status =  gson.toJson(baseModel.data);
        JsonObject jsonObject = gson.fromJson(status, JsonObject.class);
        String orderId = jsonObject.get("order_id").getAsString();
        //判断商品是否免费
        if (!(Float.valueOf(mShopBean.getGoods_info().getShop_price()) > 0)) {
            // A price that parses to 0 or less goes on to freeOrder, e.g. "0.00" gives 0.0; a price
            // like "9.9" goes to payment. Float.valueOf throws on a non-numeric price.
            mPresenter.freeOrder(BaseApp.getUserId_2(), orderId);
        } else {
            // Forwards the price string as is and converts is_virtual with Integer.valueOf.
            OrderPayActivity.invoke(this, orderId, mShopBean.getGoods_info().getGoods_name(),
                    mShopBean.getGoods_info().getShop_price(), Integer.valueOf(mShopBean.getGoods_info().getIs_virtual()));
        }
    }


    /**
     * 免费课程提交成功
     *
     * @param baseModel
     */
    @Override
    public void freerderSuccess(BaseModel baseModel) {
        // Only "200" leaves the screen; the message is toasted in every case.
        if (baseModel.code.equals("200")) {
            onBackPressed();
        }
        ToastUtils.ShowToast(this, baseModel.message);
    }


    /**
     * 显示加载对话框
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Empty because this screen never requests a bargain, but the interface requires the method.
     */
    @Override
    public void bargainSuccess(BaseModel baseModel) {

    }
    /**
     * 获取默认地址成功
     *
     * @param listsBean
     */
    @Override
    public void defaultAddressSuccess(AddressBean.ListsBean listsBean, String status) {
    }

    @Override
    public void entityOrderSuccess(BaseModel baseModel) {
    }
    /**
     * 登录过期
     */
    @Override
    public void refreshToken(int type) {
        // Resends the submit click's confirmOrder request with the user id read again.
        mPresenter.confirmOrder(BaseApp.getUserId_2(), mShopBean.getGoods_info().getGoods_id());
    }
}
