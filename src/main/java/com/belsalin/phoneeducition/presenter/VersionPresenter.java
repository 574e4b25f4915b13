/*
 * Checks for a newer app version for a VersionInfoView: getNewVersion sends a "check-version"
 * request carrying the caller's version string and passes the result and response code to the
 * view.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.VersionInfoView;

public class VersionPresenter extends BasePresenter<VersionInfoView> {

    public VersionPresenter(VersionInfoView view) {
        attachView(view);
    }

    /**
     * No type is set, only the request name and "v", unlike the other requests in these
     * presenters. A "40011" code gives the view null instead of the version data.
     */
    public void getNewVersion(String version) {
        Request request = new Request().putRequest("check-version").put("v", version).complete();
        subscribe(apiService.getVersion(request.toJson()), new ApiCallBack<BaseModel<VersionMessageBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VersionMessageBean> data) {
                if (TextUtils.equals("40011",data.code))
                    view.getNewVersion(null,data.code);
                else view.getNewVersion(data.data,data.code);
            }
        });
    }
}
