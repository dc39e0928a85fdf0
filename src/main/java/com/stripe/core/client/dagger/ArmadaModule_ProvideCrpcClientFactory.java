package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.crpcclient.CustomCrpcInterceptor;

import okhttp3.OkHttpClient;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Assembles the CrpcClient consumed by the Armada and Gator API factories. Its inputs are an
 * OkHttpClient, a base URL provider, a request context provider and a custom interceptor.
 */
public final class ArmadaModule_ProvideCrpcClientFactory implements c_2<CrpcClient> {
  private final a_2<OkHttpClient> httpClientProvider;

  private final a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider;

  private final a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  /**
   * Although the name mentions trace logging, the field is typed only as CustomCrpcInterceptor, so
   * whatever is bound to that type is used.
   */
  private final a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider;

  public ArmadaModule_ProvideCrpcClientFactory(a_2<OkHttpClient> httpClientProvider,
      a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.traceLoggingInterceptorProvider = traceLoggingInterceptorProvider;
  }

  @Override
  public CrpcClient get() {
    // All four dependencies are resolved on every get(), in argument order, before the module is
    // called.
    return provideCrpcClient(httpClientProvider.get(), serviceUrlProvider.get(), crpcRequestContextProvider.get(), traceLoggingInterceptorProvider.get());
  }

  public static ArmadaModule_ProvideCrpcClientFactory create(
      a_2<OkHttpClient> httpClientProvider,
      a_2<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      a_2<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      a_2<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    return new ArmadaModule_ProvideCrpcClientFactory(httpClientProvider, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptorProvider);
  }

  /**
   * Arguments are forwarded to ArmadaModule.provideCrpcClient by position. Both provider
   * parameters have distinct types, so swapping them fails to compile.
   */
  public static CrpcClient provideCrpcClient(OkHttpClient httpClient,
      CrpcClient.BaseUrlProvider serviceUrlProvider,
      CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      CustomCrpcInterceptor traceLoggingInterceptor) {
    return e_2.d(ArmadaModule.INSTANCE.provideCrpcClient(httpClient, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptor));
  }
}
