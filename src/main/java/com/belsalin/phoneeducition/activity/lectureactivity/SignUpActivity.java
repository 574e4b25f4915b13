/*
 * Sign-up form for a lecture activity. It shows the cached user's avatar, real name and phone, and
 * on submit asks LectureActivityPresenter to apply the user to the activity id from the "act_id"
 * extra. The presenter answers through the LectureActivityView callbacks. A "200" reply opens
 * SignUpSuccessActivity and closes this form, and a refreshToken code of 1 repeats the same
 * request.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.iv.LectureActivityView;
import com.belsalin.phoneeducition.presenter.LectureActivityPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 报名表单界面
 */
public class SignUpActivity extends BaseActivity<LectureActivityPresenter> implements LectureActivityView {

    @BindView(R.id.act_sign_up_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.act_sign_up_name)
    TextView mTvName;
    @BindView(R.id.act_sign_up_phone)
    TextView mTvPhone;

    private String mAactId;

    @Override
    protected LectureActivityPresenter createPresenter() {
        return new LectureActivityPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_sign_up);
    }

    @Override
    protected void initView() {
        // Stays empty unless the cache holds a UserBean with userinfo, in which case its tinyurl
        // becomes the avatar address.
        String path = "";
        if (null != CacheUtils.get("userInfo")) {
            UserBean user = (UserBean) CacheUtils.get("userInfo");
            if (user.getUserinfo() != null)
                path = user.getUserinfo().getTinyurl();
        }
        // CircleCrop crops the loaded bitmap to a circle before it is shown.
        Glide.with(this).asBitmap().load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImgAvatar);
        mTvName.setText("用户名：" + BaseApp.getRealname());
        mTvPhone.setText("联系电话：" + BaseApp.getPhone());

        // Set by SignUpActivity.invoke; LectureActionActivity passes its actionId through it.
        mAactId = getIntent().getStringExtra("act_id");
    }

    @OnClick({R.id.act_sign_up_back, R.id.act_sign_up_push})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.act_sign_up_back:
                onBackPressed();
                break;
            case R.id.act_sign_up_push:
                // BaseApp.getUserId_2 supplies the user id; the presenter's reply comes back
                // through applyActivity or refreshToken.
                mPresenter.applyActivity(BaseApp.getUserId_2(), mAactId);
                break;
        }
    }

    /**
     * Left empty: this form only calls applyActivity on the presenter, never getApplyActivityInfo.
     */
    @Override
    public void getApplyActivityInfo(LectureActivityBean bean, String code) {

    }

    @Override
    public void applyActivity(BaseModel model) {
        // Any other code leaves the form open, and this method shows nothing.
        if (model.code.equals("200")){
            SignUpSuccessActivity.invoke(this,mAactId);
            // Closing the form after starting the success page keeps back navigation from
            // returning to it.
            onBackPressed();
        }
    }

    @Override
    public void refreshToken(int code) {
        // Only code 1 resends the apply request with the same ids; other codes do nothing here.
        if (code == 1){
            mPresenter.applyActivity(BaseApp.getUserId_2(), mAactId);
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
    protected boolean isUseEventBus() {
        return false;
    }

    public static void invoke(Context context,String actId){
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("act_id",actId);
        context.startActivity(intent);
    }

}
