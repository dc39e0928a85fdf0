/*
 * Builds ApiClient objects for Dagger's object graph from two providers, one for the request
 * factory and one for the authenticated REST client. Each get() call pulls a fresh value from both
 * providers, request factory first, and hands them to newInstance, which calls the ApiClient
 * constructor directly. The constructor and create only store the providers and never resolve
 * them.
 */
package com.stripe.stripeterminal.api;

import com.stripe.core.transaction.AuthenticatedRestClient;
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  private final Provider<AuthenticatedRestClient> restClientProvider;

  public ApiClient_Factory(Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<AuthenticatedRestClient> restClientProvider) {
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.restClientProvider = restClientProvider;
  }

  public static ApiClient_Factory create(
      Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<AuthenticatedRestClient> restClientProvider) {
    return new ApiClient_Factory(apiRequestFactoryProvider, restClientProvider);
  }

  public static ApiClient newInstance(ApiRequestFactory apiRequestFactory,
      AuthenticatedRestClient restClient) {
    return new ApiClient(apiRequestFactory, restClient);
  }

  @Override
  public ApiClient get() {
    return newInstance(apiRequestFactoryProvider.get(), restClientProvider.get());
  }
}
