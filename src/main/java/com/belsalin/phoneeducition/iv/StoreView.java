/*
 * Callbacks for a store screen. The store itself, its bargain summary, its bargain list and its
 * goods each arrive as a parsed bean with a lastId. The bargain list reuses the BargainBean type
 * that the bargain listing callbacks receive.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;

public interface StoreView extends IBaseView {
    void myStore(MyStoreBean myStoreBean, String lastId);
    void getStoreBargain(StoreBargainBean storeBargainBean, String lastId);
    void getStoreBargainList(BargainBean bargainBean, String lastId);
    void storeShop(ShoppingBean shoppingBean, String lastId);
}
