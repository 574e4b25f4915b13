/*
 * Shows the dialog_earnings layout in an activity with no presenter and no setup. finish() passes
 * zero animation resources, so it closes without any transition.
 */
package com.belsalin.phoneeducition.dialog;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class EarningsDialog extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_earnings);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
