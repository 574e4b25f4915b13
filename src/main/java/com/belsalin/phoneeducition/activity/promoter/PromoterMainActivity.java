/*
 * Shows the promoter home screen. initView only switches the status bar icons to dark, and the
 * back view calls onBackPressed. createPresenter returns null and isUseEventBus returns false, so
 * the screen runs without a presenter or event subscriptions of its own.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PromoterMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPagerAdapter mViewPageAdapte;
    private List<Fragment> mFrgmentList = new ArrayList<>();

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_promoter_main);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.act_promoter_back})
    public void onClickView(View v) {
        // Only the back id is handled; any other view id falls through with no effect.
        switch (v.getId()) {
            case R.id.act_promoter_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

}
