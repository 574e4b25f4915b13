/*
 * Bare screen that only inflates activity_perfect; it has no presenter, does not use the event
 * bus, and its initView does nothing.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;

public class PerfectActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_perfect);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Starts the screen with no extras; the user argument is not put into the intent.
     */
    public static void invoke(Context context, UserBean user) {
        context.startActivity(new Intent(context, PerfectActivity.class));
    }
}
