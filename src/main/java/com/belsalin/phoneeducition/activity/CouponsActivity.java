/*
 * Hosts two CouponsFragment pages in a ViewPager with tabs, titled unused and expired. Each
 * fragment gets its filter through a "use" argument, "1" for the first page and "3" for the
 * second. ViewPagerAdapter pairs the titles list and the fragments list by position. No presenter
 * is created, so this screen does no loading of its own.
 */
package com.belsalin.phoneeducition.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.fragment.CouponsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 抵用券
 */
public class CouponsActivity extends BaseActivity {

    @BindView(R.id.act_coupons_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.act_coupons_tabLayout)
    XTabLayout mTabLayout;
    /**
     * Tab titles; the title at index i must match the fragment at index i in fragments, or tabs
     * and pages get mismatched labels.
     */
    private List<String> strings;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;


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
        setContentView(R.layout.activity_coupons);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        strings = new ArrayList<>();
        fragments = new ArrayList<>();
        strings.add("未使用");
        strings.add("已失效");
        // Arguments are set before the fragment is handed to the adapter, so the fragment can read
        // "use" when it starts.
        CouponsFragment fragment1 = new CouponsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("use", "1");
        fragment1.setArguments(bundle1);
        CouponsFragment fragment3 = new CouponsFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("use", "3");
        fragment3.setArguments(bundle3);
        fragments.add(fragment1);
        fragments.add(fragment3);
        // The adapter is attached before setupWithViewPager so the tab layout can build its tabs
        // from the adapter's pages and titles.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), strings, fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.act_coupons_back)
    public void onViewClicked() {
        finish();
    }
}
