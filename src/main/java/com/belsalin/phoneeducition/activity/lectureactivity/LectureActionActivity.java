/*
 * Shows a lecture activity page whose id arrives in the "actionId" extra. Submit sends a signed-in
 * user on to SignUpActivity with that id and anyone else to LoginActivity. An int "type" extra of
 * 1 marks a view-only visit and hides the submit button; the invoke overload without type leaves
 * it at the -1 default, so the button stays visible. The page closes itself when an EventBus event
 * of type 10002 arrives.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.event.EventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲座活动界面
 */
public class LectureActionActivity extends BaseActivity {

    @BindView(R.id.act_lecture_layout)
    NestedScrollView mScrollView;

    /**
     * 活动id
     */
    private String actionId;

    private int type;

    @BindView(R.id.act_lecture_submit)
    TextView tvSubmit;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_lecture_action);
    }

    @Override
    protected void initView() {
        actionId = getIntent().getStringExtra("actionId");
        type = getIntent().getIntExtra("type",-1) ;
        // Only type 1 changes the button here; any other value keeps the visibility the layout
        // gives it.
        if (type == 1){
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * A reused instance rereads actionId and type here; getIntent() still returns the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        actionId = intent.getStringExtra("actionId");
        type = intent.getIntExtra("type",-1) ;
        // Both branches set visibility because a reused page may still show the state of an
        // earlier intent; view-only visits also scroll back to the top.
        if (type == 1){
            mScrollView.scrollTo(0,0);
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.act_lecture_back, R.id.act_lecture_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_lecture_back:
                finish();
                break;
            case R.id.act_lecture_submit:
                // The id read in initView or onNewIntent is what SignUpActivity receives as its
                // "act_id" extra.
                if (BaseApp.isLogin()) {
                    SignUpActivity.invoke(this, actionId);
                } else {
                    BaseActivity.invoke(this, LoginActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils event) {
        switch (event.getType()) {
            // SignUpSuccessActivity posts type 10002 from onBackPressed while its isBack flag is
            // true, so backing out of the success page also closes this page.
            case 10002:
                finish();
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Tells BaseActivity that this screen uses EventBus, which the @Subscribe handler above
        // depends on.
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests of its own.
        return null;
    }

    public static void invoke(Context context, String actId) {
        Intent intent = new Intent(context, LectureActionActivity.class);
        intent.putExtra("actionId", actId);
        context.startActivity(intent);
    }

    public static void invoke(Context context, String actId, int type) {
        Intent intent = new Intent(context, LectureActionActivity.class);
        intent.putExtra("actionId", actId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
