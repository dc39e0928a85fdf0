/*
 * Builds an MposAPIs service whose requests never reach the network: MockInterceptor answers each
 * call from JSON assets, and a logging interceptor writes full bodies through HttpLogger. get
 * creates the instance lazily, with double-checked locking on a volatile field, so concurrent
 * first calls build it once. init rebuilds it unconditionally. The base URL still comes from the
 * current ConfigManager configuration, because Retrofit requires one.
 */
package com.cytevik.mpos.network;

import app.common.ids.ConfigManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MockClient {

    private static Retrofit mockretrofit;

    /**
     * REST API access points
     */
    public static volatile MposAPIs mockMposAPIs;

    private static final Object mocklock = new Object();


    public static MposAPIs get() {
        if (mockMposAPIs == null) {
            synchronized (mocklock) {
                if (mockMposAPIs == null) {
                    initmock();
                }
            }
        }
        return mockMposAPIs;
    }

    public static void init() {
        initmock();
    }

    private static void initmock() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120,
                TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY));
        // Added after the logger, so the logger sees the request first and then the mocked
        // response.
        httpClient.addInterceptor(new MockInterceptor());
        OkHttpClient okHttpClient = httpClient.build();


        mockretrofit = new Retrofit.Builder().baseUrl(ConfigManager.getInstance().getCurrentConfiguration().getApiContext())
                .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();

        mockMposAPIs = mockretrofit.create(MposAPIs.class);
    }

}
