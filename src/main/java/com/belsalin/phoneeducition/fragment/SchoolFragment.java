/*
 * Lazily builds a tab screen in which four child fragments sit in a ViewPager linked to an
 * XTabLayout.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends LazyFragment {

    Unbinder unbinder;
    @BindView(R.id.frag_school_tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.frag_school_members)
    TextView tvMembers;
    @BindView(R.id.frag_school_viewpager)
    ViewPager mViewpager;
    private ViewPagerAdapter adapter;
    private List<String> strings;
    private List<Fragment> fragments;

    @Override
    protected void initLazyView(View view) {
        // Bindings are released in onDestroyView, since destroyData is empty.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadLazyData() {
        initViewPager();
    }

    private void initViewPager() {
        // Titles and fragments are paired by index, so both lists must stay the same length and
        // order.
        strings = new ArrayList<>();
        strings.add("VIP推荐");
        strings.add("课程");
        strings.add("讲座");
        strings.add("直播");
        fragments = new ArrayList<>();
        fragments.add(new VipSchoolFragment());
        fragments.add(new NewSchoolFragment());
        fragments.add(new LectureFragment());
        fragments.add(new LiveFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), strings, fragments);
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);
        // A limit of 4 with four pages keeps every page alive once the pager is created.
        mViewpager.setOffscreenPageLimit(4);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_school;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void destroyData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.frag_school_members)
    public void onViewClicked(View view) {
        // The members click has no action yet.
        switch (view.getId()) {
            case R.id.frag_school_members:
                break;
        }
    }
}
