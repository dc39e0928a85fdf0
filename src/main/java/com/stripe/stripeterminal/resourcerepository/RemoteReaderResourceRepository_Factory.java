/*
 * Creates RemoteReaderResourceRepository instances from a proxy remote reader controller and the
 * terminal status manager. get resolves both javax.inject providers and passes their results to
 * newInstance, which calls the constructor. create is the static entry point that wraps the
 * providers, and newInstance can be called directly when the two objects are already at hand.
 */
package com.stripe.stripeterminal.resourcerepository;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.remotereadercontrollers.ProxyRemoteReaderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReaderResourceRepository_Factory implements Factory<RemoteReaderResourceRepository> {
  private final Provider<ProxyRemoteReaderController> proxyReaderControllerProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public RemoteReaderResourceRepository_Factory(
      Provider<ProxyRemoteReaderController> proxyReaderControllerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.proxyReaderControllerProvider = proxyReaderControllerProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public RemoteReaderResourceRepository get() {
    // Each call builds a new repository; the proxy controller provider is queried before the
    // status manager provider.
    return newInstance(proxyReaderControllerProvider.get(), terminalStatusManagerProvider.get());
  }

  public static RemoteReaderResourceRepository_Factory create(
      Provider<ProxyRemoteReaderController> proxyReaderControllerProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new RemoteReaderResourceRepository_Factory(proxyReaderControllerProvider, terminalStatusManagerProvider);
  }

  public static RemoteReaderResourceRepository newInstance(
      ProxyRemoteReaderController proxyReaderController,
      TerminalStatusManager terminalStatusManager) {
    return new RemoteReaderResourceRepository(proxyReaderController, terminalStatusManager);
  }
}
