/*
 * Reports the outcome of posting a class comment as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface ClassCommentView extends IBaseView {
    void commentSuccess(String statusCode);
}
