/*
 * Supplies WhitelistCache. Every get() reads a DefaultProvider from its provider and delegates to
 * DefaultProviderModule.Companion.provideWhitelistCache.
 */
package io.mpos.shared.provider;

import io.mpos.shared.cache.WhitelistCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideWhitelistCacheFactory implements Factory<WhitelistCache> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideWhitelistCacheFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public WhitelistCache get() {
    return provideWhitelistCache(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideWhitelistCacheFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideWhitelistCacheFactory(defaultProvider);
  }

  /**
   * The module's result is checked by checkNotNull, so a null cache raises NullPointerException
   * with the message shown.
   */
  public static WhitelistCache provideWhitelistCache(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideWhitelistCache(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
