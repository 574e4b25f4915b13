/*
 * Payment order screen that only sets its layout: it has no presenter, does not use the event bus
 * and adds nothing in initView.
 */
package com.belsalin.phoneeducition.activity;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

/**
 * description: 付款订单
 */
public class PaymenOrderActivity extends BaseActivity {

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_payment_order);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no presenter calls.
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

}
