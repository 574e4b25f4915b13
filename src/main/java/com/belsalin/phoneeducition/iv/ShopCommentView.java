/*
 * Delivers a goods item's comments as a plain list of ShopCommentBean together with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ShopCommentBean;

import java.util.List;

public interface ShopCommentView extends IBaseView {
    void getShopComment(List<ShopCommentBean> shopCommentList, String lastId);
}
