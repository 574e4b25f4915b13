/*
 * Activity shown as a dialog for a promotional banner. invoke passes a BannerBean.ResultBean as a
 * Parcelable extra, and initView loads its image with Glide and reveals the action button. Once
 * the image is ready it pulses through propertyValuesHolderDown. Tapping the button goes to
 * LoginActivity when the user is not logged in; otherwise it asks LectureActivityPresenter for the
 * user's application info on that act_id. The getApplyActivityInfo callback opens the sign-up
 * success screen or the activity screen and closes this one, and refreshToken(1) repeats the same
 * request.
 */
package com.belsalin.phoneeducition.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.lectureactivity.LectureActionActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.SignUpSuccessActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.iv.LectureActivityView;
import com.belsalin.phoneeducition.presenter.LectureActivityPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ActionDialog extends BaseActivity<LectureActivityPresenter> implements LectureActivityView {

    @BindView(R.id.dialog_action_img)
    ImageView ivAction;
    @BindView(R.id.dialog_action_btn)
    ImageView ivBtn;
    /**
     * Kept as a field because the click handler and refreshToken both read its act_id again after
     * initView.
     */
    private BannerBean.ResultBean bean;

    @Override
    protected LectureActivityPresenter createPresenter() {
        return new LectureActivityPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_action);
    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("bean");
        // Without a bean nothing is loaded, and initView neither wires the button nor makes it
        // visible.
        if (bean != null) {
            Glide.with(ActionDialog.this).load(NetUtils.getImgUrl(bean.getImages())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o,
                                            Target<Drawable> target, boolean b) {
                    // Returning false hands failure back to Glide's own handling, and no animation
                    // runs.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o,
                                               Target<Drawable> target, DataSource dataSource,
                                               boolean b) {
                    propertyValuesHolderDown(ivAction);
                    // Returning false still lets Glide place the drawable into ivAction; the
                    // listener only adds the pulse.
                    return false;
                }
            }).into(ivAction);
            ivBtn.setOnClickListener(v -> {
                // When the user is not logged in, the request is skipped, since it sends the user
                // id.
                if (!BaseApp.isLogin()) {
                    invoke(mContext, LoginActivity.class);
                    return;
                }
                mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), bean.getAct_id());
            });
            ivBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates alpha and both scales through the same 13 keyframes placed at 12 equal fractions of
     * the 600 ms run, about 50 ms each before the default interpolator reshapes the timing. The
     * values drop from 1.00 to 0.90, hold at 0.90 for one step, then climb back in 0.01 steps to
     * 1.00.
     */
    public void propertyValuesHolderDown(View view) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.00f, 0.90f, 0.90f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.00f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.00f, 0.90f, 0.90f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.00f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.00f, 0.90f, 0.90f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1.00f);
        ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY).setDuration(600).start();
    }

    @OnClick({R.id.dialog_action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_action_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * initView reads the bean back with getParcelableExtra under the same "bean" key, so the extra
     * must be written as a Parcelable.
     */
    public static void invoke(Context mContext, BannerBean.ResultBean bean) {
        Intent intent = new Intent(mContext, ActionDialog.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public void getApplyActivityInfo(LectureActivityBean bean, String s) {
        if (bean != null) {
            if (bean.getUser_apply() != null) {//报过名返回报名成功页面
                SignUpSuccessActivity.invoke(mContext, bean.getInfo().getAct_id());
            } else {
                LectureActionActivity.invoke(mContext, bean.getInfo().getAct_id());
            }
            // Finishing after navigating keeps this dialog out of the back stack under the new
            // screen.
            finish();
        }
    }

    @Override
    public void applyActivity(BaseModel model) {

    }

    @Override
    public void refreshToken(int i) {
        // Type 1 replays the request with the field bean's act_id; the button that leads here is
        // only wired when initView found a bean.
        if (i == 1) {
            mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), bean.getAct_id());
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
}
