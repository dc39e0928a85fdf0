/*
 * Supplies OfflineTransactionStore through the module's provideReceiptFactory. Each get() fetches
 * a DefaultProvider from the injected provider and passes it on.
 */
package io.mpos.shared.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.mpos.internal.receipts.OfflineTransactionStore;

public final class DefaultProviderModule_Companion_ProvideReceiptFactoryFactory implements Factory<OfflineTransactionStore> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideReceiptFactoryFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OfflineTransactionStore get() {
    return provideReceiptFactory(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideReceiptFactoryFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideReceiptFactoryFactory(defaultProvider);
  }

  /**
   * checkNotNull turns a null store from the module into a NullPointerException carrying the given
   * message, so injection never receives null.
   */
  public static OfflineTransactionStore provideReceiptFactory(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideReceiptFactory(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
