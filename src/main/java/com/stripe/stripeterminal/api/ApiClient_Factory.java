package com.stripe.stripeterminal.api;

import com.stripe.core.transaction.AuthenticatedRestClient;
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import xk.c_2;

import yp.a_2;

/**
 * Builds an ApiClient from two providers. It holds the providers rather than their values, so
 * nothing is resolved until get() runs.
 */
public final class ApiClient_Factory implements c_2<ApiClient> {
  private final a_2<ApiRequestFactory> apiRequestFactoryProvider;

  private final a_2<AuthenticatedRestClient> restClientProvider;

  public ApiClient_Factory(a_2<ApiRequestFactory> apiRequestFactoryProvider,
      a_2<AuthenticatedRestClient> restClientProvider) {
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.restClientProvider = restClientProvider;
  }

  public static ApiClient_Factory create(
      a_2<ApiRequestFactory> apiRequestFactoryProvider,
      a_2<AuthenticatedRestClient> restClientProvider) {
    return new ApiClient_Factory(apiRequestFactoryProvider, restClientProvider);
  }

  public static ApiClient newInstance(ApiRequestFactory apiRequestFactory,
      AuthenticatedRestClient restClient) {
    return new ApiClient(apiRequestFactory, restClient);
  }

  /**
   * Every call reads both providers again and returns a new ApiClient, because this class keeps no
   * instance. Java evaluates arguments left to right, so the request factory is obtained before
   * the rest client.
   */
  @Override
  public ApiClient get() {
    return newInstance(apiRequestFactoryProvider.get(), restClientProvider.get());
  }
}
