/*
 * Loads the free-mall hot goods, the paged experience goods and the mall's top categories for the
 * attached ExperienceView. Each call builds its request in one chain and subscribes through the
 * shared apiService. All three callbacks pass the code on to the view and send null data on
 * "40011". Hot and paged goods both arrive as ShoppingBean, so the view tells them apart only by
 * which method it receives.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ExperienceView;

public class ExperiencePresenter extends BasePresenter<ExperienceView> {

    public ExperiencePresenter(ExperienceView view) {
        this.attachView(view);
    }

    //获得热门商品
    public void experienceHotShop() {
        // No parameters or page are sent for the hot goods.
        Request r = new Request().putRequest("free-mall").putType("hot-goods").complete();
        subscribe(apiService.experienceHotShop(r.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.experienceHotShop(null, model.code);
                } else {
                    view.experienceHotShop(model.data, model.code);
                }
            }
        });
    }

    //获得体验商品
    public void experienceShop(int page) {
        Request r = new Request().putRequest("free-mall").putType("quality-goods")
                .put("page",page)
                .complete();
        subscribe(apiService.experienceShop(r.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.experienceShop(null, model.code);
                } else {
                    view.experienceShop(model.data, model.code);
                }
            }
        });
    }


    /**
     * Uses the mall request name instead of free-mall, unlike the two goods calls above.
     */
    public void getTopClass() {
        Request r = new Request().putRequest("mall").putType("get-category").complete();
        subscribe(apiService.getTopClass(r.toJson()), new ApiCallBack<BaseModel<ShopTopClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShopTopClassBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.getTopClass(null, model.code);
                } else {
                    view.getTopClass(model.data, model.code);
                }
            }
        });
    }
}
