/*
 * Supplies DisconnectHandler objects built around a ReaderController. get asks the stored provider
 * for the controller each time and passes it to newInstance, which wraps the constructor. Whether
 * handlers share one controller depends on the provider's scope, not on this factory.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectHandler_Factory implements Factory<DisconnectHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public DisconnectHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public DisconnectHandler get() {
    return newInstance(readerControllerProvider.get());
  }

  public static DisconnectHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new DisconnectHandler_Factory(readerControllerProvider);
  }

  public static DisconnectHandler newInstance(ReaderController readerController) {
    return new DisconnectHandler(readerController);
  }
}
