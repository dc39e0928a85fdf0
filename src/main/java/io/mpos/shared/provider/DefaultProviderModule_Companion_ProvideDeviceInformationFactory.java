package io.mpos.shared.provider;

import io.mpos.platform.DeviceInformation;
import io.mpos.platform.PlatformToolkit;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies DeviceInformation built by DefaultProviderModule.Companion from the PlatformToolkit.
 * Each get() reads platformKitProvider again, and nothing is kept between calls.
 */
public final class DefaultProviderModule_Companion_ProvideDeviceInformationFactory implements c_2<DeviceInformation> {
  private final a_2<PlatformToolkit> platformKitProvider;

  public DefaultProviderModule_Companion_ProvideDeviceInformationFactory(
      a_2<PlatformToolkit> platformKitProvider) {
    this.platformKitProvider = platformKitProvider;
  }

  @Override
  public DeviceInformation get() {
    return provideDeviceInformation(platformKitProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideDeviceInformationFactory create(
      a_2<PlatformToolkit> platformKitProvider) {
    return new DefaultProviderModule_Companion_ProvideDeviceInformationFactory(platformKitProvider);
  }

  public static DeviceInformation provideDeviceInformation(PlatformToolkit platformKit) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideDeviceInformation(platformKit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
