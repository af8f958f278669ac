/*
 * Builds Retrofit service proxies against the static baseUrl, with Gson decoding and RxJava
 * observables as call results.
 */
package com.belsaren.webnovelfeed.util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * The feed server's address, ending in a slash. A run or a test points it at its own server.
     */
    public static String baseUrl = "http://localhost:8080/";

    public static <T> T createService(Class<T> service) {
        // A new Retrofit is built on each call, so a changed baseUrl reaches services created
        // afterwards but not ones already made.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
