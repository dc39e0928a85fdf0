package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Every get() asks the provider for a ReaderController and builds a fresh
 * CollectPaymentPresentHandler around it. The factory holds only the provider.
 */
public final class CollectPaymentPresentHandler_Factory implements DaggerFactory<CollectPaymentPresentHandler> {
  private final DaggerProvider<ReaderController> readerControllerProvider;

  public CollectPaymentPresentHandler_Factory(DaggerProvider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public CollectPaymentPresentHandler get() {
    return newInstance(readerControllerProvider.get());
  }

  public static CollectPaymentPresentHandler_Factory create(
      DaggerProvider<ReaderController> readerControllerProvider) {
    return new CollectPaymentPresentHandler_Factory(readerControllerProvider);
  }

  public static CollectPaymentPresentHandler newInstance(ReaderController readerController) {
    return new CollectPaymentPresentHandler(readerController);
  }
}
