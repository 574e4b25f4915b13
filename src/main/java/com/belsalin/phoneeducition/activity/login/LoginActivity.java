/*
 * Runs the login screen: it validates the phone, password and verification-code fields, hands each
 * request to LoginPresenter, and handles the presenter's answers through the LoginView callbacks.
 * WeChat login needs the phone-state permission first. It then sends a WeChat auth request, and
 * the result comes back as an EventBus event that starts the presenter's WeChat login. A
 * successful login caches the user, posts two events and closes the screen. A response code of
 * 40011 makes a callback call refreshToken with a status number, and refreshToken(int) below maps
 * each number to the request it repeats.
 */
package com.belsalin.phoneeducition.activity.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.LoginView;
import com.belsalin.phoneeducition.presenter.LoginPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Switches between a password panel and a verification-code panel that share the phone field and
 * the back button.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.act_login_back)
    ImageView mBack;//登入返回键

    @BindView(R.id.act_password_login_phone)
    EditText mPhoneNum;//用户名
    @BindView(R.id.login_password_edit)
    EditText mPassWord;//密码框
    @BindView(R.id.act_password_login)
    Button mBtLogin;//登入按钮

    @BindView(R.id.verify_code_ed)
    EditText mVerifyEdit;//验证码输入框
    @BindView(R.id.act_verif_login_tv)
    TextView mVerifLog;//验证码登入

    @BindView(R.id.act_forget_password_tv)
    TextView mForgetPasswordTv;//忘记密码

    @BindView(R.id.act_login_protocol_tv)
    TextView mProtocolTv;//服务协议
    @BindView(R.id.act_login_privacy)
    TextView mPrivacy;//隐私声明
    @BindView(R.id.act_password_login_lay)
    RelativeLayout mPasswordLogin;
    @BindView(R.id.act_verif_lay)
    View mVerifLogin;
    @BindView(R.id.act_login_send_verify_code)
    TextView mSendVerify;//发送验证码
    /**
     * Decides what the back button does: in mode 1 it returns to the password panel, otherwise it
     * leaves the screen.
     */
    private int mLoginType = 0;//密码登入0   验证码登入 1
    /**
     * Kept so that both the back button and onDestroy can stop a running resend countdown.
     */
    private CountDownTimer timer;
    private final int REQUEST_READ_PHONE_STATE = 0;
    /**
     * Set to 1 only by the WeChat button, so a granted permission result sends an auth request
     * only when WeChat login asked for that permission.
     */
    private int LoginWechat = 0;

    private LoginPresenter mPresenter;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // Every click handler and callback below uses mPresenter, so it has to be set here before
        // any of them run.
        mPresenter = createPresenter();
        // In debug builds, adds a button to the password panel that runs a code login with fixed
        // values, so a tester can skip typing.
        if (AppConfig.isDebug) {
            Button button = new Button(this);
            button.setText("一键登录");
            button.setOnClickListener(view -> {
                mPresenter.verifyLogin("13800000000", "123456", "smscode-login");
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mPasswordLogin.addView(button, params);
        }
    }

    @OnClick({R.id.act_password_login, R.id.act_verif_login, R.id.act_login_send_verify_code,
            R.id.act_verif_login_tv,
            R.id.act_login_back,
            R.id.act_forget_password_tv,
            R.id.act_login_weixin,
            R.id.act_login_protocol_tv, R.id.act_login_privacy, R.id.act_login_register_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_login_register_reg:
                invoke(this, RegisterActivity.class);
                break;
            case R.id.act_login_protocol_tv://注册协议
                WebActivity.invoke(this, 4);
                break;
            case R.id.act_login_privacy://隐私条款
                WebActivity.invoke(this, 2);
                break;
            case R.id.act_forget_password_tv://忘记密码
                invoke(this, ForgotPasswordActivity.class);
                break;
            case R.id.act_login_send_verify_code://发送验证码
                // The length is checked before trimming, so input made only of spaces passes this
                // check and is sent as an empty string.
                if (mPhoneNum.length() > 0) {
                    mPresenter.getVerifyCode(mPhoneNum.getText().toString().trim(), "vcode");
                } else {
                    ToastUtils.ShowToast(this, "请输入手机号");
                }
                break;
            case R.id.act_verif_login_tv:
                // Entering mode 1 swaps the panels; the back button case reverses this.
                mLoginType = 1;
                mVerifLogin.setVisibility(View.VISIBLE);
                mPasswordLogin.setVisibility(View.GONE);

                mBack.setImageResource(R.drawable.cloes_img);
                break;
            case R.id.act_password_login://密码登录
                if (mPhoneNum.length() > 0 && mPassWord.length() > 0) {
                    // The trimmed password is sent only as its MD5 hash; case 3 of refreshToken
                    // hashes it the same way.
                    String pass = MD5.md5(mPassWord.getText().toString().trim());
                    mPresenter.passWordLogin(mPhoneNum.getText().toString().trim(),
                            pass);
                } else if (mPhoneNum.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入手机号");
                } else {
                    ToastUtils.ShowToast(this, "请输入密码");
                }
                break;
            case R.id.act_verif_login://验证码登陆
                if (mPhoneNum.length() > 0 && mVerifyEdit.length() > 0) {
                    mPresenter.verifyLogin(mPhoneNum.getText().toString().trim(),
                            mVerifyEdit.getText().toString().trim(), "smscode-login");
                } else if (mPhoneNum.length() == 0) {
                    ToastUtils.ShowToast(this, "请输入手机号");
                } else {
                    ToastUtils.ShowToast(this, "请输入验证码");
                }
                break;
            case R.id.act_login_back://返回按钮
                if (mLoginType == 1) {
                    // Cancelling stops onFinish from running, so the send button's clickability
                    // and label are restored by hand just below.
                    if (timer != null) {
                        timer.cancel();
                    }
                    mSendVerify.setClickable(true);
                    mLoginType = 0;
                    mSendVerify.setText("获取验证码");
                    mVerifLogin.setVisibility(View.GONE);
                    mPasswordLogin.setVisibility(View.VISIBLE);

                    mBack.setImageResource(R.drawable.cloes_img);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.act_login_weixin:
                LoginWechat = 1;
                // The phone-state permission is needed because the 10001 event handler reads the
                // device id before the presenter's WeChat login.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LoginActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            REQUEST_READ_PHONE_STATE);
                } else {
                    // This same request is built again in onRequestPermissionsResult and in
                    // refreshToken case 4.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_rbc";
                    BaseApp.mWxApi.sendReq(req);
                }
                break;
            default:
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            case 10001://微信登陆信息
                // The event's data is the value passed on to WeixinLogin, and the device id from
                // telephony goes with it.
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                String deviceId = tm.getDeviceId();
                String udid = (String) utils.getData();
                // If telephony returns an empty id, ANDROID_ID is read instead, so WeixinLogin
                // still gets a device value.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                mPresenter.WeixinLogin(udid, deviceId);
                break;
            case 10002://关闭登录
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // A grant sends the auth request only if the WeChat button started the request;
                // grants caused by anything else do nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (LoginWechat == 1) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_rbc";
                        BaseApp.mWxApi.sendReq(req);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(LoginActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks don't update views after the activity has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void getVerifyCode(BaseModel baseModle) {
        // Both "200" and "0" count as success here, while the login callbacks accept only "200".
        if (baseModle.code.equals("200") || baseModle.code.equals("0")) {
            //设置为不可点击
            mSendVerify.setClickable(false);
            // Counts down 60 seconds in one-second ticks; for example, with 45000 ms left the
            // button reads 45秒, and at the end it becomes clickable again with 重新发送.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mSendVerify.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    mSendVerify.setText("重新发送");
                    mSendVerify.setClickable(true);
                }
            }.start();
            ToastUtils.ShowToast(this, baseModle.message);
        } else if (baseModle.code.equals("40011")) {
            // Status 1 makes refreshToken request the code again for the current phone field.
            mPresenter.refreshToken(1);
        }
    }

    @Override
    public void verifyLogin(BaseModel baseModle) {
        if (baseModle.code.equals("200")) {
            // The data is turned back into JSON and parsed as UserBean to get a typed bean from
            // whatever object the response holds.
            Gson gson = new Gson();
            String obj = gson.toJson(baseModle.data);
            UserBean userBean = gson.fromJson(obj, UserBean.class);
            // The cached user is stored under "userInfo". The phone number becomes the
            // crash-report user id, and events 10004 and 10020 are posted before the screen
            // closes.
            CacheUtils.put("userInfo", userBean);
            CrashReport.setUserId(userBean.getUserinfo().getPhone());
            EventBus.getDefault().post(new EventUtils(10004));
            EventBus.getDefault().post(new EventUtils(10020));
            onBackPressed();
            ToastUtils.ShowToast(this, baseModle.message);

        } else if (baseModle.code.equals("40011")) {
            // Status 2 repeats the code login using the current phone and code fields.
            mPresenter.refreshToken(2);

        } else {
            ToastUtils.ShowToast(LoginActivity.this, baseModle.message);
        }
    }

    @Override
    public void passWordLogin(BaseModel baseModle) {
        if (baseModle.code.equals("200")) {
            Gson gson = new Gson();
            String obj = gson.toJson(baseModle.data);
            UserBean userBean = gson.fromJson(obj, UserBean.class);

            CacheUtils.put("userInfo", userBean);
            CrashReport.setUserId(userBean.getUserinfo().getPhone());

            EventBus.getDefault().post(new EventUtils(10004));
            EventBus.getDefault().post(new EventUtils(10020));
            onBackPressed();
            ToastUtils.ShowToast(LoginActivity.this, baseModle.message);

        } else if (baseModle.code.equals("40011")) {
            // Status 3 repeats the password login, hashing the password again.
            mPresenter.refreshToken(3);

        } else {
            ToastUtils.ShowToast(LoginActivity.this, baseModle.message);
        }
    }

    @Override
    public void bindPhone(BaseModel baseModle) {

    }

    @Override
    public void weiXinLogin(BaseModel baseModle) {
        if (baseModle.code.equals("200")) {
            Gson gson = new Gson();
            String obj = gson.toJson(baseModle.data);
            UserBean userBean = gson.fromJson(obj, UserBean.class);
            // With no userinfo, the account still has to be bound to a phone number. The first
            // open user whose otype and login_type are both "1" opens BindPhoneActivity with its
            // openid and closes this screen.
            if (userBean.getUserinfo() == null) {
                // If no entry matches, the loop ends without a message and the screen stays open.
                for (UserBean.OpenusersBean it : userBean.getOpenusers()) {
                    if (it.getOtype().equals("1") && it.getLogin_type().equals("1")) {
                        BindPhoneActivity.invoke(this, it.getOpenid());
                        onBackPressed();
                        return;
                    }
                }
            } else {
                // A WeChat account that already has userinfo is stored and announced the same way
                // as the other two logins.
                CacheUtils.put("userInfo", userBean);
                CrashReport.setUserId(userBean.getUserinfo().getPhone());
                EventBus.getDefault().post(new EventUtils(10004));
                EventBus.getDefault().post(new EventUtils(10020));
                onBackPressed();
                ToastUtils.ShowToast(LoginActivity.this, baseModle.message);

            }
        } else if (baseModle.code.equals("40011")) {
            // Status 4 sends a new WeChat auth request.
            mPresenter.refreshToken(4);

        } else {
            ToastUtils.ShowToast(LoginActivity.this, baseModle.message);
        }
    }

    @Override
    public void refreshToken(int status) {
        // Repeats one earlier request with the current field values: 1 requests a code, 2 is the
        // code login, 3 is the password login, and 4 is WeChat auth. Case 4 sends the request
        // without checking the permission again.
        switch (status) {
            case 1:
                mPresenter.getVerifyCode(mPhoneNum.getText().toString().trim(), "vcode");
                break;
            case 2:
                mPresenter.verifyLogin(mPhoneNum.getText().toString().trim(),
                        mVerifyEdit.getText().toString().trim(), "smscode-login");
                break;
            case 3:
                String pass = MD5.md5(mPassWord.getText().toString().trim());
                mPresenter.passWordLogin(mPhoneNum.getText().toString().trim(),
                        pass);
                break;
            case 4:
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_rbc";
                BaseApp.mWxApi.sendReq(req);
                break;
            default:
                break;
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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
