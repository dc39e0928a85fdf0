package com.stripe.core.hardware.dagger;

import com.stripe.core.hardware.ReaderController;
import com.stripe.core.hardware.ReaderInfoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ReaderInfoController binding by handing a ReaderController to
 * ReaderControllerModule.INSTANCE. get() reads the controller from the stored provider and
 * delegates to the static helper, so both entry points share the same module call and the same
 * null check.
 */
public final class ReaderControllerModule_ProvideReaderInfoInterfaceFactory implements Factory<ReaderInfoController> {
  /**
   * This field is read on every get(), so the factory itself holds no controller between calls.
   */
  private final Provider<ReaderController> readerControllerProvider;

  public ReaderControllerModule_ProvideReaderInfoInterfaceFactory(
      Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ReaderControllerModule_ProvideReaderInfoInterfaceFactory create(
      Provider<ReaderController> readerControllerProvider) {
    return new ReaderControllerModule_ProvideReaderInfoInterfaceFactory(readerControllerProvider);
  }

  /**
   * The static form lets callers with a ReaderController in hand skip the factory. The module
   * output goes through Preconditions.checkNotNullFromProvides.
   */
  public static ReaderInfoController provideReaderInfoInterface(ReaderController readerController) {
    return Preconditions.checkNotNullFromProvides(ReaderControllerModule.INSTANCE.provideReaderInfoInterface(readerController));
  }

  @Override
  public ReaderInfoController get() {
    // If the module returns null, the null check inside the helper throws here instead of passing
    // null on to the caller.
    return provideReaderInfoInterface(readerControllerProvider.get());
  }
}
