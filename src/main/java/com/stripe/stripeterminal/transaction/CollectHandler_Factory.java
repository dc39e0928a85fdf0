package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Wraps one ReaderController provider. Every get() resolves it again and returns a new
 * CollectHandler, so handlers share a controller only if the provider does.
 */
public final class CollectHandler_Factory implements DaggerFactory<CollectHandler> {
  private final DaggerProvider<ReaderController> readerControllerProvider;

  public CollectHandler_Factory(DaggerProvider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public CollectHandler get() {
    return newInstance(readerControllerProvider.get());
  }

  public static CollectHandler_Factory create(DaggerProvider<ReaderController> readerControllerProvider) {
    return new CollectHandler_Factory(readerControllerProvider);
  }

  public static CollectHandler newInstance(ReaderController readerController) {
    return new CollectHandler(readerController);
  }
}
