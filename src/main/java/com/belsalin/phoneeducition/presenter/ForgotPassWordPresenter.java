/*
 * Drives password recovery with two calls: getVerifyCode asks the server for a verification code
 * for a phone, and forgotPassWord submits phone, code and new password. Each forwards the server's
 * BaseModel unchanged to the attached ForgotPassWordView. The presenter stores nothing between the
 * two calls, so the view must pass the code back into forgotPassWord itself.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ForgotPassWordView;

public class ForgotPassWordPresenter extends BasePresenter<ForgotPassWordView> {
    public ForgotPassWordPresenter(ForgotPassWordView forgotPassWordView) {
        attachView(forgotPassWordView);
    }

    /**
     * verifyType is sent as the request type unchanged, so the caller picks which code flow is
     * requested.
     */
    public void getVerifyCode(String phone, String verifyType) {
        Request request = new Request()
                .putRequest("login")
                .putType(verifyType)
                .put("phone", phone)
                .complete();

        // This callback is built without the view, unlike the one in forgotPassWord.
        subscribe(apiService.getVerifyCode(request.toJson()), new ApiCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.getVerifyCode(model);
            }
        });

    }

    public void forgotPassWord(String phone, String verifyCode, String newPassWord) {
        Request request = new Request()
                .putRequest("login")
                .putType("recover-pwd")
                .put("phone", phone)
                .put("vcode", verifyCode)
                .put("password", newPassWord)
                .complete();

        subscribe(apiService.fotgotPassWord(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.forgotPassWord(model);
            }
        });
    }
}
