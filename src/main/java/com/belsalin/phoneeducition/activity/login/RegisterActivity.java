/*
 * Collects sign-up details, asks RegisterPresenter for a verification code and submits the
 * registration, then handles the presenter's answers through the RegisterView callbacks. Clicks
 * arrive in onViewClicked, which checks the inputs before calling the presenter. The presenter
 * replies through register, getVerifyCode and refreshToken. A result code of 40011 makes the
 * activity ask for a token refresh with a numeric tag, and refreshToken uses that tag to repeat
 * the first request with the fields' current values. A successful registration caches the user,
 * posts three EventBus events and closes the screen.
 */
package com.belsalin.phoneeducition.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.RegisterView;
import com.belsalin.phoneeducition.presenter.RegisterPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;
import com.belsalin.phoneeducition.utils.StringUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.act_register_nickname)
    EditText mNickName;
    @BindView(R.id.act_register_baby_name)
    EditText mBabyName;
    @BindView(R.id.act_register_phone)
    EditText mPhone;
    @BindView(R.id.act_register_verify_edit)
    EditText mVerifCode;
    @BindView(R.id.act_register_password)
    EditText mPassWord;
    @BindView(R.id.act_register_confirm_password)
    EditText mConfirmPassWord;
    @BindView(R.id.act_register_verify)
    TextView tvSendVerify;


    private RegisterPresenter mPresenter;
    /**
     * Created only after a code request succeeds; kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Optional openId from invoke; initView turns null into an empty string, so register always
     * gets a string.
     */
    private String mOpenId = "";

    @Override
    protected boolean isUseEventBus() {
        // Returns false. The posts in register use EventBus.getDefault() directly, and posting
        // does not need this activity to be registered as a subscriber.
        return false;
    }

    // 外部调用入口
    public static void invoke(Context context, String openId) {
        // The openId travels as the "openId" extra that initView reads back.
        context.startActivity(new Intent(context, RegisterActivity.class)
                .putExtra("openId", openId));
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        mPresenter = createPresenter();
        // getStringExtra returns null when the extra is absent, and the next check replaces that
        // with "".
        mOpenId = getIntent().getStringExtra("openId");
        if (TextUtils.isEmpty(mOpenId)) {
            mOpenId = "";
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.act_register_back, R.id.act_register_next, R.id.act_register_verify, R.id.act_login_agreement, R.id.act_login_agreementPrivate, R.id.act_login_register_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back button and act_login_register_reg just leave the screen.
            case R.id.act_register_back:
            case R.id.act_login_register_reg:
                onBackPressed();
                break;
            case R.id.act_login_agreement:
                // 跳转协议页面
                WebActivity.invoke(this, 1);
                break;
            case R.id.act_login_agreementPrivate:
                // 跳转隐私协议页面
                WebActivity.invoke(this, 2);
                break;
            case R.id.act_register_verify:
                // Only an empty phone field is blocked here; the trimmed number and the
                // "register-vcode" purpose go to the presenter.
                if (mPhone.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入手机号");
                    return;
                }
                mPresenter.getVerifyCode(mPhone.getText().toString().trim(),"register-vcode");
                break;
            case R.id.act_register_next:
                // This rule runs only for a non-empty password, so an empty one falls through to
                // the "请输入密码" check below. For example, "abc12345" (8 chars) passes only if
                // StringUtils.isContainsLetter returns true, and a 17-character password is
                // rejected by the length limit.
                if (!TextUtils.isEmpty(mPassWord.getText()) && (!StringUtils.isContainsLetter(mPassWord.getText().toString()) || mPassWord.length() < 8 || mPassWord.length() > 16)) {
                    ToastUtils.ShowToast(this, "密码必须是8到16的字母和数字组合");
                    return;
                }
                // The checks run in this order and stop at the first failure, so only one toast
                // appears per tap.
                if (mVerifCode.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mPassWord.getText())) {
                    ToastUtils.ShowToast(this, "请输入密码");
                    return;
                }
                if (!mPassWord.getText().toString().equals(mConfirmPassWord.getText().toString())) {
                    ToastUtils.ShowToast(this, "两次输入密码不一致");
                    return;
                }
                if (mNickName.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入昵称");
                    return;
                }
                if (mPhone.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入手机号");
                    return;
                }
                String md5PassWord;
                //此处需要md5加密
                md5PassWord = MD5.md5(mPassWord.getText().toString().trim());
                mPresenter.register(mNickName.getText().toString().trim(),mPhone.getText().toString().trim(),mVerifCode.getText().toString().trim(),md5PassWord,mBabyName.getText().toString().trim(),mOpenId);
                break;
                default:break;
        }
    }

    @Override
    public void register(BaseModel baseModel) {
        if (baseModel.code.equals("200")) {
            Gson gson = new Gson();
            // Serialising data back to JSON and parsing it again turns the loosely typed payload
            // into a UserBean.
            UserBean userBean = gson.fromJson(gson.toJson(baseModel.data), UserBean.class);
            CacheUtils.put("userInfo", userBean);
            // Tags later Bugly crash reports with the registered user's phone.
            CrashReport.setUserId(userBean.getUserinfo().getPhone());
            EventUtils eventUtils = new EventUtils(10002);
            EventBus.getDefault().post(eventUtils);
            EventBus.getDefault().post(new EventUtils(10004));
            EventBus.getDefault().post(new EventUtils(10020));
            ToastUtils.ShowToast(this, baseModel.message);
            finish();
        } else if (baseModel.code.equals("40011")){
            // Tag 2 tells refreshToken to resend the registration after the refresh.
            mPresenter.refreshToken(2);
        } else {
            ToastUtils.ShowToast(this, baseModel.message);
        }
    }

    @Override
    public void getVerifyCode(BaseModel baseModel) {
        // Both "200" and "0" count as success for the code request.
        if (baseModel.code.equals("200") || baseModel.code.equals("0")) {
            // Stops repeat requests until the countdown's onFinish makes the label clickable
            // again.
            tvSendVerify.setClickable(false);

            timer = new CountDownTimer(60*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left; for example, 45999 ms / 1000 = 45, so the label
                    // reads "45秒".
                    tvSendVerify.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    tvSendVerify.setText("重新发送");
                    tvSendVerify.setClickable(true);
                }
            }.start();
            ToastUtils.ShowToast(this, baseModel.message);
        } else if (baseModel.code.equals("40011")){
            // Tag 1 tells refreshToken to request the code again.
            mPresenter.refreshToken(1);
        }
    }

    @Override
    public void refreshToken(int i) {
        // The retry reads the fields again and does not repeat the checks in onViewClicked, so
        // edits made in the meantime are sent unchecked.
        switch (i){
            case 1:
                mPresenter.getVerifyCode(mPhone.getText().toString().trim(),"register-vcode");
                break;
            case 2:
                mPresenter.register(mNickName.getText().toString().trim(),mPhone.getText().toString().trim(),mVerifCode.getText().toString().trim(),MD5.md5(mPassWord.getText().toString().trim()),mBabyName.getText().toString().trim(),mOpenId);
                break;
                default:break;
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the label after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
