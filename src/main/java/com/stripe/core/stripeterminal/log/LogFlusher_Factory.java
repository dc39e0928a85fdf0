/*
 * Builds a LogFlusher for Dagger from a delay in milliseconds and a LogUploader. Each get() takes
 * both from their providers and constructs a new flusher, so nothing is reused between calls.
 */
package com.stripe.core.stripeterminal.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFlusher_Factory implements Factory<LogFlusher> {
  /**
   * The provider yields a boxed Long, which get() unboxes into newInstance's long parameter. A
   * null from it throws NullPointerException before any LogFlusher is built.
   */
  private final Provider<Long> delayMsProvider;

  private final Provider<LogUploader> logUploaderProvider;

  public LogFlusher_Factory(Provider<Long> delayMsProvider,
      Provider<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  public static LogFlusher_Factory create(Provider<Long> delayMsProvider,
      Provider<LogUploader> logUploaderProvider) {
    return new LogFlusher_Factory(delayMsProvider, logUploaderProvider);
  }

  public static LogFlusher newInstance(long delayMs, LogUploader logUploader) {
    return new LogFlusher(delayMs, logUploader);
  }

  @Override
  public LogFlusher get() {
    return newInstance(delayMsProvider.get(), logUploaderProvider.get());
  }
}
