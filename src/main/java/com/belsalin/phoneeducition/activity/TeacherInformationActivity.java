/*
 * Shows one teacher's profile: a header filled from the server, plus three tabbed pages. initView
 * reads the teacher id from the launching intent and hands it to each page fragment under the key
 * "key". It then links the tab bar to the pager and requests the profile from the presenter. The
 * presenter answers through getSchoolTeacher. An expired-token code instead triggers a token
 * refresh, whose refreshToken(1) callback repeats the request with the stored id. Other screens
 * start this one through invoke, which puts the id under the extra name initView reads.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.fragment.InformationClassFragment;
import com.belsalin.phoneeducition.fragment.InformationFragment;
import com.belsalin.phoneeducition.fragment.InformationLectureFragment;
import com.belsalin.phoneeducition.iv.SchoolTeacherView;
import com.belsalin.phoneeducition.presenter.SchoolTeacherPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherInformationActivity extends BaseActivity<SchoolTeacherPresenter> implements SchoolTeacherView {


    @BindView(R.id.act_information_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_information_name)
    TextView tvName;
    @BindView(R.id.act_information_company)
    TextView tvCompany;
    @BindView(R.id.act_information_content)
    TextView tvContent;
    @BindView(R.id.act_information_focus)
    TextView tvFocus;
    @BindView(R.id.act_information_collectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.act_information_playNum)
    TextView tvPlayNum;
    @BindView(R.id.act_information_videoNum)
    TextView tvVideoNum;
    @BindView(R.id.act_information_tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.act_information_viewpager)
    ViewPager mViewpager;

    /**
     * Set once in initView and reused by refreshToken to repeat the request after the token is
     * renewed.
     */
    private String teacherId;

    private List<Fragment> fragments;
    private List<String> strings;
    private ViewPagerAdapter adapter;

    @Override
    protected SchoolTeacherPresenter createPresenter() {
        return new SchoolTeacherPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_teacher_information);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        // Null when the activity was started without the "teacherId" extra; that value is then
        // passed to the fragments and presenter unchanged.
        teacherId = getIntent().getStringExtra("teacherId");
        fragments = new ArrayList<>();
        InformationFragment informationFragment = new InformationFragment();
        Bundle informationFragmentBundle = new Bundle();
        informationFragmentBundle.putString("key",teacherId);
        informationFragment.setArguments(informationFragmentBundle);

        InformationClassFragment informationClassFragment = new InformationClassFragment();
        Bundle informationClassFragmentBundle = new Bundle();
        informationClassFragmentBundle.putString("key",teacherId);
        informationClassFragment.setArguments(informationClassFragmentBundle);

        InformationLectureFragment informationLectureFragment = new InformationLectureFragment();
        Bundle informationLectureFragmentBundle = new Bundle();
        informationLectureFragmentBundle.putString("key",teacherId);
        informationLectureFragment.setArguments(informationLectureFragmentBundle);
        // The order of these adds fixes the page order and must match the titles below: index 0
        // pairs with the first title, 1 with the second, 2 with the third.
        fragments.add(informationFragment);
        fragments.add(informationClassFragment);
        fragments.add(informationLectureFragment);
        strings = new ArrayList<>();
        strings.add("视频");
        strings.add("课程");
        strings.add("讲座");
        // This adapter form takes the title list alongside the fragments, so each page carries the
        // title at the same index.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), strings, fragments);
        mViewpager.setAdapter(adapter);
        // Links tabs and pages, so that selecting one moves the other.
        mTablayout.setupWithViewPager(mViewpager);
        // With three pages the limit is 3, so no fragment is destroyed when swiping between tabs.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mPresenter.getSchoolTeacher(teacherId);
    }


    /**
     * The two ids share this handler, which branches on the clicked view's id; back closes the
     * screen.
     */
    @OnClick({R.id.act_information_back, R.id.act_information_focus})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.act_information_back) {
            finish();
        }
    }

    @Override
    public void getSchoolTeacher(SchoolTeacherBean data, String msg) {
        if (TextUtils.equals("40011", msg)) { // token过期，需要刷新
            mPresenter.refreshToken(1);
            return;
        }
        // Placeholder and error both use the default avatar, so it shows while loading and when
        // the image fails; the stored path is expanded to a full URL by NetUtils.getImgUrl.
        Glide.with(TeacherInformationActivity.this).load(NetUtils.getImgUrl(data.getTeacher_info().getTinyurl())).apply(new RequestOptions().error(R.drawable.avatar).placeholder(R.drawable.avatar)).into(ivAvatar);
        tvName.setText(data.getTeacher_info().getRealname());
        // Joins the two fields with one space; for example, "A" and "B" give "A B".
        tvCompany.setText(data.getTeacher_info().getK() + " " + data.getTeacher_info().getJob());
        tvCollectionNum.setText(data.getTeacher_info().getCollect());
        tvPlayNum.setText(data.getTeacher_info().getShare());
        tvVideoNum.setText(data.getTeacher_info().getTotal());
        // The intro is shown after a fixed label prefix.
        tvContent.setText("简介：" + data.getTeacher_info().getIntro());
    }

    @Override
    public void getSchoolTeacherVideo(VipSchoolMoreBean data, String msg) {

    }

    @Override
    public void getSchoolTeacherClass(SchoolClassBean data, String msg) {

    }

    @Override
    public void refreshToken(int type) {
        // Type 1 is the only code this screen sends to refreshToken, so only that case repeats the
        // profile request.
        if (type == 1) {
            mPresenter.getSchoolTeacher(teacherId);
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

    /**
     * Entry point for other screens: the id is stored under "teacherId", the same extra name
     * initView reads back.
     */
    public static void invoke(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherInformationActivity.class);
        intent.putExtra("teacherId", teacherId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
