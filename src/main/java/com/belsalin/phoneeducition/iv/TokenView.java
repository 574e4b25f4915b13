/*
 * Callbacks for a screen that combines a token check with several content loads. The top
 * categories, store, goods, activity info, banner and sentiment data each arrive as a parsed bean
 * with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.bean.SentimentBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBean;

public interface TokenView extends IBaseView {
    /**
     * Unlike the content callbacks, the token outcome arrives only as a status code string plus a
     * lastId, with no bean.
     */
    void tokenResult(String statusCode, String lastId);
    void getTopClass(ShopTopClassBean shopTopClassBean, String lastId);
    void getStore(StoreBean storeBean, String lastId);
    void getShopping(ShoppingBean shoppingBean, String lastId);
    void getApplyActivityInfo(LectureActivityBean lectureActivityList, String lastId);
    void getBanner(BannerBean bannerBean, String lastId);
    void getSentiment(SentimentBean sentimentBean, String lastId);
}
