/*
 * Activity shown as a dialog that displays a teacher name and formatted time for a class and lets
 * the user confirm or cancel booking it. Launch data arrives through the intent extras that invoke
 * writes, and initView reads them once. Submit sends classId and classroomId to SubPresenter, and
 * the result comes back through subClass. A code of 40011 asks for a token refresh, whose
 * refreshToken(1) callback repeats the same request. Any other code shows AboutClassSuccessDialog,
 * and the EventBus event of type 10009 that dialog posts closes this screen.
 */
package com.belsalin.phoneeducition.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.SubView;
import com.belsalin.phoneeducition.presenter.SubPresenter;
import com.belsalin.phoneeducition.utils.TimeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutClassDialog extends BaseActivity<SubPresenter> implements SubView {

    @BindView(R.id.dialog_about_class_name)
    TextView tvName;
    @BindView(R.id.dialog_about_class_time)
    TextView tvTime;
    /**
     * These four are filled only from intent extras in initView and stay null when the caller
     * omitted a key.
     */
    private String name;
    private String time;
    private String classId;
    private String classroomId;//教室id

    @Override
    protected SubPresenter createPresenter() {
        return new SubPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_about_class);
    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        classId = getIntent().getStringExtra("classId");
        classroomId = getIntent().getStringExtra("classroomId");
        // String concatenation turns a missing name into the literal text null rather than
        // failing.
        tvName.setText("教师:" + name);
        tvTime.setText("时间:" + TimeUtils.times(time));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        // Type 10009 is what AboutClassSuccessDialog posts on confirm, so confirming closes this
        // window too; other event types are ignored.
        if (utils.getType() == 10009) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero resources turns off the closing animation, and the call must follow
        // super.finish() to apply to this exit.
        overridePendingTransition(0, 0);
    }

    @Override
    public void cancelClass(String code) {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.dialog_about_class_cancel, R.id.dialog_about_class_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_about_class_cancel:
                finish();
                break;
            case R.id.dialog_about_class_submit:
                // Each accepted tap issues a new request with the same two ids.
                mPresenter.subClass(classId, classroomId);
                break;
        }
    }

    public static void invoke(Context mContext, String signupTime, String teacherName, String classId, String classroomId) {
        Intent intent = new Intent(mContext, AboutClassDialog.class);
        intent.putExtra("classId", classId);
        intent.putExtra("time", signupTime);
        intent.putExtra("classroomId", classroomId);
        intent.putExtra("name", teacherName);
        mContext.startActivity(intent);
    }

    @Override
    public void subClass(String code) {
        // Only the exact string 40011 leads to a retry; every other code, whatever its value,
        // opens the success dialog.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            new AboutClassSuccessDialog(this).show();
        }
    }

    @Override
    public void refreshToken(int i) {
        // Only type 1 is handled, matching the refreshToken(1) call above, so each refresh retries
        // the booking once with the same ids.
        if (i == 1) {
            mPresenter.subClass(classId, classroomId);
        }
    }
}
