/*
 * Changes the logged-in user's password in two steps. sendModifyPasswordVerify requests a
 * verification code for the uid in BaseApp, then modifyPassword sends that code with the new
 * password. Both hand the view only the response code, so the view judges success or failure.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ModifyPasswordView;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {
    public ModifyPasswordPresenter(ModifyPasswordView view) {
        attachView(view);
    }

    /**
     * No arguments are needed because the uid is read from BaseApp at call time.
     */
    public void sendModifyPasswordVerify() {
        Request request = new Request()
                .putRequest("account-security")
                .putType("sign-vcode")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.sendModifyPasswordVerify(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.sendModifyPasswordVerify(model.code);
            }
        });
    }

    /**
     * vcode comes first and the new password second. Since both are Strings, swapping them at a
     * call site would still compile and send the password as the code.
     */
    public void modifyPassword(String vcode,String new_pass) {
        Request request = new Request()
                .putRequest("account-security")
                .putType("set-password")
                .put("uid", BaseApp.getUserId_2())
                .put("new_password", new_pass)
                .put("vcode", vcode)
                .complete();
        subscribe(apiService.modifyPassword(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.modifyPassword(model.code);
            }
        });
    }
}
