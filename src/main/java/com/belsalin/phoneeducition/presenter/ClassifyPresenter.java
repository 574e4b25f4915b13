/*
 * Loads mall categories and the goods listed under a category, each through a Request built for
 * the mall-category endpoint and sent via subscribe. Both callbacks pass the response code to the
 * ClassifyView and replace the data with null when that code is "40011". The two calls share no
 * state, so a caller can fetch categories and goods in any order.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ClassifyView;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {
    public ClassifyPresenter(ClassifyView view) {
        this.attachView(view);
    }

    public void getClassify(String cid) {
        Request r = new Request().putRequest("mall-category").putType("get-goods-cat")
                .put("cid", cid)
                .complete();
        subscribe(apiService.getClassify(r.toJson()), new ApiCallBack<BaseModel<ClassifyBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ClassifyBean> model) {
                // The argument order differs from the other presenters, but TextUtils.equals is
                // symmetric, so the check behaves the same.
                if (TextUtils.equals(model.code, "40011")) {
                    view.getClassify(null, model.code);
                } else {
                    view.getClassify(model.data, model.code);
                }
            }
        });
    }

    /**
     * All four filters go into one request, so changing only page while keeping cid, order_by and
     * goods_type the same steps through one listing.
     */
    public void getClassifyShop(int page, String cid, String order_by, String goods_type) {
        Request r = new Request().putRequest("mall-category").putType("get-goods-list")
                .put("page", page)
                .put("cid", cid)
                .put("order_by", order_by)
                .put("goods_type", goods_type)
                .complete();
        subscribe(apiService.getClassifyShop(r.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.getClassifyShop(null, model.code);
                } else {
                    view.getClassifyShop(model.data, model.code);
                }
            }
        });
    }
}
