/*
 * Backs a live video screen with two calls. getLiveInfo sends a live id, password and uid under
 * the "in-live" type, and wechatPay sends a uid and order id to the "wechat-pay" request.
 * getLiveInfo passes data and code straight through, while wechatPay filters by code before
 * telling the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.LiveVideoBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LiveVideoView;

public class LiveVideoPresenter extends BasePresenter<LiveVideoView> {
    public LiveVideoPresenter(LiveVideoView liveVideoView) {
        attachView(liveVideoView);
    }

    public void getLiveInfo(String liveId, String password, String uid) {
        Request request = new Request()
                .putRequest("live")
                .putType("in-live")
                .put("uid", uid)
                .put("live_id", liveId)
                .put("password", password)
                .complete();
        subscribe(apiService.getLiveInfo(request.toJson()), new ApiCallBack<BaseModel<LiveVideoBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LiveVideoBean> model) {
                // Every code, "40011" included, reaches getLiveVideoInfo, so the view checks the
                // code itself.
                view.getLiveVideoInfo(model.data, model.code);
            }
        });
    }

    /**
     * The request sets a request name but makes no putType call.
     */
    public void wechatPay(String uid, String orderId) {
        Request request = new Request()
                .putRequest("wechat-pay")
                .put("uid", uid)
                .put("order_id", orderId)
                .complete();

        subscribe(apiService.wechatPayOrder(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                // "40011" triggers refreshToken(2) and no view call.
                if (TextUtils.equals(model.code,"40011")) {
                    refreshToken(2);
                    return;
                }

                // Only code "200" reaches the view, and no other code makes a view call.
                // model.data is cast to PayParamsBean because this callback's BaseModel is raw.
                if (model.code.equals("200"))
                    view.wechatPayOrderSuccess((PayParamsBean) model.data);
            }
        });
    }
}
