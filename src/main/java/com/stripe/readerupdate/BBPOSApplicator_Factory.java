package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.ReaderConnectionController;
import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;

import dt.k0_2;

import io.reactivex.Scheduler;

import xk.c_2;

import yp.a_2;

/**
 * There are nine dependencies. Only readerProvider is passed unresolved; all the others are
 * fetched again on every get().
 */
public final class BBPOSApplicator_Factory implements c_2<BBPOSApplicator> {
  private final a_2<k0_2> ioProvider;

  private final a_2<Scheduler> schedulerProvider;

  private final a_2<Reader> readerProvider;

  private final a_2<ReactiveReaderUpdateListener> updateListenerProvider;

  private final a_2<ReactiveReaderStatusListener> statusListenerProvider;

  private final a_2<ConfigurationHandler> configurationHandlerProvider;

  private final a_2<ReaderUpdateController> updateControllerProvider;

  private final a_2<ReaderConnectionController> readerConnectionControllerProvider;

  private final a_2<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * The constructor only stores the nine a_2 values. Nothing is fetched until get() is called.
   */
  public BBPOSApplicator_Factory(a_2<k0_2> ioProvider,
      a_2<Scheduler> schedulerProvider, a_2<Reader> readerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<ReactiveReaderStatusListener> statusListenerProvider,
      a_2<ConfigurationHandler> configurationHandlerProvider,
      a_2<ReaderUpdateController> updateControllerProvider,
      a_2<ReaderConnectionController> readerConnectionControllerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider) {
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

  public static BBPOSApplicator_Factory create(a_2<k0_2> ioProvider,
      a_2<Scheduler> schedulerProvider, a_2<Reader> readerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<ReactiveReaderStatusListener> statusListenerProvider,
      a_2<ConfigurationHandler> configurationHandlerProvider,
      a_2<ReaderUpdateController> updateControllerProvider,
      a_2<ReaderConnectionController> readerConnectionControllerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new BBPOSApplicator_Factory(ioProvider, schedulerProvider, readerProvider, updateListenerProvider, statusListenerProvider, configurationHandlerProvider, updateControllerProvider, readerConnectionControllerProvider, deviceInfoRepositoryProvider);
  }

  /**
   * readerProvider stays an a_2, so BBPOSApplicator decides when to call get() on it. Building one
   * never fetches a Reader.
   */
  public static BBPOSApplicator newInstance(k0_2 io, Scheduler scheduler,
      a_2<Reader> readerProvider,
      ReactiveReaderUpdateListener updateListener,
      ReactiveReaderStatusListener statusListener,
      ConfigurationHandler configurationHandler, ReaderUpdateController updateController,
      ReaderConnectionController readerConnectionController,
      DeviceInfoRepository deviceInfoRepository) {
    return new BBPOSApplicator(io, scheduler, readerProvider, updateListener, statusListener, configurationHandler, updateController, readerConnectionController, deviceInfoRepository);
  }

  @Override
  public BBPOSApplicator get() {
    // Arguments evaluate left to right, so ioProvider.get() runs first and
    // deviceInfoRepositoryProvider.get() runs last. If any get() throws, the rest are skipped and
    // no BBPOSApplicator is built.
    return newInstance(ioProvider.get(), schedulerProvider.get(), readerProvider, updateListenerProvider.get(), statusListenerProvider.get(), configurationHandlerProvider.get(), updateControllerProvider.get(), readerConnectionControllerProvider.get(), deviceInfoRepositoryProvider.get());
  }
}
