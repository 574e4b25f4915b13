/*
 * Shows the activity_securities layout without a presenter or EventBus registration. Clicks on its
 * two views are routed through onViewClicked, where the back view finishes the activity.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

/**
 * SecuritiesActivity 证券
 */
public class SecuritiesActivity extends BaseActivity {

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because nothing on this screen requests data.
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_securities);
    }

    @Override
    protected void initView() {


    }

    @OnClick({R.id.act_securities_action, R.id.act_securities_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_securities_action:
                break;
            // Closing the activity returns the user to the previous screen.
            case R.id.act_securities_back://返回
                finish();
                break;
        }
    }
}
