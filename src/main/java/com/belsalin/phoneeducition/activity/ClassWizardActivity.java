/*
 * Offers a small menu for a class. Back closes it, time opens AboutTimeActivity, and teacher opens
 * AboutTeacherActivity with the class id and then closes this page. The id comes from the
 * "classId" extra that invoke writes.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

/**
* @describe（课程指南首页）
*/
public class ClassWizardActivity extends BaseActivity {

    /**
     * Null when started without the extra, and passed on as is.
     */
    private String classId;

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page sends no requests, so it has no presenter.
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_class_wizard);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        classId = getIntent().getStringExtra("classId");
    }


    @OnClick({R.id.act_wizard_back, R.id.act_wizard_time, R.id.act_wizard_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_wizard_back:

               this.finish();
               break;

            case R.id.act_wizard_time:

                // This page stays open beneath the time page, unlike on the teacher path.
                BaseActivity.invoke(this, AboutTimeActivity.class);
                break;

                case R.id.act_wizard_teacher:
                AboutTeacherActivity.invoke(this,classId);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * The stuId argument is stored under the key "classId".
     */
    public static void invoke(Context context,String stuId){
        Intent intent = new Intent(context,ClassWizardActivity.class);
        intent.putExtra("classId",stuId);
        context.startActivity(intent);
    }
}
