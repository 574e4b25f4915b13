/*
 * Sends edited child profile fields for the current user and reports only the response code to a
 * ChildView.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ChildView;

public class ChildPresenter extends BasePresenter<ChildView> {
    public ChildPresenter(ChildView ivChildView) {
        attachView(ivChildView);
    }

    /**
     * 修改宝宝信息
     *
     * @param name
     * @param gender
     * @param birthday
     * @param headImgUrl
     */
    public void modifyChildMsg(String name, String gender, String birthday, String headImgUrl) {
        // headImgUrl is sent under the lowercase key headimgurl, and all four values go out as
        // given, with no check for empty strings.
        final Request request = new Request()
                .putRequest("user-set")
                .putType("modify-children-info")
                .put("uid", BaseApp.getUserId_2())
                .put("name", name)
                .put("gender", gender)
                .put("birthday", birthday)
                .put("headimgurl", headImgUrl)
                .complete();
        subscribe(apiService.modifyChildMsg(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                // There is no 40011 branch here: every response code goes straight to
                // modifyChildMsg.
                view.modifyChildMsg(model.code);
            }
        });
    }
}
