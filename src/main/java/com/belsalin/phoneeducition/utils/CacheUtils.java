/*
 * Two-level key-value cache: writes go to Hawk's persistent store and to a static in-memory
 * HashMap, and reads try the map first, then Hawk. init must run before the other methods, which
 * all call Hawk and are synchronized on the class.
 */
package com.belsalin.phoneeducition.utils;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.LogInterceptor;
import com.orhanobut.hawk.NoEncryption;

import java.util.HashMap;

public class CacheUtils {

    /**
     * 两级缓存
     * HashMap 存到内存
     * Hawk 存到本地
     */

    private static HashMap<String, Object> cache = new HashMap<>();

    /**
     * 一定要在Application中调用
     */
    public static void init(Application application){
        Hawk.init(application)
                .setEncryption(new NoEncryption())
                .setLogInterceptor(new LogInterceptor() {
                    @Override
                    public void onLog(String message) {
                        LogUtils.v(message);
                    }
                })
                .build();
    }

    /**
     * 保存到缓存中
     */
    public static synchronized void put(String key, Object value){
        // The map is filled only when Hawk reports that the write succeeded.
        if (Hawk.put(key, value)){
            cache.put(key, value);
        }
    }

    /**
     * 从缓存中取值
     */
    public static synchronized <T> T get(String key){
        Object object = cache.get(key);
        if (object != null){
            // The cast is unchecked, so a mismatched T fails with a ClassCastException where the
            // caller assigns the result.
            return (T) object;
        }

        // Values found here in Hawk are not copied back into the map.
        return Hawk.get(key);
    }

    public static synchronized void remove(String key){
        Hawk.delete(key);
        if (cache != null) cache.remove(key);
    }

    public static synchronized void removeAll(){
        Hawk.deleteAll();
        if (cache != null)cache.clear();
    }
}
