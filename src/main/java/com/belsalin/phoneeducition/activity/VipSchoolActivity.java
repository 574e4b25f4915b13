/*
 * Builds a two-tab screen in which each tab is a VipSchoolMoreFragment. The two fragments differ
 * only in the "key" argument each receives: "latest" or "hot". initView pairs the fragments with
 * their tab titles in a ViewPagerAdapter and links the tab layout to the pager. initView uses the
 * bound mTablayout and mViewPager fields, so the view binding must already have run.
 */
package com.belsalin.phoneeducition.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.fragment.VipSchoolMoreFragment;

import java.util.ArrayList;
import java.util.List;

public class VipSchoolActivity extends BaseActivity {
    @BindView(R.id.act_vip_school_tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.act_vip_school_viewPager)
    ViewPager mViewPager;


    private List<Fragment> fragments;
    private List<String> strings;
    private ViewPagerAdapter adapter;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_vip_school);
        setDarkStatusIcon(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        strings = new ArrayList<>();
        // Titles are added in the same order as the fragments below, so the first title goes with
        // the "latest" fragment and the second with the "hot" fragment.
        strings.add("最新");
        strings.add("最热");
        VipSchoolMoreFragment latestFragment = new VipSchoolMoreFragment();
        Bundle bundle = new Bundle();
        // Both tabs use the same fragment class, and this argument is the only thing that tells
        // the two apart.
        bundle.putString("key", "latest");
        latestFragment.setArguments(bundle);


        VipSchoolMoreFragment hotFragment = new VipSchoolMoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", "hot");
        hotFragment.setArguments(bundle2);


        fragments.add(latestFragment);
        fragments.add(hotFragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), strings, fragments);
        mViewPager.setAdapter(adapter);

        // This call comes after setAdapter so that the tab layout can take its tabs from the
        // pager's adapter.
        mTablayout.setupWithViewPager(mViewPager);
    }


    @OnClick({R.id.act_vip_school_back})
    public void onViewClicked(View view) {
        // The back view is the only id wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.act_vip_school_back:
                finish();
                break;
        }
    }
}
