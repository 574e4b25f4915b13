/*
 * Delivers parsed order details and the WeChat payment parameters for a created pay order, neither
 * with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;

public interface OrderDetailsView extends IBaseView {
    void orderDetailsSuccess(OrderDetailsBean detailsBean);
    void wechatPayOrderSuccess(PayParamsBean bean);
}
