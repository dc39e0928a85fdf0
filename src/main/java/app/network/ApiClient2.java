/*
 * Builds and caches two Retrofit interfaces, ApiService and FitnessApi, each on its own
 * OkHttpClient with the same setup: 120-second timeouts, a logging interceptor, HeaderInterceptor
 * and a TokenAuthenticator bound to flutterEngine. The getters build a service lazily under one
 * shared lock, while init rebuilds both. The base URL is read from the base_url preference at
 * build time, so a changed value takes effect only for services built afterwards.
 */
package app.network;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;

import fitness.data.api.FitnessApi;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {

    private static final Object lock = new Object();
    /**
     * Volatile so that the unlocked first null check in the getters sees a fully assigned
     * reference written by another thread.
     */
    private static volatile ApiService service;
    private static volatile FitnessApi asyncService;
    /**
     * Only createService assigns this; createAsyncService builds its own local Retrofit.
     */
    private static Retrofit retrofit;

    /**
     * Handed to each TokenAuthenticator when a service is built, so it must be set before the
     * first getter or init call; a service built while it is null retries 401s without asking for
     * a token refresh.
     */
    public static FlutterEngine flutterEngine;

    public static ApiService getService() {
        if (service == null) {
            synchronized (lock) {
                // The second null test inside the lock stops two threads that both saw null from
                // each building a service.
                if (service == null) {
                    createService();
                }
            }
        }
        return service;
    }
    public static FitnessApi getAsyncService(){
        if (asyncService == null) {
            synchronized (lock) {
                if (asyncService == null) {
                    createAsyncService();
                }
            }
        }
        return asyncService;
    }

    /**
     * Rebuilds service and asyncService without taking the lock, re-reading base_url and replacing
     * any existing instances.
     */
    public static void init() {
            createService();
            createAsyncService();
    }
    private static void createAsyncService(){
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added before HeaderInterceptor, so it would see each request without the headers that
        // interceptor adds; at Level.NONE it logs nothing.
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor());
        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(flutterEngine);
        // Each client gets its own TokenAuthenticator, so the two services keep separate refresh
        // latches but share the static retry counts.
        OkHttpClient okHttpClient = okHttpClientBuilder.authenticator(tokenAuthenticator).build();
        // The stored base_url must end in a slash, or Retrofit.Builder.baseUrl throws
        // IllegalArgumentException.
        String url = PreferenceUtil.getString("base_url", "https://api.service.example/");
        AppLog.info("base_url >>>>>>>>>>>>>>>" + url);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        asyncService = retrofit.create(FitnessApi.class);
    }
    private static void createService() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor());
        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(flutterEngine);
        OkHttpClient okHttpClient = okHttpClientBuilder.authenticator(tokenAuthenticator).build();
        String url = PreferenceUtil.getString("base_url", "https://api.service.example/");
        AppLog.info("base_url >>>>>>>>>>>>>>>" + url);
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(ApiService.class);
    }
}
