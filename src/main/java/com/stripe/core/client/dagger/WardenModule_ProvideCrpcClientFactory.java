package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.crpcclient.CustomCrpcInterceptor;

import okhttp3.OkHttpClient;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds the CrpcClient from four providers. Nothing is cached here, so each get() asks every
 * provider again.
 */
public final class WardenModule_ProvideCrpcClientFactory implements c_2<CrpcClient> {
  private final a_2<OkHttpClient> httpClientProvider;

  private final a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider;

  private final a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  private final a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider;

  public WardenModule_ProvideCrpcClientFactory(a_2<OkHttpClient> httpClientProvider,
      a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.traceLoggingInterceptorProvider = traceLoggingInterceptorProvider;
  }

  /**
   * create() and the constructor are interchangeable; both only store the providers.
   */
  public static WardenModule_ProvideCrpcClientFactory create(
      a_2<OkHttpClient> httpClientProvider,
      a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    return new WardenModule_ProvideCrpcClientFactory(httpClientProvider, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptorProvider);
  }

  public static CrpcClient provideCrpcClient(OkHttpClient httpClient,
      CrpcClient.BaseUrlProvider serviceUrlProvider,
      CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      CustomCrpcInterceptor traceLoggingInterceptor) {
    return e_2.d(WardenModule.INSTANCE.provideCrpcClient(httpClient, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptor));
  }

  @Override
  public CrpcClient get() {
    // Java evaluates these arguments left to right, so the HTTP client is fetched first and the
    // trace logging interceptor last. Reordering changes which provider runs first.
    return provideCrpcClient(httpClientProvider.get(), serviceUrlProvider.get(), crpcRequestContextProvider.get(), traceLoggingInterceptorProvider.get());
  }
}
