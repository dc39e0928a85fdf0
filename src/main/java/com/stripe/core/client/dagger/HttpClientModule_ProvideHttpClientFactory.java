/*
 * Supplies an OkHttpClient by asking the shared HttpClientModule instance for it and throwing
 * NullPointerException if that returns null. create always returns one factory held in
 * InstanceHolder, so every caller shares it.
 */
package com.stripe.core.client.dagger;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public static HttpClientModule_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideHttpClient() {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field once, the first time InstanceHolder is touched, which happens
     * only through create.
     */
    private static final HttpClientModule_ProvideHttpClientFactory INSTANCE = new HttpClientModule_ProvideHttpClientFactory();
  }
}
