/*
 * Loads the current user's bargain list for the uid from BaseApp.getUserId_2() and gives the view
 * a MyBargainBean together with the code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.MyBargainBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.MyBargainVIew;

public class MyBargainPresenter extends BasePresenter<MyBargainVIew> {
    public MyBargainPresenter(MyBargainVIew vIew) {
        attachView(vIew);
    }

    public void getMyBargainList() {
        Request request = new Request()
                .putRequest("mall-bargain")
                .putType("my-bargain")
                .put("uid", BaseApp.getUserId_2())
                .complete();

        subscribe(apiService.getMyBargainList(request.toJson()), new ApiCallBack<BaseModel<MyBargainBean>>(view) {
            @Override
            public void onSuccess(BaseModel<MyBargainBean> model) {
                // On "40011" the view gets null data and has to handle that case from the code
                // alone.
                if (TextUtils.equals("40011", model.code)) {
                    view.getMyBargainList(null, model.code);
                    return;
                }

                view.getMyBargainList(model.data, model.code);
            }
        });

    }
}
