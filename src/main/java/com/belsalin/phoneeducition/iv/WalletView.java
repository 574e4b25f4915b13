/*
 * View callbacks that deliver wallet data and bill data, each with its response code. Note that
 * getBill receives a BillBean, not a WalletBillBean.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;

public interface WalletView extends IBaseView {
    void getWallet(WalletBillBean walletBillBean, String code);

    void getBill(BillBean walletBillBean, String code);
}
