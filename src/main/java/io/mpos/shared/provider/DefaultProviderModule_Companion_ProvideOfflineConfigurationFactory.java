package io.mpos.shared.provider;

import io.mpos.shared.provider.configuration.OfflineConfiguration;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies OfflineConfiguration from DefaultProviderModule.Companion. Each get() reads
 * defaultProvider again and keeps nothing between calls.
 */
public final class DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory implements c_2<OfflineConfiguration> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OfflineConfiguration get() {
    return provideOfflineConfiguration(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory(defaultProvider);
  }

  public static OfflineConfiguration provideOfflineConfiguration(DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideOfflineConfiguration(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
