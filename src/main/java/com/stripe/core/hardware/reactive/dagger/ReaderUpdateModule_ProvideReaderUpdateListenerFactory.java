package com.stripe.core.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateListener;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Every get() fetches the reactive listener from the provider and passes it to the module
 * singleton. No result is stored here.
 */
public final class ReaderUpdateModule_ProvideReaderUpdateListenerFactory implements c_2<ReaderUpdateListener> {
  private final a_2<ReactiveReaderUpdateListener> listenerProvider;

  public ReaderUpdateModule_ProvideReaderUpdateListenerFactory(
      a_2<ReactiveReaderUpdateListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public static ReaderUpdateModule_ProvideReaderUpdateListenerFactory create(
      a_2<ReactiveReaderUpdateListener> listenerProvider) {
    return new ReaderUpdateModule_ProvideReaderUpdateListenerFactory(listenerProvider);
  }

  /**
   * The static form takes the reactive listener directly. The module's return value goes through
   * e_2.d before callers see it.
   */
  public static ReaderUpdateListener provideReaderUpdateListener(
      ReactiveReaderUpdateListener listener) {
    return e_2.d(ReaderUpdateModule.INSTANCE.provideReaderUpdateListener(listener));
  }

  @Override
  public ReaderUpdateListener get() {
    return provideReaderUpdateListener(listenerProvider.get());
  }
}
