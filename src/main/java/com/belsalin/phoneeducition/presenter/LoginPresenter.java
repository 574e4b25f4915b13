/*
 * Runs the login screen's server calls: fetching a verification code, logging in by code, by
 * password or with a Weixin code, and binding a phone to an openid. verifyLogin, passWordLogin,
 * WeixinLogin and bindPhone all go through apiService.verifyLogin and differ only in request name,
 * type and fields. Each result is forwarded unchanged to its own view method, and the presenter
 * checks no codes. getVerifyCode is the only callback built without the view.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    /**
     * verifyType is sent as the type unchanged, so the caller decides which code flow is
     * requested.
     */
    public void getVerifyCode(String phone, String verifyType) {
        Request request = new Request()
                .putRequest("login")
                .putType(verifyType)
                .put("phone", phone)
                .complete();
        subscribe(apiService.getVerifyCode(request.toJson()), new ApiCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.getVerifyCode(model);
            }
        });
    }

    /**
     * Sends the phone and vcode under the "smscode-login" type; the registerRequest argument does
     * not appear in the request.
     */
    public void verifyLogin(String phone, String verifyCode, String registerRequest) {
        Request request = new Request()
                .putRequest("login")
                .putType("smscode-login")
                .put("phone", phone)
                .put("vcode", verifyCode)
                .complete();

        subscribe(apiService.verifyLogin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.verifyLogin(model);
            }
        });
    }

    /**
     * The password is sent under "password" with the "password-login" type, through the same
     * endpoint method as code login.
     */
    public void passWordLogin(String phone, String passWord) {
        Request request = new Request()
                .putRequest("login")
                .putType("password-login")
                .put("phone", phone)
                .put("password", passWord)
                .complete();
        subscribe(apiService.verifyLogin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.passWordLogin(model);
            }
        });
    }

    /**
     * Uses the "open-login" request name rather than "login", and sends deviceId under the key
     * "device_id".
     */
    public void WeixinLogin(String code, String deviceId) {
        Request request = new Request()
                .putRequest("open-login")
                .putType("wei-login")
                .put("code", code)
                .put("device_id", deviceId)
                .complete();

        subscribe(apiService.verifyLogin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.weiXinLogin(model);
            }
        });
    }

    /**
     * ope_id goes out under the key "openid" with the "register" request and "bind-phone" type.
     */
    public void bindPhone(String phone, String vcode, String ope_id) {
        Request request = new Request()
                .putRequest("register")
                .putType("bind-phone")
                .put("phone", phone)
                .put("vcode", vcode)
                .put("openid",ope_id)
                .complete();

        subscribe(apiService.verifyLogin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.bindPhone(model);
            }
        });
    }
}
