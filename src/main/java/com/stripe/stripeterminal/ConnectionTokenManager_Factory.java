/*
 * Dagger factory that assembles a ConnectionTokenManager from three providers: the
 * ConnectionTokenProvider, a zero-argument Kotlin function returning a Long, and an
 * ExecutorService. get() resolves all three on each call and passes them by position to
 * newInstance(), which forwards them to the constructor in the same order. The factory caches
 * nothing, so each get() yields a separate manager.
 */
package com.stripe.stripeterminal;

import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionTokenManager_Factory implements Factory<ConnectionTokenManager> {
  private final Provider<ConnectionTokenProvider> tokenProvider;

  /**
   * The Long type argument matches the Function0<Long> that the manager's constructor takes.
   */
  private final Provider<Function0<Long>> epochProvider;

  private final Provider<ExecutorService> executorProvider;

  public ConnectionTokenManager_Factory(Provider<ConnectionTokenProvider> tokenProvider,
      Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider) {
    this.tokenProvider = tokenProvider;
    this.epochProvider = epochProvider;
    this.executorProvider = executorProvider;
  }

  public static ConnectionTokenManager_Factory create(
      Provider<ConnectionTokenProvider> tokenProvider,
      Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider) {
    return new ConnectionTokenManager_Factory(tokenProvider, epochProvider, executorProvider);
  }

  /**
   * Passes the function object itself rather than a value from invoking it. The Long is therefore
   * read only when the manager invokes the function, not when the manager is built.
   */
  public static ConnectionTokenManager newInstance(ConnectionTokenProvider tokenProvider,
      Function0<Long> epochProvider, ExecutorService executor) {
    return new ConnectionTokenManager(tokenProvider, epochProvider, executor);
  }

  @Override
  public ConnectionTokenManager get() {
    // The three providers are called left to right, in the constructor's parameter order.
    return newInstance(tokenProvider.get(), epochProvider.get(), executorProvider.get());
  }
}
