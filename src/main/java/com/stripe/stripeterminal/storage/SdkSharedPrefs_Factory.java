package com.stripe.stripeterminal.storage;

import android.content.Context;

import io.reactivex.Scheduler;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Each get() builds a new SdkSharedPrefs from the application context and an RxJava Scheduler
 * meant for I/O work.
 */
public final class SdkSharedPrefs_Factory implements DaggerFactory<SdkSharedPrefs> {
  private final DaggerProvider<Context> applicationContextProvider;

  private final DaggerProvider<Scheduler> ioSchedulerProvider;

  public SdkSharedPrefs_Factory(DaggerProvider<Context> applicationContextProvider,
      DaggerProvider<Scheduler> ioSchedulerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public SdkSharedPrefs get() {
    return newInstance(applicationContextProvider.get(), ioSchedulerProvider.get());
  }

  public static SdkSharedPrefs_Factory create(DaggerProvider<Context> applicationContextProvider,
      DaggerProvider<Scheduler> ioSchedulerProvider) {
    return new SdkSharedPrefs_Factory(applicationContextProvider, ioSchedulerProvider);
  }

  /**
   * The context and scheduler are passed through as given, with no checks here.
   */
  public static SdkSharedPrefs newInstance(Context applicationContext, Scheduler ioScheduler) {
    return new SdkSharedPrefs(applicationContext, ioScheduler);
  }
}
