/*
 * Dagger factory that builds a RemoveHandler from a ReaderController supplied by its provider;
 * every get call fetches a controller and builds a new handler, and create returns a new factory
 * each time.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.hardware.ReaderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveHandler_Factory implements Factory<RemoveHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public RemoveHandler_Factory(final Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  @Override
  public RemoveHandler get() {
    // The provider is queried on each call, not at construction, so the controller is resolved
    // lazily.
    return newInstance(readerControllerProvider.get());
  }

  public static RemoveHandler_Factory create(
      final Provider<ReaderController> readerControllerProvider) {
    return new RemoveHandler_Factory(readerControllerProvider);
  }

  public static RemoveHandler newInstance(final ReaderController readerController) {
    return new RemoveHandler(readerController);
  }
}
