/*
 * Fetches the current user's wallet summary and bill pages, always for the id returned by
 * BaseApp.getUserId_2(), so callers never pass a uid. Both handlers use the same rule: a "40011"
 * code yields null data plus the code, and any other code yields the parsed data plus the code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {

    public WalletPresenter(WalletView view) {
        attachView(view);
    }

    public void getWallet() {
        // The uid is read each time the request is built, so a change of user between calls is
        // picked up on the next call.
        final Request request = new Request()
                .putRequest("userinfo")
                .putType("wallet")
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getWallet(request.toJson()), new ApiCallBack<BaseModel<WalletBillBean>>(view) {
            @Override
            public void onSuccess(BaseModel<WalletBillBean> baseModel) {
                if (TextUtils.equals("40011", baseModel.code)) {
                    view.getWallet(null, baseModel.code);
                } else {
                    view.getWallet(baseModel.data, baseModel.code);
                }
            }
        });
    }

    public void getBill(int page) {
        final Request request = new Request()
                .putRequest("userinfo")
                .putType("bill")
                .put("uid", BaseApp.getUserId_2())
                .put("page", page)
                .complete();
        // This ApiCallBack is created without the view, unlike the one in getWallet; the handler
        // still reaches the view through the inherited field.
        subscribe(apiService.getBill(request.toJson()), new ApiCallBack<BaseModel<BillBean>>() {
            @Override
            public void onSuccess(BaseModel<BillBean> baseModel) {
                if (TextUtils.equals("40011", baseModel.code)) {
                    view.getBill(null, baseModel.code);
                } else {
                    view.getBill(baseModel.data, baseModel.code);
                }
            }
        });
    }
}
