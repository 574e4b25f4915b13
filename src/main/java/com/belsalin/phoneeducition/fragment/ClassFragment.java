/*
 * Shows one course from the "classBean" and "is_booking" arguments and turns its single button
 * into cancel booking, enter classroom, book a class or renew. loadLazyData fills the views bound
 * in initLazyView and sets state according to which of teacher and class_info are present.
 * onViewClicked later reads is_booking and state to pick the presenter call or the screen to open.
 * Presenter replies come back through the ClassView callbacks. A "40011" code leads to
 * presenter.refreshToken and then to refreshToken(int), which repeats the same request.
 */
package com.belsalin.phoneeducition.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ClassWizardActivity;
import com.belsalin.phoneeducition.activity.LiveNewActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ClassView;
import com.belsalin.phoneeducition.presenter.ClassPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司課程
 */
public class ClassFragment extends LazyFragment implements ClassView {

    @BindView(R.id.frag_class_icon)
    ImageView ivIcon;
    @BindView(R.id.frag_class_companyIcon)
    RoundedImageView ivCompanyIcon;
    @BindView(R.id.frag_class_companyName)
    TextView tvCompanyName;
    @BindView(R.id.frag_class_title)
    TextView tvTitle;
    @BindView(R.id.frag_class_time)
    TextView tvTime;
    @BindView(R.id.frag_class_aboutClass)
    TextView tvSubmit;
    @BindView(R.id.frag_class_teacherLayout)
    RelativeLayout teacherLayout;
    @BindView(R.id.frag_class_teacherAvatar)
    RoundedImageView ivTeacherAvatar;
    @BindView(R.id.frag_class_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.frag_class_teacherTime)
    TextView tvTeacherTime;
    @BindView(R.id.frag_class_hintText)
    TextView tvHintText;

    Unbinder unbinder;
    /**
     * A value of "1" marks the course as booked. The same test is made when filling the views and
     * on click, and in that case state is left at 0.
     */
    private String is_booking;
    /**
     * Course read from the arguments. It is null until loadLazyData runs, and onViewClicked
     * returns early while it is null.
     */
    private ClassBean.CourseBean classBean;

    /**
     * Assigned in loadLazyData only after classBean is found non-null. The click path and the
     * retry callbacks call through it.
     */
    private ClassPresenter presenter;
    /**
     * Button action for a course that is not booked: 1 enter classroom, 2 book a class, 3 renew.
     * It stays 0 for a booked course or when loadLazyData returned early.
     */
    private int state = 0;

    @Override
    protected int getLayoutResource() {
        needInit = true;
        return R.layout.frag_class;
    }

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void initLazyView(View rootView) {
        // The Unbinder is kept so onDestroyView can release the views that loadLazyData and the
        // callbacks write to.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void loadLazyData() {
        // Arguments are read here rather than in initLazyView. A missing classBean leaves every
        // view at its layout default and state at 0.
        Bundle bundle = getArguments();
        classBean = bundle.getParcelable("classBean");
        is_booking = bundle.getString("is_booking");
        if (classBean == null) return;

        // Each image path goes through NetUtils.getImgUrl first, and one drawable serves as both
        // placeholder and error image.
        Glide.with(mContext)
                .load(NetUtils.getImgUrl(classBean.getGoods_cover()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_shop)
                        .error(R.drawable.place_shop))
                .into(ivIcon);
        Glide.with(mContext)
                .load(NetUtils.getImgUrl(classBean.getIcon()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.company)
                        .error(R.drawable.company))
                .into(ivCompanyIcon);
        tvCompanyName.setText(classBean.getK());
        tvTitle.setText(classBean.getGoods_name());

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F5A824"));
        SpannableString spannableString = new SpannableString("进度：" + classBean.getTake_lesson() + "/" + classBean.getTotal());
        // The span starts at index 3, just after the three-character prefix "进度：", and covers
        // exactly the take_lesson text. For example, take_lesson "5" and total "12" give
        // "进度：5/12", and only index 3 to 4 (the "5") is coloured.
        spannableString.setSpan(colorSpan, 3, 3 + classBean.getTake_lesson().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannableString);

        // Created only once the course is known, so every later presenter call has a course id to
        // send.
        presenter = createPresenter();

        // Booked: the teacher row and time are shown and the button cancels. state is not set,
        // because onViewClicked tests is_booking before state.
        if (TextUtils.equals("1", is_booking)) {    //预约
            teacherLayout.setVisibility(View.VISIBLE);
            tvHintText.setVisibility(View.GONE);

            tvTeacherName.setText(classBean.getTeacher().getRealname());
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(classBean.getTeacher().getTinyurl()))
                    .into(ivTeacherAvatar);
            // The start date is formatted as "MM月dd日", followed by the start and end values from
            // TimeUtils.timeHour joined by "-".
            tvTeacherTime.setText(TimeUtils.times(classBean.getClass_info().getStart_timestamp(), "MM月dd日") +
                    " " + TimeUtils.timeHour(classBean.getClass_info().getStart_timestamp()) + "-" +
                    TimeUtils.timeHour(classBean.getClass_info().getEnd_timestamp()));
            tvSubmit.setText("取消预约");
        } else {    //未预约
            // Not booked: a teacher means enter classroom. Without one, class_info being present
            // means a class can be booked, and if neither is present the course is offered for
            // renewal.
            if (classBean.getTeacher() != null) {   //有老师--进入教室
                teacherLayout.setVisibility(View.VISIBLE);
                tvHintText.setVisibility(View.GONE);

                tvTeacherName.setText(classBean.getTeacher().getRealname());
                Glide.with(mContext)
                        .load(NetUtils.getImgUrl(classBean.getTeacher().getTinyurl()))
                        .into(ivTeacherAvatar);
                tvTeacherTime.setText(TimeUtils.times(classBean.getClass_info().getStart_timestamp(), "MM月dd日") +
                        " " + TimeUtils.timeHour(classBean.getClass_info().getStart_timestamp()) + "-" +
                        TimeUtils.timeHour(classBean.getClass_info().getEnd_timestamp()));
                tvSubmit.setText("进入教室");
                state = 1;
            } else {
                // With no teacher, the teacher row is hidden and the hint text takes its place.
                teacherLayout.setVisibility(View.GONE);
                tvHintText.setVisibility(View.VISIBLE);
                if (classBean.getClass_info() != null) {    //预约课程
                    tvSubmit.setText("预约课程");
                    tvHintText.setText("提示：各机构会在每周一统一发布课程，建议您尽早预约，合理安排时间");
                    state = 2;
                } else {
                    tvSubmit.setText("立即续费");
                    tvHintText.setText("提示：您的课时即将结束，可以再次续费");
                    state = 3;
                }
            }
        }

    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if the view is destroyed before initLazyView has bound it.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void getClassDatas(ClassBean bean, String code) {

    }

    @Override
    public void childToLive(LiveBean bean, String code) {
        // Code "40011" starts a token refresh with type 1, and refreshToken(1) then repeats
        // childToLive for this class. No screen opens on this reply.
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }
        // A missing reply or classroom returns quietly.
        if (bean == null || bean.getClassroom() == null) return;
        // Room ids and tokens come from the reply, while teacherUid and classRoom come from the
        // course's class_info.
        Intent intent = new Intent(mContext, LiveNewActivity.class);
        intent.putExtra("agoraId", bean.getClassroom().getAgoraID());
        intent.putExtra("rtcToken", bean.getClassroom().getRTCToken());
        intent.putExtra("channel", bean.getClassroom().getChannel());
        intent.putExtra("netlessUuid", bean.getClassroom().getUuid());
        intent.putExtra("netlessToken", bean.getClassroom().getToken());
        intent.putExtra("teacherUid", classBean.getClass_info().getTeacher_uid());
        intent.putExtra("classRoom", classBean.getClass_info().getCourse_info_id());
        startActivity(intent);
    }

    @Override
    public void getClassTime(ClassTimeBean bean, String code) {

    }

    @Override
    public void getTeacher(TeacherBean bean, String code) {

    }

    @Override
    public void cancelClass(String code) {
        // Type 2 makes refreshToken repeat cancelClass for this class.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(2);
            return;
        }
        // Only code "200" posts EventUtils(10008) on the default EventBus. This fragment does not
        // change its own views after cancelling.
        if (TextUtils.equals("200", code)) {
            EventBus.getDefault().post(new EventUtils(10008));
        }
    }

    @Override
    public void refreshToken(int type) {
        // type is the number passed to presenter.refreshToken: 1 from childToLive and 2 from
        // cancelClass. Any other value does nothing.
        if (type == 1) {
            presenter.childToLive(classBean.getClass_info().getCourse_info_id());
        } else if (type == 2) {
            presenter.cancelClass(classBean.getClass_info().getCourse_info_id());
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

    @OnClick(R.id.frag_class_aboutClass)
    public void onViewClicked() {
        if (classBean == null) return;
        // This is the same test loadLazyData used, so the action always matches the label it set.
        if (TextUtils.equals("1", is_booking)) {    //取消预约
            presenter.cancelClass(classBean.getClass_info().getCourse_info_id());
        } else {
            // state 0 has no case, so the click is ignored.
            switch (state) {
                case 1:
                    //进入教室
                    presenter.childToLive(classBean.getClass_info().getCourse_info_id());
                    break;
                case 2:
                    //预约课程
                    ClassWizardActivity.invoke(mContext, classBean.getClass_info().getCourse_info_id());
                    break;
                case 3:
                    //立即续费
                    ShopDetailsActivity.invoke(mContext, classBean.getGoods_id());
                    break;
            }
        }
    }
}
