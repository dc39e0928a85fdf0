/*
 * Adapts a ReactiveReaderUpdateListener into the ReaderUpdateListener binding. get() obtains the
 * reactive listener from the stored provider, then the static helper passes it to
 * ReaderUpdateModule.INSTANCE and checks that the result is not null. Code that depends on
 * ReaderUpdateListener therefore gets whatever the module returns for that reactive listener.
 */
package com.stripe.core.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderUpdateModule_ProvideReaderUpdateListenerFactory implements Factory<ReaderUpdateListener> {
  /**
   * This field supplies the reactive listener that the module turns into the ReaderUpdateListener,
   * and it is queried once per get().
   */
  private final Provider<ReactiveReaderUpdateListener> listenerProvider;

  public ReaderUpdateModule_ProvideReaderUpdateListenerFactory(
      Provider<ReactiveReaderUpdateListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public static ReaderUpdateModule_ProvideReaderUpdateListenerFactory create(
      Provider<ReactiveReaderUpdateListener> listenerProvider) {
    return new ReaderUpdateModule_ProvideReaderUpdateListenerFactory(listenerProvider);
  }

  /**
   * The static form takes the reactive listener directly. The module's return value goes through
   * Preconditions.checkNotNullFromProvides before callers see it.
   */
  public static ReaderUpdateListener provideReaderUpdateListener(
      ReactiveReaderUpdateListener listener) {
    return Preconditions.checkNotNullFromProvides(ReaderUpdateModule.INSTANCE.provideReaderUpdateListener(listener));
  }

  @Override
  public ReaderUpdateListener get() {
    // The listener is fetched when get() runs, and a null result from the module throws a
    // NullPointerException instead of being returned.
    return provideReaderUpdateListener(listenerProvider.get());
  }
}
