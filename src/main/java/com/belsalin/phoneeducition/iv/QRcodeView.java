/*
 * Delivers a shop QR code string together with a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;

public interface QRcodeView extends IBaseView {
    void getShopQRcode(String qrCode, String lastId);
}
