/*
 * Posts a course comment with its score and reports the response code to a ClassCommentView.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.ClassCommentView;

public class ClassCommentPresenter extends BasePresenter<ClassCommentView> {
    public ClassCommentPresenter(ClassCommentView ivClassCommentView) {
        attachView(ivClassCommentView);
    }

    /**
     *添加课程评论
     * @param course_info_id 课程id
     * @param content 评论内容
     * @param total 评分
     */
    public void addClassComment(String course_info_id, String content,String total) {
        // The score total is sent as a string; no user id is attached, only the course id, content
        // and score.
        final Request request = new Request()
                .putRequest("comment")
                .putType("comment-to-course")
                .put("course_info_id",course_info_id)
                .put("content",content)
                .put("total",total)
                .complete();
        // ApiCallBack is built here without the view argument the other presenters pass, and every
        // code goes to commentSuccess with no 40011 check.
        subscribe(apiService.addClassComment(request.toJson()), new ApiCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.commentSuccess(model.code);
            }
        });
    }
}
