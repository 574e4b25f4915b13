/*
 * Delivers the special course goods as a ShoppingBean and the top categories as a
 * ShopTopClassBean, each with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;

public interface SpecialCourseView extends IBaseView {
    void getSpecialCourse(ShoppingBean shoppingBean, String lastId);
    void getTopClass(ShopTopClassBean shopTopClassBean, String lastId);
}
