package com.belsalin.phoneeducition.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class NetUtils {

    public static String getImgUrl(String url){
        // null or "" gives "". A string that is already a full URL is kept. Anything else is
        // treated as a path and prefixed with the fixed base.
        return TextUtils.isEmpty(url) ? "" : Patterns.WEB_URL.matcher(url).matches() ? url : "https://img.example/" + url;
    }

}
