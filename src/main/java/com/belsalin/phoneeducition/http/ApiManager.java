/*
 * Hands out one shared ApiService, rebuilt with a new OkHttpClient and Retrofit instance whenever
 * the address from AppConfig differs from the one last used; switching back and forth between two
 * addresses rebuilds on every switch.
 */
package com.belsalin.phoneeducition.http;

import com.belsalin.phoneeducition.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService for the server address from AppConfig, once per address.
 */
public class ApiManager {
    private static ApiService apiService;
    private static String baseUrl;

    /**
     * Synchronized so that callers on different threads read and replace the two static fields
     * together.
     */
    public static synchronized ApiService getApiService() {
        String address = AppConfig.serverAddress(ApiService.SERVER_ADDRESS);
        if (apiService == null || !address.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(address)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after the build succeeds, so the next call compares against the
            // address the current service really uses.
            baseUrl = address;
        }
        return apiService;
    }
}
