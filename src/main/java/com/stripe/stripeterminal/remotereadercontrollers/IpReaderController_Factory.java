package com.stripe.stripeterminal.remotereadercontrollers;

import com.stripe.core.crpcclient.CrpcServiceResolver;
import com.stripe.proto.api.sdk.JackRabbitApi;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.api.JackRabbitApiRequestFactory;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;

import coroutine.Dispatcher;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Supplies an IpReaderController from five providers. Each get() resolves all five again and
 * returns a new controller; nothing is cached here.
 */
public final class IpReaderController_Factory implements DaggerFactory<IpReaderController> {
  private final DaggerProvider<ApiClient> apiClientProvider;

  private final DaggerProvider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider;

  private final DaggerProvider<RemoteReaderRequestContextProvider> requestContextProvider;

  private final DaggerProvider<JackRabbitApiRequestFactory> apiRequestFactoryProvider;

  private final DaggerProvider<Dispatcher> ioCoroutineDispatcherProvider;

  public IpReaderController_Factory(DaggerProvider<ApiClient> apiClientProvider,
      DaggerProvider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider,
      DaggerProvider<RemoteReaderRequestContextProvider> requestContextProvider,
      DaggerProvider<JackRabbitApiRequestFactory> apiRequestFactoryProvider,
      DaggerProvider<Dispatcher> ioCoroutineDispatcherProvider) {
    this.apiClientProvider = apiClientProvider;
    this.jackrabbitApiResolverProvider = jackrabbitApiResolverProvider;
    this.requestContextProvider = requestContextProvider;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
  }

  @Override
  public IpReaderController get() {
    // Argument order must match the IpReaderController constructor: api client, resolver, request
    // context provider, request factory, then dispatcher. The five types all differ, so a
    // reordering fails to compile rather than miswiring.
    return newInstance(apiClientProvider.get(), jackrabbitApiResolverProvider.get(), requestContextProvider.get(), apiRequestFactoryProvider.get(), ioCoroutineDispatcherProvider.get());
  }

  public static IpReaderController_Factory create(DaggerProvider<ApiClient> apiClientProvider,
      DaggerProvider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider,
      DaggerProvider<RemoteReaderRequestContextProvider> requestContextProvider,
      DaggerProvider<JackRabbitApiRequestFactory> apiRequestFactoryProvider,
      DaggerProvider<Dispatcher> ioCoroutineDispatcherProvider) {
    return new IpReaderController_Factory(apiClientProvider, jackrabbitApiResolverProvider, requestContextProvider, apiRequestFactoryProvider, ioCoroutineDispatcherProvider);
  }

  /**
   * Builds the controller directly from given instances and skips the providers, for callers that
   * already hold the dependencies.
   */
  public static IpReaderController newInstance(ApiClient apiClient,
      CrpcServiceResolver<JackRabbitApi> jackrabbitApiResolver,
      RemoteReaderRequestContextProvider requestContextProvider,
      JackRabbitApiRequestFactory apiRequestFactory, Dispatcher ioCoroutineDispatcher) {
    return new IpReaderController(apiClient, jackrabbitApiResolver, requestContextProvider, apiRequestFactory, ioCoroutineDispatcher);
  }
}
