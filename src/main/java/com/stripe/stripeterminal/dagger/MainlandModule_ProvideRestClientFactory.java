package com.stripe.stripeterminal.dagger;

import com.stripe.core.client.rest.MainlandIdempotencyGenerator;
import com.stripe.core.restclient.CustomRestInterceptor;
import com.stripe.core.restclient.RestClient;

import okhttp3.OkHttpClient;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds the RestClient from the module plus four providers; the base URL arrives as a plain
 * String provider.
 */
public final class MainlandModule_ProvideRestClientFactory implements c_2<RestClient> {
  private final MainlandModule module;

  private final a_2<OkHttpClient> httpClientProvider;

  private final a_2<String> baseUrlProvider;

  private final a_2<MainlandIdempotencyGenerator> idempotencyGeneratorProvider;

  private final a_2<CustomRestInterceptor> customRestInterceptorProvider;

  public MainlandModule_ProvideRestClientFactory(MainlandModule module,
      a_2<OkHttpClient> httpClientProvider, a_2<String> baseUrlProvider,
      a_2<MainlandIdempotencyGenerator> idempotencyGeneratorProvider,
      a_2<CustomRestInterceptor> customRestInterceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.idempotencyGeneratorProvider = idempotencyGeneratorProvider;
    this.customRestInterceptorProvider = customRestInterceptorProvider;
  }

  public static MainlandModule_ProvideRestClientFactory create(MainlandModule module,
      a_2<OkHttpClient> httpClientProvider, a_2<String> baseUrlProvider,
      a_2<MainlandIdempotencyGenerator> idempotencyGeneratorProvider,
      a_2<CustomRestInterceptor> customRestInterceptorProvider) {
    return new MainlandModule_ProvideRestClientFactory(module, httpClientProvider, baseUrlProvider, idempotencyGeneratorProvider, customRestInterceptorProvider);
  }

  /**
   * The module's client passes through e_2.d before being returned, like the other module-backed
   * values here.
   */
  public static RestClient provideRestClient(MainlandModule instance, OkHttpClient httpClient,
      String baseUrl, MainlandIdempotencyGenerator idempotencyGenerator,
      CustomRestInterceptor customRestInterceptor) {
    return e_2.d(instance.provideRestClient(httpClient, baseUrl, idempotencyGenerator, customRestInterceptor));
  }

  /**
   * All four providers are read on every call, in argument order: HTTP client, base URL,
   * idempotency generator, interceptor. The module is asked for a new client each time.
   */
  @Override
  public RestClient get() {
    return provideRestClient(module, httpClientProvider.get(), baseUrlProvider.get(), idempotencyGeneratorProvider.get(), customRestInterceptorProvider.get());
  }
}
