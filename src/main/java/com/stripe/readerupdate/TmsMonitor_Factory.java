package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;

import io.reactivex.Scheduler;

import xk.c_2;

import yp.a_2;

/**
 * Unlike ArmadaMonitor_Factory, this takes no Reader at all. Every dependency is fetched on each
 * get().
 */
public final class TmsMonitor_Factory implements c_2<TmsMonitor> {
  private final a_2<ReaderUpdateController> updateControllerProvider;

  private final a_2<ReactiveReaderUpdateListener> updateListenerProvider;

  private final a_2<Scheduler> schedulerProvider;

  private final a_2<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public TmsMonitor_Factory(a_2<ReaderUpdateController> updateControllerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<Scheduler> schedulerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.updateControllerProvider = updateControllerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  public static TmsMonitor_Factory create(a_2<ReaderUpdateController> updateControllerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<Scheduler> schedulerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new TmsMonitor_Factory(updateControllerProvider, updateListenerProvider, schedulerProvider, deviceInfoRepositoryProvider);
  }

  /**
   * Parameter order matches the TmsMonitor constructor. The four types are all distinct, so a
   * reorder fails to compile instead of miswiring.
   */
  public static TmsMonitor newInstance(ReaderUpdateController updateController,
      ReactiveReaderUpdateListener updateListener, Scheduler scheduler,
      DeviceInfoRepository deviceInfoRepository) {
    return new TmsMonitor(updateController, updateListener, scheduler, deviceInfoRepository);
  }

  @Override
  public TmsMonitor get() {
    // Providers are called left to right. If one throws, the rest are skipped and no TmsMonitor is
    // built.
    return newInstance(updateControllerProvider.get(), updateListenerProvider.get(), schedulerProvider.get(), deviceInfoRepositoryProvider.get());
  }
}
