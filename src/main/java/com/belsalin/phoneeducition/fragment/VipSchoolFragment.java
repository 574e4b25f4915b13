/*
 * Shows the VIP school screen: a pager of top entries with a radio row marking the current page,
 * above a two-column staggered grid of VIP items under pull-to-refresh. initLazyView builds empty
 * lists, wires both adapters and listeners, then sends both presenter requests; each result
 * arrives in getSchoolTop or getSchoolVip, which append to the shared lists and notify the
 * adapters. Result code 40011 sends a token refresh tagged 1 or 2, and refreshToken uses the tag
 * to repeat only the request that failed. Pulling to refresh empties both lists and sends both
 * requests again.
 */
package com.belsalin.phoneeducition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.VipSchoolActivity;
import com.belsalin.phoneeducition.adapter.SchoolVipAdapter;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;
import com.belsalin.phoneeducition.iv.VipSchoolView;
import com.belsalin.phoneeducition.presenter.VipSchoolPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipSchoolFragment extends LazyFragment implements VipSchoolView, ViewPager.OnPageChangeListener, OnRefreshListener {

    @BindView(R.id.frag_vip_school_radioButton1)//第一名
    RadioButton mRadioButton1;
    @BindView(R.id.frag_vip_school_radioButton2)//第二名
    RadioButton mRadioButton2;
    @BindView(R.id.frag_vip_school_radioButton3)//第三名
    RadioButton mRadioButton3;
    @BindView(R.id.frag_vip_school_viewPager)//轮播头像
    ViewPager mViewPager;
    @BindView(R.id.frag_vip_school_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_vip_school_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    /**
     * Backs SchoolVipAdapter, which is given this same list, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private List<VipSchoolBean.ListsBean> list;
    /**
     * Pages for the top entries, shared with ViewPagerAdapter the same way; one VipItemFragment
     * per entry.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;
    private SchoolVipAdapter adapter;
    private VipSchoolPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_vip_school;
    }

    @Override
    protected void initLazyView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        list = new ArrayList<>();
        fragments = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // onPageSelected in this class keeps the radio buttons in step with the pager.
        mViewPager.setOnPageChangeListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 4, 0, 4, 10);
        adapter = new SchoolVipAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only pull-to-refresh is enabled; within this class the grid changes only through the
        // first request and onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        presenter = createPresenter();
        // Each callback touches only its own list and adapter, so neither result depends on the
        // other arriving first.
        presenter.getSchoolTop();
        presenter.getSchoolVip();
    }

    @Override
    protected VipSchoolPresenter createPresenter() {
        return new VipSchoolPresenter(this);
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void refreshToken(int from) {
        // Tag 1 repeats the top request and tag 2 the VIP list request, matching the tags sent
        // from getSchoolTop and getSchoolVip; other tags do nothing.
        if (from == 1) {
            presenter.getSchoolTop();
        } else if (from == 2) {
            presenter.getSchoolVip();
        }
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.frag_vip_school_more)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.frag_vip_school_more) {
            BaseActivity.invoke(mContext, VipSchoolActivity.class);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are 0-based while ranks are 1-based: page 0 holds the rank-1 entry and checks the
        // first button; pages past 2 change no button.
        switch (position) {
            case 0:
                mRadioButton1.setChecked(true);
                break;
            case 1:
                mRadioButton2.setChecked(true);
                break;
            case 2:
                mRadioButton3.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getSchoolTop(VipSchoolTopBean vipSchoolTopBean, String code) {
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }
        // A null or empty result adds no pages but still reaches the pager notification below.
        if (vipSchoolTopBean != null && vipSchoolTopBean.getLists() != null && vipSchoolTopBean.getLists().size() > 0) {
            for (int i = 0; i < vipSchoolTopBean.getLists().size(); i++) {
                VipItemFragment itemFragment = new VipItemFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", vipSchoolTopBean.getLists().get(i));
                // Example: the third entry, index 2, gets position 3 and so the no3 trophy.
                bundle.putInt("position", i + 1);
                itemFragment.setArguments(bundle);
                // Pages are appended; onRefresh clears the list before requesting again, so each
                // load starts from empty.
                fragments.add(itemFragment);
            }
            // One button per page: with 2 entries the first two show and the third is gone; sizes
            // above 3 match no case and leave visibility unchanged.
            switch (vipSchoolTopBean.getLists().size()) {
                case 1:
                    mRadioButton1.setVisibility(View.VISIBLE);
                    mRadioButton2.setVisibility(View.GONE);
                    mRadioButton3.setVisibility(View.GONE);
                    break;
                case 2:
                    mRadioButton1.setVisibility(View.VISIBLE);
                    mRadioButton2.setVisibility(View.VISIBLE);
                    mRadioButton3.setVisibility(View.GONE);
                    break;
                case 3:
                    mRadioButton1.setVisibility(View.VISIBLE);
                    mRadioButton2.setVisibility(View.VISIBLE);
                    mRadioButton3.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Runs even for an empty result, so the pager reflects the pages as they stand, including
        // a list just cleared by onRefresh.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSchoolVip(VipSchoolBean vipSchoolBean, String code) {
        if (TextUtils.equals("40011", code)) {
            // Returns before finishRefresh; the repeated request's callback is the one that ends
            // the refresh.
            presenter.refreshToken(2);
            return;
        }
        if (vipSchoolBean != null && vipSchoolBean.getLists() != null && vipSchoolBean.getLists().size() > 0) {
            list.addAll(vipSchoolBean.getLists());
        }
        // Ends the refresh indicator whether or not items arrived.
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSchoolVipMore(VipSchoolMoreBean vipSchoolMoreBean, String code) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both lists are emptied and both adapters notified before the new requests, so old items
        // disappear at once and the callbacks append to empty lists.
        list.clear();
        adapter.notifyDataSetChanged();
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();
        presenter.getSchoolTop();
        presenter.getSchoolVip();
    }

}
