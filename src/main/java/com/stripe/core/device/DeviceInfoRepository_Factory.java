/*
 * Creates a DeviceInfoRepository from a PlatformDeviceInfo. get fetches that value from its
 * Provider and passes it to newInstance, which calls the constructor, so every get returns a new
 * repository.
 */
package com.stripe.core.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  private final Provider<PlatformDeviceInfo> platformDeviceInfoProvider;

  public DeviceInfoRepository_Factory(
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
    this.platformDeviceInfoProvider = platformDeviceInfoProvider;
  }

  public static DeviceInfoRepository_Factory create(
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
    return new DeviceInfoRepository_Factory(platformDeviceInfoProvider);
  }

  public static DeviceInfoRepository newInstance(PlatformDeviceInfo platformDeviceInfo) {
    return new DeviceInfoRepository(platformDeviceInfo);
  }

  @Override
  public DeviceInfoRepository get() {
    // The provider is queried here rather than in create, so any failure from it surfaces on get.
    return newInstance(platformDeviceInfoProvider.get());
  }
}
