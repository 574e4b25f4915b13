/*
 * Places the different kinds of order and reads the user's default address. The four order calls
 * all go through addConfirmOrder with an untyped BaseModel and hand the whole model to a view
 * method specific to that order kind. On a "40011" code, each method calls refreshToken with its
 * own number instead of reaching the view: 1 for normal orders, 2 for free, 3 for bargain, 5 for
 * entity orders and 4 for the address lookup.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ConfirmOrderView;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {

    public ConfirmOrderPresenter(ConfirmOrderView view) {
        this.attachView(view);
    }

    public void confirmOrder(String uid, String goods_id) {

        Request r = new Request().putRequest("order").putType("put-order")
                .put("uid", uid)
                .put("goods_id", goods_id)
                .complete();
        subscribe(apiService.addConfirmOrder(r.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                } else {
                    view.confirmOrderSuccess(model);
                }
            }
        });
    }


    /**
     * This request sets only the free-pay request name with no type, and it identifies the order
     * by order_id instead of a goods id.
     */
    public void freeOrder(String uid, String orderId) {

        Request r = new Request().putRequest("free-pay")
                .put("uid", uid)
                .put("order_id", orderId)
                .complete();
        subscribe(apiService.addConfirmOrder(r.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(2);
                } else {
                    view.freerderSuccess(model);
                }
            }
        });
    }
    public void confirmOrderBragain(String uid, String goods_id) {

        // The goods_id argument is sent under the key act_id.
        Request r = new Request().putRequest("order").putType("put-bargain-order")
                .put("uid", uid)
                .put("act_id", goods_id)
                .complete();
        subscribe(apiService.addConfirmOrder(r.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(3);
                } else {
                    view.bargainSuccess(model);
                }
            }
        });
    }

    public void confirmEntityOrder(String uid, String goods_id, String address_id) {

        // Entity orders carry an address_id in addition to the user and goods ids.
        Request r = new Request().putRequest("order").putType("put-entity-order")
                .put("uid", uid)
                .put("goods_id", goods_id)
                .put("address_id", address_id)
                .complete();
        subscribe(apiService.addConfirmOrder(r.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(5);
                } else {
                    view.entityOrderSuccess(model);
                }
            }
        });
    }

    public void getDefaultAddress(String uid) {

        Request r = new Request().putRequest("address").putType("default-user-address")
                .put("uid", uid)
                .complete();
        subscribe(apiService.getDefaultAddress(r.toJson()), new ApiCallBack<BaseModel<AddressBean>>(view) {
            @Override
            public void onSuccess(BaseModel<AddressBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(4);
                } else {

                    // Only a "200" code unwraps model.data.getInfo(). For any other code the view
                    // gets null with the code, so data is read only when the code is "200".
                    if (model.code.equals("200")) {
                        view.defaultAddressSuccess(model.data.getInfo(), model.code);
                    } else {

                        view.defaultAddressSuccess(null, model.code);
                    }

                }
            }
        });
    }


}
