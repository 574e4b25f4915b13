/*
 * Holds a single RTMToken string, which is set and read through its getter and setter.
 */
package com.belsalin.phoneeducition.bean;

public class RtmBean {
    private String RTMToken;

    public String getRTMToken() {
        return RTMToken;
    }

    public void setRTMToken(String RTMToken) {
        this.RTMToken = RTMToken;
    }
}
