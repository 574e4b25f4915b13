/*
 * Callbacks for an experience goods screen. The regular and hot goods lists both arrive as
 * ShoppingBean and the top categories as ShopTopClassBean, each with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;

public interface ExperienceView extends IBaseView {
    void experienceShop(ShoppingBean shoppingBean, String lastId);
    void experienceHotShop(ShoppingBean hotShoppingBean, String lastId);
    void getTopClass(ShopTopClassBean shopTopClassBean, String lastId);
}
