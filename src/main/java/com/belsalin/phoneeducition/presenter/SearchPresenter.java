/*
 * Runs a keyword search over goods with paging and fetches a list of suggested goods for the
 * current user. Both use request "mall". On "40011" the view gets null data with the code, and
 * otherwise it gets data and code. Neither method calls refreshToken.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.GuessBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SearchView;

/**
 * 描述：搜索
 */

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        attachView(view);
    }

    /**
     * 搜索
     */
    public void search(String keyWord,final int page) {
        // keyword and page are sent as given; an empty or null keyword is not rejected here.
        Request request = new Request()
                .putRequest("mall")
                .putType("goods-search")
                .put("page",page)
                .put("keyword", keyWord)
                .complete();
        subscribe(apiService.search(request.toJson()), new ApiCallBack<BaseModel<ShoppingBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShoppingBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    // The view receives the code even when data is null, so it must handle "40011"
                    // itself.
                    view.search(null,model.code);
                } else {
                    view.search(model.data,model.code);
                }

            }
        });
    }

    /**
     * 猜你喜欢
     */
    public void guessSearch() {
        // uid is read from BaseApp when the call is made; this request sends no page.
        Request request = new Request()
                .putRequest("mall")
                .putType("may-like")
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.guessSearch(request.toJson()), new ApiCallBack<BaseModel<GuessBean>>(view) {
            @Override
            public void onSuccess(BaseModel<GuessBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    view.guessSearch(null,model.code);
                } else {
                    view.guessSearch(model.data,model.code);
                }

            }
        });
    }
}
