package com.stripe.core.hardware.dagger;

import com.stripe.core.hardware.ReaderController;
import com.stripe.core.hardware.ReaderInfoController;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * The controller is pulled from the provider on each get(), so this factory keeps no
 * ReaderInfoController of its own.
 */
public final class ReaderControllerModule_ProvideReaderInfoInterfaceFactory implements c_2<ReaderInfoController> {
  private final a_2<ReaderController> readerControllerProvider;

  public ReaderControllerModule_ProvideReaderInfoInterfaceFactory(
      a_2<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ReaderControllerModule_ProvideReaderInfoInterfaceFactory create(
      a_2<ReaderController> readerControllerProvider) {
    return new ReaderControllerModule_ProvideReaderInfoInterfaceFactory(readerControllerProvider);
  }

  /**
   * The static form lets callers with a ReaderController in hand skip the factory. The module
   * output goes through e_2.d.
   */
  public static ReaderInfoController provideReaderInfoInterface(ReaderController readerController) {
    return e_2.d(ReaderControllerModule.INSTANCE.provideReaderInfoInterface(readerController));
  }

  @Override
  public ReaderInfoController get() {
    return provideReaderInfoInterface(readerControllerProvider.get());
  }
}
