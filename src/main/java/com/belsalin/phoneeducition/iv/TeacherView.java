/*
 * Single callback that hands a MyTeacherBean list and its lastId to a teacher screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.MyTeacherBean;

public interface TeacherView extends IBaseView {
    void getTeacherList(MyTeacherBean teacherBean, String lastId);
}
