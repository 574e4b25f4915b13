/*
 * Manages the user's orders: listing by type and page, deleting by order id, and confirming
 * receipt by order id. All three go through apiService.getOrderList with different type values.
 * Each turns code "40011" into a refreshToken call with its own number, 1, 2 or 3, in place of the
 * view callback. Other codes pass the whole BaseModel to the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.MyOrderView;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    public MyOrderPresenter(MyOrderView orderView) {
        attachView(orderView);
    }

    /**
     * page is a String sent under the key "p", not "page". order_type is passed through as given,
     * alongside the stored uid.
     */
    public void getOrderDatas(String order_type, String page) {
        Request request = new Request()
                .putRequest("order")
                .putType("get-order-list")
                .put("order_type", order_type)
                .put("uid", BaseApp.getUserId_2())
                .put("p", page)
                .complete();

        subscribe(apiService.getOrderList(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                // A "40011" result produces refreshToken(1) and no view call, so the list is left
                // unchanged until a later request succeeds.
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }

                view.getOrderDatas(model);
            }
        });
    }

    /**
     * Sends the order id together with the stored uid; "40011" maps to refreshToken(2).
     */
    public void deleteOrder(String order_id) {
        Request request = new Request()
                .putRequest("order")
                .putType("del-order")
                .put("order_id", order_id)
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getOrderList(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(2);
                    return;
                }

                view.deleteOrder(model);
            }
        });
    }

    /**
     * Only order_id is sent, with no uid, unlike deleteOrder.
     */
    public void confirmReceipt(String order_id) {
        Request request = new Request()
                .putRequest("order")
                .putType("confirm-receipt")
                .put("order_id", order_id)
                .complete();
        subscribe(apiService.getOrderList(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    // "40011" maps to refreshToken(3); every other code reaches confirmReceipt
                    // unchecked.
                    refreshToken(3);
                    return;
                }
                view.confirmReceipt(model);
            }
        });
    }

}
