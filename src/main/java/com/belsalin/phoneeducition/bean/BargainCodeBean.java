package com.belsalin.phoneeducition.bean;

/**
 * Share QR code of a bargain task (get-qrcode). No member is read yet.
 */
public class BargainCodeBean {
}
