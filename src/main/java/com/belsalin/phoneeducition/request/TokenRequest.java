/*
 * Token request body with fixed rq, appid, secret and version; timestamp and hash stay null until
 * set.
 */
package com.belsalin.phoneeducition.request;

public class TokenRequest {

    public String rq = "token";
    public String appid = "YOUR_APP_ID";
    public String secret = "YOUR_APP_SECRET";
    public String version = "3";
    public String timestamp;
    public String hash;
}
