/*
 * Loads three blocks of the VIP school screen: the pinned items, the exclusive list, and its
 * paged, sorted full list. Each comes through its own API call under the college request group.
 * Every success handler checks the response code first. For "40011" the view gets null data with
 * the code; otherwise it gets the parsed data with the code, so the view always receives the code
 * and decides what to show.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.VipSchoolView;

public class VipSchoolPresenter extends BasePresenter<VipSchoolView> {
    public VipSchoolPresenter(VipSchoolView view) {
        // Attaches the view before any request can be made, so the callbacks below have a target.
        attachView(view);
    }

    public void getSchoolTop() {
        final Request request = new Request()
                .putRequest("college")
                .putType("vip-stick")
                .complete();
        subscribe(apiService.getSchoolTop(request.toJson()), new ApiCallBack<BaseModel<VipSchoolTopBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VipSchoolTopBean> baseModel) {
                // TextUtils.equals also accepts a null code, which simply falls through to the
                // else branch with the parsed data.
                if (TextUtils.equals("40011", baseModel.code)) {
                    view.getSchoolTop(null, baseModel.code);
                } else {
                    view.getSchoolTop(baseModel.data, baseModel.code);
                }
            }
        });
    }

    public void getSchoolVip() {
        final Request request = new Request()
                .putRequest("college")
                .putType("vip-exclusive")
                .complete();
        subscribe(apiService.getSchoolVip(request.toJson()), new ApiCallBack<BaseModel<VipSchoolBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VipSchoolBean> baseModel) {
                if (TextUtils.equals("40011", baseModel.code)) {
                    view.getSchoolVip(null, baseModel.code);
                } else {
                    view.getSchoolVip(baseModel.data, baseModel.code);
                }
            }
        });
    }

    /**
     * sort and page pass through unchanged, with page put as an int rather than converted to a
     * string.
     */
    public void getSchoolVipMore(int page, String sort) {
        final Request request = new Request()
                .putRequest("college")
                .putType("vip-exclusive-lists")
                .put("sort", sort)
                .put("page", page)
                .complete();
        subscribe(apiService.getSchoolVipMore(request.toJson()), new ApiCallBack<BaseModel<VipSchoolMoreBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VipSchoolMoreBean> baseModel) {
                if (TextUtils.equals("40011", baseModel.code)) {
                    view.getSchoolVipMore(null, baseModel.code);
                } else {
                    view.getSchoolVipMore(baseModel.data, baseModel.code);
                }
            }
        });
    }
}
