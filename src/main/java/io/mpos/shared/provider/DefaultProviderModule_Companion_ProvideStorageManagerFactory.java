/*
 * Supplies StorageManager. Every get() obtains a DefaultProvider from its provider and delegates
 * to DefaultProviderModule.Companion.provideStorageManager.
 */
package io.mpos.shared.provider;

import io.mpos.internal.storage.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideStorageManagerFactory implements Factory<StorageManager> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideStorageManagerFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StorageManager get() {
    return provideStorageManager(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideStorageManagerFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideStorageManagerFactory(defaultProvider);
  }

  /**
   * A null StorageManager from the module fails immediately in checkNotNull with a
   * NullPointerException and the message shown.
   */
  public static StorageManager provideStorageManager(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideStorageManager(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
