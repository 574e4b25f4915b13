/*
 * Lists the current user's coupons page by page and applies a chosen coupon, both using the user
 * id from BaseApp. The two callbacks treat a "40011" code differently: the list still calls the
 * view with null data, while applying a coupon calls refreshToken(1) and skips the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.CouponsBean;
import com.belsalin.phoneeducition.bean.UseCouponsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.CouponsView;

public class CouponsPresenter extends BasePresenter<CouponsView> {
    public CouponsPresenter(CouponsView view) {
        this.attachView(view);
    }
    /**
     * is_use is sent as given and filters the list by that flag, while page selects the slice.
     */
    public void getCoupons(String is_use,int page) {
        Request r = new Request().putRequest("userinfo").putType("my-coupon")
                .put("uid", BaseApp.getUserId_2())
                .put("page", page)
                .put("is_use", is_use)
                .complete();
        subscribe(apiService.getCoupons(r.toJson()), new ApiCallBack<BaseModel<CouponsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CouponsBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getCoupons(null,model.code);
                }else {
                    view.getCoupons(model.data, model.code);
                }
            }
        });
    }

    /**
     * ucid identifies the user's coupon to apply, and the result comes back as a UseCouponsBean
     * together with the code.
     */
    public void useCoupons(String ucid) {
        Request r = new Request().putRequest("coupon").putType("use-coupons")
                .put("uid", BaseApp.getUserId_2())
                .put("ucid",ucid)
                .complete();
        subscribe(apiService.useCoupons(r.toJson()), new ApiCallBack<BaseModel<UseCouponsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<UseCouponsBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    refreshToken(1);
                }else {
                    view.useCoupons(model.data, model.code);
                }
            }
        });
    }
}
