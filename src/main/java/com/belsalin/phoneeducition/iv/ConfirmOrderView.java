/*
 * Callbacks for order confirmation. The default address arrives as one AddressBean.ListsBean.
 * confirmOrderSuccess, freerderSuccess, bargainSuccess and entityOrderSuccess each receive the raw
 * BaseModel response.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.AddressBean;

public interface ConfirmOrderView extends IBaseView {
    void defaultAddressSuccess(AddressBean.ListsBean bean, String lastId);
    void confirmOrderSuccess(BaseModel baseModel);
    void freerderSuccess(BaseModel baseModel);
    void bargainSuccess(BaseModel baseModel);
    void entityOrderSuccess(BaseModel baseModel);
}
