/*
 * Serves an activity page with two calls keyed by a caller-supplied uid and act_id: applyActivity
 * applies to an activity, and getApplyActivityInfo loads its details. Both go through
 * apiService.applyActivity and differ only in the type field and the response bean. Both call
 * refreshToken(1) instead of notifying the view when the code is "40011".
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.LectureActivityView;

public class LectureActivityPresenter extends BasePresenter<LectureActivityView> {
    public LectureActivityPresenter(LectureActivityView view) {
        attachView(view);
    }

    public void applyActivity(String uid, String act_id) {
        Request request = new Request()
                .putRequest("activity")
                .putType("apply-to-activity")
                .put("uid", uid)
                .put("act_id", act_id)
                .complete();

        subscribe(apiService.applyActivity(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel model) {
                // A "40011" result skips the view entirely, so the view gets no callback for that
                // attempt.
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                view.applyActivity(model);
            }
        });
    }

    public void getApplyActivityInfo(String uid, String act_id) {
        Request request = new Request()
                .putRequest("activity")
                .putType("get-activity")
                .put("uid", uid)
                .put("act_id", act_id)
                .complete();

        // Only the "get-activity" type distinguishes this request from applyActivity's. Here the
        // response is parsed as LectureActivityBean.
        subscribe(apiService.applyActivity(request.toJson()), new ApiCallBack<BaseModel<LectureActivityBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LectureActivityBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                    return;
                }
                // The data and code are passed on without further checks.
                view.getApplyActivityInfo(model.data, model.code);
            }
        });

    }
}
