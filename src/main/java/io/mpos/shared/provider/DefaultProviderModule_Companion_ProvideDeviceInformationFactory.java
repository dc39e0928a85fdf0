/*
 * Supplies DeviceInformation. Every get() asks the PlatformToolkit provider for a toolkit and
 * passes it to the module's provideDeviceInformation, and the factory caches nothing between
 * calls.
 */
package io.mpos.shared.provider;

import io.mpos.platform.DeviceInformation;
import io.mpos.platform.PlatformToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideDeviceInformationFactory implements Factory<DeviceInformation> {
  private final Provider<PlatformToolkit> platformKitProvider;

  public DefaultProviderModule_Companion_ProvideDeviceInformationFactory(
      Provider<PlatformToolkit> platformKitProvider) {
    this.platformKitProvider = platformKitProvider;
  }

  @Override
  public DeviceInformation get() {
    return provideDeviceInformation(platformKitProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideDeviceInformationFactory create(
      Provider<PlatformToolkit> platformKitProvider) {
    return new DefaultProviderModule_Companion_ProvideDeviceInformationFactory(platformKitProvider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, so a null DeviceInformation fails at once
   * with a NullPointerException carrying the message.
   */
  public static DeviceInformation provideDeviceInformation(PlatformToolkit platformKit) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideDeviceInformation(platformKit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
