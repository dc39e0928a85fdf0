/*
 * Produces a LogFlusher for Dagger by delegating to provideLogFlusher on the CoreLogModule
 * singleton, not to the LogFlusher constructor. Each get() resolves the delay and uploader
 * providers, passes them to the module method, and checks the result for null before returning it.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.LogFlusher;
import com.stripe.core.stripeterminal.log.LogUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogModule_ProvideLogFlusherFactory implements Factory<LogFlusher> {
  private final Provider<Long> delayMsProvider;

  private final Provider<LogUploader> logUploaderProvider;

  public CoreLogModule_ProvideLogFlusherFactory(Provider<Long> delayMsProvider,
      Provider<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  public static CoreLogModule_ProvideLogFlusherFactory create(Provider<Long> delayMsProvider,
      Provider<LogUploader> logUploaderProvider) {
    return new CoreLogModule_ProvideLogFlusherFactory(delayMsProvider, logUploaderProvider);
  }

  public static LogFlusher provideLogFlusher(long delayMs, LogUploader logUploader) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null LogFlusher from here.
    return Preconditions.checkNotNullFromProvides(CoreLogModule.INSTANCE.provideLogFlusher(delayMs, logUploader));
  }

  @Override
  public LogFlusher get() {
    // The Long from delayMsProvider is unboxed on this call, so a null delay fails here before the
    // module method runs.
    return provideLogFlusher(delayMsProvider.get(), logUploaderProvider.get());
  }
}
