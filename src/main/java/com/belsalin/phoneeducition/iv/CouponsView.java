/*
 * Delivers the coupon list and the result of using a coupon, each as a parsed bean with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.CouponsBean;
import com.belsalin.phoneeducition.bean.UseCouponsBean;

public interface CouponsView extends IBaseView {
    void getCoupons(CouponsBean couponsBean, String lastId);
    void useCoupons(UseCouponsBean useCouponsBean, String lastId);
}
