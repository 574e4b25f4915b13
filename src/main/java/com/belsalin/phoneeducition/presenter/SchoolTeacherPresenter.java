/*
 * Loads a teacher page: the profile, paged series courses, paged vip videos, and store videos.
 * Each method builds a Request with an id and, where listed, a page. On "40011" the view gets null
 * data with the code; otherwise it gets data and code. No method here calls refreshToken.
 * getStoreVideo reports through view.getSchoolTeacherVideo, so store videos and teacher vip videos
 * arrive through the same view method.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.SchoolTeacherView;

/**
 * 描述：辅导名师详情
 */

public class SchoolTeacherPresenter extends BasePresenter<SchoolTeacherView>{

    public SchoolTeacherPresenter(SchoolTeacherView view) {
        attachView(view);
    }

    //获取老师详情
    public void getSchoolTeacher(String tecUid){
        // tecUid is sent under the key "uid" here, but under "tec_uid" in the two paged teacher
        // calls.
        Request request = new Request()
                .putRequest("college")
                .putType("get-teacher_info")
                .put("uid",tecUid)
                .complete();
        subscribe(apiService.getSchoolTeacher(request.toJson()),
                new ApiCallBack<BaseModel<SchoolTeacherBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<SchoolTeacherBean> model) {
                        if(TextUtils.equals("40011",model.code)){
                            // The view gets the code with null data and decides for itself how to
                            // handle "40011".
                            view.getSchoolTeacher(null,model.code);
                        }else {
                            view.getSchoolTeacher(model.data,model.code);
                        }
                    }
                });
    }

    //获取老师系列课
    public void getSchoolTeacherClass(int page ,String tecUid){
        // page is sent as the int given; no bounds are checked here, so 0 or a negative value is
        // passed through.
        Request request = new Request()
                .putRequest("college")
                .putType("teacher-series")
                .put("page",page)
                .put("tec_uid",tecUid)
                .complete();
        subscribe(apiService.getSchoolTeacherClass(request.toJson()),
                new ApiCallBack<BaseModel<SchoolClassBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<SchoolClassBean>  data) {
                        // Same rule as the profile: "40011" gives null data, and any other code
                        // gives the reply data, error codes included.
                        if(TextUtils.equals("40011",data.code)){
                            view.getSchoolTeacherClass(null,data.code);
                        }else {
                            view.getSchoolTeacherClass(data.data,data.code);
                        }
                    }
                });
    }

    //获取老师vip视频
    public void getSchoolTeacherVideo(int page ,String tecUid){
        // Same shape as the series call but with type "teacher-vip-videos" and VipSchoolMoreBean
        // as the result.
        Request request = new Request()
                .putRequest("college")
                .putType("teacher-vip-videos")
                .put("page",page)
                .put("tec_uid",tecUid)
                .complete();
        subscribe(apiService.getSchoolTeacherVideo(request.toJson()),
                new ApiCallBack<BaseModel<VipSchoolMoreBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<VipSchoolMoreBean>  data) {
                        if(TextUtils.equals("40011",data.code)){
                            view.getSchoolTeacherVideo(null,data.code);
                        }else {
                            view.getSchoolTeacherVideo(data.data,data.code);
                        }
                    }
                });
    }


    //获取老师vip店铺视频
    public void getStoreVideo(int page ,String oid){
        // Uses request "my-store" with type "my-video", keyed by oid rather than tec_uid, along
        // with the page.
        Request request = new Request()
                .putRequest("my-store")
                .putType("my-video")
                .put("oid",oid)
                .put("page",page)
                .complete();
        subscribe(apiService.getStoreVideo(request.toJson()),
                new ApiCallBack<BaseModel<VipSchoolMoreBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<VipSchoolMoreBean>  data) {
                        if(TextUtils.equals("40011",data.code)){
                            // Results go to getSchoolTeacherVideo, so the view cannot tell them
                            // from teacher vip videos by which callback runs.
                            view.getSchoolTeacherVideo(null,data.code);
                        }else {
                            view.getSchoolTeacherVideo(data.data,data.code);
                        }
                    }
                });
    }
}
