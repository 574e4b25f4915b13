/*
 * Feeds the user's profile page: it loads user info and sign-in status, performs a sign-in, and
 * checks join status and identity-auth status. Every request takes the uid from
 * BaseApp.getUserId_2(), so none of these methods needs arguments, and each result goes to a
 * matching view method. Only getUserInfo and signinStatus special-case code "40011" by replacing
 * the data with null. The other three pass on whatever arrives.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.userlogininfo.SignBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.MineView;

public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(MineView view) {
        attachView(view);
    }


    public void getUserInfo() {
        Request request = new Request()
                .putRequest("userinfo")
                .putType("get-userinfo")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.getUserInfo(request.toJson()), new ApiCallBack<BaseModel<UserBean>>(view) {
            @Override
            public void onSuccess(BaseModel<UserBean> model) {
                // On "40011" the view gets a null user and must decide from the code.
                if (TextUtils.equals(model.code, "40011")) {
                    view.getUserInfo(null, model.code);
                    return;
                }

                view.getUserInfo(model.data, model.code);
            }
        });
    }

    public void signinStatus() {
        Request request = new Request()
                .putRequest("userinfo")
                .putType("get-signin-status")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.signinStatus(request.toJson()), new ApiCallBack<BaseModel<SignBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SignBean> model) {
                // As in getUserInfo, "40011" replaces the SignBean with null.
                if (TextUtils.equals(model.code,"40011")){
                    view.signinStatus(null,model.code);
                    return;
                }
                view.signinStatus(model.data,model.code);
            }
        });
    }

    /**
     * Sends the "sign-in" type for the stored uid. The view receives only the message and code;
     * the response data is not passed on.
     */
    public void signin() {
        Request request = new Request()
                .putRequest("userinfo")
                .putType("sign-in")
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.signin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.signin(model.message,model.code);
            }
        });
    }

    /**
     * Goes through apiService.signin even though the request name is "org-join" and the type is
     * "is-enter". The whole BaseModel reaches joinSettleStatus.
     */
    public void joinSettleStatus() {
        Request request = new Request()
                .putRequest("org-join")
                .putType("is-enter")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.signin(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.joinSettleStatus(model);
            }
        });
    }

    /**
     * The whole model is forwarded with no special handling of "40011".
     */
    public void authIdentityStatus(){
        Request request = new Request()
                .putRequest("authentication")
                .putType("auth-identity-status")
                .put("uid",BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.getIdentitystatus(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                view.authIdentityStatus(model);
            }
        });

    }
}
