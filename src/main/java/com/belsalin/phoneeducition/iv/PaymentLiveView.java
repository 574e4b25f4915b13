/*
 * Delivers the order price for a live payment with a lastId, and separately the WeChat pay
 * parameters.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.OrderPriceBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;

public interface PaymentLiveView extends IBaseView {
    void paymentLive(OrderPriceBean orderPrice, String lastId);
    void wechatPayOrderSuccess(PayParamsBean bean);
}
