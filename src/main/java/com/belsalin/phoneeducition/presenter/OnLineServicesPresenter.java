/*
 * Covers two requests for the online-service screen: fetching a token for the child and fetching a
 * list of student problems. Each method builds a Request with a request name and type, turns it
 * into JSON with toJson, and hands it to subscribe with an ApiCallBack bound to the attached view.
 * A reply with code "40011" goes to refreshToken instead of the view, with 1 for the token call
 * and 2 for the list call. Any other code is passed on to the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.OnLineServicesView;

/**
 * 描述：在线客服
 */

public class OnLineServicesPresenter extends BasePresenter<OnLineServicesView> {
    public OnLineServicesPresenter(OnLineServicesView view) {
        attachView(view);
    }

    //获取RTM的Token
    public void getRTMToken() {
        // The child id is read from BaseApp when the call is made, and it is the only value sent
        // besides the request name and type.
        Request request = new Request()
                .putRequest("question")
                .putType("question-rtm-token")
                .put("child_id", BaseApp.getChildId())
                .complete();
        subscribe(apiService.getOnLineServicesRTMToken(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // Only an exact "40011" takes this branch, and the view gets no call for
                        // that reply.
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(1);
                        } else {
                            view.getTRMToken(model);
                        }

                    }
                });
    }


    /**
     * Sends no user or child id. The view receives data together with code, so every code other
     * than "40011", error codes included, reaches it.
     */
    public void getProblemList() {
        Request request = new Request()
                .putRequest("question")
                .putType("random-students-questions")
                .complete();
        subscribe(apiService.getProblemList(request.toJson()),
                new ApiCallBack<BaseModel<CommonProblemBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<CommonProblemBean> model) {
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(2);
                        } else {
                            view.getProblemList(model.data, model.code);
                        }

                    }
                });
    }
}
