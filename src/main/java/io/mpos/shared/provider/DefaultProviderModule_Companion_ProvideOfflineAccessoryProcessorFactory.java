/*
 * Supplies the offline AccessoryProcessor2 from the same DefaultProvider source as the online
 * processor factory. It differs only in calling the module's provideOfflineAccessoryProcessor, so
 * each get() asks the provider anew and delegates.
 */
package io.mpos.shared.provider;

import io.mpos.internal.processors.AccessoryProcessor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory implements Factory<AccessoryProcessor2> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AccessoryProcessor2 get() {
    return provideOfflineAccessoryProcessor(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOfflineAccessoryProcessorFactory(defaultProvider);
  }

  /**
   * Null from the module is rejected by checkNotNull with a NullPointerException, so callers never
   * receive a null processor.
   */
  public static AccessoryProcessor2 provideOfflineAccessoryProcessor(
      DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideOfflineAccessoryProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
