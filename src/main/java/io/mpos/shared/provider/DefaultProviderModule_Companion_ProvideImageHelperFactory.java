package io.mpos.shared.provider;

import io.mpos.platform.AbstractImageHelper;
import io.mpos.platform.PlatformToolkit;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies AbstractImageHelper from DefaultProviderModule.Companion using the PlatformToolkit.
 * Each get() reads platformKitProvider again and keeps no result.
 */
public final class DefaultProviderModule_Companion_ProvideImageHelperFactory implements c_2<AbstractImageHelper> {
  private final a_2<PlatformToolkit> platformKitProvider;

  public DefaultProviderModule_Companion_ProvideImageHelperFactory(
      a_2<PlatformToolkit> platformKitProvider) {
    this.platformKitProvider = platformKitProvider;
  }

  @Override
  public AbstractImageHelper get() {
    return provideImageHelper(platformKitProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideImageHelperFactory create(
      a_2<PlatformToolkit> platformKitProvider) {
    return new DefaultProviderModule_Companion_ProvideImageHelperFactory(platformKitProvider);
  }

  public static AbstractImageHelper provideImageHelper(PlatformToolkit platformKit) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideImageHelper(platformKit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
