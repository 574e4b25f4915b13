/*
 * Reports sending the verification code by lastId and the password change by status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface ModifyPasswordView extends IBaseView {
    void sendModifyPasswordVerify(String lastId);
    void modifyPassword(String statusCode);
}
