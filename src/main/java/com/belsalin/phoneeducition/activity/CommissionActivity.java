/*
 * Shows the withdrawable balance passed in by invoke, lets the user fill in or type an amount, and
 * submits it through WithdrawalPresenter. The presenter reports back through withdrawal(code). On
 * "40011" the activity asks the presenter for refreshToken(1), and the presenter's refreshToken(1)
 * callback resubmits the text still in the input. On "200" it opens WithdrawalActivity, posts
 * event 10014 on EventBus and closes. The balance in money is the upper bound checked before any
 * submit.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.WithdrawalView;
import com.belsalin.phoneeducition.presenter.WithdrawalPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 可提现余额
 */
public class CommissionActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalView {

    @BindView(R.id.act_commission_price)
    TextView tvPrice;
    @BindView(R.id.act_commission_name)
    TextView tvName;
    @BindView(R.id.act_commission_money)
    EditText inputMoney;
    /**
     * Balance as received in the "money" extra; it is parsed as a float each time it is compared
     * against the typed amount.
     */
    private String money;


    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_commission);
    }

    @Override
    protected void initView() {
        // The price line shows the raw extra text, so "12.5" appears as "￥12.5".
        money = getIntent().getStringExtra("money");
        tvPrice.setText("￥" + money);
        // Reads the cached user; the name view is left unchanged when there is no user or the user
        // has no open-user entries.
        UserBean userBean = (UserBean) CacheUtils.get("userInfo");
        if (null == userBean || userBean.getOpenusers() == null || userBean.getOpenusers().size() <= 0) {
            return;
        }
        // The loop does not break, so if several entries have otype "2" the last one's nickname is
        // shown.
        for (int i = 0; i < userBean.getOpenusers().size(); i++) {
            if (TextUtils.equals("2", userBean.getOpenusers().get(i).getOtype())) {
                tvName.setText(userBean.getOpenusers().get(i).getNickname());
            }
        }
    }

    @OnClick({R.id.act_commission_back, R.id.act_commission_submit, R.id.act_commission_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_commission_back:
                finish();
                break;
            // Fills the input with the whole balance when it is above zero; otherwise it shows a
            // toast saying there is no withdrawable balance.
            case R.id.act_commission_withdrawal:
                if (Float.parseFloat(money) > 0) {
                    inputMoney.setText(money);
                } else {
                    ToastUtils.ShowToast(this, "暂无可提现余额");
                }
                break;
            case R.id.act_commission_submit:
                // Accepts only amounts in (0, money]. With money "50", both "50" and "0.01" are
                // submitted, while "0", "-3" or "60" get the error toast. Text that is not a
                // number reaches the catch and shows the same toast.
                try {
                    if (TextUtils.isEmpty(inputMoney.getText().toString())) {
                        ToastUtils.ShowToast(this, "请输入正确的提现金额");
                    } else if (Float.parseFloat(inputMoney.getText().toString()) > 0 && Float.parseFloat(inputMoney.getText().toString()) <= Float.parseFloat(money)) {
                        mPresenter.withdrawal(inputMoney.getText().toString());
                    } else {
                        ToastUtils.ShowToast(this, "请输入正确的提现金额");
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.ShowToast(this, "请输入正确的提现金额");
                }
                break;
        }
    }

    /**
     * 启动当前Activity
     *
     * @param context 上下文
     */
    public static void invoke(Context context, String money) {
        // The amount travels as text and becomes both the balance shown and the limit checked by
        // the new screen.
        Intent intent = new Intent(context, CommissionActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void refreshToken(int code) {
        // Only code 1 is the retry requested from withdrawal, so only that code resubmits the
        // current input.
        if (code == 1) {
            mPresenter.withdrawal(inputMoney.getText().toString());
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
    public void withdrawal(String code) {
        // Codes other than these two are ignored here, and the screen stays open with no message.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else if (TextUtils.equals("200", code)) {
            // The amount and nickname are read from the views before finish, so the next screen
            // gets exactly what was submitted.
            WithdrawalActivity.invoke(this, inputMoney.getText().toString(), tvName.getText().toString());
            EventBus.getDefault().post(new EventUtils(10014));
            finish();
        }
    }
}
