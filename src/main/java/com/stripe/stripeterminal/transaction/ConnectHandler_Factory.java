/*
 * Builds ConnectHandler instances from one ReaderController supplied through a javax.inject
 * provider. The provider is resolved inside get, not when the factory is created, and the value
 * goes to newInstance, which calls the constructor and returns a new handler.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectHandler_Factory implements Factory<ConnectHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public ConnectHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public ConnectHandler get() {
    return newInstance(readerControllerProvider.get());
  }

  public static ConnectHandler_Factory create(Provider<ReaderController> readerControllerProvider) {
    return new ConnectHandler_Factory(readerControllerProvider);
  }

  public static ConnectHandler newInstance(ReaderController readerController) {
    return new ConnectHandler(readerController);
  }
}
