/*
 * Builds a signed request body. Parameters collect in a key-sorted map. complete() joins them with
 * the timestamp, token and version into a query-style string, hashes it with MD5, and adds rq,
 * hash, version, token, timestamp and an optional type to the map. Call complete() after all put
 * calls and before toJson().
 */
package com.belsalin.phoneeducition.http;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.utils.MD5;

import java.util.Map;
import java.util.TreeMap;

public class Request {
    public String request;
    /**
     * TreeMap keeps keys in natural order, so the same parameters give the same signed string
     * whatever order they were put in.
     */
    private Map<String, Object> map = new TreeMap<>();
    public long timestamp;
    public String type;

    /**
     * 参数入参
     *
     * @param key   关键字
     * @param value 内容
     */
    public Request put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * 请求类型
     */
    public Request putRequest(String request) {
        this.request = request;
        return this;
    }

    public Request putType(String type) {
        this.type = type;
        return this;
    }

    public Request complete() {
        StringBuilder sb = new StringBuilder();
        // For example, put("b",2).put("a",1) signs "a=1&b=2&timestamp=…&token=…&version=3"; rq and
        // type are not hashed.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Seconds, and the same value goes into both the hash and the map.
        timestamp = System.currentTimeMillis() / 1000;
        sb.append("timestamp=").append(timestamp)
                .append("&").append("token=").append(BaseApp.getToken())
                .append("&version=").append(3);
        // These keys are added after hashing, so a second complete() would include them in its
        // signature.
        map.put("rq", request);
        map.put("hash", MD5.md5(sb.toString()));
        map.put("version", "3");
        map.put("token", BaseApp.getToken());
        map.put("timestamp", timestamp);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        return this;
    }

    public Map<String, Object> toJson() {
        return map;
    }
}
