/*
 * Shows a fixed success screen: it only inflates its layout, builds no presenter, does nothing in
 * initView and reports that it does not use EventBus.
 */
package com.belsalin.phoneeducition.activity;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class MemberOpenedSuccessActivity extends BaseActivity {
    /**
     * 在此方法中写上需要在布局前要处理的数据或者页面
     */
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_member_opened_success);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Null tells the base class that this screen has no presenter layer.
        return null;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {

    }

    /**
     * @return true/false
     * 作用：是否使用eventbus
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

}
