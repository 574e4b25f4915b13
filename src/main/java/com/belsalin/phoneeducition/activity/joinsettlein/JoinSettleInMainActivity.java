/*
 * Entry screen for joining. One view opens JoinSettleInPersonalActivity, another opens
 * JoinSettleInMechanismActivity, and a third closes the screen. initView only calls
 * setDarkStatusIcon with true.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class JoinSettleInMainActivity extends BaseActivity {

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_join_settle_in_main);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.act_join_main_left_back, R.id.act_join_mechanism, R.id.act_join_personal})
    public void onClickView(View view) {
        // Each case maps one clickable id to one action. Only the three ids in @OnClick have
        // listeners, so the default branch is never reached through those bindings.
        switch (view.getId()) {
            case R.id.act_join_personal:
                Intent intent1 = new Intent(this, JoinSettleInPersonalActivity.class);
                // Both launches add FLAG_ACTIVITY_NEW_TASK to their intents before starting the
                // next screen.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.act_join_mechanism:
                Intent intent = new Intent(this, JoinSettleInMechanismActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.act_join_main_left_back:
                onBackPressed();
                break;
            default:
                break;

        }
    }
}
