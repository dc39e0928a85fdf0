package com.stripe.stripeterminal.resourcerepository;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.remotereadercontrollers.ProxyRemoteReaderController;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Pairs a ProxyRemoteReaderController with a TerminalStatusManager into a new
 * RemoteReaderResourceRepository on each get().
 */
public final class RemoteReaderResourceRepository_Factory implements DaggerFactory<RemoteReaderResourceRepository> {
  private final DaggerProvider<ProxyRemoteReaderController> proxyReaderControllerProvider;

  private final DaggerProvider<TerminalStatusManager> terminalStatusManagerProvider;

  public RemoteReaderResourceRepository_Factory(
      DaggerProvider<ProxyRemoteReaderController> proxyReaderControllerProvider,
      DaggerProvider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.proxyReaderControllerProvider = proxyReaderControllerProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public RemoteReaderResourceRepository get() {
    // Two repositories share a controller or status manager only if the providers return the same
    // one. This factory holds no instances.
    return newInstance(proxyReaderControllerProvider.get(), terminalStatusManagerProvider.get());
  }

  public static RemoteReaderResourceRepository_Factory create(
      DaggerProvider<ProxyRemoteReaderController> proxyReaderControllerProvider,
      DaggerProvider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new RemoteReaderResourceRepository_Factory(proxyReaderControllerProvider, terminalStatusManagerProvider);
  }

  public static RemoteReaderResourceRepository newInstance(
      ProxyRemoteReaderController proxyReaderController,
      TerminalStatusManager terminalStatusManager) {
    return new RemoteReaderResourceRepository(proxyReaderController, terminalStatusManager);
  }
}
