/*
 * Callbacks for a bargain listing screen: the bargain list, the top categories and the result of
 * joining a bargain. userBargain's outcome arrives only as a plain type string with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.BargainJoinBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;

public interface BargainView extends IBaseView {
    void getBargainList(BargainBean bargainBean, String lastId);
    void getTopClass(ShopTopClassBean shopTopClassBean, String lastId);
    void joinBargainAction(BargainJoinBean bargainBean, String lastId);
    void userBargain(String type, String lastId);
}
