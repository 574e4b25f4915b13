/*
 * Shows one swipeable page per class, with a ClassFragment built for each course that
 * ClassPresenter.getClassDatas returns. The is_booking flag from the launching intent goes out
 * with each request and into every fragment. EventBus events 10009 and 10008 set the flag to "0"
 * or "1", drop all pages and request again. A response code of "40011" asks the presenter to
 * refresh the token, and refreshToken(1) then repeats the request with the current flag.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.fragment.ClassFragment;
import com.belsalin.phoneeducition.iv.ClassView;
import com.belsalin.phoneeducition.presenter.ClassPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutClassActivity extends BaseActivity<ClassPresenter> implements ClassView {
    @BindView(R.id.act_about_class_viewPager)
    ViewPager viewPager;
    /**
     * Starts as the intent extra, which can be null if the caller left it out; after an event it
     * is always "0" or "1".
     */
    private String is_booking;
    /**
     * The adapter is built on this same list object, so adding or clearing here and then calling
     * notifyDataSetChanged is how pages appear or vanish.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_about_class);
    }

    @Override
    protected void initView() {
        is_booking = getIntent().getStringExtra("is_booking");
        fragments = new ArrayList<>();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, new ZoomOutPageTransformer());
        viewPager.setPageMargin(Density.dip2px(this, 10));
        // The request is sent only after the adapter is attached, because its callback appends to
        // fragments and notifies that adapter.
        mPresenter.getClassDatas(is_booking);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            case 10009:
                is_booking = "0";
                // Old pages are cleared first so the reloaded courses replace them instead of
                // being appended after them; with zero pages the ViewPager treats the offscreen
                // limit as its minimum of 1.
                fragments.clear();
                adapter.notifyDataSetChanged();
                viewPager.setOffscreenPageLimit(fragments.size());
                mPresenter.getClassDatas(is_booking);
                break;
            case 10008:
                is_booking = "1";
                fragments.clear();
                adapter.notifyDataSetChanged();
                viewPager.setOffscreenPageLimit(fragments.size());
                mPresenter.getClassDatas(is_booking);
                break;
        }
    }

    @Override
    public void refreshToken(int requestType) {
        if (requestType == 1) {
            //refreshToken成功,需要再次掉用接口
            mPresenter.getClassDatas(is_booking);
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
    public void getClassDatas(ClassBean bean, String code) {
        // On "40011" no pages are built; the request is repeated from refreshToken once the token
        // refresh reports success.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            if (bean != null && bean.getCourse() != null && bean.getCourse().size() > 0) {
                for (int i = 0; i < bean.getCourse().size(); i++) {
                    // Courses whose stu_status is "-1" get no page; for example, statuses "0",
                    // "-1", "1" give two pages. Each page receives its course as a parcelable
                    // under "classBean" together with the flag that was current when the response
                    // arrived.
                    if (!TextUtils.equals(bean.getCourse().get(i).getStu_status(), "-1")) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("classBean", bean.getCourse().get(i));
                        bundle.putString("is_booking", is_booking);
                        ClassFragment fragment = new ClassFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Setting the limit to the page count keeps every page's fragment alive while swiping,
            // so none is rebuilt.
            viewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * The flag is passed as a string extra and read back in initView.
     */
    public static void invoke(Context context, String is_booking) {
        Intent intent = new Intent(context, AboutClassActivity.class);
        intent.putExtra("is_booking", is_booking);
        context.startActivity(intent);
    }

    @OnClick({R.id.act_about_class_back, R.id.common_prolem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_about_class_back:
                finish();
                break;
            case R.id.common_prolem:
                // "AboutClass" tells the common-problem screen where it was opened from.
                CommonProblemActivity.invoke(this, "AboutClass");
                break;
        }
    }

    @Override
    public void getTeacher(TeacherBean bean, String code) {

    }

    @Override
    public void getClassTime(ClassTimeBean bean, String code) {

    }

    @Override
    public void cancelClass(String code) {

    }

    @Override
    public void childToLive(LiveBean bean, String code) {

    }
}
