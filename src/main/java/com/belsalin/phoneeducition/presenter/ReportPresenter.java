/*
 * Handles the two steps of a complaint. getReportContent fetches the reasons for a put_type, and
 * pushReport submits a complaint with a content id, description and reason. Both use request
 * "complaints", with types "get-reason" and "put". On "40011" they call refreshToken with 1 or 2
 * and skip the view. Otherwise getReportContent gives the view data and code, while pushReport
 * gives only the code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ReportBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ReportView;

/**
 * 描述：举报
 */

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        attachView(view);
    }

    //获取举报原因
    public void getReportContent(String putType) {
        // The putType argument is sent under the key "put_type"; it is separate from the request
        // type that putType("get-reason") sets.
        Request request = new Request()
                .putRequest("complaints")
                .putType("get-reason")
                .put("put_type",putType)
                .complete();
        subscribe(apiService.getReportContent(request.toJson()), new ApiCallBack<BaseModel<ReportBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ReportBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                } else {
                    view.getReportContent(model.data, model.code);
                }

            }
        });
    }

    //提交举报原因
    public void pushReport(String putType,String contentId,String des,String reason) {
        // uid comes from BaseApp, and files is always sent as an empty string; the other values
        // are sent as given.
        Request request = new Request()
                .putRequest("complaints")
                .putType("put")
                .put("put_type",putType)
                .put("uid",BaseApp.getUserId_2())
                .put("content_id",contentId)
                .put("description",des)
                .put("reason",reason)
                .put("files","")
                .complete();
        // The submission goes through apiService.getReportContent, the same call as fetching
        // reasons; its code goes to view.pushReport.
        subscribe(apiService.getReportContent(request.toJson()), new ApiCallBack<BaseModel<ReportBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ReportBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(2);
                } else {
                    // Only the code reaches the view, and any ReportBean in the reply is not used.
                    view.pushReport(model.code);
                }

            }
        });
    }
}
