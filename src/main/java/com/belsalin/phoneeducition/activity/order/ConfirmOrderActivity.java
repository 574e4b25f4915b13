/*
 * Shows a checkout screen for one item passed in as a ConfirmOrderBean extra, fills the shop,
 * cover, price and address views from it, and submits the order through ConfirmOrderPresenter. The
 * goods type string decides which prices are shown, whether the address and postage sections
 * appear, and which presenter call a submit tap makes. The presenter answers through the
 * ConfirmOrderView callbacks. A created order id opens OrderPayActivity when the price is above
 * zero; otherwise it sends a free-order request, and success of that request opens OrderActivity
 * and leaves this screen. The chosen address is kept in mAddressBean, set either by the
 * default-address reply or by the result from AddressActivity, and goods type "5" cannot be
 * submitted without it.
 */
package com.belsalin.phoneeducition.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.AddressActivity;
import com.belsalin.phoneeducition.activity.StoreActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.bean.ConfirmOrderBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ConfirmOrderView;
import com.belsalin.phoneeducition.presenter.ConfirmOrderPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderView {

    @BindView(R.id.item_order_frg_shop)
    ImageView mImgeShop;//商铺头像
    @BindView(R.id.item_class_cover)
    ImageView mClassCoverImg;//班级封面图
    @BindView(R.id.item_order_shop_name)
    TextView mShopName;//名称
    @BindView(R.id.item_order_frg_class_name)
    TextView mClassName;//课程名
    @BindView(R.id.item_order_frg_class_tab)
    TextView mClassTab;//班级标签
    @BindView(R.id.item_order_frg_class_price)
    TextView mClassPrice;//价格
    @BindView(R.id.payment_method)
    TextView mPaymentMethod;//支付方式
    @BindView(R.id.total_merchandise)
    TextView mTotalMerchandise;//商品金额

    @BindView(R.id.payment_required)
    TextView mPaymentRequired;//应付金额
    @BindView(R.id.submit_order_info)
    TextView mSubmitOrderInfo;//详细信息
    @BindView(R.id.submit_order)
    TextView mSubmitOrder;//提交订单按钮

    @BindView(R.id.item_address_name)
    TextView mConsigneeName;//收货人
    @BindView(R.id.item_address_default)
    TextView mAddressDefault;//是否默认
    @BindView(R.id.item_address_phone)
    TextView mConsigneePhone;//手机号
    @BindView(R.id.item_address_content)
    TextView mAddressContent;//收货地址
    @BindView(R.id.item_address_add)
    TextView mAddressAdd;//新增按钮
    @BindView(R.id.order_shipping_address)
    View mAddressView;//选择地址
    @BindView(R.id.order_postage_lay)
    View mPostageView;//运费

    /**
     * Read from the intent in initView. Every later price, id and type lookup goes through it
     * unchecked, so the extra must be present.
     */
    private ConfirmOrderBean mShopBean;
    /**
     * Set from the order_id in each success reply so that refreshToken type 2 can resend the
     * free-order request for the same order.
     */
    private String order_id;
    /**
     * Assigned a fresh presenter in initView; every request in this class goes through this
     * reference.
     */
    private ConfirmOrderPresenter mPresenter;
    /**
     * Null until a default address arrives or one is picked. While it is null, onResume keeps
     * asking for the default, and a type "5" submit shows a prompt instead of sending.
     */
    private AddressBean.ListsBean mAddressBean;

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_confirm_order);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // The key must match the one invoke writes.
        mShopBean = getIntent().getParcelableExtra("ShopDetailsBean");
        mPresenter = createPresenter();
        mShopName.setText(mShopBean.getShopName());
        // The shop avatar falls back to the shop_img drawable both while loading and on failure.
        Glide.with(this).load(NetUtils.getImgUrl(mShopBean.getShopImgUrl())).apply(new RequestOptions().placeholder(R.drawable.shop_img).error(R.drawable.shop_img)).into(mImgeShop);
        //商品头像
        String ClassUrl = mShopBean.getGoods_ImgUrl();
        // An empty cover string skips loading, so the cover keeps whatever the layout shows.
        if (!TextUtils.isEmpty(ClassUrl)) {
            // The cover text is a JSON array. When it mentions url, name, uid and status, it is
            // read as objects and the url field of the first element is used. A malformed string
            // is only logged.
            if (ClassUrl.contains("url") && ClassUrl.contains("name") && ClassUrl.contains("uid") && ClassUrl.contains("status")) {
                try {
                    JSONObject jsonObjectt = new JSONArray(ClassUrl).getJSONObject(0);
                    Glide.with(this).load(NetUtils.getImgUrl(jsonObjectt.getString("url"))).apply(new RequestOptions().error(R.drawable.place_shop)
                            .placeholder(R.drawable.place_shop)).into(mClassCoverImg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise it is read as plain strings; for ["a.jpg","b.jpg"] the first entry,
                // a.jpg, is loaded.
                try {
                    JSONArray jsonArray = new JSONArray(ClassUrl);
                    Glide.with(this).load(NetUtils.getImgUrl(jsonArray.getString(0))).apply(new RequestOptions().error(R.drawable.place_shop)
                            .placeholder(R.drawable.place_shop)).into(mClassCoverImg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Types "1" and "5" show the shop price in both price fields, and type "2" shows the pay
        // price. Other types leave these two as laid out, while the payable total and footer use
        // the shop price for every type.
        String goodType = mShopBean.getGoodsType();
        if (goodType.equals("1") || goodType.equals("5")) {
            mTotalMerchandise.setText("￥" + mShopBean.getShop_price());
            mClassPrice.setText("￥" + mShopBean.getShop_price());
        } else if (goodType.equals("2")) {
            mTotalMerchandise.setText("￥" + mShopBean.getShopPayPrice());
            mClassPrice.setText("￥" + mShopBean.getShopPayPrice());
        }
        mPaymentRequired.setText("￥" + mShopBean.getShop_price());
        mSubmitOrderInfo.setText("实付款：￥" + mShopBean.getShop_price() + "元");
        // A non-empty keyword is wrapped in corner brackets, e.g. 「math」; an empty one clears the
        // tag.
        if (!TextUtils.isEmpty(mShopBean.getKeywords())) {
            mClassTab.setText("「" + mShopBean.getKeywords() + "」");
        } else {
            mClassTab.setText("");
        }
        mClassName.setText(mShopBean.getShopName() + " - " + mShopBean.getGoods_name());
        // The address section starts blank and is filled only by a default-address reply or a
        // picked address.
        mConsigneeName.setText("");
        mAddressDefault.setVisibility(View.GONE);
        mConsigneePhone.setText("");
        mAddressContent.setText("");
        // Only type "5" shows the address and postage sections, and it is also the only type whose
        // submit needs an address.
        if (mShopBean.getGoodsType().equals("5")) {
            mAddressView.setVisibility(View.VISIBLE);
            mPostageView.setVisibility(View.VISIBLE);
        } else {
            mAddressView.setVisibility(View.GONE);
            mPostageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default address is requested on every resume until an address is set, so an address
        // picked in AddressActivity (onActivityResult runs just before this) is kept.
        if (mAddressBean == null)
            mPresenter.getDefaultAddress(BaseApp.getUserId_2());
    }

    @OnClick({R.id.item_order_frg_shop_lay, R.id.act_confirm_order_back, R.id.submit_order, R.id.order_shipping_address})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.act_confirm_order_back:
                onBackPressed();
                break;
            case R.id.item_order_frg_shop_lay:
                // An empty shop id shows a toast instead of opening the store.
                if (!TextUtils.isEmpty(mShopBean.getOid())) {
                    StoreActivity.invoke(this, mShopBean.getOid());
                } else {
                    ToastUtils.ShowToast(this, "暂无店铺");
                }
                break;
            case R.id.order_shipping_address://收货地址
                AddressActivity.invoke(this);
                break;
            case R.id.submit_order://提交订单
                // Each goods type maps to its own presenter call: "1" sends the goods id, "4" the
                // act id, and "5" the goods id plus the address id. Any other type, such as "2",
                // sends nothing.
                if (mShopBean.getGoodsType().equals("1")) {
                    mPresenter.confirmOrder(BaseApp.getUserId_2(), mShopBean.getGoods_id());
                } else if (mShopBean.getGoodsType().equals("4")) {
                    mPresenter.confirmOrderBragain(BaseApp.getUserId_2(), mShopBean.getAct_id());
                } else if (mShopBean.getGoodsType().equals("5")) {
                    if (mAddressBean != null) {
                        mPresenter.confirmEntityOrder(BaseApp.getUserId_2(), mShopBean.getGoods_id(),mAddressBean.getId());
                    }else{
                        ToastUtils.ShowToast(this,"请选择收货地址");
                    }
                }
                break;
        }
    }

    /**
     * Stores the bean under the same key initView reads and starts the screen from the given
     * context.
     */
    public static void invoke(Context mContext, ConfirmOrderBean shopBean) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("ShopDetailsBean", shopBean);
        mContext.startActivity(intent);
    }

    @Override
    public void confirmOrderSuccess(BaseModel baseModel) {
        Gson gson = new Gson();
        JsonObject res = gson.fromJson(gson.toJson(baseModel.data), JsonObject.class);
        order_id = res.get("order_id").getAsString();
        if (Float.valueOf(mShopBean.getShop_price()) > 0) {
            OrderPayActivity.invoke(this, order_id, mClassName.getText().toString(), mShopBean.getShop_price(), Integer.valueOf(mShopBean.getGoodsType()));
        } else {
            mPresenter.freeOrder(BaseApp.getUserId_2(), order_id);
        }
    }

    @Override
    public void freerderSuccess(BaseModel baseModel) {
        if (baseModel.code.equals("200")) {
            BaseActivity.invoke(this, OrderActivity.class);
            onBackPressed();
        }
        ToastUtils.ShowToast(this, baseModel.message);
    }

    @Override
    public void bargainSuccess(BaseModel baseModel) {
        if (baseModel.code.equals("200")) {
            Gson gson = new Gson();
            JsonObject res = gson.fromJson(gson.toJson(baseModel.data), JsonObject.class);
            order_id = res.get("order_id").getAsString();
            OrderPayActivity.invoke(this, order_id, mClassName.getText().toString(), mShopBean.getShop_price(), Integer.valueOf(mShopBean.getGoodsType()));
        }
    }

    @Override
    public void entityOrderSuccess(BaseModel baseModel) {
        Gson gson = new Gson();
        JsonObject res = gson.fromJson(gson.toJson(baseModel.data), JsonObject.class);
        order_id = res.get("order_id").getAsString();
        if (Float.valueOf(mShopBean.getShop_price()) > 0) {
            OrderPayActivity.invoke(this, order_id, mClassName.getText().toString(), mShopBean.getShop_price(), Integer.valueOf(mShopBean.getGoodsType()));
        } else {
            mPresenter.freeOrder(BaseApp.getUserId_2(), order_id);
        }
    }

    @Override
    public void defaultAddressSuccess(AddressBean.ListsBean mListBean, String code) {
        if (code.equals("200") && mListBean != null) {
            mAddressBean = mListBean;
            mConsigneeName.setText(mListBean.getNickname());
            if (mListBean.getIs_default().equals("1")) {
                mAddressDefault.setVisibility(View.VISIBLE);
            } else {
                mAddressDefault.setVisibility(View.GONE);
            }
            mConsigneePhone.setText(mListBean.getPhone());
            mAddressContent.setText(mListBean.getAddress());
            mAddressAdd.setVisibility(View.GONE);
        } else {
            mConsigneeName.setText("");
            mAddressDefault.setVisibility(View.GONE);
            mConsigneePhone.setText("");
            mAddressContent.setText("");
            mAddressAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            mPresenter.confirmOrder(BaseApp.getUserId_2(), mShopBean.getGoods_id());
        } else if (type == 2) {
            mPresenter.freeOrder(BaseApp.getUserId_2(), order_id);
        } else if (type == 3) {
            mPresenter.confirmOrderBragain(BaseApp.getUserId_2(), mShopBean.getAct_id());
        } else if (type == 4) {
            mPresenter.getDefaultAddress(BaseApp.getUserId_2());
        } else if (type == 5) {
            mPresenter.confirmEntityOrder(BaseApp.getUserId_2(), mShopBean.getGoods_id(),mAddressBean.getId());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        if (utils.getType() == 10012) {
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200) {
            mAddressBean = data.getParcelableExtra("bean");
            mConsigneeName.setText(mAddressBean.getNickname());
            if (mAddressBean.getIs_default().equals("1")) {
                mAddressDefault.setVisibility(View.VISIBLE);
            } else {
                mAddressDefault.setVisibility(View.GONE);
            }
            mConsigneePhone.setText(mAddressBean.getPhone());
            mAddressContent.setText(mAddressBean.getAddress());
            mAddressAdd.setVisibility(View.GONE);
        }
    }
}
