package io.mpos.shared.provider;

import io.mpos.shared.provider.configuration.OnlineConfiguration;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies OnlineConfiguration from DefaultProviderModule.Companion. Each get() reads
 * defaultProvider again and keeps nothing between calls.
 */
public final class DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory implements c_2<OnlineConfiguration> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnlineConfiguration get() {
    return provideOnlineConfiguration(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory(defaultProvider);
  }

  public static OnlineConfiguration provideOnlineConfiguration(DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideOnlineConfiguration(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
