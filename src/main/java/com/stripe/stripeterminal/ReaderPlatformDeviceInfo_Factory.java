package com.stripe.stripeterminal;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Wraps a TerminalStatusManager provider. Each get() requests the status manager again and builds
 * a separate ReaderPlatformDeviceInfo, so sharing the manager depends on that provider.
 */
public final class ReaderPlatformDeviceInfo_Factory implements DaggerFactory<ReaderPlatformDeviceInfo> {
  private final DaggerProvider<TerminalStatusManager> statusManagerProvider;

  public ReaderPlatformDeviceInfo_Factory(
      DaggerProvider<TerminalStatusManager> statusManagerProvider) {
    this.statusManagerProvider = statusManagerProvider;
  }

  public static ReaderPlatformDeviceInfo_Factory create(
      DaggerProvider<TerminalStatusManager> statusManagerProvider) {
    return new ReaderPlatformDeviceInfo_Factory(statusManagerProvider);
  }

  public static ReaderPlatformDeviceInfo newInstance(TerminalStatusManager statusManager) {
    return new ReaderPlatformDeviceInfo(statusManager);
  }

  @Override
  public ReaderPlatformDeviceInfo get() {
    return newInstance(statusManagerProvider.get());
  }
}
