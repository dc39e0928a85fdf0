package io.mpos.shared.provider;

import io.mpos.core.storage.StorageManager;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies StorageManager from DefaultProviderModule.Companion. Each get() reads defaultProvider
 * again, and nothing is cached here.
 */
public final class DefaultProviderModule_Companion_ProvideStorageManagerFactory implements c_2<StorageManager> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideStorageManagerFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StorageManager get() {
    return provideStorageManager(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideStorageManagerFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideStorageManagerFactory(defaultProvider);
  }

  public static StorageManager provideStorageManager(DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideStorageManager(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
