/*
 * Assembles a BBPOSApplicator for Dagger from nine dependencies. These are a coroutine dispatcher,
 * an RxJava Scheduler, a Reader provider, update and status listeners, a configuration handler,
 * update and connection controllers and a DeviceInfoRepository. On every get() call, eight
 * providers are resolved in argument order and handed to newInstance, while the Reader provider is
 * forwarded as it is. Nothing is cached, so each call yields a new applicator built from whatever
 * the eight providers return at that moment.
 */
package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.ReaderConnectionController;
import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;

import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BBPOSApplicator_Factory implements Factory<BBPOSApplicator> {
  /**
   * Supplies a kotlinx CoroutineDispatcher, while schedulerProvider supplies an RxJava Scheduler,
   * so the applicator is given both a coroutine dispatcher and an Rx scheduler.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The only provider this class never calls. Every applicator built here receives this same
   * Provider instance.
   */
  private final Provider<Reader> readerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<ReactiveReaderStatusListener> statusListenerProvider;

  private final Provider<ConfigurationHandler> configurationHandlerProvider;

  /**
   * This and readerConnectionControllerProvider both supply controllers but of different types, so
   * mixing them up at a call site is a compile error.
   */
  private final Provider<ReaderUpdateController> updateControllerProvider;

  private final Provider<ReaderConnectionController> readerConnectionControllerProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * The constructor only stores the nine Provider values. Nothing is fetched until get() is called.
   */
  public BBPOSApplicator_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<Scheduler> schedulerProvider, Provider<Reader> readerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<ReactiveReaderStatusListener> statusListenerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider,
      Provider<ReaderUpdateController> updateControllerProvider,
      Provider<ReaderConnectionController> readerConnectionControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.ioProvider = ioProvider;
    this.schedulerProvider = schedulerProvider;
    this.readerProvider = readerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.statusListenerProvider = statusListenerProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
    this.updateControllerProvider = updateControllerProvider;
    this.readerConnectionControllerProvider = readerConnectionControllerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  /**
   * Forwards straight to the constructor. Using create or the constructor gives the same factory.
   */
  public static BBPOSApplicator_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<Scheduler> schedulerProvider, Provider<Reader> readerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<ReactiveReaderStatusListener> statusListenerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider,
      Provider<ReaderUpdateController> updateControllerProvider,
      Provider<ReaderConnectionController> readerConnectionControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new BBPOSApplicator_Factory(ioProvider, schedulerProvider, readerProvider, updateListenerProvider, statusListenerProvider, configurationHandlerProvider, updateControllerProvider, readerConnectionControllerProvider, deviceInfoRepositoryProvider);
  }

  /**
   * readerProvider stays an Provider, so BBPOSApplicator decides when to call get() on it. Building one
   * never fetches a Reader.
   */
  public static BBPOSApplicator newInstance(CoroutineDispatcher io, Scheduler scheduler,
      Provider<Reader> readerProvider,
      ReactiveReaderUpdateListener updateListener,
      ReactiveReaderStatusListener statusListener,
      ConfigurationHandler configurationHandler, ReaderUpdateController updateController,
      ReaderConnectionController readerConnectionController,
      DeviceInfoRepository deviceInfoRepository) {
    return new BBPOSApplicator(io, scheduler, readerProvider, updateListener, statusListener, configurationHandler, updateController, readerConnectionController, deviceInfoRepository);
  }

  @Override
  public BBPOSApplicator get() {
    // The .get() calls run in argument order from io to deviceInfoRepository. An exception from
    // any of them stops the call before the BBPOSApplicator constructor runs, so nothing is left
    // partly built.
    return newInstance(ioProvider.get(), schedulerProvider.get(), readerProvider, updateListenerProvider.get(), statusListenerProvider.get(), configurationHandlerProvider.get(), updateControllerProvider.get(), readerConnectionControllerProvider.get(), deviceInfoRepositoryProvider.get());
  }
}
