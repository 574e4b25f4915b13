/*
 * Holds a cdkey and a price, both strings stored and returned unchanged, so the price must be
 * parsed before any arithmetic.
 */
package com.belsalin.phoneeducition.bean;

public class UseCouponsBean {

    private String cdkey;
    private String price;

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
