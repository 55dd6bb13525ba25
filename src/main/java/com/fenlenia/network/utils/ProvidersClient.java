package com.fenlenia.network.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlenia.BuildConfig;
import com.fenlenia.utils.LocalStorage;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend. The base URL is the system property
 * "fenlenia.api.url" when set (the local backend on this machine), else BuildConfig.API_BASE_URL.
 * The stored token goes with every request; none is sent when logged out.
 */
public class ProvidersClient {
    public static final String API_URL_PROPERTY = "fenlenia.api.url";

    public static Retrofit provideRetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = LocalStorage.getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, BuildConfig.API_BASE_URL))
                .client(client)
                // Callbacks on the main thread, as Retrofit does by itself only when it detects Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
