/*
 * Delivers a VerifiedBean with a lastId for each identity verification step: identity info, face
 * verification and verified success.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.VerifiedBean;

public interface VerifiedView extends IBaseView {
    void identityInfor(VerifiedBean code, String lastId);
    void faceVerified(VerifiedBean code, String lastId);
    void verifiedSuccess(VerifiedBean code, String lastId);
}
