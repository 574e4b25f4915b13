/*
 * Shows the order list as six tabbed OrderFragment pages in a ViewPager, one page per status
 * title, and each fragment receives its title as the "ored_type" argument. The tab strip follows
 * the pager through setupWithViewPager. An "orderType" intent extra of "pre-payment" opens the
 * second page instead of the first. No presenter is used, and the only handled click is the back
 * button.
 */
package com.belsalin.phoneeducition.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.OrderPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */

public class OrderActivity extends BaseActivity {

    @BindView(R.id.frg_shopping_tabview)
    XTabLayout mTabView;
    @BindView(R.id.order_viewpage)
    ViewPager mFrgVP;

    /**
     * The order of these titles sets both the tab order and the page index, so "pre-payment" lands
     * on whatever title sits at index 1.
     */
    private List<String> mLabTitleList = new ArrayList<>();
    private List<Fragment> mFrgLst = new ArrayList<>();
    private OrderPagerAdapter mFrgAdapter;
    /**
     * Tracks the selected page index as the pager reports each change.
     */
    private int mCurVPPosition;
    /**
     * Replaced in initView by the intent extra, which is null when the caller did not set it.
     */
    private String mOrderType = "";

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        mOrderType = getIntent().getStringExtra("orderType");
        setTabView();
    }

    private void setTabView() {
        mLabTitleList.add("全部");
        mLabTitleList.add("待付款");
        mLabTitleList.add("待收货");
        mLabTitleList.add("已完成");
        mLabTitleList.add("已过期");
        mLabTitleList.add("已退课");
        for (int i = 0; i < mLabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            OrderFragment fragment = new OrderFragment();
            // The fragment receives the title text itself as its type, e.g. "待付款" for page 1.
            bundle.putString("ored_type", mLabTitleList.get(i));
            fragment.setArguments(bundle);
            mFrgLst.add(fragment);
        }
        mFrgAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFrgLst, mLabTitleList);
        mFrgVP.setAdapter(mFrgAdapter);
        // Keeping all six pages alive lets the user switch tabs without the fragments being
        // destroyed and rebuilt.
        mFrgVP.setOffscreenPageLimit(mLabTitleList.size());
        mTabView.setupWithViewPager(mFrgVP);
        mFrgVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurVPPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The constant comes first, so a null mOrderType compares false instead of throwing.
        if("pre-payment".equals(mOrderType)){
            mFrgVP.setCurrentItem(1);
        }
    }

    @OnClick(R.id.act_order_back)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.act_order_back:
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
