package io.mpos.shared.provider;

import io.mpos.core.processor.AccessoryProcessor2;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies the offline AccessoryProcessor2 from DefaultProviderModule.Companion. Each get() reads
 * defaultProvider again and caches nothing, so repeated calls go back to the module.
 */
public final class DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory implements c_2<AccessoryProcessor2> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AccessoryProcessor2 get() {
    return provideOfflineAccessoryProcessor(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory(defaultProvider);
  }

  public static AccessoryProcessor2 provideOfflineAccessoryProcessor(
      DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideOfflineAccessoryProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
