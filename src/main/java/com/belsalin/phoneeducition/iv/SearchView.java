/*
 * Delivers search results as a ShoppingBean and guessSearch results as a GuessBean, each with a
 * lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.GuessBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;

public interface SearchView extends IBaseView {
    void search(ShoppingBean shoppingBean, String lastId);
    void guessSearch(GuessBean guessBean, String lastId);
}
