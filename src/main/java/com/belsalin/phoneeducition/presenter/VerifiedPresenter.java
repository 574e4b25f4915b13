/*
 * Drives identity verification for a VerifiedView through three "authentication" requests. The
 * first looks up an identity by card type and number; the second submits the user's name, id
 * number, card images and face image; the third checks a living face. All three use the same
 * getIdentity service call and differ only in type and fields. On response code "40011" each calls
 * refreshToken with its own number (1, 2 or 3) and the view is not notified; otherwise the data
 * and code go to that method's view callback.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.VerifiedView;

public class VerifiedPresenter extends BasePresenter<VerifiedView> {

    public VerifiedPresenter(VerifiedView view) {
        attachView(view);
    }

    public void getIdentity(String idCardType, String card) {
        Request request = new Request().putRequest("authentication").putType("get-identity").put("id_card_type", idCardType).put("id_card", card).complete();
        subscribe(apiService.getIdentity(request.toJson()), new ApiCallBack<BaseModel<VerifiedBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VerifiedBean> data) {
                if (TextUtils.equals("40011",data.code))refreshToken(1);
                else view.verifiedSuccess(data.data, data.code);
            }
        });
    }


    /**
     * Each field is read from the bean's getters at call time, plus the user id from BaseApp.
     */
    public void authIdentity(VerifiedBean bean) {
        Request request = new Request().putRequest("authentication").putType("auth-identity").put("uid",BaseApp.getUserId_2())
                .put("name", bean.getRealname()).put("id_number", bean.getId_card())
                .put("id_card_face", bean.getIdentity_front()).put("id_card_back", bean.getIdentity_reverse())
                .put("figure",bean.getFaceImg()).complete();
        subscribe(apiService.getIdentity(request.toJson()), new ApiCallBack<BaseModel<VerifiedBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VerifiedBean> data) {
                if (TextUtils.equals("40011",data.code))refreshToken(2);
                else view.identityInfor(data.data, data.code);
            }
        });
    }


    /**
     * The ttsToken argument is sent under the key "figure", the same key that carries the face
     * image in authIdentity.
     */
    public void faceVerified(String ttsToken) {
        Request request = new Request().putRequest("authentication").putType("is-living").put("figure",ttsToken).complete();
        subscribe(apiService.getIdentity(request.toJson()), new ApiCallBack<BaseModel<VerifiedBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VerifiedBean> data) {
                if (TextUtils.equals("40011",data.code))refreshToken(3);
                else view.faceVerified(data.data, data.code);
            }
        });
    }

}
