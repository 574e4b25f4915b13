/*
 * Fetches a bargain task's details, its helper list page by page, and its QR code, and passes each
 * result with the response code to a BargainDetailsView. Each request is tagged "mall-bargain"
 * with a per-call type, serialized with toJson and run through subscribe. When the code is
 * "40011", the view receives null data with the code; otherwise it receives the payload.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BargainCodeBean;
import com.belsalin.phoneeducition.bean.BargainDetailsBean;
import com.belsalin.phoneeducition.bean.BargainHelperBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.BargainDetailsView;

public class BargainDetailsPresenter extends BasePresenter<BargainDetailsView> {
    public BargainDetailsPresenter(BargainDetailsView view) {
        attachView(view);
    }

    /**
     * 获取砍价详情
     */
    public void getBargainDetails(String task_id) {
        // Sends both the task id and the current user's id from BaseApp.getUserId_2().
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("bargain-info")
                .put("task_id", task_id)
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getBargainDetails(request.toJson()), new ApiCallBack<BaseModel<BargainDetailsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainDetailsBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    // Null data lets the view branch on the code without any payload.
                    view.getBargainDetails(null,model.code);
                    return;
                }
                // Only the info part of the response data reaches the view, not the whole
                // BargainDetailsBean.
                view.getBargainDetails(model.data.getInfo(),model.code);
            }
        });
    }

    /**
     * 获取砍价助力列表
     */
    public void getBargainHelper(int page, String task_id){
        // The page number is sent as an int, and no uid is attached, so the request carries only
        // the task and the page.
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("get-task-helper")
                .put("task_id",task_id)
                .put("page",page)
                .complete();
        subscribe(apiService.getBargainHelper(request.toJson()), new ApiCallBack<BaseModel<BargainHelperBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainHelperBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    view.getBargainHelper(null,model.code);
                    return;
                }
                view.getBargainHelper(model.data,model.code);
            }
        });
    }

    /**
     * 获取二维码
     */
    public void getBargainCode(String task_id){
        // Sends task_id with the current user id; the whole BargainCodeBean reaches the view.
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("get-qrcode")
                .put("task_id",task_id)
                .put("uid",BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getBargainCode(request.toJson()), new ApiCallBack<BaseModel<BargainCodeBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainCodeBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    view.getBargainCode(null,model.code);
                    return;
                }
                view.getBargainCode(model.data,model.code);
            }
        });
    }
}
