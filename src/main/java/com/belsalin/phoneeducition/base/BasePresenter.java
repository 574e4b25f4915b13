/*
 * Holds the attached view and an ApiService, and runs Rx observables on the io scheduler with
 * results delivered on the main thread. All subscriptions are collected in one
 * CompositeSubscription that detachView cancels. refreshToken fetches a new access token, caches
 * it and calls back into the view with the caller's tag.
 */
package com.belsalin.phoneeducition.base;

import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.TokenRefreshBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.ApiService;
import com.belsalin.phoneeducition.request.TokenRefreshRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IBaseView> implements Ipresenter<V> {
    protected V view;

    protected CompositeSubscription mCompositeSubscription;

    protected ApiService apiService;


    @Override
    public void attachView(IBaseView view ) {
        this.view =(V) view;
        // attachView must precede subscribe-based calls such as refreshToken, since apiService is
        // only set here.
        apiService = ApiManager.getApiService();
    }

    @Override
    public void detachView() {
        this.view =null;
        unSubscribe();
    }

    public void subscribe(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(subscriber);
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        // An empty composite is left alone; once a non-empty one is unsubscribed, anything added
        // to it later is cancelled at once, so no new requests complete after detachView.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void refreshToken(final int tag){
        long l = System.currentTimeMillis();
        // Seconds, e.g. 1700000000123 ms becomes "1700000000"; the hash is the MD5 of
        // refresh=<refresh token>&timestamp=<seconds>&version=3.
        String s1 = l/1000 + "";
        String refresh = "refresh="+BaseApp.getRefreshToken()+"&timestamp="+s1+"&version=3";
        TokenRefreshRequest request = new TokenRefreshRequest();
        request.timestamp = s1+"";
        request.hash = MD5.md5(refresh);
        subscribe(apiService.refresnToken(request), new ApiCallBack<BaseModel<TokenRefreshBean>>() {
            @Override
            public void onSuccess(BaseModel<TokenRefreshBean> data) {
                // Keeps the existing refresh token and replaces only the access token in the
                // cached TOKEN entry, then hands the tag back to the view.
                TokenBean bean =new TokenBean("","");
                bean.setRefresh_token(BaseApp.getRefreshToken());
                bean.setToken(data.data.getToken());
                CacheUtils.put("TOKEN",bean );
                view.refreshToken(tag);
            }
        });
    }
}
