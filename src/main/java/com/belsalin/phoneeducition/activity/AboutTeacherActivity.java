/*
 * Lists the teachers for the class id passed in the intent. ClassPresenter.getTeacher fills a list
 * that is shared with AboutTeacherAdapter, which also receives the class id. A "40011" code
 * triggers a token refresh, after which refreshToken(1) repeats the request. Event 10009 closes
 * the screen.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.AboutTeacherAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ClassView;
import com.belsalin.phoneeducition.presenter.ClassPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutTeacherActivity extends BaseActivity<ClassPresenter> implements ClassView {
    @BindView(R.id.act_about_teacher_search)
    EditText inputSearch;
    @BindView(R.id.act_about_teacher_recyclerView)
    RecyclerView mRecyclerView;
    private String classId;
    /**
     * This list is handed to the adapter by reference, so rows show up only after items are added
     * here and the adapter is notified.
     */
    private List<TeacherBean.TeachersBean> list;
    private AboutTeacherAdapter adapter;

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_about_teacher);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        classId = getIntent().getStringExtra("classId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new AboutTeacherAdapter(this, list, classId);
        mRecyclerView.setAdapter(adapter);
        // The request is sent after the adapter is attached, because the callback writes into its
        // list.
        mPresenter.getTeacher(classId);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            // The same event that makes AboutClassActivity reload with is_booking "0" closes this
            // screen.
            case 10009:
                finish();
                break;
        }
    }

    public static void invoke(Context context, String classId) {
        Intent intent = new Intent(context, AboutTeacherActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void getTeacher(TeacherBean bean, String code) {
        // An expired-token code skips the list update; the data arrives later through the request
        // that refreshToken repeats.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            if (bean != null && bean.getTeachers() != null && bean.getTeachers().size() > 0) {
                // Each successful response is appended; a null or empty teacher list leaves the
                // current rows and the adapter untouched.
                list.addAll(bean.getTeachers());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshToken(int requestType) {
        // Only request type 1 is handled, which is the type this screen passes when it asks for a
        // refresh.
        if (requestType == 1) {
            //refreshToken成功,需要再次掉用接口
            mPresenter.getTeacher(classId);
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

    @OnClick(R.id.act_about_teacher_back)
    public void onViewClicked() {
        finish();
    }
}
