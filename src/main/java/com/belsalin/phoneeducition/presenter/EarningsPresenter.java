/*
 * Requests one page of the current user's earnings, with the uid read from BaseApp, and forwards
 * the data and code to the attached EarningsView, passing null data when the code is "40011".
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.EarningsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.EarningsView;

public class EarningsPresenter extends BasePresenter<EarningsView> {
    public EarningsPresenter(EarningsView view) {
        this.attachView(view);
    }

    /**
     * Each call is one independent request, so the caller's page counter alone decides which page
     * is asked for.
     */
    public void getEarnings(int page) {
        Request r = new Request().putRequest("userinfo").putType("my-earnings")
                .put("uid", BaseApp.getUserId_2())
                .put("page", page)
                .complete();
        subscribe(apiService.getEarnings(r.toJson()), new ApiCallBack<BaseModel<EarningsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<EarningsBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getEarnings(null,model.code);
                }else {
                    view.getEarnings(model.data, model.code);
                }
            }
        });
    }
}
