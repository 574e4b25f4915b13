/*
 * Refresh-token request body: refresh is captured at construction, while timestamp and hash are
 * left for the caller.
 */
package com.belsalin.phoneeducition.request;

import com.belsalin.phoneeducition.base.BaseApp;

public class TokenRefreshRequest {

    public String rq = "refresh";
    public String refresh = BaseApp.getRefreshToken();
    public String version = "3";
    public String timestamp;
    public String hash;
}
