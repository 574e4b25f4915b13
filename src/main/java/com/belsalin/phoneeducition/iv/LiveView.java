/*
 * getLivingList and getLiving both receive a LivingBean and a lastId for live listings.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.LivingBean;

public interface LiveView extends IBaseView {
    void getLivingList(LivingBean livingList, String lastId);
    void getLiving(LivingBean livingList, String lastId);
}
