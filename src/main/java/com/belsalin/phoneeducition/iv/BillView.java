/*
 * Single callback that delivers a BillDetailsBean list together with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BillDetailsBean;

public interface BillView extends IBaseView {
    void getBillDetailsList(BillDetailsBean billDetailsBean, String lastId);
}
