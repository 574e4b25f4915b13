/*
 * Fetches a student's courses and the current user's course reviews, passing each result with its
 * code to the attached CommentView. The user id comes from BaseApp when each request is built.
 * Both callbacks null out the data on a "40011" code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.CommentBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.CommentView;

public class CommentPresenter extends BasePresenter<CommentView> {

    public CommentPresenter(CommentView view) {
        this.attachView(view);
    }

    /**
     * Uses the same get-students-course endpoint as the class list, but the is_expire argument is
     * sent under the key is_booking, so the server receives it as that field.
     */
    public void getClassDatas(String is_expire) {
        Request r = new Request().putRequest("course").putType("get-students-course")
                .put("uid", BaseApp.getUserId_2())
                .put("child_id", BaseApp.getChildId())
                .put("is_booking", is_expire)
                .complete();
        subscribe(apiService.getClassDatas(r.toJson()), new ApiCallBack<BaseModel<ClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ClassBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getClassDatas(null,model.code);
                }else {
                    view.getClassDatas(model.data, model.code);
                }
            }
        });
    }

    /**
     * Reviews are paged. stu_id narrows them to one student, while uid always comes from BaseApp.
     */
    public void getCommentList(int page, String stu_id) {
        Request r = new Request().putRequest("userinfo").putType("my-course-reviews")
                .put("uid", BaseApp.getUserId_2())
                .put("page", page)
                .put("stu_id", stu_id)
                .complete();
        subscribe(apiService.getCommentList(r.toJson()), new ApiCallBack<BaseModel<CommentBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CommentBean> model) {
                if (TextUtils.equals("40011", model.code)){
                    view.getCommentList(null,model.code);
                }else {
                    view.getCommentList(model.data,model.code);
                }
            }
        });
    }
}
