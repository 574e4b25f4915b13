/*
 * Callbacks for a special teacher screen. Top categories, the banner, and the allStar and
 * latestList teacher lists arrive parsed with a lastId. The two teacher lists share the
 * SpecialTeacherBean type.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;

public interface SpecialTeacherView extends IBaseView {
    void getTopClass(ShopTopClassBean shopTopClassBean, String lastId);
    void allStar(SpecialTeacherBean specialTeacherBean, String lastId);
    void latestList(SpecialTeacherBean specialTeacherBean, String lastId);
    void getBanner(BannerBean specialTeacherBean, String lastId);
    /**
     * Unlike the other callbacks here, this one receives the whole typed BaseModel wrapper instead
     * of an unwrapped bean and a lastId.
     */
    void famousTeachersList(BaseModel<SpecialTeacherBean> specialTeacherBean);
}
