/*
 * Resets a forgotten password using the phone number and a verification code. Sending a code goes
 * through ForgotPassWordPresenter, and the getVerifyCode callback locks the send button with a
 * 60-second countdown. Submitting first validates the fields, then sends phone, code and an MD5
 * hash of the new password. On success the returned user is cached and other screens are notified
 * through EventBus. On code "40011" the presenter is asked to refresh the token, and refreshToken
 * replays the request that failed.
 */
package com.belsalin.phoneeducition.activity.login;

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
import com.belsalin.phoneeducition.iv.ForgotPassWordView;
import com.belsalin.phoneeducition.presenter.ForgotPassWordPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;
import com.belsalin.phoneeducition.utils.StringUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity<ForgotPassWordPresenter> implements ForgotPassWordView {

    @BindView(R.id.act_forgot_phone)
    EditText mPhone;
    @BindView(R.id.act_forgot_verify)
    EditText mVerifCode;
    @BindView(R.id.act_forgot_password)
    EditText mPassWord;
    @BindView(R.id.act_forgot_password_once)
    EditText mConfirmPassWord;
    @BindView(R.id.act_forgot_send_verify)
    TextView mSendVerify;

    /**
     * Created in initView; its results arrive through the ForgotPassWordView callbacks below.
     */
    private ForgotPassWordPresenter mPresenter;
    /**
     * Kept so onDestroy can stop a running countdown.
     */
    private CountDownTimer timer;

    @Override
    protected ForgotPassWordPresenter createPresenter() {
        return new ForgotPassWordPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        // No @Subscribe method here, so this screen opts out of the event bus.
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_forgot_password);
    }

    @Override
    protected void initView() {
        mPresenter = createPresenter();
    }

    @OnClick({R.id.act_forgot_back, R.id.act_forgot_login, R.id.act_forgot_send_verify,R.id.act_forgot_agreement,R.id.act_forgot_agreementPrivate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_forgot_back:
                onBackPressed();
                break;
            case R.id.act_forgot_send_verify://验证码
                // Tests only that the raw phone field is non-empty before sending the trimmed
                // number.
                if (mPhone.length() > 0) {
                    mPresenter.getVerifyCode(mPhone.getText().toString().trim(), "vcode");
                } else {
                    ToastUtils.ShowToast(ForgotPasswordActivity.this, "请输入手机号");
                }
                break;
            case R.id.act_forgot_login://登录
                // Accepts a password that is empty, or that contains a letter and is 8 to 16
                // characters long. "abc12345" passes, while "12345678" (no letter) and any
                // 17-character entry fail. An empty password passes here and is rejected below
                // with "请输入密码".
                if (TextUtils.isEmpty(mPassWord.getText()) || (StringUtils.isContainsLetter(mPassWord.getText().toString()) && mPassWord.length() >= 8 && mPassWord.length() <= 16)) {
                    // Checks run in this order: code, password present, confirmation matches, then
                    // phone; the first failure shows its toast and nothing is sent.
                    if (mVerifCode.length() == 0) {
                        ToastUtils.ShowToast(ForgotPasswordActivity.this, "请输入验证码");
                    } else if (!TextUtils.isEmpty(mPassWord.getText())) {
                        if (mPassWord.getText().toString().equals(mConfirmPassWord.getText().toString())) {
                            if (mPhone.length() == 0) {
                                ToastUtils.ShowToast(ForgotPasswordActivity.this, "请输入手机号");
                            } else {
                                // The trimmed password is hashed here, so only the MD5 value
                                // reaches the presenter; the confirmation was compared untrimmed
                                // above.
                                String md5Pass = MD5.md5(mPassWord.getText().toString().trim());
                                mPresenter.forgotPassWord(mPhone.getText().toString().trim(), mVerifCode.getText().toString().trim(), md5Pass);
                            }
                        } else {
                            ToastUtils.ShowToast(ForgotPasswordActivity.this, "两次输入密码不一致");
                        }
                    } else {
                        ToastUtils.ShowToast(ForgotPasswordActivity.this, "请输入密码");
                    }
                } else {
                    ToastUtils.ShowToast(ForgotPasswordActivity.this, "密码必须是8到16的字母和数字组合");
                }
                break;
            case R.id.act_forgot_agreement:
                WebActivity.invoke(this, 1);//跳到用戶协议
                break;
            case R.id.act_forgot_agreementPrivate:
                WebActivity.invoke(this, 2);//跳到隐私协议
                break;
        }
    }

    @Override
    public void getVerifyCode(final BaseModel model) {
        // "200" or "0" starts the countdown, and "40011" resends through refreshToken(1). Other
        // codes show nothing and leave the button clickable.
        if (model.code.equals("200") || model.code.equals("0")) {
            mSendVerify.setClickable(false);
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 30900 ms left shows "30秒".
                    mSendVerify.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    mSendVerify.setText("重新发送");
                    mSendVerify.setClickable(true);
                }
            }.start();
            ToastUtils.ShowToast(ForgotPasswordActivity.this, model.message);
        } else if (model.code.equals("40011")) {
            mPresenter.refreshToken(1);
        }
    }

    @Override
    public void forgotPassWord(BaseModel model) {
        // Only "200" is success. "40011" retries through refreshToken(2), and every other code
        // shows the server message.
        if (model.code.equals("200")) {
            Gson gson = new Gson();
            // Round-trips model.data through JSON to obtain a typed UserBean for the cache.
            UserBean user = gson.fromJson(gson.toJson(model.data), UserBean.class);
            CacheUtils.put("userInfo", user);
            onBackPressed();
            ToastUtils.ShowToast(ForgotPasswordActivity.this, model.message);
            // The same event types 10004 and 10020 are posted as after a phone bind.
            EventBus.getDefault().post(new EventUtils(10004));
            EventBus.getDefault().post(new EventUtils(10020));
        } else if (model.code.equals("40011")) {
            mPresenter.refreshToken(2);
        } else {
            ToastUtils.ShowToast(ForgotPasswordActivity.this, model.message);
        }
    }

    @Override
    public void refreshToken(int type) {
        // Type 2 re-reads and re-hashes the current fields instead of reusing earlier values; type
        // 1 resends the code request.
        if (type == 1) {
            mPresenter.getVerifyCode(mPhone.getText().toString().trim(), "vcode");
        } else if (type == 2) {
            String md5Pass = MD5.md5(mPassWord.getText().toString().trim());
            mPresenter.forgotPassWord(mPhone.getText().toString().trim(), mVerifCode.getText().toString().trim(), md5Pass);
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
        // Cancels before super.onDestroy so that no further tick writes to mSendVerify once the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
