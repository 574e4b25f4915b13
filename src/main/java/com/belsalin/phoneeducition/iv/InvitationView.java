/*
 * Delivers an invitation url string together with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface InvitationView extends IBaseView {
    void getInvitation(String url, String lastId);
}
