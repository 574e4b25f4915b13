/*
 * Single callback that hands a LectureBean list and its lastId to a lecture screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.LectureBean;

public interface LectureView extends IBaseView {
    void getLectureList(LectureBean lectureBean, String lastId);
}
