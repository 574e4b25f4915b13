/*
 * Receives the raw BaseModel responses for requesting a verification code and for resetting the
 * password.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;

public interface ForgotPassWordView extends IBaseView {
    void getVerifyCode(BaseModel baseModel);
    void forgotPassWord(BaseModel baseModel);
}
