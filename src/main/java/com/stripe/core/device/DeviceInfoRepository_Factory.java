package com.stripe.core.device;

import xk.c_2;

import yp.a_2;

/**
 * Every get() constructs a new DeviceInfoRepository around the PlatformDeviceInfo its provider
 * returns; this factory never reuses an instance.
 */
public final class DeviceInfoRepository_Factory implements c_2<DeviceInfoRepository> {
  private final a_2<PlatformDeviceInfo> platformDeviceInfoProvider;

  public DeviceInfoRepository_Factory(
      a_2<PlatformDeviceInfo> platformDeviceInfoProvider) {
    this.platformDeviceInfoProvider = platformDeviceInfoProvider;
  }

  public static DeviceInfoRepository_Factory create(
      a_2<PlatformDeviceInfo> platformDeviceInfoProvider) {
    return new DeviceInfoRepository_Factory(platformDeviceInfoProvider);
  }

  public static DeviceInfoRepository newInstance(PlatformDeviceInfo platformDeviceInfo) {
    return new DeviceInfoRepository(platformDeviceInfo);
  }

  @Override
  public DeviceInfoRepository get() {
    return newInstance(platformDeviceInfoProvider.get());
  }
}
