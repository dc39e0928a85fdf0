package com.stripe.core.device.dagger;

import com.stripe.core.device.DeviceCapabilities;
import com.stripe.core.device.manufacturer.DeviceManufacturer;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Produces DeviceCapabilities through DeviceCapabilitiesModule rather than a constructor, so the
 * module decides which implementation is returned.
 */
public final class DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory implements c_2<DeviceCapabilities> {
  private final a_2<DeviceManufacturer> deviceManufacturerProvider;

  public DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory(
      a_2<DeviceManufacturer> deviceManufacturerProvider) {
    this.deviceManufacturerProvider = deviceManufacturerProvider;
  }

  public static DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory create(
      a_2<DeviceManufacturer> deviceManufacturerProvider) {
    return new DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory(deviceManufacturerProvider);
  }

  /**
   * Callers that already hold a manufacturer can use this directly, skipping the provider.
   */
  public static DeviceCapabilities provideDeviceCapabilities(
      DeviceManufacturer deviceManufacturer) {
    return e_2.d(DeviceCapabilitiesModule.INSTANCE.provideDeviceCapabilities(deviceManufacturer));
  }

  @Override
  public DeviceCapabilities get() {
    return provideDeviceCapabilities(deviceManufacturerProvider.get());
  }
}
