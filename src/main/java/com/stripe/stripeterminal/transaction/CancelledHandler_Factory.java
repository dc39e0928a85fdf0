/*
 * Constructs CancelledHandler instances from three dependencies: the discovery controller, the
 * reader controller and the update installer. create captures their javax.inject providers, get
 * resolves them in that order and passes the values to newInstance, and newInstance calls the
 * constructor directly. Every get builds a fresh handler, so the handlers' collaborators are
 * shared only when their providers return shared objects.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.DiscoveryController;
import com.stripe.core.hardware.ReaderController;
import com.stripe.readerupdate.UpdateInstaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelledHandler_Factory implements Factory<CancelledHandler> {
  private final Provider<DiscoveryController> discoveryControllerProvider;

  private final Provider<ReaderController> readerControllerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  public CancelledHandler_Factory(Provider<DiscoveryController> discoveryControllerProvider,
      Provider<ReaderController> readerControllerProvider,
      Provider<UpdateInstaller> updateInstallerProvider) {
    this.discoveryControllerProvider = discoveryControllerProvider;
    this.readerControllerProvider = readerControllerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
  }

  @Override
  public CancelledHandler get() {
    return newInstance(discoveryControllerProvider.get(), readerControllerProvider.get(), updateInstallerProvider.get());
  }

  public static CancelledHandler_Factory create(
      Provider<DiscoveryController> discoveryControllerProvider,
      Provider<ReaderController> readerControllerProvider,
      Provider<UpdateInstaller> updateInstallerProvider) {
    return new CancelledHandler_Factory(discoveryControllerProvider, readerControllerProvider, updateInstallerProvider);
  }

  /**
   * Direct construction path with the same parameter order as the constructor; get uses it, and so
   * can callers that already hold the three collaborators.
   */
  public static CancelledHandler newInstance(DiscoveryController discoveryController,
      ReaderController readerController, UpdateInstaller updateInstaller) {
    return new CancelledHandler(discoveryController, readerController, updateInstaller);
  }
}
