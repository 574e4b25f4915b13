/*
 * Fetches the current user's invitation QR code and hands the view the qrcode string plus the raw
 * response code. The uid comes from BaseApp.getUserId_2(), not from the caller.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.InvitationBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.InvitationView;

public class InvitationPresenter extends BasePresenter<InvitationView> {
    public InvitationPresenter(InvitationView view) {
        attachView(view);
    }

    public void getInvitation() {
        Request request = new Request()
                .putRequest("userinfo")
                .putType("my-qrcode")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.getInvitation(request.toJson()), new ApiCallBack<BaseModel<InvitationBean>>(view) {
            @Override
            public void onSuccess(BaseModel<InvitationBean> model) {
                // On code "40011" the view gets a null qrcode and must act on the code alone.
                if (TextUtils.equals("40011", model.code)) {
                    view.getInvitation(null, model.code);
                    return;
                }
                // A missing data object also yields null, so the view tells the two null cases
                // apart only by the code.
                view.getInvitation(model.data == null ? null : model.data.getQrcode(), model.code);
            }
        });

    }
}
