/*
 * Supplies the Thread.UncaughtExceptionHandler that CrashHandlingModule builds from an
 * EventLogger. get fetches the logger from its provider on each call and passes it to the static
 * provide method. That method calls the module singleton and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.stripe.core.logging.dagger;

import com.stripe.jvmcore.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final Provider<EventLogger> eventLoggerProvider;

  public CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(
      Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideEventLoggingUncaughtExceptionHandler(eventLoggerProvider.get());
  }

  public static CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(eventLoggerProvider);
  }

  public static Thread.UncaughtExceptionHandler provideEventLoggingUncaughtExceptionHandler(
      EventLogger eventLogger) {
    // If the module method returns null, this throws a NullPointerException instead of returning
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideEventLoggingUncaughtExceptionHandler(eventLogger));
  }
}
