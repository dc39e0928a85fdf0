package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.LogFlusher;
import com.stripe.core.stripeterminal.log.LogUploader;

import xk.c_2;
import xk.e_2;

import yp.a_2;

public final class CoreLogModule_ProvideLogFlusherFactory implements c_2<LogFlusher> {
  private final a_2<Long> delayMsProvider;

  private final a_2<LogUploader> logUploaderProvider;

  public CoreLogModule_ProvideLogFlusherFactory(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  public static CoreLogModule_ProvideLogFlusherFactory create(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    return new CoreLogModule_ProvideLogFlusherFactory(delayMsProvider, logUploaderProvider);
  }

  /**
   * This goes through CoreLogModule.INSTANCE rather than the LogFlusher constructor. Any setup in
   * provideLogFlusher applies here but not to LogFlusher_Factory.newInstance.
   */
  public static LogFlusher provideLogFlusher(long delayMs, LogUploader logUploader) {
    return e_2.d(CoreLogModule.INSTANCE.provideLogFlusher(delayMs, logUploader));
  }

  @Override
  public LogFlusher get() {
    // As in LogFlusher_Factory, a null Long from delayMsProvider fails on unboxing.
    return provideLogFlusher(delayMsProvider.get(), logUploaderProvider.get());
  }
}
