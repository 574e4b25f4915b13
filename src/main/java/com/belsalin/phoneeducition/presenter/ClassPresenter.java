/*
 * Builds JSON requests for the course and live endpoints, sends each through the inherited
 * subscribe with the shared apiService, and hands the results back to the attached ClassView.
 * Every method follows one pattern: chain putRequest and putType, add parameters, call complete,
 * then serialize with toJson. The view is attached in the constructor before any call, and the
 * callbacks rely on it. For the four calls that return data, a response code of "40011" sends null
 * data to the view, while any other code passes model.data along with the code.
 */
package com.belsalin.phoneeducition.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ClassView;

public class ClassPresenter extends BasePresenter<ClassView> {

    public ClassPresenter(ClassView view) {
        this.attachView(view);
    }

    /**
     * The user and child ids are read from BaseApp when the request is built, so the request
     * reflects whichever user and child are current at that moment; is_booking is passed through
     * unchanged.
     */
    public void getClassDatas(String is_booking) {
        Request r = new Request().putRequest("course").putType("get-students-course")
                .put("uid", BaseApp.getUserId_2())
                .put("child_id", BaseApp.getChildId())
                .put("is_booking", is_booking)
                .complete();
        subscribe(apiService.getClassDatas(r.toJson()), new ApiCallBack<BaseModel<ClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ClassBean> model) {
                // TextUtils.equals treats a null code as unequal to "40011", so a response without
                // a code takes the else branch and still reaches the view with its data.
                if (TextUtils.equals("40011", model.code)){
                    view.getClassDatas(null,model.code);
                }else {
                    view.getClassDatas(model.data, model.code);
                }

            }
        });
    }

    public void getTeacher(String course_info_id) {
        Request r = new Request().putRequest("course").putType("get-teacher")
                .put("course_info_id", course_info_id)
                .complete();
        subscribe(apiService.getTeacher(r.toJson()), new ApiCallBack<BaseModel<TeacherBean>>(view) {
            @Override
            public void onSuccess(BaseModel<TeacherBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getTeacher(null,model.code);
                }else {
                    view.getTeacher(model.data, model.code);
                }

            }
        });
    }

    public void getClassTime(String tec_uid, String datetable) {
        Request r = new Request().putRequest("course").putType("teacher-spe-class")
                .put("tec_uid", tec_uid)
                .put("datetable", datetable)
                .complete();
        subscribe(apiService.getClassTime(r.toJson()), new ApiCallBack<BaseModel<ClassTimeBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ClassTimeBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getClassTime(null, model.code);
                }else {
                    view.getClassTime(model.data, model.code);
                }
            }
        });
    }

    public void childToLive(String course_info_id) {
        Request r = new Request().putRequest("live").putType("child-to-live")
                .put("course_info_id", course_info_id)
                .put("ext", Build.BRAND + "-" + Build.MODEL)
                .complete();
        subscribe(apiService.childToLive(r.toJson()), new ApiCallBack<BaseModel<LiveBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LiveBean> model) {
                if (TextUtils.equals("40011", model.code)){

                    view.childToLive(null, model.code);
                }else {
                    view.childToLive(model.data, model.code);
                }
            }
        });
    }

    public void cancelClass(String course_info_id) {
        Request r = new Request().putRequest("course").putType("cancel-booking")
                .put("course_info_id", course_info_id)
                .complete();
        // Unlike the other calls, this callback is built without the view, and the code is
        // forwarded for every response, "40011" included, with no data.
        subscribe(apiService.cancelClass(r.toJson()), new ApiCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.cancelClass(model.code);
            }
        });
    }
}
