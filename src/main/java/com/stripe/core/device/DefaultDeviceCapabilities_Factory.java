/*
 * Builds a DefaultDeviceCapabilities around a DeviceManufacturer. get looks up the manufacturer
 * from its Provider and calls newInstance, which invokes the constructor directly with no null
 * check, so each get gives a new object.
 */
package com.stripe.core.device;

import com.stripe.core.device.manufacturer.DeviceManufacturer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeviceCapabilities_Factory implements Factory<DefaultDeviceCapabilities> {
  /**
   * The provider is stored, not resolved, so the manufacturer is looked up only when get runs.
   */
  private final Provider<DeviceManufacturer> deviceManufacturerProvider;

  public DefaultDeviceCapabilities_Factory(
      Provider<DeviceManufacturer> deviceManufacturerProvider) {
    this.deviceManufacturerProvider = deviceManufacturerProvider;
  }

  public static DefaultDeviceCapabilities_Factory create(
      Provider<DeviceManufacturer> deviceManufacturerProvider) {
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
