/*
 * Sends the parent's edited profile for the user id held in BaseApp and reports only the reply
 * code back to the view. There is no "40011" check, so every code, that one included, goes
 * straight to view.modifyParentMsg.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ParentView;

/**
 * 描述：家长信息
 */

public class ParentPresenter extends BasePresenter<ParentView> {

    public ParentPresenter(ParentView view) {
        attachView(view);
    }

    //修改家长信息
    public void modifyParentMsg(String tinyUrl, String realName, String signTure, String address, String email) {
        // The signTure argument is sent under the key "intro", and each value is put as given,
        // with no null or empty check here.
        Request request = new Request()
                .putRequest("user-set")
                .putType("modify-info")
                .put("uid", BaseApp.getUserId_2())
                .put("tinyurl", tinyUrl)
                .put("realname", realName)
                .put("intro", signTure)
                .put("address", address)
                .put("email", email)
                .complete();
        subscribe(apiService.modifyParentMsg(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        view.modifyParentMsg(model.code);
                    }
                });
    }

}
