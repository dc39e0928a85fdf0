/*
 * Supplies OnlineConfiguration. Each get() takes a DefaultProvider from the injected provider and
 * delegates to DefaultProviderModule.Companion.provideOnlineConfiguration.
 */
package io.mpos.shared.provider;

import io.mpos.shared.provider.configuration.OnlineConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory implements Factory<OnlineConfiguration> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnlineConfiguration get() {
    return provideOnlineConfiguration(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOnlineConfigurationFactory(defaultProvider);
  }

  /**
   * Static entry point for callers holding a DefaultProvider. A null configuration from the module
   * throws NullPointerException rather than being returned.
   */
  public static OnlineConfiguration provideOnlineConfiguration(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideOnlineConfiguration(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
