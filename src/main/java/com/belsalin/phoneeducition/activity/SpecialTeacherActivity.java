/*
 * Shows one SpecialTeacherFragment page per class returned by the presenter, in a ViewPager linked
 * to a tab strip. initView only requests the classes. getTopClass adds a tab and a title per class
 * and stores the classes, then setTabView builds the fragments and wires the pager, adapter and
 * tabs together. The title list, fragment list and class list are filled from the same response in
 * the same order, so index i in each refers to the same class. The back view finishes the
 * activity.
 */
package com.belsalin.phoneeducition.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.OrderPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;
import com.belsalin.phoneeducition.fragment.SpecialTeacherFragment;
import com.belsalin.phoneeducition.iv.SpecialTeacherView;
import com.belsalin.phoneeducition.presenter.SpecialTeacherPresenter;

import java.util.ArrayList;
import java.util.List;

public class SpecialTeacherActivity extends BaseActivity<SpecialTeacherPresenter> implements SpecialTeacherView {
    @BindView(R.id.act_special_teacher_tabview)
    XTabLayout mTabLayout;
    @BindView(R.id.act_special_teacher_viewpage)
    ViewPager mFrgVP;
    //Adapter
    private OrderPagerAdapter mFrgAdapter;
    //Title list
    private List<String> mLabTitleList = new ArrayList<>();
    //Fragment list
    private List<Fragment> mFrgLst = new ArrayList<>();
    /**
     * Index of the page last selected in the pager, updated by the page-change listener.
     */
    private int mCurVPPosition = 0;

    private List<ShopTopClassBean.ResultBean> tabLayouts = new ArrayList<>();
    private int mPage = 1;
    private int mPageAllStar = 1;

    @Override
    protected SpecialTeacherPresenter createPresenter() {
        return new SpecialTeacherPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_special_teacher);
        setDarkStatusIcon(true);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Nothing else is set up here, so the pager stays empty until the class response arrives.
        mPresenter.getTopClass();
    }

    /**
     * 设置tab和viewpager
     */
    private void setTabView(){
        // Builds one fragment per class, in response order, so fragment i lines up with title i in
        // mLabTitleList.
        for (int i = 0; i < tabLayouts.size(); i++) {
            Bundle bundle = new Bundle();
            Fragment fragment = new SpecialTeacherFragment();
            // Each fragment receives its class bean under the "class_sort" key.
            bundle.putParcelable("class_sort", tabLayouts.get(i));
            fragment.setArguments(bundle);
            mFrgLst.add(fragment);
        }
        //设置数据
        mFrgAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFrgLst, mLabTitleList);
        // The offscreen limit set next equals the number of titles. For example, with 4 classes
        // the limit is 4, so every page is kept alive and none is destroyed when swiping.
        mFrgVP.setAdapter(mFrgAdapter);
        //设置ViewPage 需要预加载的页面的个数
        mFrgVP.setOffscreenPageLimit(mLabTitleList.size());
        //将TabLayout和ViewPager进行关联，让两者联动起来
        mTabLayout.setupWithViewPager(mFrgVP);
        //设置ViewPager 的ChangeListener
        mFrgVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the newly selected page; the other pager callbacks do nothing.
                mCurVPPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.act_special_teacher_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and it finishes the activity.
        switch(view.getId()){
            case R.id.act_special_teacher_back:
                finish();
        }
    }

    @Override
    public void getTopClass(ShopTopClassBean data, String ret) {
        // On ret "40011" nothing is added; refreshToken code 1 makes the callback request the
        // classes again.
        if (TextUtils.equals(ret, "40011")) {
            mPresenter.refreshToken(1);
            return;
        }
        // A missing or empty result leaves the pager without an adapter and the tab strip without
        // tabs.
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            for (int i = 0; i < data.getResult().size(); i++) {
                // Tabs are added unselected, and the titles are collected in the same pass so
                // title i matches class i.
                mTabLayout.addTab(mTabLayout.newTab().setText(data.getResult().get(i).getName()), false);
                mLabTitleList.add(data.getResult().get(i).getName());
            }
            tabLayouts.addAll(data.getResult());
            // Runs only after tabLayouts and mLabTitleList are filled, because setTabView sizes
            // the fragment list and the offscreen limit from them.
            setTabView();
        }
    }

    @Override
    public void refreshToken(int page) {
        // Only code 1 is handled, matching the one request this screen makes.
        if (page == 1) {
            mPresenter.getTopClass();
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
    public void getBanner(BannerBean data, String ret) {

    }

    @Override
    public void latestList(SpecialTeacherBean data, String ret) {

    }

    @Override
    public void allStar(SpecialTeacherBean data, String ret) {

    }

    @Override
    public void famousTeachersList(BaseModel<SpecialTeacherBean> data) {

    }
}
