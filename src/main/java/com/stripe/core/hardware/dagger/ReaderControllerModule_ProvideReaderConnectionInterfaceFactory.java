/*
 * Derives a ReaderConnectionController binding from a ReaderController. get() takes a controller
 * from the stored provider, and the static helper passes it to ReaderControllerModule.INSTANCE,
 * which produces the result. No module object is stored here, because the module is reached
 * through its static INSTANCE.
 */
package com.stripe.core.hardware.dagger;

import com.stripe.core.hardware.ReaderConnectionController;
import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderControllerModule_ProvideReaderConnectionInterfaceFactory implements Factory<ReaderConnectionController> {
  /**
   * This is the only dependency, and it is read lazily inside get() rather than at construction.
   */
  private final Provider<ReaderController> readerControllerProvider;

  public ReaderControllerModule_ProvideReaderConnectionInterfaceFactory(
      Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ReaderControllerModule_ProvideReaderConnectionInterfaceFactory create(
      Provider<ReaderController> readerControllerProvider) {
    return new ReaderControllerModule_ProvideReaderConnectionInterfaceFactory(readerControllerProvider);
  }

  /**
   * The static form serves callers that already hold a ReaderController. Its result passes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static ReaderConnectionController provideReaderConnectionInterface(
      ReaderController readerController) {
    return Preconditions.checkNotNullFromProvides(ReaderControllerModule.INSTANCE.provideReaderConnectionInterface(readerController));
  }

  @Override
  public ReaderConnectionController get() {
    // A controller is requested from the provider on each call; whether it is the same object each
    // time depends on how ReaderController is bound in the component.
    return provideReaderConnectionInterface(readerControllerProvider.get());
  }
}
