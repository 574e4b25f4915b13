/*
 * Carries the parameters the server returns for a WeChat app payment. Each value is kept as the
 * string received, with no parsing or checks.
 */
package com.belsalin.phoneeducition.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app payment parameters (wechat-pay). The JSON key "package" is a Java
 * keyword, so the field is packageX.
 */
public class PayParamsBean {
    private String partnerId;
    private String prepayId;
    /**
     * Gson reads the JSON key "package" into packageX through this annotation. The field can be
     * renamed safely, but changing the annotation value breaks the mapping and leaves the field
     * null.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    /**
     * This is a String, not a number, so its digits are kept exactly as sent and no numeric
     * conversion happens here.
     */
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
