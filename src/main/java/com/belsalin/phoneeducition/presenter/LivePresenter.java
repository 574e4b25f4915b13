/*
 * Queries live sessions with two calls: getLivingList asks for one page of the live list, and
 * getLiving sends the "get-is-live" type. Both hand the view a LivingBean plus the raw code. Both
 * map code "40011" to null data, so the view handles that case from the code alone.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.LivingBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LiveView;

public class LivePresenter extends BasePresenter<LiveView> {
    public LivePresenter(LiveView view) {
        attachView(view);
    }

    /**
     * page is sent as an int under "page"; the request carries no user id.
     */
    public void getLivingList(int page) {
        Request request = new Request()
                .putRequest("live")
                .putType("get-live-list")
                .put("page", page)
                .complete();
        subscribe(apiService.getLivingList(request.toJson()), new ApiCallBack<BaseModel<LivingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LivingBean> model) {
                // On "40011" the view gets null data, which it tells apart from an empty response
                // only by the code.
                if (TextUtils.equals("40011",model.code)){
                    view.getLivingList(null,model.code);
                    return;
                }
                view.getLivingList(model.data,model.code);
            }
        });
    }

    /**
     * This request carries only the request name and type, with no user id or page.
     */
    public void getLiving() {
        Request request = new Request()
                .putRequest("live")
                .putType("get-is-live")
                .complete();
        subscribe(apiService.getLiving(request.toJson()), new ApiCallBack<BaseModel<LivingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LivingBean> model) {
                // Same "40011" handling as getLivingList, but it ends in the view's getLiving
                // method.
                if (TextUtils.equals("40011",model.code)){
                    view.getLiving(null,model.code);
                    return;
                }
                view.getLiving(model.data,model.code);
            }
        });
    }
}
