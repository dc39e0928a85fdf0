/*
 * Wires an ArmadaMonitor for Dagger from a Scheduler, an UpdateClient, a configuration update
 * controller, a configuration listener, a DeviceInfoRepository and a Reader provider. The
 * constructor and create only store the six providers. get() resolves the first five in argument
 * order, passes the Reader provider through unresolved, and builds a new monitor on each call.
 */
package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmadaMonitor_Factory implements Factory<ArmadaMonitor> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider;

  private final Provider<ReactiveConfigurationListener> configurationListenerProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * Kept as a Provider and never resolved here, so every ArmadaMonitor built by this factory holds
   * this same provider.
   */
  private final Provider<Reader> readerProvider;

  public ArmadaMonitor_Factory(Provider<Scheduler> schedulerProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<ReactiveConfigurationListener> configurationListenerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<Reader> readerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.updateClientProvider = updateClientProvider;
    this.configurationUpdateControllerProvider = configurationUpdateControllerProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.readerProvider = readerProvider;
  }

  public static ArmadaMonitor_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<ReactiveConfigurationListener> configurationListenerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<Reader> readerProvider) {
    // Each provider has a distinct type argument, so passing two of them in swapped positions
    // fails to compile instead of miswiring the monitor.
    return new ArmadaMonitor_Factory(schedulerProvider, updateClientProvider, configurationUpdateControllerProvider, configurationListenerProvider, deviceInfoRepositoryProvider, readerProvider);
  }

  /**
   * Parameter order mirrors the ArmadaMonitor constructor. readerProvider stays an Provider and is not
   * resolved here, so no Reader is read while building.
   */
  public static ArmadaMonitor newInstance(Scheduler scheduler, UpdateClient updateClient,
      ReaderConfigurationUpdateController configurationUpdateController,
      ReactiveConfigurationListener configurationListener,
      DeviceInfoRepository deviceInfoRepository, Provider<Reader> readerProvider) {
    return new ArmadaMonitor(scheduler, updateClient, configurationUpdateController, configurationListener, deviceInfoRepository, readerProvider);
  }

  @Override
  public ArmadaMonitor get() {
    // Providers are resolved left to right. If one throws, the earlier ones have already been
    // fetched, but no ArmadaMonitor is constructed.
    return newInstance(schedulerProvider.get(), updateClientProvider.get(), configurationUpdateControllerProvider.get(), configurationListenerProvider.get(), deviceInfoRepositoryProvider.get(), readerProvider);
  }
}
