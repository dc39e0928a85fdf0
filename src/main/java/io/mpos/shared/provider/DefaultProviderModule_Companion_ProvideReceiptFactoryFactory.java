package io.mpos.shared.provider;

import xk.c_2;
import xk.e_2;

import yp.a_2;

import io.mpos.core.receipt.OfflineTransactionStore;

/**
 * Supplies an OfflineTransactionStore through the module's provideReceiptFactory method. Each
 * get() reads defaultProvider again and keeps nothing.
 */
public final class DefaultProviderModule_Companion_ProvideReceiptFactoryFactory implements c_2<OfflineTransactionStore> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideReceiptFactoryFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OfflineTransactionStore get() {
    return provideReceiptFactory(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideReceiptFactoryFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideReceiptFactoryFactory(defaultProvider);
  }

  public static OfflineTransactionStore provideReceiptFactory(DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideReceiptFactory(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
