package com.stripe.core.hardware.dagger;

import com.stripe.core.hardware.ReaderConnectionController;
import com.stripe.core.hardware.ReaderController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Each get() fetches a ReaderController from the provider and hands it to the shared module
 * instance. The factory itself holds no controller.
 */
public final class ReaderControllerModule_ProvideReaderConnectionInterfaceFactory implements c_2<ReaderConnectionController> {
  private final a_2<ReaderController> readerControllerProvider;

  public ReaderControllerModule_ProvideReaderConnectionInterfaceFactory(
      a_2<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ReaderControllerModule_ProvideReaderConnectionInterfaceFactory create(
      a_2<ReaderController> readerControllerProvider) {
    return new ReaderControllerModule_ProvideReaderConnectionInterfaceFactory(readerControllerProvider);
  }

  /**
   * The static form serves callers that already hold a ReaderController. Its result passes through
   * e_2.d before return.
   */
  public static ReaderConnectionController provideReaderConnectionInterface(
      ReaderController readerController) {
    return e_2.d(ReaderControllerModule.INSTANCE.provideReaderConnectionInterface(readerController));
  }

  @Override
  public ReaderConnectionController get() {
    return provideReaderConnectionInterface(readerControllerProvider.get());
  }
}
