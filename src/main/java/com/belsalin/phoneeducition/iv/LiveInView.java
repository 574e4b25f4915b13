/*
 * Reports the outcome of fetching an RTM token as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface LiveInView extends IBaseView {
    void getRTMToken(String statusCode);
}
