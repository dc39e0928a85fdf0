/*
 * Supplies AccessoryProcessor2 to Dagger. Each get() pulls a DefaultProvider from the injected
 * Provider and hands it to DefaultProviderModule.Companion.provideAccessoryProcessor. The static
 * create and provideAccessoryProcessor methods let callers build the factory or reach the module
 * directly under the same null check.
 */
package io.mpos.shared.provider;

import io.mpos.internal.processors.AccessoryProcessor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory implements Factory<AccessoryProcessor2> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AccessoryProcessor2 get() {
    return provideAccessoryProcessor(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory(defaultProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the given message instead of
   * being injected.
   */
  public static AccessoryProcessor2 provideAccessoryProcessor(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideAccessoryProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
