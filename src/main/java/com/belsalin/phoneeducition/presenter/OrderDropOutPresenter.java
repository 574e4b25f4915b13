/*
 * Drives dropping out of an ordered course. getDropOutOrderInfo fetches the remaining-course info,
 * orderDetails fetches the order itself, and dropOutOrder submits the refund with a reason. The
 * info and refund calls send uid from BaseApp.getUserId_2; orderDetails sends only order_id. On
 * "40011" the info and details calls call refreshToken with 1 and 3 and skip the view, while
 * dropOutOrder instead calls the view with null.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.DropOutOrderBean;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.OrderDropOutView;

/**
 * 描述：订单中退课
 */

public class OrderDropOutPresenter extends BasePresenter<OrderDropOutView> {

    public OrderDropOutPresenter(OrderDropOutView view) {
        attachView(view);
    }

    //获取余额课的课程信息
    public void getDropOutOrderInfo(String orderId) {
        // uid is read from BaseApp when the call is made, so it reflects the user id held at that
        // moment.
        Request request = new Request()
                .putRequest("order")
                .putType("get-course-balance")
                .put("order_id", orderId)
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getDropOutOrderInfo(request.toJson()),
                new ApiCallBack<BaseModel<DropOutOrderBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<DropOutOrderBean> model) {
                        if (TextUtils.equals("40011", model.code)) {
                            refreshToken(1);
                        } else {
                            // Both data and code go to the view, so a non-success code arrives
                            // with whatever data the reply carried.
                            view.setOrderDropOutInfo(model.data, model.code);
                        }

                    }
                });
    }

    //退课
    public void dropOutOrder(String orderId, String reason) {
        // The reason is sent as given; this method does no check for null or empty.
        Request request = new Request()
                .putRequest("order")
                .putType("refund")
                .put("order_id", orderId)
                .put("uid", BaseApp.getUserId_2())
                .put("reason", reason)
                .complete();
        subscribe(apiService.dropOutOrderClass(request.toJson()),
                new ApiCallBack<BaseModel<DropOutOrderBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<DropOutOrderBean> model) {
                        if (TextUtils.equals("40011", model.code)) {
                            // No refreshToken here. view.dropOutOrder gets null for "40011" and
                            // the whole model otherwise, so it must accept both.
                            view.dropOutOrder(null);
                        } else {
                            view.dropOutOrder(model);
                        }

                    }
                });
    }

    /**
     * Sends the same order-details request as OrderDetailsPresenter, but refreshToken gets 3 and
     * the view also receives the code.
     */
    public void orderDetails(String orderId, int page) {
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
                            refreshToken(3);
                        } else {
                            // Data is cast to OrderDetailsBean, which throws if the reply carries
                            // another type.
                            view.dropOutOrderDetails((OrderDetailsBean) model.data,model.code);
                        }
                    }
                });
    }

}
