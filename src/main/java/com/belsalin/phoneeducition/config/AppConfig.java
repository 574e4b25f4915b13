package com.belsalin.phoneeducition.config;

import android.text.TextUtils;

import com.belsalin.phoneeducition.BuildConfig;

/**
 * Build switches. The server the app talks to can be pointed elsewhere with the system property
 * SERVER_PROPERTY (a base URL ending in "/"); unset, the given addresses stay.
 */
public class AppConfig {
    public static final boolean isDebug = BuildConfig.DEBUG;

    public static final String SERVER_PROPERTY = "phoneeducition.server";

    public static String serverAddress(String defaultAddress) {
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? defaultAddress : server;
    }
}
