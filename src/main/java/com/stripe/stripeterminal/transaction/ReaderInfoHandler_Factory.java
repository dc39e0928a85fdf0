/*
 * Dagger factory that builds a ReaderInfoHandler around a ReaderController taken from the stored
 * provider; each get asks the provider again and builds a new handler, and create returns a new
 * factory on each call rather than a shared one.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderInfoHandler_Factory implements Factory<ReaderInfoHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public ReaderInfoHandler_Factory(final Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public ReaderInfoHandler get() {
    // Whether handlers share a controller depends on what the provider returns on repeated get
    // calls.
    return newInstance(readerControllerProvider.get());
  }

  public static ReaderInfoHandler_Factory create(
      final Provider<ReaderController> readerControllerProvider) {
    return new ReaderInfoHandler_Factory(readerControllerProvider);
  }

  public static ReaderInfoHandler newInstance(final ReaderController readerController) {
    return new ReaderInfoHandler(readerController);
  }
}
