/*
 * Requests one page of college series, sorted by the given key, and forwards the result to the
 * attached ClassSchoolView. A "40011" code yields null data and any other code yields the parsed
 * data, always together with the code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ClassSchoolView;

public class ClassSchoolPresenter extends BasePresenter<ClassSchoolView> {

    public ClassSchoolPresenter(ClassSchoolView view) {
        this.attachView(view);
    }


    public void getSchoolClass(int page,String sort) {
        // The page is sent as the int the caller supplies, so the caller's counter alone decides
        // which page is fetched.
        Request r = new Request().putRequest("college").putType("get-series")
                .put("sort",sort)
                .put("page",page)
                .complete();
        subscribe(apiService.getSchoolClass(r.toJson()), new ApiCallBack<BaseModel<SchoolClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SchoolClassBean> model) {
                if (TextUtils.equals("40011", model.code)){

                    view.getSchoolClass(null, model.code);
                }else {
                    view.getSchoolClass(model.data, model.code);
                }
            }
        });
    }
}
