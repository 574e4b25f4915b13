/*
 * Single callback that delivers a ClassifyBean category list with a lastId for bargain settings.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ClassifyBean;

public interface BargainSettView extends IBaseView {
    void getClassify(ClassifyBean bargainBean, String lastId);
}
