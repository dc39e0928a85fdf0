/*
 * Builds the app's MposAPIs Retrofit service with 120-second timeouts, headers added by
 * OkHttpIntercepter and TokenAuthenticator for authentication challenges. get creates it lazily
 * under double-checked locking on a volatile field, while init always rebuilds it.
 */
package com.cytevik.mpos.network;

import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

	private static Retrofit retrofit;

	/**
	 * REST API access points
	 */
	private static volatile MposAPIs mposAPIs;
	
	private static final Object lock = new Object();



	/**
	 * Get the MposAPIs instance
	 * 
	 * @return the MposAPIs instance
	 */
	public static MposAPIs get() {
		if (mposAPIs == null) {
			synchronized (lock) {
				if(mposAPIs == null) {
					initactual();
				}
			}
		}
		return mposAPIs;
	}

	/**
	 * Creates a new MposAPIs instance.
	 */
	public static void init() {
		initactual();
	}

	private static void initactual() {
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(120L, TimeUnit.SECONDS).readTimeout(120L,
				TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS);
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// Level NONE keeps headers and bodies out of the log here, unlike MockClient.
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);
		httpClient.addInterceptor(logging);
		httpClient.addInterceptor(new OkHttpIntercepter());
		OkHttpClient okHttpClient = httpClient.authenticator(new TokenAuthenticator()).build();

		// Read from shared preferences at build time, with a built-in default; a change takes
		// effect only after init runs again.
		String baseUrl = SharedPrefUtils.getString("base_url", "https://api.mpos.example/");
		Trace.d("base_url >>>>>>>>>>>>>>>" + baseUrl);
		retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create()).build();
		mposAPIs = retrofit.create(MposAPIs.class);

	}

}
