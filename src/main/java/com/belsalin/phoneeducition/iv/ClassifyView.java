/*
 * Two callbacks for a category screen: one receives the category list, the other the ShoppingBean
 * of goods in a category.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;

public interface ClassifyView extends IBaseView {
    void getClassify(ClassifyBean classifyBean, String lastId);
    void getClassifyShop(ShoppingBean shoppingBean, String lastId);
}
