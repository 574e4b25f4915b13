/*
 * Requests one page of bill details for the current user and a given id, passing the
 * BillDetailsBean and response code to a BillView, with null data when the code is "40011".
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BillDetailsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.BillView;

public class BillPresenter extends BasePresenter<BillView> {
    public BillPresenter(BillView view) {
        attachView(view);
    }

    /**
     * 获取账单明细列表
     */
    public void getBillDetailsList(int page, String id) {
        // id and page are forwarded as given, alongside the uid from BaseApp.getUserId_2().
        final Request request = new Request()
                .putRequest("userinfo")
                .putType("bill-details")
                .put("uid", BaseApp.getUserId_2())
                .put("id", id)
                .put("page", page)
                .complete();
        subscribe(apiService.getBillDetailsList(request.toJson()), new ApiCallBack<BaseModel<BillDetailsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BillDetailsBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    view.getBillDetailsList(null, model.code);
                    return;
                }
                // Every code other than 40011 forwards data as received, so the view decides from
                // the code whether the data is usable.
                view.getBillDetailsList(model.data, model.code);
            }
        });
    }
}
