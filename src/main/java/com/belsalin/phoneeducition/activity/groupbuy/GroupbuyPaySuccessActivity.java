/*
 * Shows the group-buy success screen for the ShopDetailsBean from invoke. initView fills the
 * organisation name, loads the organisation icon and the course cover with Glide, and creates its
 * own ConfirmOrderPresenter, because createPresenter returns null. Submit then runs the same order
 * flow as the other group-buy screens. confirmOrderSuccess takes order_id and either sends a free
 * order or opens OrderPayActivity. freerderSuccess toasts the result and closes on code "200", and
 * refreshToken repeats the order request.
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
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.iv.ConfirmOrderView;
import com.belsalin.phoneeducition.presenter.ConfirmOrderPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 拼团成功
 */
public class GroupbuyPaySuccessActivity extends BaseActivity implements ConfirmOrderView {

    /**
     * Only these three views are bound, by GroupbuyPaySuccessActivity_ViewBinding; the submit
     * button is wired for clicks but kept in no field.
     */
    @BindView(R.id.item_order_frg_shop)
    ImageView mImgeShop;//图片
    @BindView(R.id.item_class_cover)
    ImageView mClassCoverImg;//图标

    @BindView(R.id.item_order_shop_name)
    TextView mShopName;//机构名称



    /**
     * Built in initView, not through createPresenter, and used by the click handler and the
     * callbacks.
     */
    private ConfirmOrderPresenter mPresenter;

    /**
     * Supplies the organisation and goods data shown in initView and used by every order call.
     */
    private ShopDetailsBean mShopBean;

    private CollageAdapter mAdpater;

    /**
     * 创建 Presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        // This screen gets no presenter from the base class; initView creates its own.
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        // Must run before binding, since the bound ids are looked up in this layout.
        setContentView(R.layout.activity_group_buy_pay_success);
    }

    @Override
    protected void initView() {
        // Reads the key invoke writes; the lines below dereference it, so it must not be null.
        mShopBean = getIntent().getParcelableExtra("ShopDetailsBean");
        mPresenter = new ConfirmOrderPresenter(this);
        // Shows the organisation's K value as the shop name.
        mShopName.setText(mShopBean.getOrg().getK());

        // Image paths go through NetUtils.getImgUrl before loading; shop_img shows until the icon
        // loads.
        Glide.with(this).load(NetUtils.getImgUrl(mShopBean.getOrg().getIcon()))
                .apply(new RequestOptions().placeholder(R.drawable.shop_img)).into(mImgeShop);

        // The cover has no placeholder, so the view stays empty until the image arrives.
        Glide.with(this).load(NetUtils.getImgUrl(mShopBean.getGoods_info().getCover())).into(mClassCoverImg);
    }


    @OnClick({R.id.act_confirm_order_back,R.id.submit_order})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.act_confirm_order_back:
                onBackPressed();
                break;
            case R.id.submit_order://提交订单

                // The outcome comes back through confirmOrderSuccess, freerderSuccess or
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
        // Writes the bean under the key initView reads.
        Intent intent = new Intent(context, GroupbuyPaySuccessActivity.class);
        intent.putExtra("ShopDetailsBean", shopBean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        // Tells BaseActivity not to register this screen for events.
        return false;
    }

    /**
     * The order is paid like the group-buy details screen pays it: free goods through freeOrder,
     * others on the payment screen.
     */
    @Override
    public void confirmOrderSuccess(BaseModel baseModel) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(gson.toJson(baseModel.data), JsonObject.class);
        // Throws if the reply has no order_id, because get returns null.
        String orderId = jsonObject.get("order_id").getAsString();
        // A price of "0" gives 0.0, so it goes to freeOrder; "9.9" gives 9.9, so it opens payment.
        if (!(Float.valueOf(mShopBean.getGoods_info().getShop_price()) > 0)) {
            mPresenter.freeOrder(BaseApp.getUserId_2(), orderId);
        } else {
            OrderPayActivity.invoke(this, orderId, mShopBean.getGoods_info().getGoods_name(),
                    mShopBean.getGoods_info().getShop_price(), Integer.valueOf(mShopBean.getGoods_info().getIs_virtual()));
        }
    }

    @Override
    public void freerderSuccess(BaseModel baseModel) {
        // Only "200" closes the screen; the toast follows either way.
        if (baseModel.code.equals("200")) {
            onBackPressed();
        }
        ToastUtils.ShowToast(this, baseModel.message);
    }

    /**
     * Empty because this screen sends no bargain request.
     */
    @Override
    public void bargainSuccess(BaseModel baseModel) {
    }

    @Override
    public void defaultAddressSuccess(AddressBean.ListsBean listsBean, String status) {
    }

    @Override
    public void entityOrderSuccess(BaseModel baseModel) {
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
    public void refreshToken(int type) {
        // Sends the submit click's order request again.
        mPresenter.confirmOrder(BaseApp.getUserId_2(), mShopBean.getGoods_info().getGoods_id());
    }
}
