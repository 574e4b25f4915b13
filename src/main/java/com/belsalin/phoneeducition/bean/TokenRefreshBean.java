package com.belsalin.phoneeducition.bean;

/**
 * New access token returned by rq=refresh; the refresh token is kept.
 */
public class TokenRefreshBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
