/*
 * Loads the details of a single goods item for a ShopView: getShoppingDetails sends a
 * "mall"/"get-goods-info" request with the goods id and passes the returned details and response
 * code straight to the view.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ShopView;

public class ShopPresenter extends BasePresenter<ShopView> {

    public ShopPresenter(ShopView view) {
        attachView(view);
    }

    public void getShoppingDetails(String goodsId){
        Request complete = new Request().putRequest("mall").putType("get-goods-info")
                .put("goodsid",goodsId).complete();
        subscribe(apiService.getShoppingDetails(complete.toJson()), new ApiCallBack<BaseModel<ShopDetailsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShopDetailsBean> data) {
                // No code is special-cased here, so data.data reaches the view whatever data.code
                // says.
                view.getShoppingDetails(data.data,data.code);
            }
        });
    }

}
