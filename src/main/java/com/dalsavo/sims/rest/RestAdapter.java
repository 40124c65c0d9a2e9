/*
 * Builds a new Retrofit client for the given base address on every call, reading responses with
 * Gson and posting callbacks to the main looper. Retrofit requires the base URL to end in "/" for
 * relative endpoint paths.
 */
package com.dalsavo.sims.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface for a server address. Responses are read with Gson, and callbacks run on
 * the main thread, where they touch views and dialogs.
 */
public class RestAdapter {

    public static ApiInterface createAPI(String url) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
