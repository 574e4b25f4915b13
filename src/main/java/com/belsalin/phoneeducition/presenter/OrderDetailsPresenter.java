/*
 * Loads one order's details and starts payment for an order. Both methods send a JSON Request
 * through subscribe. On "40011" they call refreshToken, with 1 for details and 2 for payment, and
 * skip the view. The raw BaseModel data is cast to OrderDetailsBean or PayParamsBean before it is
 * handed to the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.OrderDetailsView;

/**
 * 描述：订单详情
 */

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public OrderDetailsPresenter(OrderDetailsView view) {
        attachView(view);
    }

    //订单详情
    public void orderDetails(final String orderId, int page) {
        Request request = new Request()
                .putRequest("order")
                .putType("order-details")
                .put("order_id", orderId)
                .complete();
        subscribe(apiService.getOrderDetails(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(1);
                        } else {
                            // BaseModel is used without a type argument here, so data must be
                            // cast; a reply whose data is another type throws ClassCastException
                            // at this cast.
                            view.orderDetailsSuccess((OrderDetailsBean) model.data);
                        }
                    }
                });
    }

    //微信支付
    public void wechatPay(String uid, String orderId) {
        // This request sets a request name but no putType, unlike the details request; order_id
        // and uid come from the caller.
        Request request = new Request()
                .putRequest("wechat-pay")
                .put("order_id", orderId)
                .put("uid", uid)
                .complete();
        subscribe(apiService.wechatPayOrder(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(2);
                        } else {
                            // Only code "200" reaches the view, and any other code ends here with
                            // no view call.
                            if (model.code.equals("200"))
                                view.wechatPayOrderSuccess((PayParamsBean) model.data);
                        }
                    }
                });
    }
}
