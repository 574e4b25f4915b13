/*
 * Shows the dialog_customer layout in a dialog-style activity with no presenter. Its back view
 * closes it, and finish() passes zero animations so it closes without a transition.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class CustomerDialog extends BaseActivity {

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
        setContentView(R.layout.dialog_customer);
    }

    @Override
    protected void initView() {
        // The view is looked up directly with findViewById. A missing dialog_customer_back id
        // would make this line throw.
        findViewById(R.id.dialog_customer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
