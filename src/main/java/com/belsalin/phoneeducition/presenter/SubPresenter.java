/*
 * Books a course classroom for a SubView: subClass sends a "course"/"booking" request and reports
 * only the response code back to the view.
 */
package com.belsalin.phoneeducition.presenter;

import android.os.Build;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SubView;

public class SubPresenter extends BasePresenter<SubView> {


    public SubPresenter(SubView view) {
        attachView(view);
    }

    /**
     * The ext field is the device brand and model joined by a hyphen, so brand "brand" and model
     * "m1" give "brand-m1".
     */
    public void subClass(String courseId, String classId) {
        Request complete = new Request().putRequest("course").putType("booking")
                .put("course_info_id", courseId).put("classroom_id", classId)
                .put("ext", Build.BRAND + "-" + Build.MODEL).complete();
        subscribe(apiService.subClass(complete.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel data) {
                view.subClass(data.code);
            }
        });
    }

}
