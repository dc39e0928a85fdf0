/*
 * Provides ReaderPlatformDeviceInfo to Dagger from a TerminalStatusManager provider. get()
 * resolves the status manager at call time and passes it to newInstance(), which calls the
 * constructor directly.
 */
package com.stripe.stripeterminal;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderPlatformDeviceInfo_Factory implements Factory<ReaderPlatformDeviceInfo> {
  private final Provider<TerminalStatusManager> statusManagerProvider;

  public ReaderPlatformDeviceInfo_Factory(
      Provider<TerminalStatusManager> statusManagerProvider) {
    this.statusManagerProvider = statusManagerProvider;
  }

  public static ReaderPlatformDeviceInfo_Factory create(
      Provider<TerminalStatusManager> statusManagerProvider) {
    return new ReaderPlatformDeviceInfo_Factory(statusManagerProvider);
  }

  /**
   * Callers that already hold a TerminalStatusManager can build one here without any Provider.
   */
  public static ReaderPlatformDeviceInfo newInstance(TerminalStatusManager statusManager) {
    return new ReaderPlatformDeviceInfo(statusManager);
  }

  @Override
  public ReaderPlatformDeviceInfo get() {
    return newInstance(statusManagerProvider.get());
  }
}
