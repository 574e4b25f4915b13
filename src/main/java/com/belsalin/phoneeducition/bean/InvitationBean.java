package com.belsalin.phoneeducition.bean;

/**
 * An invitation or poster QR code image URL.
 */
public class InvitationBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
