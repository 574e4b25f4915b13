/*
 * Displays a withdrawal summary built from the "money" and "name" extras that invoke puts in the
 * Intent, with a fixed channel line. It sends no request: both the back and the submit button only
 * call finish.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.act_withdrawal_money)
    TextView tvMoney;
    @BindView(R.id.act_withdrawal_orientation)
    TextView tvOrientation;
    @BindView(R.id.act_withdrawal_name)
    TextView tvName;
    /**
     * Both values are copied straight from the Intent. If an extra is missing, the value is null
     * and string concatenation shows it as the text "null".
     */
    private String name;
    private String money;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_withdrawal);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");
        tvMoney.setText("提现金额    ￥" + money);
        tvName.setText("微信账户    " + name);
        tvOrientation.setText("提现渠道    微信");
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Back and submit share one branch, so pressing submit closes the screen exactly like back.
     */
    @OnClick({R.id.act_withdrawal_back, R.id.act_withdrawal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_withdrawal_back:
            case R.id.act_withdrawal_submit:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Takes money before name. The order of the putExtra calls below does not matter, because the
     * extras are read by key.
     */
    public static void invoke(Context mContext, String money, String name) {
        Intent intent = new Intent(mContext, WithdrawalActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("money", money);
        mContext.startActivity(intent);
    }
}
