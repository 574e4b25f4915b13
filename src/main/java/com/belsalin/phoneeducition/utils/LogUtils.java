/*
 * Static wrappers around android.util.Log that all use one fixed tag and do nothing unless
 * AppConfig.isDebug is true. Each text message first passes through unicodeToUTF_8, which turns
 * literal backslash-u escapes with four hex digits into the characters they name. The overloads
 * that take only a Throwable skip that step.
 */
package com.belsalin.phoneeducition.utils;

import android.util.Log;

import com.belsalin.phoneeducition.config.AppConfig;

public class LogUtils {

    public static final String TAG = "========>>";

    public static void d(String msg) {
        // The flag is checked first, so when logging is off the message is never scanned.
        if (!AppConfig.isDebug) return;
        Log.d(TAG, unicodeToUTF_8(msg));
    }

    public static void d(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.d(TAG, unicodeToUTF_8(msg), tr);
    }

    public static void e(String msg) {
        if (!AppConfig.isDebug) return;
        Log.e(TAG, unicodeToUTF_8(msg));
    }

    public static void e(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.e(TAG, unicodeToUTF_8(msg), tr);
    }

    public static void i(String msg) {
        if (!AppConfig.isDebug) return;
        Log.i(TAG, unicodeToUTF_8(msg));
    }

    public static void i(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.i(TAG, unicodeToUTF_8(msg), tr);
    }

    public static void v(String msg) {
        if (!AppConfig.isDebug) return;
        Log.v(TAG, unicodeToUTF_8(msg));
    }

    public static void v(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.v(TAG, unicodeToUTF_8(msg), tr);
    }

    public static void w(String msg) {
        if (!AppConfig.isDebug) return;
        Log.w(TAG, unicodeToUTF_8(msg));
    }

    public static void w(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.w(TAG, unicodeToUTF_8(msg), tr);
    }

    /**
     * Logs only the stack trace, with no message, so no escape conversion runs.
     */
    public static void w(Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.w(TAG, tr);
    }

    public static void wtf(String msg) {
        if (!AppConfig.isDebug) return;
        Log.wtf(TAG, unicodeToUTF_8(msg));
    }

    public static void wtf(String msg, Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.wtf(TAG, unicodeToUTF_8(msg), tr);
    }

    public static void wtf(Throwable tr) {
        if (!AppConfig.isDebug) return;
        Log.wtf(TAG, tr);
    }

    /**
     * Unicode 转 UTF-8
     * @param utfString unicode
     */
    public static String unicodeToUTF_8(String utfString){
        if (utfString == null){
            // Null is returned unchanged.
            return null;
        }
        // The input is also echoed to standard output every time this method runs.
        System.out.println("src: " + utfString);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        char c;
        while (i < utfString.length()){
            c = utfString.charAt(i);
            if (i + 6 <= utfString.length() && c == '\\' && utfString.charAt(i + 1) == 'u'){
                String hex = utfString.substring(i + 2, i + 6);

                try
                {
                    sb.append((char) Integer.parseInt(hex, 16));
                }
                catch (NumberFormatException nfe){
                    nfe.fillInStackTrace();
                    sb.append(c);
                    i++;
                    continue;
                }
                i += 6;
                continue;
            }else {
                sb.append(utfString.charAt(i));
            }
            i++;
        }
        return sb.toString();
    }

}
