/*
 * Callbacks for dropping out of an order. The drop-out info and order details arrive parsed with a
 * lastId, while the drop-out request itself reports a raw BaseModel.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.DropOutOrderBean;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;

public interface OrderDropOutView extends IBaseView {
    void setOrderDropOutInfo(DropOutOrderBean orderBean, String lastId);
    void dropOutOrder(BaseModel baseModel);
    void dropOutOrderDetails(OrderDetailsBean detailsBean, String lastId);
}
