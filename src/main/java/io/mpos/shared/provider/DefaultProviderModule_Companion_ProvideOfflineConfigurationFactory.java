/*
 * Supplies OfflineConfiguration. Each get() fetches a DefaultProvider from the injected provider
 * and passes it to DefaultProviderModule.Companion.provideOfflineConfiguration.
 */
package io.mpos.shared.provider;

import io.mpos.shared.provider.configuration.OfflineConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory implements Factory<OfflineConfiguration> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OfflineConfiguration get() {
    return provideOfflineConfiguration(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOfflineConfigurationFactory(defaultProvider);
  }

  /**
   * Callable directly with an existing DefaultProvider. A null configuration from the module
   * throws NullPointerException with the message shown instead of being returned.
   */
  public static OfflineConfiguration provideOfflineConfiguration(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideOfflineConfiguration(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
