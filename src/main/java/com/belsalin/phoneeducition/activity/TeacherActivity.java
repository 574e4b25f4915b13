/*
 * Shows a list of teachers as swipeable pages, one TeacherFragment per teacher. initView builds an
 * empty fragment list and pager adapter and asks the presenter for the list. The presenter answers
 * through getTeacherList, which fills that same list and notifies the adapter. When the answer
 * carries the expired-token code, the activity asks the presenter to refresh the token with type
 * 1, and the refreshToken(1) callback repeats the list request.
 */
package com.belsalin.phoneeducition.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.MyTeacherBean;
import com.belsalin.phoneeducition.fragment.TeacherFragment;
import com.belsalin.phoneeducition.iv.TeacherView;
import com.belsalin.phoneeducition.presenter.TeacherPresenter;
import com.belsalin.phoneeducition.utils.Density;

import java.util.ArrayList;
import java.util.List;

public class TeacherActivity extends BaseActivity<TeacherPresenter> implements TeacherView {

    @BindView(R.id.act_teacher_viewPager)
    ViewPager mViewPager;

    /**
     * Shared with the adapter: getTeacherList adds to this same list, which is why
     * notifyDataSetChanged is enough to show the new pages.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_teacher);
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Leaves a 10 dp gap between pages, converted to pixels for the current screen density.
        mViewPager.setPageMargin(Density.dip2px(this, 10));
        mPresenter.getTeacherList();
    }


    @OnClick(R.id.act_teacher_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void refreshToken(int type) {
        // Only type 1, the code this activity passes to refreshToken, triggers the reload; other
        // types are ignored.
        if (type == 1) {
            mPresenter.getTeacherList();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getTeacherList(MyTeacherBean data, String msg) {
        if (TextUtils.equals("40011", msg)) { // token过期，需要刷新
            mPresenter.refreshToken(1);
            return;
        }
        // With null data, a null teacher list or an empty one, no pages are added, but the adapter
        // is still notified below.
        if (data != null && data.getTeachers() != null && data.getTeachers().size() > 0) {
            for (int i = 0; i < data.getTeachers().size(); i++) {
                TeacherFragment fragment = new TeacherFragment();
                Bundle bundle = new Bundle();
                // Each teacher is passed to its fragment under the key "bean"; the cast needs the
                // list elements to be Parcelable, else a ClassCastException is thrown here.
                bundle.putParcelable("bean", (Parcelable) data.getTeachers().get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

        }
        adapter.notifyDataSetChanged();
        // Keeps every page alive off-screen, so swiping never recreates a fragment; with 3
        // teachers the limit becomes 3.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
