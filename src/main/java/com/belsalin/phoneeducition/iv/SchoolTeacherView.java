/*
 * Callbacks for a school teacher screen, each with a lastId. The teacher info arrives as a
 * SchoolTeacherBean, the teacher's videos as a VipSchoolMoreBean and the teacher's classes as a
 * SchoolClassBean.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;

public interface SchoolTeacherView extends IBaseView {
    void getSchoolTeacher(SchoolTeacherBean schoolTeacherBean, String lastId);
    void getSchoolTeacherVideo(VipSchoolMoreBean schoolTeacherBean, String lastId);
    void getSchoolTeacherClass(SchoolClassBean schoolClassBean, String lastId);
}
