/*
 * Delivers activity application info as a parsed LectureActivityBean with a lastId. The result of
 * applying arrives as a raw BaseModel.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.LectureActivityBean;

public interface LectureActivityView extends IBaseView {
    void getApplyActivityInfo(LectureActivityBean lectureActivityList, String lastId);
    void applyActivity(BaseModel baseModel);
}
