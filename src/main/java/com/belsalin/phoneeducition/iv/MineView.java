/*
 * Callbacks for a profile screen. User info, the sign-in id and sign-in status arrive as values
 * with a lastId. Join settle-in status and identity auth status arrive as raw BaseModel responses.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.userlogininfo.SignBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;

public interface MineView extends IBaseView {
    void getUserInfo(UserBean info, String lastId);
    void signin(String signId, String lastId);
    void joinSettleStatus(BaseModel baseModel);
    void authIdentityStatus(BaseModel baseModel);
    void signinStatus(SignBean signBean, String lastId);

}
