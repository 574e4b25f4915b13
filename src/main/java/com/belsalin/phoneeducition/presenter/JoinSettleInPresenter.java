/*
 * Submits a personal join application. The caller fills a JoinSettleInBean, joinSettleIn copies
 * its fields into one request, and the result reaches the view through joinSettleInSuccess.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.JoinSettleInBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.JoinSettleInView;

public class JoinSettleInPresenter extends BasePresenter<JoinSettleInView> {
    public JoinSettleInPresenter(JoinSettleInView view) {
        attachView(view);
    }

    /**
     * bean must be non-null. Each getter's value is sent under its own key, and getRealname goes
     * out under the key "conrealnametent".
     */
    public void joinSettleIn(JoinSettleInBean bean) {
        Request request = new Request()
                .putRequest("org-join")
                .putType("personal-join")
                .put("id_card", bean.getId_card())
                .put("identity_front", bean.getIdentity_front())
                .put("identity_reverse", bean.getIdentity_reverse())
                .put("phone", bean.getPhone())
                .put("conrealnametent", bean.getRealname())
                .put("teacher_card", bean.getTeacher_card())
                .put("uid", bean.getUid())
                .complete();

        subscribe(apiService.joinSettleIn(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                // When the code is "40011" the view is not told of the result; refreshToken(1) is
                // called instead and the method returns.
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }

                // Every other code reaches joinSettleInSuccess despite the name, so the view has
                // to check model.code itself.
                view.joinSettleInSuccess(model);
            }
        });
    }
}
