/*
 * Places an order for a live course, then pays for it. paymentLive sends uid and live_id and gives
 * the view an OrderPriceBean with the code. wechatPay sends uid and order_id and gives the view a
 * PayParamsBean only on "200". On "40011" paymentLive passes null data with the code, while
 * wechatPay calls refreshToken(1) and skips the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.OrderPriceBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.PaymentLiveView;

/**
 * 描述：购买直播课
 */

public class PaymentLivePresenter extends BasePresenter<PaymentLiveView> {

    public PaymentLivePresenter(PaymentLiveView view) {
        attachView(view);
    }

    //购买直播课
    public void paymentLive(String liveId) {
        // uid comes from BaseApp here, whereas wechatPay takes uid from its caller.
        Request request = new Request()
                .putRequest("order")
                .putType("put-live-order")
                .put("uid", BaseApp.getUserId_2())
                .put("live_id", liveId)
                .complete();
        subscribe(apiService.paymentLive(request.toJson()),
                new ApiCallBack<BaseModel<OrderPriceBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<OrderPriceBean> model) {
                        if (TextUtils.equals("40011", model.code)) {
                            // The view gets null data but still gets the code, so it sees "40011"
                            // itself rather than a refreshToken call.
                            view.paymentLive(null, model.code);
                        } else {
                            view.paymentLive(model.data, model.code);
                        }
                    }
                });
    }

    //微信支付
    public void wechatPay(final String uid, String orderId) {
        Request request = new Request()
                .putRequest("wechat-pay")
                .put("uid", uid)
                .put("order_id", orderId)
                .complete();
        subscribe(apiService.wechatPayOrder(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(1);
                        } else {
                            // Codes other than "200" and "40011" produce no view call.
                            if (model.code.equals("200"))
                                view.wechatPayOrderSuccess((PayParamsBean) model.data);
                        }
                    }
                });
    }

}
