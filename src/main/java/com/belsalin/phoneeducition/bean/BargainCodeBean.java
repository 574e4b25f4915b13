package com.belsalin.phoneeducition.bean;

/**
 * Share QR code of a bargain task (get-qrcode): the image address of the code.
 */
public class BargainCodeBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
