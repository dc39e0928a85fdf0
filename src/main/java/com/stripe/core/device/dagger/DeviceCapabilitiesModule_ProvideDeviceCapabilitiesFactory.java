/*
 * Supplies a DeviceCapabilities by handing a DeviceManufacturer to
 * DeviceCapabilitiesModule.INSTANCE.provideDeviceCapabilities, with Preconditions turning a null
 * result into NullPointerException. It takes the same input as DefaultDeviceCapabilities_Factory,
 * but it returns whatever DeviceCapabilities the module builds instead of calling a constructor
 * itself.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.DeviceCapabilities;
import com.stripe.core.device.manufacturer.DeviceManufacturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory implements Factory<DeviceCapabilities> {
  private final Provider<DeviceManufacturer> deviceManufacturerProvider;

  public DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory(
      Provider<DeviceManufacturer> deviceManufacturerProvider) {
    this.deviceManufacturerProvider = deviceManufacturerProvider;
  }

  public static DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory create(
      Provider<DeviceManufacturer> deviceManufacturerProvider) {
    return new DeviceCapabilitiesModule_ProvideDeviceCapabilitiesFactory(deviceManufacturerProvider);
  }

  public static DeviceCapabilities provideDeviceCapabilities(
      DeviceManufacturer deviceManufacturer) {
    return Preconditions.checkNotNullFromProvides(DeviceCapabilitiesModule.INSTANCE.provideDeviceCapabilities(deviceManufacturer));
  }

  @Override
  public DeviceCapabilities get() {
    // Each get reads the manufacturer again and calls the module again; nothing is cached.
    return provideDeviceCapabilities(deviceManufacturerProvider.get());
  }
}
