/*
 * Sends address requests for the current user and routes the results to an AddressView. Each
 * method builds a Request tagged "address" with a per-operation type and fields, serializes it
 * with toJson, and passes the matching apiService call to subscribe with an ApiCallBack bound to
 * the view. A response code of "40011" triggers refreshToken(1) and returns without notifying the
 * view; any other code reaches the view. Add, modify and delete all report through
 * view.addAddress.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.AddressView;
import com.belsalin.phoneeducition.request.AddAddress2Request;
import com.google.gson.Gson;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * attachView runs at construction, before any request can be sent; every callback below then
     * passes view to ApiCallBack and calls it on success.
     */
    public AddressPresenter(AddressView view) {
        attachView(view);
    }

    /**
     * 获取地址
     */
    public void getAddress() {
        final Request request = new Request()
                .putRequest("address")
                .putType("get-address")
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getAddress(request.toJson()), new ApiCallBack<BaseModel<AddressBean>>(view) {
            @Override
            public void onSuccess(BaseModel<AddressBean> model) {
                // On 40011 the view gets no callback at all, unlike the bargain and bill
                // presenters, which pass null data with the code.
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                view.getAddress(model.data, model.code);
            }
        });
    }

    /**
     * 添加地址
     */
    public void addAddress(List<AddAddress2Request> list, String
            is_default, String nickname, String phone) {
        // The list is serialized by Gson into one JSON array string sent as address_path; an empty
        // list becomes [] and a null list becomes the string null.
        String address_path = new Gson().toJson(list);
        final Request request = new Request()
                .putRequest("address")
                .putType("put-address")
                .put("address_path", address_path)
                .put("is_default", is_default)
                .put("nickname", nickname)
                .put("uid", BaseApp.getUserId_2())
                .put("phone", phone)
                .complete();
        subscribe(apiService.addAddress(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                view.addAddress(model.code);
            }
        });
    }

    /**
     * 修改地址
     */

    public void modifyAddress(List<AddAddress2Request> list, String
            is_default, String nickname, String phone, String address_id) {
        // Sends the same fields as addAddress plus address_id, which names the record to change.
        String address_path = new Gson().toJson(list);
        final Request request = new Request()
                .putRequest("address")
                .putType("update-address")
                .put("address_path", address_path)
                .put("is_default", is_default)
                .put("nickname", nickname)
                .put("uid", BaseApp.getUserId_2())
                .put("phone", phone)
                .put("address_id", address_id)
                .complete();
        subscribe(apiService.modifyAddress(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                // Reports through addAddress, so the view cannot tell an update result from an add
                // result by the callback alone.
                view.addAddress(model.code);
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String address_id) {
        // Only address_id is sent; unlike the other address calls, no uid is attached.
        final Request request = new Request()
                .putRequest("address")
                .putType("del-address")
                .put("address_id", address_id)
                .complete();
        subscribe(apiService.deleteAddress(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                // Deletion also reports through addAddress, with nothing but the code.
                view.addAddress(model.code);
            }
        });
    }
}
