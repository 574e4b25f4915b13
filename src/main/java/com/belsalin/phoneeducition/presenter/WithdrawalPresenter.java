/*
 * Sends one withdrawal request for the current user and the given amount, and reports only the
 * response code back to the view.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.WithdrawalView;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    public WithdrawalPresenter(WithdrawalView view) {
        attachView(view);
    }

    /**
     * money is sent as the caller's string unchanged, so any formatting or checking of the amount
     * happens before this call.
     */
    public void withdrawal(String money) {
        final Request request = new Request()
                .putRequest("withdraw")
                .putType("withdraw")
                .put("uid", BaseApp.getUserId_2())
                .put("money", money)
                .complete();
        subscribe(apiService.withdrawal(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel messageListBean) {
                // Only the code is passed on; the rest of the BaseModel is dropped.
                view.withdrawal(messageListBean.code);
            }
        });
    }
}
