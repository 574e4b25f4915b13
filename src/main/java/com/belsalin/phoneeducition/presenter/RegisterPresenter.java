/*
 * Handles sign-up. getVerifyCode asks for a code for a phone number, and register sends the
 * completed form. Both pass the whole BaseModel to the view with no "40011" check, so the view
 * handles every code.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.RegisterView;

/**
 * 描述：注册
 */

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        attachView(view);
    }

    /**
     * The type comes from the caller, so one "login" request can carry different types; the phone
     * number is sent unchanged.
     */
    public void getVerifyCode(String phoneNum, String type) {
        Request request = new Request()
                .putRequest("login")
                .putType(type)
                .put("phone", phoneNum)
                .complete();
        // This ApiCallBack is built with no view argument, unlike the one in register.
        subscribe(apiService.getVerifyCode(request.toJson()), new ApiCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.getVerifyCode(model);
            }
        });
    }

    /**
     * Keys differ from parameter names: nickName is sent as realname, verifyCode as vcode,
     * childName as children_name, and openId as openid.
     */
    public void register(String nickName, String userPhone, String verifyCode, String userPassword, String childName,String openId) {
        Request request = new Request()
                .putRequest("register")
                .putType("phone-register")
                .put("realname", nickName)
                .put("phone", userPhone)
                .put("vcode", verifyCode)
                .put("password", userPassword)
                .put("children_name", childName)
                .put("openid", openId)
                .complete();
        subscribe(apiService.register(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.register(model);
            }
        });
    }


}
