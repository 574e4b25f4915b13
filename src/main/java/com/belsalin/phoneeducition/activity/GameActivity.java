/*
 * Shows the game layout with dark status-bar icons and creates no presenter. Its only action is
 * the back button, which closes the screen.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class GameActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_game);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
    }

    @OnClick(R.id.act_game_back)
    public void onViewClicked(View view) {
        // There is one case, so clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.act_game_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

}
