/*
 * Callbacks for a class screen. Teacher data, class times and class data each arrive as a parsed
 * bean with a lastId. cancelClass reports only a lastId, and childToLive delivers a LiveBean.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.TeacherBean;

public interface ClassView extends IBaseView {
    void getTeacher(TeacherBean teacherBean, String lastId);
    void getClassTime(ClassTimeBean classTimeBean, String lastId);
    void getClassDatas(ClassBean classBean, String lastId);
    void cancelClass(String lastId);
    void childToLive(LiveBean liveBean, String lastId);
}
