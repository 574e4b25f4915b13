/*
 * Loads the current user's teachers for a TeacherView through a "course"/"get-my-teacher" request.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.MyTeacherBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.TeacherView;

public class TeacherPresenter extends BasePresenter<TeacherView> {

    public TeacherPresenter(TeacherView view) {
        attachView(view);
    }


    /**
     * Both the user id and the child id are read from BaseApp at call time and sent together. When
     * the response code is "40011" the view gets null instead of the teacher data; otherwise it
     * gets the data and code as returned.
     */
    public void getTeacherList(){
        Request complete = new Request().putRequest("course").putType("get-my-teacher")
                .put("uid", BaseApp.getUserId_2()).put("child_id", BaseApp.getChildId()).complete();
        subscribe(apiService.getTeacherList(complete.toJson()), new ApiCallBack<BaseModel<MyTeacherBean>>(view) {
            @Override
            public void onSuccess(BaseModel<MyTeacherBean> data) {
                if (TextUtils.equals("40011",data.code))
                    view.getTeacherList(null,data.code);
                else view.getTeacherList(data.data,data.code);
            }
        });
    }

}
