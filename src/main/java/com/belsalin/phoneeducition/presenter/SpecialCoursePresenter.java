/*
 * Supplies a SpecialCourseView with two independent loads: the mall's category list and a paged
 * list of special lessons for the current user. Each method builds a Request, sends its JSON
 * through apiService and, on success, forwards the data and response code, substituting null for
 * the data when the code is "40011".
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SpecialCourseView;

public class SpecialCoursePresenter extends BasePresenter<SpecialCourseView> {

    public SpecialCoursePresenter(SpecialCourseView view) {
        attachView(view);
    }

    public void getTopClass(){
        Request complete = new Request().putRequest("mall").putType("get-category").complete();
        subscribe(apiService.getTopClass(complete.toJson()), new ApiCallBack<BaseModel<ShopTopClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShopTopClassBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getTopClass(null, data.code);
                else view.getTopClass(data.data, data.code);
            }
        });
    }

    /**
     * The user id is read from BaseApp at call time, so the request reflects whoever is logged in
     * when the page is asked for. The page number goes out under the key "page".
     */
    public void getSpecialCourse(int page){
        Request request = new Request().putRequest("mall").putType("special-lesson").put("uid", BaseApp.getUserId_2()).put("page",page).complete();
        subscribe(apiService.getSpecialCourse(request.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getSpecialCourse(null, data.code);
                else view.getSpecialCourse(data.data, data.code);
            }
        });
    }

}
