/*
 * Requests the goods categories under a given cid and passes the ClassifyBean with its response
 * code to a BargainSettView, substituting null data when the code is "40011".
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.BargainSettView;

public class BargainSettPresenter extends BasePresenter<BargainSettView> {
    public BargainSettPresenter(BargainSettView view) {
        attachView(view);
    }

    /**
     * 获取二级商品分类
     */
    public void getClassify(String cid) {
        // Only cid is sent; no user id is attached.
        final Request request = new Request()
                .putRequest("mall-category")
                .putType("get-goods-cat")
                .put("cid", cid)
                .complete();
        subscribe(apiService.getClassify(request.toJson()), new ApiCallBack<BaseModel<ClassifyBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ClassifyBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.getClassify(null, model.code);
                    return;
                }
                // Any code other than 40011 forwards model.data exactly as received, leaving the
                // view to judge from the code.
                view.getClassify(model.data, model.code);
            }
        });
    }
}
