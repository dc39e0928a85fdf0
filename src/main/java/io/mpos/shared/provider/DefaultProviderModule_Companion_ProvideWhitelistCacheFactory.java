package io.mpos.shared.provider;

import io.mpos.shared.cache.WhitelistCache;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies WhitelistCache from DefaultProviderModule.Companion. Each get() reads defaultProvider
 * again, and nothing is cached here.
 */
public final class DefaultProviderModule_Companion_ProvideWhitelistCacheFactory implements c_2<WhitelistCache> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideWhitelistCacheFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public WhitelistCache get() {
    return provideWhitelistCache(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideWhitelistCacheFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideWhitelistCacheFactory(defaultProvider);
  }

  public static WhitelistCache provideWhitelistCache(DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideWhitelistCache(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
