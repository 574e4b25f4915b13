/*
 * Receives the raw BaseModel responses for requesting a verification code and for registering.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;

public interface RegisterView extends IBaseView {
    void getVerifyCode(BaseModel baseModel);
    void register(BaseModel baseModel);
}
