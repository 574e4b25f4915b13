/*
 * Single callback that hands a ShopDetailsBean and its lastId to a goods detail screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;

public interface ShopView extends IBaseView {
    void getShoppingDetails(ShopDetailsBean shopDetailsBean, String lastId);
}
