/*
 * Shows one teacher's card for a class, filled once from the parcelable passed under the "bean"
 * argument, and lets the user join a live lesson from the hint view. initLazyView binds the views,
 * writes name, phone, job, avatar, intro, class progress and a styled time range, and sets isLive
 * from the status and end time. A tap on the hint asks ClassPresenter for the live room; the
 * answer comes back through childToLive, which either requests a token refresh or opens
 * LiveNewActivity. refreshToken(1) closes that loop by repeating the room request, and
 * onDestroyView releases the bound views.
 */
package com.belsalin.phoneeducition.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.LiveNewActivity;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.MyTeacherBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.iv.ClassView;
import com.belsalin.phoneeducition.presenter.ClassPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;

/**
 * 教师介绍界面
 */
public class TeacherFragment extends LazyFragment implements ClassView {

    @BindView(R.id.frag_teacher_name)//老师名称
    TextView tvName;
    @BindView(R.id.frag_teacher_ratingBar)//好评率
    RatingBar mRatingBar;
    @BindView(R.id.frag_teacher_phone)//电话号码
    TextView tvPhone;
    @BindView(R.id.frag_teacher_job)//职位
    TextView tvJob;
    @BindView(R.id.frag_teacher_avatar)//老师头像
    ImageView ivAvatar;
    @BindView(R.id.frag_teacher_introduce)//老师介绍
    TextView tvIntroduce;
    @BindView(R.id.frag_teacher_title)//班级名称
    TextView tvTitle;
    @BindView(R.id.frag_teacher_classTime)//课时进度
    TextView tvClassTime;
    @BindView(R.id.frag_teacher_time)//课程时间
    TextView tvTime;
    @BindView(R.id.frag_teacher_hint)//提醒上课
    TextView tvHint;
    Unbinder unbinder;

    private ClassPresenter presenter;
    /**
     * Set only in initLazyView from the arguments; isLive becomes true only when it is non-null,
     * which is what keeps the click path and its callbacks from reading a null bean.
     */
    private MyTeacherBean.TeachersBean teachersBean;

    /**
     * Gates the hint tap: only status 1 sets it true, and every other case leaves it false so the
     * tap does nothing.
     */
    private boolean isLive = false;//是否开启直播

    @Override
    protected int getLayoutResource() {
        // Sets the inherited needInit flag as a side effect of supplying the layout id.
        needInit = true;
        return R.layout.frag_teacher;
    }

    @Override
    protected void initLazyView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments is used directly, so the fragment must be created with a Bundle that holds
        // the teacher under the key bean.
        Bundle bundle = getArguments();
        teachersBean = bundle.getParcelable("bean");
        if (teachersBean != null) {
            tvName.setText(teachersBean.getRealname());
            tvPhone.setText(teachersBean.getPhone());
            // An empty or null job shows the fixed placeholder text instead of a blank field.
            if (!TextUtils.isEmpty(teachersBean.getJob())) {
                tvJob.setText(teachersBean.getJob());//老师职位
            } else {
                tvJob.setText("暂无职位");
            }
            // The stored avatar path goes through NetUtils.getImgUrl before Glide loads it, with
            // the request tied to mContext.
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(teachersBean.getTinyurl()))
                    .into(ivAvatar);
            tvIntroduce.setText(teachersBean.getIntro());//老师简介
            tvTitle.setText(teachersBean.getGoods_name());//课程名称
            // Example: take_lesson 3 and total 12 produce the text 3/12课时.
            tvClassTime.setText(teachersBean.getTake_lesson() + "/" + teachersBean.getTotal() + "课时");//课时进度

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0A00"));
            // The text is the start time from TimeUtils.times, a dash, then the end time as HH:mm;
            // because the spans below cover characters 11 to 22, the combined text must be at
            // least 22 characters long or setSpan throws.
            SpannableString builder = new SpannableString(TimeUtils.times(teachersBean.getStart_timestamp()) + "-"
                    + TimeUtils.times(teachersBean.getEnd_timestamp(), "HH:mm"));
            // Both spans cover the same range; the inclusive or exclusive flags only matter for
            // text inserted at the edges, which a SpannableString never receives.
            builder.setSpan(colorSpan, 11, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TypefaceSpan span = new TypefaceSpan("default-bold");
            builder.setSpan(span, 11, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTime.setText(builder);//课程时间
            // Status 1 is checked first, so a booked class stays joinable even after its end time;
            // a status other than 1 or 3 with a future end time keeps the layout's hint text and
            // leaves isLive false.
            if (TextUtils.equals("1", teachersBean.getStatus())) {
                tvHint.setText("已预约");//状态：1：预约过
                tvHint.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EE6561")));
                isLive = true;
            } else if (TextUtils.equals("3", teachersBean.getStatus())
                   || (Long.parseLong(teachersBean.getEnd_timestamp()) < System.currentTimeMillis() / 1000)) {
                tvHint.setText("已下课");//状态：3：已结束
                tvHint.setBackgroundTintList(ColorStateList.valueOf((Color.parseColor("#C5C4C4"))));
                isLive = false;
            }
        }

        // The presenter stays null until this line, and onViewClicked and refreshToken both call
        // it.
        presenter = createPresenter();

    }

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void onDestroyView() {
        // The null check covers a view torn down before initLazyView bound anything.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.frag_teacher_hint)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.frag_teacher_hint) {
            //去上课
            if (isLive) {
                presenter.childToLive(teachersBean.getCourse_info_id());
            }
        }
    }

    @Override
    public void childToLive(LiveBean liveBean, String code) {
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
        } else if (liveBean != null && liveBean.getClassroom() != null) {
            // The five classroom values plus the teacher uid and course id are passed as extras
            // under the keys LiveNewActivity reads.
            Intent intent = new Intent(mContext, LiveNewActivity.class);
            intent.putExtra("agoraId", liveBean.getClassroom().getAgoraID());
            intent.putExtra("rtcToken", liveBean.getClassroom().getRTCToken());
            intent.putExtra("channel", liveBean.getClassroom().getChannel());
            intent.putExtra("netlessUuid", liveBean.getClassroom().getUuid());
            intent.putExtra("netlessToken", liveBean.getClassroom().getToken());
            intent.putExtra("teacherUid", teachersBean.getTeacher_uid());
            intent.putExtra("classRoom", teachersBean.getCourse_info_id());
            startActivity(intent);
        }
    }

    @Override
    public void getClassDatas(ClassBean classBean, String code) {

    }

    @Override
    public void getClassTime(ClassTimeBean classTimeBean, String code) {

    }

    @Override
    public void getTeacher(TeacherBean teacherBean, String code) {

    }

    @Override
    public void refreshToken(int from) {
        // Only tag 1, the live-room request, is repeated; any other tag is ignored.
        if (from == 1) {
            presenter.childToLive(teachersBean.getCourse_info_id());
        }
    }

    @Override
    public void cancelClass(String code) {

    }

    @Override
    public void showLoading() {
        // Both loading hooks go through getBaseActivity, so they rely on the fragment being
        // attached to that base activity.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

}
