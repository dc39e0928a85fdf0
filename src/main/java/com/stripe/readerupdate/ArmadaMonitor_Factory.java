package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import io.reactivex.Scheduler;

import xk.c_2;

import yp.a_2;

/**
 * There are six dependencies. Every one except readerProvider is fetched anew on each get().
 */
public final class ArmadaMonitor_Factory implements c_2<ArmadaMonitor> {
  private final a_2<Scheduler> schedulerProvider;

  private final a_2<UpdateClient> updateClientProvider;

  private final a_2<ReaderConfigurationUpdateController> configurationUpdateControllerProvider;

  private final a_2<ReactiveConfigurationListener> configurationListenerProvider;

  private final a_2<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final a_2<Reader> readerProvider;

  public ArmadaMonitor_Factory(a_2<Scheduler> schedulerProvider,
      a_2<UpdateClient> updateClientProvider,
      a_2<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      a_2<ReactiveConfigurationListener> configurationListenerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider,
      a_2<Reader> readerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.updateClientProvider = updateClientProvider;
    this.configurationUpdateControllerProvider = configurationUpdateControllerProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.readerProvider = readerProvider;
  }

  public static ArmadaMonitor_Factory create(a_2<Scheduler> schedulerProvider,
      a_2<UpdateClient> updateClientProvider,
      a_2<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      a_2<ReactiveConfigurationListener> configurationListenerProvider,
      a_2<DeviceInfoRepository> deviceInfoRepositoryProvider,
      a_2<Reader> readerProvider) {
    return new ArmadaMonitor_Factory(schedulerProvider, updateClientProvider, configurationUpdateControllerProvider, configurationListenerProvider, deviceInfoRepositoryProvider, readerProvider);
  }

  /**
   * Parameter order mirrors the ArmadaMonitor constructor. readerProvider stays an a_2 and is not
   * resolved here, so no Reader is read while building.
   */
  public static ArmadaMonitor newInstance(Scheduler scheduler, UpdateClient updateClient,
      ReaderConfigurationUpdateController configurationUpdateController,
      ReactiveConfigurationListener configurationListener,
      DeviceInfoRepository deviceInfoRepository, a_2<Reader> readerProvider) {
    return new ArmadaMonitor(scheduler, updateClient, configurationUpdateController, configurationListener, deviceInfoRepository, readerProvider);
  }

  @Override
  public ArmadaMonitor get() {
    // Java evaluates arguments left to right, so the get() calls run in the listed order:
    // scheduler, update client, update controller, listener, then device info. If one throws, the
    // later ones never run.
    return newInstance(schedulerProvider.get(), updateClientProvider.get(), configurationUpdateControllerProvider.get(), configurationListenerProvider.get(), deviceInfoRepositoryProvider.get(), readerProvider);
  }
}
