/*
 * A single callback that reports a withdrawal request's outcome as nothing more than its response
 * code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface WithdrawalView extends IBaseView {
    void withdrawal(String code);
}
