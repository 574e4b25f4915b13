/*
 * Callbacks through which presenters hand whole response wrappers to a view. Four of them take
 * BaseModel<VideoInfoBean>, and followStatus takes an untyped BaseModel, so the implementer
 * unpacks the data and code itself.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.VideoInfoBean;

public interface VideoPlayView extends IBaseView {
    void getVideoInfo(BaseModel<VideoInfoBean> infoBeanBaseModel);
    void getVideoCollection(BaseModel<VideoInfoBean> infoBeanBaseModel);
    void followStatus(BaseModel data);
    void pushVideoComment(BaseModel<VideoInfoBean> commentBeanBaseModel);
    void getVideoCommentList(BaseModel<VideoInfoBean> commentBeanBaseModel);
}
