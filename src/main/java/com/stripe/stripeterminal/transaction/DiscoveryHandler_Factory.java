/*
 * Creates DiscoveryHandler instances from a single DiscoveryController. create wraps the
 * controller's javax.inject provider in a new factory, and get resolves that provider on each call
 * and hands the controller to newInstance. newInstance invokes the constructor, so each call
 * produces a distinct handler.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.DiscoveryController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryHandler_Factory implements Factory<DiscoveryHandler> {
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public DiscoveryHandler_Factory(Provider<DiscoveryController> discoveryControllerProvider) {
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public DiscoveryHandler get() {
    return newInstance(discoveryControllerProvider.get());
  }

  public static DiscoveryHandler_Factory create(
      Provider<DiscoveryController> discoveryControllerProvider) {
    return new DiscoveryHandler_Factory(discoveryControllerProvider);
  }

  public static DiscoveryHandler newInstance(DiscoveryController discoveryController) {
    return new DiscoveryHandler(discoveryController);
  }
}
