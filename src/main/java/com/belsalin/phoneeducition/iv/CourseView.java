/*
 * Two callbacks that both receive a CourseBean without a lastId, one for course data and one for
 * course class data.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;

public interface CourseView extends IBaseView {
    void getCourseDatas(CourseBean courseBean);
    void getCourseClassDatas(CourseBean courseBean);
}
