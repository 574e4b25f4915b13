/*
 * Lets the user change the login password using a verification code. initView shows the cached
 * phone number with its middle digits masked. The send button asks the presenter for a code and,
 * on success, locks itself for a 60-second countdown. Save checks the inputs locally, then passes
 * the code and an MD5 hash of the password to the presenter. When a response code is "40011", the
 * activity refreshes the token with a flag, and refreshToken uses that flag to repeat whichever
 * request got that response.
 */
package com.belsalin.phoneeducition.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.iv.ModifyPasswordView;
import com.belsalin.phoneeducition.presenter.ModifyPasswordPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;
import com.belsalin.phoneeducition.utils.StringUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {

    @BindView(R.id.act_modify_password_phone)
    TextView tvPhone;
    @BindView(R.id.act_modify_password_verifyCode)
    EditText inputVerifyCode;
    @BindView(R.id.act_modify_password_sendVerifyCode)
    TextView tvSendVerifyCode;
    @BindView(R.id.act_modify_password_setPassword)
    EditText inputSetPassword;
    @BindView(R.id.act_modify_password_againPassword)
    EditText inputAgainPassword;
    /**
     * Set only after a send succeeds; onDestroy cancels it so no tick writes to the button after
     * the screen is gone.
     */
    private CountDownTimer timer;

    /**
     * 在此方法中实例化一个自定义的P层并返回
     * 如果页面和子CLASS不需要P层，请返回null
     */
    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    /**
     * 在此方法中写上需要在布局前要处理的数据或者页面
     */
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_modify_password);
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // The cast assumes the "userInfo" cache entry holds a UserBean; with no entry, the phone
        // label keeps its layout text.
        if (CacheUtils.get("userInfo") != null) {
            UserBean userBean = (UserBean) CacheUtils.get("userInfo");
            if (!TextUtils.isEmpty(userBean.getUserinfo().getPhone()) && userBean.getUserinfo().getPhone().length() > 6) {
                StringBuilder add = new StringBuilder();
                for (int i = 0; i < userBean.getUserinfo().getPhone().length(); i++) {
                    char c = userBean.getUserinfo().getPhone().charAt(i);
                    // Positions 3 to 6 are masked, so "12345678901" shows as "123****8901"; a
                    // number of six or fewer characters leaves the label unchanged.
                    if (i >= 3 && i <= 6) {
                        add.append('*');
                    } else {
                        add.append(c);
                    }
                }
                tvPhone.setText(add.toString());
            }
        }

    }

    @OnClick({R.id.act_modify_password_back, R.id.act_modify_password_sendVerifyCode, R.id.act_modify_password_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_modify_password_back://返回
                finish();
                break;
            case R.id.act_modify_password_sendVerifyCode://发送验证码
                mPresenter.sendModifyPasswordVerify();
                break;
            case R.id.act_modify_password_save://保存修改的密码
                // A non-empty password is rejected here unless it contains a letter and is 8 to 16
                // characters long; an empty one falls through to the checks below.
                if (!TextUtils.isEmpty(inputSetPassword.getText()) && (!StringUtils.isContainsLetter(inputSetPassword.getText().toString()) || inputSetPassword.length() < 8 || inputSetPassword.length() > 16)) {
                    ToastUtils.ShowToast(this, "密码必须是8到16的字母和数字组合");
                } else {
                    if (inputVerifyCode.length() == 0) {
                        ToastUtils.ShowToast(this, "请输入验证码");
                    } else if (TextUtils.isEmpty(inputSetPassword.getText()) ) {
                        ToastUtils.ShowToast(this, "请输入密码");
                    } else if (!inputSetPassword.getText().toString().equals(inputAgainPassword.getText().toString())) {
                        ToastUtils.ShowToast(this, "两次输入密码不一致");

                    } else {
                        // Only the hash of the trimmed password leaves the screen, together with
                        // the verification code as typed.
                        String md5 = MD5.md5(inputSetPassword.getText().toString().trim());
                        mPresenter.modifyPassword(inputVerifyCode.getText().toString(), md5);
                    }
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    /**
     * @return true/false
     * 作用：是否使用eventbus
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }
    /**
     * 发送修改登录密码验证码
     */
    @Override
    public void sendModifyPasswordVerify(String code) {
        // On "40011" nothing else happens yet; flag 1 makes refreshToken resend the code request.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        if (TextUtils.equals("200", code)) {
            // The button stays unclickable during the countdown, so a code cannot be requested
            // again until onFinish re-enables it.
            tvSendVerifyCode.setClickable(false);
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Shows whole seconds left, truncated: with 59400 ms remaining it shows "59秒".
                    tvSendVerifyCode.setText((l / 1000) + "秒");

                }

                @Override
                public void onFinish() {
                    tvSendVerifyCode.setText("重新发送");
                    tvSendVerifyCode.setClickable(true);
                }
            }.start();

        }
    }

    /**
     * 修改密码
     */
    @Override
    public void modifyPassword(String code) {
        if (TextUtils.equals("40011", code)) {
            // Flag 2 makes refreshToken resubmit the password change with the current field
            // contents.
            mPresenter.refreshToken(2);
            return;
        }
        if (TextUtils.equals("200", code)) {
            // Only code "200" closes the screen; any other code leaves it open.
            finish();
        }
    }

    @Override
    public void refreshToken(int flag) {
        // The flag selects the request to repeat; any value other than 1 or 2 does nothing.
        if (flag == 1) {
            mPresenter.sendModifyPasswordVerify();
        } else if (flag == 2) {
            // Rereads and rehashes the inputs, so any edits made since the first attempt are what
            // gets sent.
            String md5 = MD5.md5(inputSetPassword.getText().toString().trim());
            mPresenter.modifyPassword(inputVerifyCode.getText().toString(), md5);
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
