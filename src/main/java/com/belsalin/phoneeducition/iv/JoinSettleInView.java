/*
 * Receives the raw BaseModel response of a join settle-in request.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;

public interface JoinSettleInView extends IBaseView {
    void joinSettleInSuccess(BaseModel baseModel);
}
