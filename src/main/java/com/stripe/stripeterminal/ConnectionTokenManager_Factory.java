package com.stripe.stripeterminal;

import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;

import java.util.concurrent.ExecutorService;

import function.EpochProvider;

import factory.DaggerFactory;

import provider.DaggerProvider;

public final class ConnectionTokenManager_Factory implements DaggerFactory<ConnectionTokenManager> {
  private final DaggerProvider<ConnectionTokenProvider> tokenProvider;

  /**
   * The Long type argument matches the EpochProvider<Long> that the manager's constructor takes.
   */
  private final DaggerProvider<EpochProvider<Long>> epochProvider;

  private final DaggerProvider<ExecutorService> executorProvider;

  public ConnectionTokenManager_Factory(DaggerProvider<ConnectionTokenProvider> tokenProvider,
      DaggerProvider<EpochProvider<Long>> epochProvider,
      DaggerProvider<ExecutorService> executorProvider) {
    this.tokenProvider = tokenProvider;
    this.epochProvider = epochProvider;
    this.executorProvider = executorProvider;
  }

  public static ConnectionTokenManager_Factory create(
      DaggerProvider<ConnectionTokenProvider> tokenProvider,
      DaggerProvider<EpochProvider<Long>> epochProvider,
      DaggerProvider<ExecutorService> executorProvider) {
    return new ConnectionTokenManager_Factory(tokenProvider, epochProvider, executorProvider);
  }

  public static ConnectionTokenManager newInstance(ConnectionTokenProvider tokenProvider,
      EpochProvider<Long> epochProvider, ExecutorService executor) {
    return new ConnectionTokenManager(tokenProvider, epochProvider, executor);
  }

  @Override
  public ConnectionTokenManager get() {
    // Arguments must follow newInstance order: token provider, epoch source, executor. Every call
    // builds a new manager, so sharing one between callers depends on the binding's scope.
    return newInstance(tokenProvider.get(), epochProvider.get(), executorProvider.get());
  }
}
