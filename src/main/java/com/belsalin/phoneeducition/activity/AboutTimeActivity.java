/*
 * Lets the user pick a weekday and then a classroom slot for the teacher passed in the intent. A
 * week column is built from TimeUtils.getWeekDay below a header row, and the day matching today is
 * preselected and supplies the first date sent to getClassTime. Picking a day reselects the
 * column, clears the slots and requests that day's slots into dList. Picking a slot marks it and
 * opens AboutClassDialog with the slot's start timestamp, the name, the class id and the classroom
 * id.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.AboutTimeAdapter;
import com.belsalin.phoneeducition.adapter.WeekAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.DateBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.dialog.AboutClassDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ClassView;
import com.belsalin.phoneeducition.presenter.ClassPresenter;
import com.belsalin.phoneeducition.utils.NumberToChineseUtil;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutTimeActivity extends BaseActivity<ClassPresenter> implements WeekAdapter.OnItemClickListener, ClassView, AboutTimeAdapter.OnClickListener {
    @BindView(R.id.act_about_time_timeList)
    RecyclerView tRecyclerView;
    @BindView(R.id.act_about_time_dateList)
    RecyclerView dRecyclerView;
    private String teacherId;
    private String name;
    private String classId;
    /**
     * Stays "" when no date from getWeekDay matches the current time, and then the first request
     * is sent with an empty date.
     */
    private String time = "";

    private WeekAdapter weekAdapter;
    /**
     * Index 0 is the "日期" header with select 0 and an empty date; weekdays follow at indexes 1 and
     * up.
     */
    private List<DateBean> tList;

    /**
     * The slot list is shared by reference with AboutTimeAdapter.
     */
    private List<ClassTimeBean.ClassroomBean> dList;
    private AboutTimeAdapter adapter;

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_about_time);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        teacherId = getIntent().getStringExtra("tec_uid");
        name = getIntent().getStringExtra("name");
        classId = getIntent().getStringExtra("classId");
        tRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dList = new ArrayList<>();
        tList = new ArrayList<>();
        //获取日期星期信息
        List<String> dates = TimeUtils.getWeekDay();
        //添加表头“日期”
        tList.add(new DateBean("日期", 0, ""));
        // The label number is i + 1, so the first date gets getChinese(1). The second DateBean
        // argument is the select flag, which is 1 only for the date equal to today.
        for (int i = 0; i < dates.size(); i++) {
            if (TextUtils.equals(dates.get(i), TimeUtils.getCurrentTime())) {
                time = TimeUtils.getCurrentTime();
                DateBean bean = new DateBean("星期" + NumberToChineseUtil.getChinese(i + 1), 1, dates.get(i));
                tList.add(bean);
            } else {
                DateBean bean = new DateBean("星期" + NumberToChineseUtil.getChinese(i + 1), 0, dates.get(i));
                tList.add(bean);
            }
        }
        adapter = new AboutTimeAdapter(this, dList);
        dRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        //设置星期列表适配器
        weekAdapter = new WeekAdapter(this, tList);
        tRecyclerView.setAdapter(weekAdapter);
        weekAdapter.setItemClickListener(this);
        // Sent after both adapters are attached, because the callback fills dList and notifies the
        // slot adapter.
        mPresenter.getClassTime(teacherId, time);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            case 10009:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The loop keeps a single selected day. position indexes tList including the header, so
        // position 0 would select the header and request with its empty date.
        for (int i = 0; i < tList.size(); i++) {
            DateBean bean = tList.get(i);
            if (position == i) {
                bean.select = 1;
            } else {
                bean.select = 0;
            }
        }
        time = tList.get(position).times;
        // Old slots are removed before the request so the new day's slots do not pile up after
        // them.
        dList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getClassTime(teacherId, time);
        weekAdapter.notifyDataSetChanged();
    }

    public static void invoke(Context context, String teacherId, String name, String classId) {
        Intent intent = new Intent(context, AboutTimeActivity.class);
        intent.putExtra("tec_uid", teacherId);
        intent.putExtra("name", name);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void getClassDatas(ClassBean bean, String code) {

    }

    @Override
    public void getTeacher(TeacherBean bean, String code) {

    }

    @Override
    public void getClassTime(ClassTimeBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            // Slots are appended to the list cleared on the last day change; a null or empty
            // result leaves the list empty.
            if (bean != null && bean.getClassroom() != null && bean.getClassroom().size() > 0) {
                dList.addAll(bean.getClassroom());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void cancelClass(String code) {

    }

    @Override
    public void childToLive(LiveBean bean, String code) {

    }

    @Override
    public void refreshToken(int requestType) {
        // Repeats the slot request with the teacher and the last chosen date after a successful
        // token refresh.
        if (requestType == 1) {
            //refreshToken成功,需要再次掉用接口
            mPresenter.getClassTime(teacherId, time);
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
    public void onClickItemListener(ClassTimeBean.ClassroomBean bean, int position) {
        // Keeps a single selected slot: state 1 on the tapped position and 0 everywhere else,
        // followed by a redraw.
        for (int i = 0; i < dList.size(); i++) {
            ClassTimeBean.ClassroomBean bean1 = dList.get(i);
            if (position == i) {
                bean1.state = 1;
            } else {
                bean1.state = 0;
            }
        }
        adapter.notifyDataSetChanged();
        // The dialog gets the tapped bean's own timestamp and classroom id, plus the name and
        // class id from the launching intent.
        AboutClassDialog.invoke(this, bean.getStart_timestamp(), name, classId, bean.getClassroom_id());
    }

    @OnClick(R.id.act_about_time_back)
    public void onViewClicked() {
        finish();
    }
}
