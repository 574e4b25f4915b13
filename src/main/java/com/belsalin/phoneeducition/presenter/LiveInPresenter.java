/*
 * Fetches an RTM token for the child id held in BaseApp and passes only the token string to the
 * view.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.RtmBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LiveInView;

public class LiveInPresenter extends BasePresenter<LiveInView> {
    public LiveInPresenter(LiveInView view) {
        attachView(view);
    }

    public void getRTMToken(){
        Request request = new Request()
                .putRequest("live")
                .putType("get-rtm-token")
                .put("child_id", BaseApp.getChildId())
                .complete();
        subscribe(apiService.getRTMToken(request.toJson()), new ApiCallBack<BaseModel<RtmBean>>(view){
            @Override
            public void onSuccess(BaseModel<RtmBean> model) {
                // When data is absent the view receives nothing, so a caller waiting on
                // getRTMToken cannot count on a callback. The response code is never checked here.
                if (model.data != null) {
                    view.getRTMToken(model.data.getRTMToken());
                }
            }
        });
    }
}
