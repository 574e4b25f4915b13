package com.belsalin.phoneeducition.bean;

/**
 * App token pair issued by rq=token. Cached under "TOKEN" with Hawk (Gson), so it keeps a
 * no-argument constructor.
 */
public class TokenBean {
    private String token;
    private String refresh_token;

    public TokenBean() {
    }

    public TokenBean(String token, String refresh_token) {
        this.token = token;
        this.refresh_token = refresh_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
