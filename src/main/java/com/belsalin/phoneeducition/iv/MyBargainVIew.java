/*
 * Single callback that hands a MyBargainBean list and its lastId to a bargain screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.MyBargainBean;

public interface MyBargainVIew extends IBaseView {
    void getMyBargainList(MyBargainBean bargainBean, String lastId);
}
