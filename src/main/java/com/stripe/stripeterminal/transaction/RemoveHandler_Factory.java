package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import factories.DaggerFactory;

import providers.DaggerProvider;

public final class RemoveHandler_Factory implements DaggerFactory<RemoveHandler> {
  private final DaggerProvider<ReaderController> readerControllerProvider;

  public RemoveHandler_Factory(final DaggerProvider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public RemoveHandler get() {
    // Each get() builds a new RemoveHandler around whatever controller the provider returns at
    // that moment.
    return newInstance(readerControllerProvider.get());
  }

  /**
   * Returns a new factory on every call. Nothing here caches or reuses factory instances.
   */
  public static RemoveHandler_Factory create(
      final DaggerProvider<ReaderController> readerControllerProvider) {
    return new RemoveHandler_Factory(readerControllerProvider);
  }

  public static RemoveHandler newInstance(final ReaderController readerController) {
    return new RemoveHandler(readerController);
  }
}
