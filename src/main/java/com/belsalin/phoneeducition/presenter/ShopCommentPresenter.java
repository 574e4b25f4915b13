/*
 * Fetches one page of comments for a goods item, filtered by score, and hands them to the
 * ShopCommentView. getShopComment builds a Request, sends its JSON through apiService and, in
 * onSuccess, forwards either the comment list or null together with the response code.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ShopCommentBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ShopCommentView;

import java.util.List;

public class ShopCommentPresenter extends BasePresenter<ShopCommentView> {

    public ShopCommentPresenter(ShopCommentView view) {
        attachView(view);
    }

    /**
     * The page number goes out under the key "p". A response code of "40011" makes the view
     * receive null instead of the list, so the view must handle a null list arriving with that
     * code.
     */
    public void getShopComment(String goodsid, String score, int page) {
        Request complete = new Request().putRequest("comment").putType("get-course-comment")
                .put("goods_id", goodsid).put("score", score).put("p", page).complete();
        subscribe(apiService.getShopComment(complete.toJson()), new ApiCallBack<BaseModel<List<ShopCommentBean>>>(view) {
            @Override
            public void onSuccess(BaseModel<List<ShopCommentBean>> data) {
                if (TextUtils.equals("40011", data.code))
                    view.getShopComment(null, data.code);
                else view.getShopComment(data.data, data.code);
            }
        });
    }
}
