package com.stripe.core.stripeterminal.log;

import xk.c_2;

import yp.a_2;

public final class LogFlusher_Factory implements c_2<LogFlusher> {
  private final a_2<Long> delayMsProvider;

  private final a_2<LogUploader> logUploaderProvider;

  public LogFlusher_Factory(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  public static LogFlusher_Factory create(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    return new LogFlusher_Factory(delayMsProvider, logUploaderProvider);
  }

  public static LogFlusher newInstance(long delayMs, LogUploader logUploader) {
    return new LogFlusher(delayMs, logUploader);
  }

  @Override
  public LogFlusher get() {
    // The Long from delayMsProvider is unboxed to long here. A null delay throws
    // NullPointerException before any LogFlusher is built.
    return newInstance(delayMsProvider.get(), logUploaderProvider.get());
  }
}
