/*
 * Delivers a problem list as CommonProblemBean with a lastId. The token response arrives as a raw
 * BaseModel.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.CommonProblemBean;

public interface OnLineServicesView extends IBaseView {
    void getProblemList(CommonProblemBean problemBean, String lastId);
    void getTRMToken(BaseModel baseModel);
}
