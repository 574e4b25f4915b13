/*
 * Feeds a SpecialTeacherView with the mall category list, a banner and three lists from the
 * "famous-teachers" request. famousTeachersList, latestList and allStar all call the same
 * specialTeacherList service. They differ only in the type the caller passes, whether a page is
 * sent, and which view callback gets the result. Only getTopClass maps the "40011" code to null
 * data; the other methods pass the data through unchanged.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SpecialTeacherView;

public class SpecialTeacherPresenter extends BasePresenter<SpecialTeacherView> {

    public SpecialTeacherPresenter(SpecialTeacherView view) {
        attachView(view);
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

    /**
     * The category id is sent as a string, so btnCode 3 becomes "3". The whole BaseModel goes to
     * the view rather than its data and code separately.
     */
    public void famousTeachersList(int btnCode,String type) {
        Request request = new Request().putRequest("famous-teachers").putType(type).put("cat_id", String.valueOf(btnCode)).complete();
        subscribe(apiService.specialTeacherList(request.toJson()), new ApiCallBack<BaseModel<SpecialTeacherBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SpecialTeacherBean> data) {
                view.famousTeachersList(data);
            }
        });
    }

    /**
     * Same request shape as famousTeachersList, but the view receives the data and code as
     * separate arguments.
     */
    public void latestList(int btnCode,String type) {
        Request request = new Request().putRequest("famous-teachers").putType(type).put("cat_id", String.valueOf(btnCode)).complete();
        subscribe(apiService.specialTeacherList(request.toJson()), new ApiCallBack<BaseModel<SpecialTeacherBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SpecialTeacherBean> data) {
                view.latestList(data.data,data.code);
            }
        });
    }

    /**
     * The page is also turned into a string here, so page 2 is sent as "2", while the other paged
     * requests in these presenters put an int.
     */
    public void allStar(int btnCode,int page,String type) {
        Request request = new Request().putRequest("famous-teachers").putType(type).put("cat_id", String.valueOf(btnCode)).put("page",String.valueOf(page)).complete();
        subscribe(apiService.specialTeacherList(request.toJson()), new ApiCallBack<BaseModel<SpecialTeacherBean>>(view) {
            @Override
            public void onSuccess(BaseModel<SpecialTeacherBean> data) {
                view.allStar(data.data,data.code);
            }
        });
    }

    /**
     * The banner request carries only the caller's type, with no category or page.
     */
    public void getBanner(String type) {
        Request complete = new Request().putRequest("famous-teachers").putType(type).complete();
        subscribe(apiService.getSpecialBanner(complete.toJson()), new ApiCallBack<BaseModel<BannerBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BannerBean> data) {
                view.getBanner(data.data,data.code);
            }
        });
    }
}
