/*
 * Loads paged lecture lists, either all lectures or one teacher's lectures. Both paths end in the
 * same view method, getLectureList, so the view cannot tell from the callback which request a
 * result answers. On code "40011" the view gets null data with the code; otherwise it gets the
 * parsed LectureBean.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.LectureBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LectureView;

public class LecturePresenter extends BasePresenter<LectureView> {
    public LecturePresenter(LectureView lectureView) {
        attachView(lectureView);
    }

    /**
     * teacherUid is sent under the key "tec_uid" together with the page.
     */
    public void getSchoolTeacherLecture(int page, String teacherUid) {
        Request request = new Request()
                .putRequest("college")
                .putType("teacher-lecture")
                .put("page", page)
                .put("tec_uid", teacherUid)
                .complete();
        subscribe(apiService.getSchoolTeacherLecture(request.toJson()), new ApiCallBack<BaseModel<LectureBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LectureBean> model) {
                // Null replaces any data on "40011", so the view must branch on the code rather
                // than on a null list.
                if (TextUtils.equals("40011", model.code)) {
                    view.getLectureList(null, model.code);
                    return;
                }
                view.getLectureList(model.data, model.code);
            }
        });
    }

    /**
     * Unlike getSchoolTeacherLecture, this sends no teacher id, only the page.
     */
    public void getLectureList(int page) {
        Request request = new Request()
                .putRequest("college")
                .putType("get-lecture")
                .put("page", page)
                .complete();

        subscribe(apiService.getLectureList(request.toJson()), new ApiCallBack<BaseModel<LectureBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LectureBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    view.getLectureList(null, model.code);
                    return;
                }
                view.getLectureList(model.data, model.code);
            }
        });
    }

}
