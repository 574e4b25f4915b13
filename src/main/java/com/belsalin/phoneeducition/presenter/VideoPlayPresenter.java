/*
 * Turns video-page actions into JSON requests to the backend and hands each parsed response to the
 * attached VideoPlayView. Every method takes the same path. It builds a Request with a request
 * group and a type, adds its parameters, and calls complete() before toJson(). It then subscribes
 * the API call through the base presenter and forwards the success body to one view callback. The
 * view must be attached in the constructor, because the callbacks read the inherited view field
 * when the response arrives.
 */
package com.belsalin.phoneeducition.presenter;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.VideoInfoBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.VideoPlayView;

public class VideoPlayPresenter extends BasePresenter<VideoPlayView> {

    public VideoPlayPresenter(VideoPlayView view) {
        // Stores the view in the base presenter, so the ApiCallBack instances below can both
        // receive it and call back into it.
        attachView(view);
    }

    public void getVideoInfo(final String series_id, String video_id) {
        final Request request = new Request()
                .putRequest("college")
                .putType("get-video-info")
                .put("series_id", series_id)
                .put("video_id", video_id)
                .complete();
        // Passing view to ApiCallBack ties the call to that view. Only onSuccess is overridden
        // here, so other outcomes are left to ApiCallBack, and the whole BaseModel is forwarded
        // without checking its code.
        subscribe(apiService.getVideoPlayInfo(request.toJson()), new ApiCallBack<BaseModel<VideoInfoBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VideoInfoBean> baseModel) {
                view.getVideoInfo(baseModel);
            }
        });
    }

    public void getVideoCollection(final String series_id, int page) {
        final Request request = new Request()
                .putRequest("college")
                .putType("get-video-list")
                .put("series_id", series_id)
                .complete();
        // Reuses the getVideoPlayInfo endpoint with a different type, so the list comes back typed
        // as BaseModel<VideoInfoBean>.
        subscribe(apiService.getVideoPlayInfo(request.toJson()), new ApiCallBack<BaseModel<VideoInfoBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VideoInfoBean> baseModel) {
                view.getVideoCollection(baseModel);
            }
        });
    }

    /**
     * page is converted with String.valueOf before it is sent, so page 2 goes out as "2".
     */
    public void getVideoCommentList(final String video_id, int page, String pid) {
        final Request request = new Request()
                .putRequest("college")
                .putType("get-video-comment")
                .put("video_id", video_id)
                .put("pid", pid)
                .put("page", String.valueOf(page))
                .complete();
        subscribe(apiService.getVideoPlayInfo(request.toJson()), new ApiCallBack<BaseModel<VideoInfoBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VideoInfoBean> baseModel) {
                view.getVideoCommentList(baseModel);
            }
        });
    }

    public void pushVideoComment(String video_id, String pid, String to_uid, String uid, String content) {
        final Request request = new Request()
                .putRequest("college")
                .putType("put-video-comment")
                .put("video_id", video_id)
                .put("pid", pid)
                .put("to_uid", to_uid)
                .put("uid", uid)
                .put("content", content)
                .complete();
        subscribe(apiService.getVideoPlayInfo(request.toJson()), new ApiCallBack<BaseModel<VideoInfoBean>>(view) {
            @Override
            public void onSuccess(BaseModel<VideoInfoBean> baseModel) {
                view.pushVideoComment(baseModel);
            }
        });
    }

    public void setFollow(String uid) {
        final Request request = new Request()
                .putRequest("userinfo")
                .putType("get-userinfo")
                .put("uid", uid)
                .complete();
        // The callback uses the raw BaseModel, so the view gets only the envelope and must read
        // any fields itself.
        subscribe(apiService.followUser(request.toJson()), new ApiCallBack<BaseModel>(view) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                view.followStatus(baseModel);
            }
        });
    }
}
