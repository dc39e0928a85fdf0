/*
 * Builds BBPOSReaderConnectionController objects for Dagger from a device controller and an OTA
 * controller, each taken from its own Provider. The factory only keeps the two providers, and
 * nothing is resolved until get() runs.
 */
package com.stripe.core.bbpos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSReaderConnectionController_Factory implements Factory<BBPOSReaderConnectionController> {
  private final Provider<BBPOSDeviceController> deviceControllerProvider;

  private final Provider<BBPOSDeviceOtaController> otaControllerProvider;

  public BBPOSReaderConnectionController_Factory(
      Provider<BBPOSDeviceController> deviceControllerProvider,
      Provider<BBPOSDeviceOtaController> otaControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
    this.otaControllerProvider = otaControllerProvider;
  }

  @Override
  public BBPOSReaderConnectionController get() {
    // Each call asks both providers again and builds a new controller. Whether the two
    // dependencies are shared across calls depends on how the providers are scoped, not on this
    // class.
    return newInstance(deviceControllerProvider.get(), otaControllerProvider.get());
  }

  public static BBPOSReaderConnectionController_Factory create(
      Provider<BBPOSDeviceController> deviceControllerProvider,
      Provider<BBPOSDeviceOtaController> otaControllerProvider) {
    return new BBPOSReaderConnectionController_Factory(deviceControllerProvider, otaControllerProvider);
  }

  public static BBPOSReaderConnectionController newInstance(BBPOSDeviceController deviceController,
      BBPOSDeviceOtaController otaController) {
    return new BBPOSReaderConnectionController(deviceController, otaController);
  }
}
