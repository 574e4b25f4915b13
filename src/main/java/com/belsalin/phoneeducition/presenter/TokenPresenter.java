/*
 * Obtains an API token and loads the mall home content for a TokenView: categories, carousel
 * banner, latest store, shop info, a paged recommendation list and one activity's details.
 * getToken signs a TokenRequest and caches the returned token bean under "TOKEN" before telling
 * the view. The other methods each send a Request as JSON and forward the data and code. Most
 * replace the data with null when the code is "40011", while getApplyActivityInfo calls
 * refreshToken and skips the view instead.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.bean.SentimentBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBean;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.TokenView;
import com.belsalin.phoneeducition.request.TokenRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;

public class TokenPresenter extends BasePresenter<TokenView> {

    public TokenPresenter(TokenView view) {
        attachView(view);
    }

    public void getToken() {
        // Dividing by 1000 turns milliseconds into whole seconds, so 12,345,678 ms becomes 12345.
        // The same value goes into both the signed string and request.timestamp, so the two agree.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // The request is signed with an MD5 hash over the credentials and the timestamp in seconds
        String token = "appid=YOUR_APP_ID&secret=YOUR_APP_SECRET&timestamp=" + currentTimeMillis + "&token=YOUR_TOKEN&version=3";
        TokenRequest request = new TokenRequest();
        request.timestamp = "" + currentTimeMillis;
        // Only timestamp and hash are set here; the credential string itself is not placed on the
        // request, only its MD5 digest.
        request.hash = MD5.md5(token);
        subscribe(apiService.getToken(request), new ApiCallBack<BaseModel<TokenBean>>(view) {
            @Override
            public void onSuccess(BaseModel<TokenBean> data) {
                // The whole bean is stored, not just the token string that the view receives.
                CacheUtils.put("TOKEN", data.data);
                view.tokenResult(data.data.getToken(),data.code);
            }
        });
    }

    public void getTopClass() {
        Request request = new Request().putRequest("mall").putType("get-category").complete();
        subscribe(apiService.getTopClass(request.toJson()), new ApiCallBack<BaseModel<ShopTopClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShopTopClassBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getTopClass(null, data.code);
                else view.getTopClass(data.data, data.code);
            }
        });
    }

    public void getBanner() {
        Request request = new Request().putRequest("mall").putType("get-carousel").complete();
        subscribe(apiService.getBanner(request.toJson()), new ApiCallBack<BaseModel<BannerBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BannerBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getBanner(null, data.code);
                else view.getBanner(data.data, data.code);
            }
        });
    }

    public void getStore() {
        // The store id is fixed at "13" rather than passed in, so this always asks for that one
        // store's latest listing.
        Request request = new Request().putRequest("mall").putType("get-store-latest").put("oid","13").complete();
        subscribe(apiService.getStore(request.toJson()), new ApiCallBack<BaseModel<StoreBean>>(view) {
            @Override
            public void onSuccess(BaseModel<StoreBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getStore(null, data.code);
                else view.getStore(data.data, data.code);
            }
        });
    }

    public void getSentiment() {
        // Uses the same fixed oid as getStore but with the "get-shop" type.
        Request request = new Request().putRequest("mall").putType("get-shop").put("oid","13").complete();
        subscribe(apiService.getSentiment(request.toJson()), new ApiCallBack<BaseModel<SentimentBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SentimentBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getSentiment(null, data.code);
                else view.getSentiment(data.data, data.code);
            }
        });
    }

    public void getShopping(int page) {
        // The page goes out under the key "page".
        Request request = new Request().putRequest("mall").putType("get-recommend").put("page", page).complete();
        subscribe(apiService.getShopping(request.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> data) {
                if (TextUtils.equals(data.code,"40011"))
                    view.getShopping(null, data.code);
                else view.getShopping(data.data, data.code);
            }
        });
    }


    /**
     * On code "40011" this calls refreshToken(6) instead of notifying the view, so the view hears
     * nothing for that response. VerifiedPresenter's methods pass 1, 2 and 3 to the same call.
     */
    public void getApplyActivityInfo(String uid,String actId) {
        Request request = new Request().putRequest("activity").putType("get-activity").put("uid", uid).put("act_id", actId).complete();
        subscribe(apiService.applyActivity(request.toJson()), new ApiCallBack<BaseModel<LectureActivityBean>>(view) {
            @Override
            public void onSuccess(BaseModel<LectureActivityBean> data) {
                if (TextUtils.equals("40011",data.code))refreshToken(6);
                else  view.getApplyActivityInfo(data.data, data.code);
            }
        });
    }

}
