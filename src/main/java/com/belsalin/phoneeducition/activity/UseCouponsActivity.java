/*
 * Shows how a coupon is used. The user's avatar and name come from the "userInfo" cache entry,
 * while the deductible amount and an image loaded from the returned cdkey path come from the
 * server. initView reads the coupon id from the launching intent, fills the user header, then asks
 * the presenter to use the coupon; the answer arrives in useCoupons. refreshToken(1) repeats that
 * request with the stored id, and invoke is how other screens open this one.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.CouponsBean;
import com.belsalin.phoneeducition.bean.UseCouponsBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.iv.CouponsView;
import com.belsalin.phoneeducition.presenter.CouponsPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

public class UseCouponsActivity extends BaseActivity<CouponsPresenter> implements CouponsView {

    @BindView(R.id.act_use_coupons_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_use_coupons_name)
    TextView tvName;
    @BindView(R.id.act_use_coupons_money)
    TextView tvMoney;
    @BindView(R.id.act_use_coupons_qrCode)
    ImageView ivQrCode;
    private String couponsId;

    @Override
    protected CouponsPresenter createPresenter() {
        return new CouponsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_use_coupons);
    }


    @Override
    protected void initView() {
        couponsId = getIntent().getStringExtra("couponsId");
        // Skips the header when nothing is cached or the cached user has no user info, leaving the
        // layout's own avatar and name.
        if (CacheUtils.get("userInfo") != null) {
            // Relies on the "userInfo" entry being a UserBean; another type would throw
            // ClassCastException.
            UserBean userBean = (UserBean) CacheUtils.get("userInfo");
            if (userBean.getUserinfo() != null) {
                Glide.with(mContext).load(NetUtils.getImgUrl(userBean.getUserinfo().getTinyurl())).apply(new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar)).into(ivAvatar);
                tvName.setText(userBean.getUserinfo().getRealname());
            }
        }
        // Sent even when the header was skipped, because the coupon request does not depend on the
        // cached user.
        mPresenter.useCoupons(couponsId);
    }

    @Override
    public void getCoupons(CouponsBean data, String msg) {

    }

    @Override
    public void useCoupons(UseCouponsBean data, String msg) {
        // A null result leaves the amount text and code image as they are.
        if (data != null) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B07F3D"));
            // The fixed prefix is 15 characters long, so the colored span starts at index 15 and
            // covers exactly the price. For a price "20" it spans 15 to 17, leaving the trailing
            // unit character uncolored.
            SpannableString spannableString = new SpannableString("本次您的优惠券可以抵扣的金额为" + data.getPrice() + "元");
            spannableString.setSpan(colorSpan, 15, 15 + data.getPrice().length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMoney.setText(spannableString);
            // The cdkey is treated as an image path and expanded to a full URL before loading.
            Glide.with(mContext).load(NetUtils.getImgUrl(data.getCdkey())).into(ivQrCode);
        }
    }

    @Override
    public void refreshToken(int type) {
        // Only refresh type 1 repeats the coupon request, with the id stored in initView.
        if (type == 1) {
            mPresenter.useCoupons(couponsId);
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

    /**
     * Puts the id under "couponsId", the extra that initView reads back.
     */
    public static void invoke(Context context, String couponsId) {
        Intent intent = new Intent(context, UseCouponsActivity.class);
        intent.putExtra("couponsId", couponsId);
        context.startActivity(intent);
    }
    @OnClick(R.id.act_use_coupons_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.act_use_coupons_back) {
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
