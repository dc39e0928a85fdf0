package com.stripe.core.device;

import com.stripe.core.device.manufacturer.DeviceManufacturer;

import xk.c_2;

import yp.a_2;

/**
 * Calls the DefaultDeviceCapabilities constructor directly.
 * DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory builds DeviceCapabilities through the
 * module instead, from the same manufacturer dependency.
 */
public final class DefaultDeviceCapabilities_Factory implements c_2<DefaultDeviceCapabilities> {
  private final a_2<DeviceManufacturer> deviceManufacturerProvider;

  public DefaultDeviceCapabilities_Factory(
      a_2<DeviceManufacturer> deviceManufacturerProvider) {
    this.deviceManufacturerProvider = deviceManufacturerProvider;
  }

  public static DefaultDeviceCapabilities_Factory create(
      a_2<DeviceManufacturer> deviceManufacturerProvider) {
    return new DefaultDeviceCapabilities_Factory(deviceManufacturerProvider);
  }

  public static DefaultDeviceCapabilities newInstance(DeviceManufacturer deviceManufacturer) {
    return new DefaultDeviceCapabilities(deviceManufacturer);
  }

  @Override
  public DefaultDeviceCapabilities get() {
    return newInstance(deviceManufacturerProvider.get());
  }
}
