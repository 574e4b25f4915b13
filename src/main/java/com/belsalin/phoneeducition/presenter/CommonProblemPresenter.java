/*
 * Drives the help question screens: categories, a paged list per category, one question's details,
 * and a paged search. Each call builds a question request and subscribes through the shared
 * apiService. On a "40011" code none of them reaches the view. Instead, each calls refreshToken
 * with its own number, from 1 for categories through 4 for search, and the view gets no callback
 * for that request. Any other code delivers the data and code to the matching CommonProblemView
 * method.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.CommonProblemView;

public class CommonProblemPresenter extends BasePresenter<CommonProblemView> {
    public CommonProblemPresenter(CommonProblemView view) {
        this.attachView(view);
    }

    public void getProblemType() {
        // Only the request name and type are set, because the category request takes no
        // parameters.
        Request r = new Request()
                .putRequest("question")
                .putType("posts-category")
                .complete();
        subscribe(apiService.getProblemType(r.toJson()), new ApiCallBack<BaseModel<CommonProblemTypeBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CommonProblemTypeBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(1);
                } else {
                    view.getProblemType(model.data, model.code);
                }
            }
        });
    }

    /**
     * cid picks the category, qtype is passed through unchanged, and page selects which slice of
     * results comes back.
     */
    public void getProblemList(String cid, String qtype, int page) {
        Request r = new Request()
                .putRequest("question")
                .putType("get-posts-list")
                .put("cid", cid)
                .put("qtype", qtype)
                .put("page", page)
                .complete();
        subscribe(apiService.getProblemList(r.toJson()), new ApiCallBack<BaseModel<CommonProblemBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CommonProblemBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(2);

                } else {
                    view.getProblemList(model.data, model.code);
                }
            }
        });
    }

    public void getProblemDetails(String tid) {
        Request r = new Request()
                .putRequest("question")
                .putType("get-posts")
                .put("tid", tid)
                .complete();
        subscribe(apiService.getProblemDetails(r.toJson()), new ApiCallBack<BaseModel<CommonProblemDetailsBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CommonProblemDetailsBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(3);

                } else {
                    view.getProblemContent(model.data, model.code);
                }
            }
        });
    }

    /**
     * Search reuses the getProblemList service call and the same bean as the category list. It
     * differs in setting the search-posts type and reporting through getProblemSearchList, which
     * lets the view tell the two results apart.
     */
    public void getProblemSearch(String val, String qtype, int page) {
        Request r = new Request()
                .putRequest("question")
                .putType("search-posts")
                .put("val", val)
                .put("qtype", qtype)
                .put("page", page)
                .complete();
        subscribe(apiService.getProblemList(r.toJson()), new ApiCallBack<BaseModel<CommonProblemBean>>(view) {
            @Override
            public void onSuccess(BaseModel<CommonProblemBean> model) {
                if (TextUtils.equals("40011", model.code)) {
                    refreshToken(4);

                } else {
                    view.getProblemSearchList(model.data, model.code);
                }
            }
        });
    }
}
