/*
 * Fills the search-preference screen and saves the user's choices. Three enumerate requests fetch
 * age ranges, subjects and city codes. All three go through apiService.getSearchSett into a
 * SearchSettBean and are unwrapped to getLists(). submitSearchSett sends the chosen values with
 * the uid from BaseApp. The list calls give the view null with the code on "40011". Submit passes
 * only the code and has no "40011" check.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.SearchSettBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SearchSettView;

/**
 * 描述：搜索设置
 */

public class SearchSettPresenter extends BasePresenter<SearchSettView> {

    public SearchSettPresenter(SearchSettView view) {
        attachView(view);
    }

    //获取年龄段列表
    public void getAgeList(){
        // Sends only the request name and type "age-range-list"; no user id is needed.
        Request request = new Request()
                .putRequest("enumerate")
                .putType("age-range-list")
                .complete();
        subscribe(apiService.getSearchSett(request.toJson()),
                new ApiCallBack<BaseModel<SearchSettBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<SearchSettBean> model) {
                        if(TextUtils.equals("40011",model.code)){
                            view.getAgeList(null,model.code);
                            // The return skips the unwrap below, so the view is called exactly
                            // once per reply.
                            return;
                        }
                        // For any other code, getLists() is read from data when present, else the
                        // view gets a null list.
                        view.getAgeList(model.data == null ? null : model.data.getLists(),model.code);
                    }
                });
    }

    //获取所学班级列表
    public void getClassList(){
        // Asks for type "subject-list", and the result is delivered to view.getClassList.
        Request request = new Request()
                .putRequest("enumerate")
                .putType("subject-list")
                .complete();
        subscribe(apiService.getSearchSett(request.toJson()),
                new ApiCallBack<BaseModel<SearchSettBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<SearchSettBean> model) {
                        if(TextUtils.equals("40011",model.code)){
                            view.getClassList(null,model.code);
                            return;
                        }
                        view.getClassList(model.data == null ? null : model.data.getLists(),model.code);
                    }
                });
    }

    //获取城市列表
    public void getCityList(){
        // Asks for type "city-code-list" and handles the reply the same way as the other two
        // lists.
        Request request = new Request()
                .putRequest("enumerate")
                .putType("city-code-list")
                .complete();
        subscribe(apiService.getSearchSett(request.toJson()),
                new ApiCallBack<BaseModel<SearchSettBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<SearchSettBean> model) {
                        if(TextUtils.equals("40011",model.code)){
                            view.getCityList(null,model.code);
                            return;
                        }
                        view.getCityList(model.data == null ? null : model.data.getLists(),model.code);
                    }
                });
    }

    //提交搜索设置
    public void submitSearchSett(String age_range,String city_code,String subject,String teacher_gender){
        // The parameters are age_range, city_code, subject, teacher_gender in that order. Callers
        // pass them by position, so swapped strings would be sent under the wrong keys without any
        // error.
        Request request = new Request()
                .putRequest("user-set")
                .putType("set-preference")
                .put("uid", BaseApp.getUserId_2())
                .put("subject",subject)
                .put("teacher_gender",teacher_gender)
                .put("age_range",age_range)
                .put("city_code",city_code)
                .complete();
        subscribe(apiService.submitSearchSett(request.toJson()),
                new ApiCallBack<BaseModel>(view) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // Every code, "40011" included, goes to the view unchanged.
                        view.submitSearchSett(model.code);
                    }
                });
    }
}
