/*
 * Reports the outcome of editing child details as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface ChildView extends IBaseView {
    void modifyChildMsg(String statusCode);
}
