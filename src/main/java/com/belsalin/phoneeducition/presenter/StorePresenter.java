/*
 * Loads a store's profile, its goods lists and its bargain offers for a StoreView, each keyed by
 * the store id oid that the caller passes. Every method builds a "my-store" Request with its own
 * type and sends the JSON through apiService. On success it hands the view the data and response
 * code, or null data when the code is "40011". The bargain requests also carry the current user id
 * from BaseApp.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.StoreView;

public class StorePresenter extends BasePresenter<StoreView> {

    public StorePresenter(StoreView view) {
        attachView(view);
    }


    /**
     * Fetches store info with the "orginfo" type; no page is involved.
     */
    public void myStore(String oid){
        Request complete = new Request().putRequest("my-store").putType("orginfo").put("oid",oid).complete();
        subscribe(apiService.myStore(complete.toJson()), new ApiCallBack<BaseModel<MyStoreBean>>(view) {
            @Override
            public void onSuccess(BaseModel<MyStoreBean> data) {
                if (TextUtils.equals("40011",data.code))view.myStore(null,data.code);
                else view.myStore(data.data,data.code);
            }
        });
    }


    /**
     * Pages go out under the key "p" here, so page 1 with oid "5" sends p=1 and oid="5".
     */
    public void storeShop(int page,String oid){
        Request complete = new Request().putRequest("my-store").putType("my-goods-list").put("p",page).put("oid",oid).complete();
        subscribe(apiService.storeShop(complete.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> data) {
                if (TextUtils.equals("40011",data.code))view.storeShop(null,data.code);
                else view.storeShop(data.data,data.code);
            }
        });
    }

    /**
     * Uses the same paging key and store id as storeShop but requests the "my-recommend" type.
     */
    public void getStoreHome(int page,String oid){
        Request complete = new Request().putRequest("my-store").putType("my-recommend").put("p",page).put("oid",oid).complete();
        subscribe(apiService.getStoreHome(complete.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> data) {
                if (TextUtils.equals("40011",data.code))view.storeShop(null,data.code);
                else view.storeShop(data.data,data.code);
            }
        });
    }

    /**
     * Sends both the user id and oid, so the bargain summary depends on who is logged in as well
     * as on the store.
     */
    public void getStoreBargain(String oid){
        Request request = new Request().putRequest("my-store").putType("store-bargain").put("uid", BaseApp.getUserId_2()).put("oid",oid).complete();
        subscribe(apiService.getStoreBargain(request.toJson()), new ApiCallBack<BaseModel<StoreBargainBean>>(view) {
            @Override
            public void onSuccess(BaseModel<StoreBargainBean> data) {
                if (TextUtils.equals("40011",data.code))view.getStoreBargain(null,data.code);
                else view.getStoreBargain(data.data,data.code);
            }
        });
    }

    /**
     * This paged request uses the key "page" rather than "p", unlike the goods lists, and it also
     * sends the user id.
     */
    public void getStoreBargainList(int page,String oid){
        Request request = new Request().putRequest("my-store").putType("store-bargain-list").put("uid", BaseApp.getUserId_2()).put("page",page).put("oid",oid).complete();
        subscribe(apiService.getStoreBargainList(request.toJson()), new ApiCallBack<BaseModel<BargainBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getStoreBargainList(null, data.code);
                else view.getStoreBargainList(data.data, data.code);
            }
        });
    }

}
