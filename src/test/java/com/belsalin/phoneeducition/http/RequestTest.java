/*
 * Checks the JSON map that Request builds: the keys complete() adds and the MD5 hash it computes
 * over the parameters. Each test sets or removes the cached TOKEN before building, because
 * complete takes the token from the cache. The expected hash is rebuilt here with md5 and compared
 * string for string.
 */
package com.belsalin.phoneeducition.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes. Signum 1 makes BigInteger read the digest as
     * positive, and %032x pads the leading zeros back to 32 digits.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void completeAddsTheFixedKeysAndHashesTheSortedParams() throws Exception {
        CacheUtils.put("TOKEN", new TokenBean("tok", "ref"));
        Map<String, Object> body = new Request().putRequest("login").putType("vcode")
                .put("phone", "13800000000").put("page", 1).put("nick", null).complete().toJson();

        assertEquals("login", body.get("rq"));
        assertEquals("vcode", body.get("type"));
        assertEquals("3", body.get("version"));
        assertEquals("tok", body.get("token"));
        // The timestamp is in seconds, so it is compared with currentTimeMillis divided by 1000,
        // allowing 5 seconds of drift.
        long timestamp = (Long) body.get("timestamp");
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - timestamp) < 5);
        // The hash input is the caller's keys in name order, then timestamp, token and version.
        // The rq and type keys are not hashed, and a null value is written as the text "null".
        assertEquals(md5("nick=null&page=1&phone=13800000000&timestamp=" + timestamp + "&token=tok&version=3"),
                body.get("hash"));
        // The map keeps each value's own type: page stays the Integer 1 and does not become a
        // string.
        assertEquals(1, body.get("page"));
    }

    @Test
    public void noTypeAndNoTokenLeaveTypeOutAndTokenEmpty() throws Exception {
        CacheUtils.remove("TOKEN");
        Map<String, Object> body = new Request().putRequest("check-version").put("v", "1.1.3").complete().toJson();

        assertFalse(body.containsKey("type"));
        assertEquals("", body.get("token"));
        // Here v sorts after timestamp yet comes first, which shows the caller's keys are placed
        // ahead of the fixed keys rather than all keys being sorted together. The missing token is
        // hashed as "token=" with nothing after it.
        assertEquals(md5("v=1.1.3&timestamp=" + body.get("timestamp") + "&token=&version=3"), body.get("hash"));
    }
}
