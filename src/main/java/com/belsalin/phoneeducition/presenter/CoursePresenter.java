/*
 * Loads the child's course list and the class list for one student, both through getCourseList and
 * both parsed into CourseBean. Neither view callback receives the response code; any code other
 * than "40011" just forwards model.data. Both methods call refreshToken(1) on "40011", so that
 * argument alone does not show which request triggered it.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.CourseView;

public class CoursePresenter extends BasePresenter<CourseView> {

    public CoursePresenter(CourseView view) {
        this.attachView(view);
    }

    public void getCourseDatas(String p) {
        Request r = new Request().putRequest("course").putType("get-course-list")
                .put("child_id", BaseApp.getChildId())
                .put("uid", BaseApp.getUserId_2())
                .put("p", p)
                .complete();
        subscribe(apiService.getCourseList(r.toJson()), new ApiCallBack<BaseModel<CourseBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CourseBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    refreshToken(1);
                }else {
                    view.getCourseDatas(model.data);
                }
            }
        });
    }

    /**
     * Takes the student id from the caller instead of BaseApp, and p is passed through unchanged.
     */
    public void getCourseClassDatas(String stu_id,String p) {
        Request r = new Request().putRequest("course").putType("get-class-list")
                .put("stu_id", stu_id)
                .put("p", p)
                .complete();
        subscribe(apiService.getCourseList(r.toJson()), new ApiCallBack<BaseModel<CourseBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CourseBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    refreshToken(1);
                }else {

                    view.getCourseClassDatas(model.data);
                }
            }
        });
    }
}
