/*
 * Loads the top-level goods categories and bargain listings, joins a bargain and performs a
 * bargain step, delivering each result with its response code to a BargainView. Every method
 * builds a Request, serializes it with toJson and passes the matching apiService call to
 * subscribe. On code "40011" the view gets null data; otherwise it gets the payload.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.BargainJoinBean;
import com.belsalin.phoneeducition.bean.BargainUserBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.BargainView;

public class BargainPresenter extends BasePresenter<BargainView> {
    public BargainPresenter(BargainView view) {
        attachView(view);
    }

    /**
     * 获取商品顶级分类
     */
    public void getTopClass() {
        // The category request carries only its request and type tags, with no user or page
        // fields.
        final Request request = new Request()
                .putRequest("mall")
                .putType("get-category")
                .complete();
        subscribe(apiService.getTopClass(request.toJson()), new ApiCallBack<BaseModel<ShopTopClassBean>>(view) {
            @Override
            public void onSuccess(BaseModel<ShopTopClassBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.getTopClass(null, model.code);
                    return;
                }
                view.getTopClass(model.data, model.code);
            }
        });
    }

    /**
     * 获取砍价列表
     */
    public void getBargainList(int page, String cid, String pid) {
        // cid, pid and page are sent as given, together with the current user's id.
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("get-bargain-list")
                .put("cid", cid)
                .put("pid", pid)
                .put("page", page)
                .put("uid", BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.getBargainList(request.toJson()), new ApiCallBack<BaseModel<BargainBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.getBargainList(null, model.code);
                    return;
                }
                view.getBargainList(model.data, model.code);
            }
        });
    }

    /**
     * 获取参与状态
     */
    public void joinBargainAction(String class_id) {
        // The argument is sent under the key act_id, not class_id, alongside the current user's
        // id.
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("join-bargain")
                .put("act_id",class_id)
                .put("uid",BaseApp.getUserId_2())
                .complete();
        subscribe(apiService.joinBargainAction(request.toJson()), new ApiCallBack<BaseModel<BargainJoinBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainJoinBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.joinBargainAction(null, model.code);
                    return;
                }
                view.joinBargainAction(model.data, model.code);
            }
        });
    }

    /**
     * 获取砍价金额
     */
    public void userBargain(String act_id, String act_uid, String helper, String task_id) {
        // Every id, including helper, comes from the caller; the current user id is not added
        // here.
        final Request request = new Request()
                .putRequest("mall-bargain")
                .putType("to-bargain")
                .put("task_id",task_id)
                .put("act_uid",act_uid)
                .put("helper",helper)
                .put("act_id",act_id)
                .complete();
        subscribe(apiService.userBargain(request.toJson()), new ApiCallBack<BaseModel<BargainUserBean>>(view) {
            @Override
            public void onSuccess(BaseModel<BargainUserBean> model) {
                if (TextUtils.equals(model.code, "40011")) {
                    view.userBargain(null, model.code);
                    return;
                }
                // Unlike the other callbacks, this one tolerates null data by passing a null money
                // value; otherwise only getMoney() reaches the view.
                view.userBargain(model.data == null ? null : model.data.getMoney(), model.code);
            }
        });
    }
}
