/*
 * Shows the user's wallet summary and a list of coupons. initView sets up the coupon list and asks
 * WalletPresenter for the wallet; the answer comes back through the WalletView callback getWallet.
 * getWallet fills the text fields and stores the wallet in walletBean, which the details and
 * withdrawal clicks read later. A response code of "40011" makes getWallet ask the presenter to
 * refresh the token. refreshToken(1) then sends the wallet request again. A scroll listener
 * shrinks the header image as the page scrolls, down to a minimum height.
 */
package com.belsalin.phoneeducition.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.adapter.CouponsAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.iv.WalletView;
import com.belsalin.phoneeducition.presenter.WalletPresenter;
import com.belsalin.phoneeducition.utils.Density;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletView {
    @BindView(R.id.act_wallet_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.act_wallet_thawMoney)
    TextView tvThawMoney;
    @BindView(R.id.act_wallet_obtainMoney)
    TextView tvObtainMoney;
    @BindView(R.id.act_wallet_money)
    TextView tvMoney;
    @BindView(R.id.act_wallet_freeMoney)
    TextView tvFreeMoney;
    @BindView(R.id.act_wallet_coupons)
    TextView tvCoupons;
    @BindView(R.id.act_wallet_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_wallet_scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.act_wallet_icon)
    ImageView ivIcon;
    
    
    /**
     * The same list instance is given to CouponsAdapter and later appended to, so it must be
     * filled in place and never reassigned.
     */
    private List<WalletBillBean.CouponsBean> couponsBeans;
    private CouponsAdapter adapter;
    /**
     * This stays null until getWallet receives a response whose wallet is non-null.
     */
    private WalletBillBean.WalletBean walletBean;
    

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initView() {
        couponsBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponsAdapter(this, couponsBeans);
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the outer NestedScrollView handles all scrolling and the list
        // scrolls along with the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mPresenter.getWallet();
        // i1 is the new vertical scroll position in pixels. The icon height is 250dp minus that
        // offset, but never less than 76dp. At a density of 2: a scroll of 100px gives
        // 500-100=400px, and a scroll of 400px gives 100px, which is at or below 152px, so the
        // height stays at 152px.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, i, i1, i2, i3) -> {
            if (Density.dip2px(this, 250) - i1 <= Density.dip2px(this, 76)) {
                ivIcon.getLayoutParams().height = Density.dip2px(this, 76);
                ivIcon.requestLayout();
            } else {
                ivIcon.getLayoutParams().height = Density.dip2px(this, 250) - i1;
                ivIcon.requestLayout();
            }

        });
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }


    @OnClick({R.id.act_wallet_back, R.id.act_wallet_details, R.id.act_wallet_coupons, R.id.act_wallet_withdrawal, R.id.common_prolem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_wallet_back:
                finish();
                break;
            case R.id.act_wallet_details://明细
                // walletBean may still be null if the wallet has not loaded yet;
                // WalletDetailsActivity's initView then skips the summary.
                WalletDetailsActivity.invoke(this, walletBean);
                break;
            case R.id.act_wallet_coupons://优惠券
                invoke(this, CouponsActivity.class);
                break;
            case R.id.act_wallet_withdrawal://提现
                // Until a wallet has loaded, withdrawal clicks do nothing.
                if (walletBean != null) {
                    CommissionActivity.invoke(this,walletBean.getMoney());
                }
                break;
            //常见问题
            case R.id.common_prolem:
                CommonProblemActivity.invoke(this,"Wallet");
                
                break;
        }
    }

    /**
     * Type 1 is the value getWallet passes to mPresenter.refreshToken, so this branch repeats the
     * wallet request. Any other type is ignored.
     */
    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            mPresenter.getWallet();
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
    public void getWallet(WalletBillBean result, String code) {
        // On "40011" the method returns before touching any view, and only the token refresh is
        // started.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        if (result != null) {
            if (result.getWallet() != null) {
                walletBean = result.getWallet();
                tvAllMoney.setText(result.getWallet().getTotal_money() + "");//账号总金额

                tvMoney.setText(result.getWallet().getMoney());//可提现金额

                tvFreeMoney.setText(result.getWallet().getFreeze_money());//冻结金额

                // The prefix "昨日解冻" is 4 characters long, so the color span from index 4 covers
                // exactly the amount. For example, "12.50" is colored over characters 4 to 9, and
                // the trailing "元" keeps the default color. getThaw_funds must be non-null,
                // because its length() is read.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E96A15"));
                SpannableString ss = new SpannableString("昨日解冻" + result.getWallet().getThaw_funds() + "元");
                ss.setSpan(colorSpan, 4, 4 + result.getWallet().getThaw_funds().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvThawMoney.setText(ss);//昨日解冻金额

                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E6B02D"));
                // The prefix here is 9 characters long, so the span starts at index 9 and covers
                // getObtain_shell's text, which must also be non-null.
                SpannableString ss2 = new SpannableString("总金额包含冻结金额" + result.getWallet().getObtain_shell() + "元");
                ss2.setSpan(colorSpan2, 9, 9 + result.getWallet().getObtain_shell().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvObtainMoney.setText(ss2);//已领取碱壳


            }
            // Coupons are appended to whatever the list already holds; an empty or null coupon
            // list leaves the list unchanged.
            if (result.getCoupons() != null) {
                if (result.getCoupons().size() > 0) {
                    couponsBeans.addAll(result.getCoupons());
                    adapter.notifyDataSetChanged();
                }
            }

            // This line sits outside the wallet check, so the coupon count is shown whenever
            // result is non-null.
            tvCoupons.setText("查看全部（" + result.getCoupons_total() + "）");
        }

    }

    /**
     * This screen uses only the wallet half of WalletView, so bill results are ignored.
     */
    @Override
    public void getBill(BillBean result, String code) {

    }
}
