/*
 * Single callback that hands a SchoolClassBean and its lastId to a school class screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.SchoolClassBean;

public interface ClassSchoolView extends IBaseView {
    void getSchoolClass(SchoolClassBean schoolClassBean, String lastId);
}
