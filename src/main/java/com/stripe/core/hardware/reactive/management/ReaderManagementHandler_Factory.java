/*
 * Builds ReaderManagementHandler instances for Dagger by taking one value from each of four
 * providers and passing them to the handler's constructor. create wraps the providers into a
 * factory. get resolves them on every call, in a fixed order: scheduler, reactive listener,
 * controller, health logger builder. newInstance builds the handler directly from values the
 * caller already holds. The factory caches nothing, so whether a handler or its dependencies are
 * shared depends on what the providers return.
 */
package com.stripe.core.hardware.reactive.management;

import com.stripe.core.hardware.ReaderManagementController;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class ReaderManagementHandler_Factory implements Factory<ReaderManagementHandler> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider;

  private final Provider<ReaderManagementController> readerManagementControllerProvider;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public ReaderManagementHandler_Factory(Provider<Scheduler> schedulerProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.schedulerProvider = schedulerProvider;
    this.reactiveReaderManagementListenerProvider = reactiveReaderManagementListenerProvider;
    this.readerManagementControllerProvider = readerManagementControllerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public ReaderManagementHandler get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are never asked and no handler is built.
    return newInstance(schedulerProvider.get(), reactiveReaderManagementListenerProvider.get(), readerManagementControllerProvider.get(), healthLoggerBuilderProvider.get());
  }

  public static ReaderManagementHandler_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new ReaderManagementHandler_Factory(schedulerProvider, reactiveReaderManagementListenerProvider, readerManagementControllerProvider, healthLoggerBuilderProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the handler without providers.
   * get goes through here too, so both paths share one constructor call.
   */
  public static ReaderManagementHandler newInstance(Scheduler scheduler,
      ReactiveReaderManagementListener reactiveListener,
      ReaderManagementController readerManagementController, HealthLoggerBuilder healthLoggerBuilder) {
    return new ReaderManagementHandler(scheduler, reactiveListener, readerManagementController, healthLoggerBuilder);
  }
}
