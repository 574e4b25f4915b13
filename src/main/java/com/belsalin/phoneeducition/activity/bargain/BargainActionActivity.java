/*
 * A static screen that only inflates its layout, switches the status bar to dark icons in initView
 * and finishes when back is pressed. It uses no presenter and does not register for the event bus.
 */
package com.belsalin.phoneeducition.activity.bargain;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class BargainActionActivity extends BaseActivity {
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_bargain_action);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Has no View parameter, so the binding calls it without arguments.
     */
    @OnClick(R.id.act_bargain_action_back)
    public void onViewClicked() {
        this.finish();
    }
}
