/*
 * View callback fired after a token refresh, given the presenter's tag.
 */
package com.belsalin.phoneeducition.base;

public interface IBaseView<M extends BaseModel> extends IView {
    //刷新token
    void refreshToken(int type);
}
