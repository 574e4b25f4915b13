/*
 * Receives the raw BaseModel response for each login path: requesting a code, code login, password
 * login, WeChat login and phone binding.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;

public interface LoginView extends IBaseView {
    void getVerifyCode(BaseModel baseModel);
    void verifyLogin(BaseModel baseModel);

    void passWordLogin(BaseModel baseModel);
    void weiXinLogin(BaseModel baseModel);
    void bindPhone(BaseModel baseModel);
}
