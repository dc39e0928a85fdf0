package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.DiscoveryController;
import com.stripe.core.hardware.ReaderController;
import com.stripe.readerupdate.UpdateInstaller;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Builds a CancelledHandler from discovery, reader and update-installer dependencies. All three
 * are fetched from their providers on every get(), giving a new handler each time.
 */
public final class CancelledHandler_Factory implements DaggerFactory<CancelledHandler> {
  private final DaggerProvider<DiscoveryController> discoveryControllerProvider;

  private final DaggerProvider<ReaderController> readerControllerProvider;

  private final DaggerProvider<UpdateInstaller> updateInstallerProvider;

  public CancelledHandler_Factory(DaggerProvider<DiscoveryController> discoveryControllerProvider,
      DaggerProvider<ReaderController> readerControllerProvider,
      DaggerProvider<UpdateInstaller> updateInstallerProvider) {
    this.discoveryControllerProvider = discoveryControllerProvider;
    this.readerControllerProvider = readerControllerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
  }

  @Override
  public CancelledHandler get() {
    // Argument order follows the CancelledHandler constructor. The three types differ, so a
    // reordering fails to compile rather than miswiring.
    return newInstance(discoveryControllerProvider.get(), readerControllerProvider.get(), updateInstallerProvider.get());
  }

  public static CancelledHandler_Factory create(
      DaggerProvider<DiscoveryController> discoveryControllerProvider,
      DaggerProvider<ReaderController> readerControllerProvider,
      DaggerProvider<UpdateInstaller> updateInstallerProvider) {
    return new CancelledHandler_Factory(discoveryControllerProvider, readerControllerProvider, updateInstallerProvider);
  }

  public static CancelledHandler newInstance(DiscoveryController discoveryController,
      ReaderController readerController, UpdateInstaller updateInstaller) {
    return new CancelledHandler(discoveryController, readerController, updateInstaller);
  }
}
