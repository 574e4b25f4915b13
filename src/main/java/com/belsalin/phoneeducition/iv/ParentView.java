/*
 * Reports the outcome of editing parent details as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface ParentView extends IBaseView {
    void modifyParentMsg(String statusCode);
}
