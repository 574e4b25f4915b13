/*
 * Lets the user bind a phone number to the account named by the openId in the launching intent,
 * using a verification code. Tapping send asks LoginPresenter for a code, and the getVerifyCode
 * callback starts a 60-second countdown on the send button. Tapping bind sends phone, code and
 * openId, and the bindPhone callback caches the returned user, notifies other screens through
 * EventBus and closes. When either callback gets code "40011", it asks the presenter to refresh
 * the token with a type number. The refreshToken callback then replays the matching request from
 * the current field values.
 */
package com.belsalin.phoneeducition.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.LoginView;
import com.belsalin.phoneeducition.presenter.LoginPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.act_login_back)
    ImageView mBack;
    @BindView(R.id.act_password_login_phone)
    EditText mPhoneNum;
    @BindView(R.id.verify_code_ed)
    EditText mVerifyEdit;
    @BindView(R.id.act_password_login_lay)
    View mPasswordLogin;
    @BindView(R.id.act_login_send_verify_code)
    TextView mSendVerify;

    /**
     * Created in initView; every request goes through it, and results come back through the
     * LoginView callbacks below.
     */
    private LoginPresenter mPresenter;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;
    /**
     * Sent with the bind request and passed on to the register screen; it is null if the launching
     * intent had no "openId" extra.
     */
    private String mOpenId;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initView() {
        mPresenter = createPresenter();
        // Reads the same "openId" key that invoke writes.
        mOpenId = getIntent().getStringExtra("openId");
    }

    @OnClick({R.id.act_login_back, R.id.act_login_send_verify_code, R.id.act_verif_login, R.id.act_login_register_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_login_back:
                onBackPressed();
                break;
            case R.id.act_login_send_verify_code:
                // Tests only that the raw field is non-empty; the number is trimmed before it is
                // sent.
                if (mPhoneNum.length() > 0) {
                    mPresenter.getVerifyCode(mPhoneNum.getText().toString().trim(), "vcode");
                } else {
                    ToastUtils.ShowToast(BindPhoneActivity.this, "请输入手机号");
                }
                break;
            case R.id.act_verif_login:
                // Both fields must be filled; when both are empty the phone prompt is shown,
                // because that case is tested first.
                if (mPhoneNum.length() > 0 && mVerifyEdit.length() > 0) {
                    mPresenter.bindPhone(mPhoneNum.getText().toString().trim(), mVerifyEdit.getText().toString().trim(), mOpenId);
                } else if (mPhoneNum.length() == 0) {
                    ToastUtils.ShowToast(BindPhoneActivity.this, "请输入手机号");
                } else {
                    ToastUtils.ShowToast(BindPhoneActivity.this, "请输入验证码");
                }
                break;
            case R.id.act_login_register_reg:
                // Passes openId along so registration can continue with the same identifier.
                RegisterActivity.invoke(BindPhoneActivity.this, mOpenId);
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // True because this class has the @Subscribe method below; ForgotPasswordActivity returns
        // false and has none.
        return true;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        // Event type 10002 closes this screen, delivered on the main thread as the annotation
        // requests.
        if (utils.getType() == 10002) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void getVerifyCode(final BaseModel model) {
        // Only "200" or "0" locks the send button for 60 seconds with 1-second ticks. "40011"
        // calls refreshToken(1), which resends the code request. Any other code leaves the button
        // active and shows nothing.
        if (model.code.equals("200") || model.code.equals("0")) {
            mSendVerify.setClickable(false);
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 45500 ms left shows "45秒".
                    mSendVerify.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    // Restores the label and clickability so that another code can be requested.
                    mSendVerify.setText("重新发送");
                    mSendVerify.setClickable(true);
                }
            }.start();
            ToastUtils.ShowToast(BindPhoneActivity.this, model.message);
        } else if (model.code.equals("40011")) {
            mPresenter.refreshToken(1);
        }
    }

    @Override
    public void weiXinLogin(BaseModel model) {

    }

    @Override
    public void passWordLogin(BaseModel model) {

    }

    @Override
    public void verifyLogin(BaseModel model) {

    }

    @Override
    public void bindPhone(BaseModel model) {
        if (model.code.equals("200")) {
            Gson gson = new Gson();
            // Serialises model.data back to JSON and parses it as UserBean, turning whatever
            // object the response carried into the typed bean.
            UserBean userBean = gson.fromJson(gson.toJson(model.data), UserBean.class);
            CacheUtils.put("userInfo", userBean);
            // Tags crash reports with the bound phone number.
            CrashReport.setUserId(userBean.getUserinfo().getPhone());
            // Events 10004 and 10020 are posted before the screen closes, so subscribers see the
            // user already cached under "userInfo".
            EventBus.getDefault().post(new EventUtils(10004));
            EventBus.getDefault().post(new EventUtils(10020));
            onBackPressed();
            ToastUtils.ShowToast(BindPhoneActivity.this, model.message);
        } else if (model.code.equals("40011")) {
            mPresenter.refreshToken(2);
        }
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 replays the code request and type 2 replays the bind request; any other type does
        // nothing.
        if (type == 1) {
            mPresenter.getVerifyCode(mPhoneNum.getText().toString().trim(), "vcode");
        } else if (type == 2) {
            mPresenter.bindPhone(mPhoneNum.getText().toString().trim(), mVerifyEdit.getText().toString().trim(), mOpenId);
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

    /**
     * Starts this screen with openId stored under the key that initView reads.
     */
    public static void invoke(Context context, String openId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }
}
