/*
 * Reports subscribing to a class and cancelling a class, each only by lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface SubView extends IBaseView {
    void subClass(String lastId);
    void cancelClass(String lastId);
}
