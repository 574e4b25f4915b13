/*
 * Receives the raw BaseModel responses for loading orders, deleting an order and confirming
 * receipt.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;

public interface MyOrderView extends IBaseView {
    void getOrderDatas(BaseModel baseModel);
    void deleteOrder(BaseModel baseModel);
    void confirmReceipt(BaseModel baseModel);

}
