/*
 * Callbacks that deliver a loaded address list, or the status code returned after adding an
 * address.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.AddressBean;

public interface AddressView extends IBaseView {
    void getAddress(AddressBean addressList, String lastId);
    void addAddress(String statusCode);
}
